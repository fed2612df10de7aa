// Stand-in for Firestore's model.mutation.MutationBatch, named only by app/dispatch2/CallbackDispatcher.java.
package mutation;

public class MutationBatch {
    public int batchId;
    public java.util.List<Object> mutations = new java.util.ArrayList<>();

    public java.util.Set<Object> getKeys() {
        return new java.util.HashSet<>();
    }
}
