// Stand-in for a supplier interface of Firestore's persistence (runTransaction), named only by app/dispatch2/CallbackDispatcher.java.
package supplier;

public interface ValueSupplier {
    Object get();
}
