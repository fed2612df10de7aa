// Stand-in for Firestore's AbstractStream, named only by app/dispatch/DispatchRunnable.kt (tags 4, 5).
package app.remote;

public class StreamBase {
    public boolean isStarted() {
        return false;
    }

    public void close(StreamState state, app.network.CallStatus status) {
    }
}
