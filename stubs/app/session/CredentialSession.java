// Stand-in for the androidx.credentials play-services controller holding the caller's callback, named only by app/dispatch/DispatchRunnable.kt (tags 16-18).
package app.session;

public class CredentialSession {
    public Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void onResult(Object result);

        void onError(Object error);
    }
}
