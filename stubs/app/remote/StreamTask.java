// Stand-in for a Firestore stream task, named only by app/dispatch/DispatchRunnable.kt (tag 9).
package app.remote;

public class StreamTask {
    public void run() {
    }
}
