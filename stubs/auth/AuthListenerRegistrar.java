// Stand-in for firebase-components' Deferred.DeferredHandler, named only by app/dispatch2/CallbackDispatcher.java.
package auth;

public interface AuthListenerRegistrar {
    void registerAuthListener(ResultFuture future);
}
