// Stand-in for Firestore's LocalStore (as seen by its acknowledgeBatch / LRU lambdas), named only by app/dispatch2/CallbackDispatcher.java (get()).
package app.dispatch2;

public class DocumentSync {
    public ProtoState protoState;
    public query.Query remoteDocuments;
    public Overlays overlays;
    public query.Query localDocuments;
    public android.util.SparseArray<Object> activeTargets;

    public static class Overlays {
        public void removeForBatch(int batchId) {
        }
    }
}
