// Stand-in for Firestore's core.Query (matches), named only by app/dispatch2/CallbackDispatcher.java (apply() case 2).
package policy;

public class DeletionPolicy {
    public boolean retains(model.MutableDocument document) {
        return false;
    }
}
