// Stand-in for firebase-common's CustomThreadFactory settings, named only by app/dispatch/DispatchRunnable.kt (tag 21).
package app.executors;

public class ThreadConfig {
    public int priority;
    public android.os.StrictMode.ThreadPolicy threadPolicy;
}
