// Stand-in for Firestore's model.mutation.Mutation, named only by app/dispatch2/CallbackDispatcher.java.
package mutation;

public class Mutation {
    public model.DocumentKey key;

    public void applyResult(model.MutableDocument document, MutationResult result) {
    }
}
