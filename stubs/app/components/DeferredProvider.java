// Stand-in for firebase-components' OptionalProvider, named only by app/dispatch/DispatchRunnable.kt (tag 19).
package app.components;

public class DeferredProvider {
    public static final Object NOT_PROVIDED = new Object();
    public Object delegate = NOT_PROVIDED;
    public Handler handler;

    public interface Handler {
        void handle(Object provider);
    }
}
