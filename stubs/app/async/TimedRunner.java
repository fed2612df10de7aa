// Stand-in for a Firestore timed stream runner, named only by app/dispatch/DispatchRunnable.kt (tag 9).
package app.async;

public class TimedRunner {
    public long lastRun;
}
