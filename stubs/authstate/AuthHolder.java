// Stand-in for firebase-auth-interop's InternalAuthProvider, named only by app/dispatch2/CallbackDispatcher.java.
package authstate;

public interface AuthHolder {
    void addIdTokenListener(Object listener);
}
