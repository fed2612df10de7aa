// Stand-in for Firestore's FirestoreClient, named only by app/dispatch/DispatchRunnable.kt (tag 0). Shell: members that file names.
package app.dispatch;

public class DatabaseClient {
    public SyncEngine syncManager;

    public static class SyncEngine {
        public app.auth.User currentUser;
        public java.util.Map<Object, Object> pendingWriteTasks = new java.util.HashMap<>();
        public app.local.LocalDataStore localStore;
        public app.remote.RemoteSync remoteSync;

        public void applyChanges(Object documents, Object remoteEvent) {
        }
    }
}
