// Stand-in for Firestore's MutationBatch, named only by app/dispatch/DispatchRunnable.kt (tag 0).
package app.mutation;

public class WriteBatch {
    public java.util.List<Object> operations = new java.util.ArrayList<>();
}
