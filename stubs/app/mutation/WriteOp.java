// Stand-in for Firestore's Mutation, named only by app/dispatch/DispatchRunnable.kt (tag 0).
package app.mutation;

public class WriteOp {
    public Object key;
}
