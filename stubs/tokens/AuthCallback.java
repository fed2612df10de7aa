// Stand-in for Firebase RTDB's AndroidAuthTokenProvider id-token listener, named only by app/dispatch2/CallbackDispatcher.java.
package tokens;

public class AuthCallback {
    public AuthCallback(java.util.concurrent.ScheduledThreadPoolExecutor executor, listening.AuthListener listener) {
    }
}
