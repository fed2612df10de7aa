// Stand-in for firebase-common's LimitedConcurrencyExecutor, named only by app/dispatch/DispatchRunnable.kt (tag 10).
package app.async;

public class LimitedRunner {
    public final java.util.concurrent.Semaphore semaphore = new java.util.concurrent.Semaphore(1);
}
