// Stand-in for Firestore's RemoteStore, named only by app/dispatch/DispatchRunnable.kt (tags 0, 6).
package app.remote;

public class RemoteSync {
    public boolean networkEnabled;
    public ConnectionTracker connectionTracker = new ConnectionTracker();

    public void restartNetwork() {
    }

    public static class ConnectionTracker {
        public Object state;
    }
}
