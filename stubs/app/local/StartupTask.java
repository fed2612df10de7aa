// Stand-in for Firestore's LocalStore start lambdas (index manager, mutation queue), named only by app/dispatch/DispatchRunnable.kt (tag 0).
package app.local;

public class StartupTask implements Runnable {
    public final LocalDataStore store;
    public final int kind;

    public StartupTask(LocalDataStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
