// Stand-in for Firestore's AbstractStream.StreamObserver, named only by app/dispatch/DispatchRunnable.kt (tags 4, 5).
package app.dispatch;

public class StreamObserver {
    public Object stream;
}
