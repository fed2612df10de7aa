// Stand-in for a Callable of the Firebase task bridge, named only by app/dispatch/DispatchRunnable.kt (tag 12).
package app.work;

public interface ResultCallable {
    Object compute() throws Exception;
}
