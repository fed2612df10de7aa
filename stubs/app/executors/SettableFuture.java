// Stand-in for a SettableFuture, named only by app/dispatch/DispatchRunnable.kt (tag 22).
package app.executors;

public class SettableFuture extends app.futures.BaseFuture {
}
