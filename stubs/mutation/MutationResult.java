// Stand-in for Firestore's model.mutation.MutationResult, named only by app/dispatch2/CallbackDispatcher.java.
package mutation;

public class MutationResult {
    public java.util.List<Object> transformResults = new java.util.ArrayList<>();
}
