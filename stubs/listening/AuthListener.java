// Stand-in for Firebase RTDB's TokenProvider.TokenChangeListener, named only by app/dispatch2/CallbackDispatcher.java.
package listening;

public interface AuthListener {
}
