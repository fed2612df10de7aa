// Stand-in for Firestore's SQLiteMutationQueue, named only by app/dispatch2/CallbackDispatcher.java (get() case 0).
package app.dispatch2;

public class ProtoState {
    public Object lastStreamToken;

    public void saveMetadata() {
    }

    public void removeBatch(mutation.MutationBatch batch) {
    }

    public void checkConsistency() {
    }
}
