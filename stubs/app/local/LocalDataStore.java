// Stand-in for Firestore's LocalStore, named only by app/dispatch/DispatchRunnable.kt (tags 0, 2, 3).
package app.local;

public class LocalDataStore {
    public MutationQueue mutations;
    public Persistence persistence;
    public LocalDocuments localDocuments;
    public References references;
    public android.util.SparseArray<Object> targets = new android.util.SparseArray<>();
    public TargetCache targetCache;

    public void handleUserChange(app.auth.User user) {
    }

    public static boolean shouldPersist(TargetInfo oldTarget, TargetInfo newTarget, Object change) {
        return false;
    }

    public static class MutationQueue {
        public Object lastStreamToken;

        public java.util.List<Object> getAllBatches() {
            return new java.util.ArrayList<>();
        }

        public void writeMetadata() {
        }
    }

    public static class Persistence {
        public void runTransaction(String action, Runnable operation) {
            operation.run();
        }

        public ReferenceDelegate getReferenceDelegate() {
            return new ReferenceDelegate();
        }
    }

    public static class ReferenceDelegate {
        public void removeReference(Object key) {
        }
    }

    public static class LocalDocuments {
        public Object getDocuments(Object keys) {
            return null;
        }
    }

    public static class References {
        public Object byKey;
        public Object byTarget;
    }

    public static class TargetCache {
        public void updateTarget(TargetInfo target) {
        }
    }
}
