// Stand-in for an androidx.credentials play-services provider result consumer, named only by app/dispatch/DispatchRunnable.kt (tags 13-15).
package app.credentials;

public interface ResultCallback {
    void accept(Object value);
}
