// Stand-in for firebase-components' Provider, named only by app/dispatch/DispatchRunnable.kt (tags 19, 20).
package app.providers;

public interface InstanceProvider {
    Object get();
}
