// Stand-in for firebase-components' Provider, named only by app/dispatch2/CallbackDispatcher.java.
package auth;

public interface ResultFuture {
    Object get();
}
