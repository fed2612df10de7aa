// Stand-in for Firestore's Stream.State, named only by app/dispatch/DispatchRunnable.kt (tag 5).
package app.remote;

public enum StreamState {
    Error
}
