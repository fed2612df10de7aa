// Stand-in for Firestore's ThrottledForwardingExecutor, named only by app/dispatch/DispatchRunnable.kt (tag 8).
package app.async;

public class GuardedRunner {
    public final java.util.concurrent.Semaphore semaphore = new java.util.concurrent.Semaphore(1);
}
