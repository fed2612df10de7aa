// Stand-in for Firestore's util.Logger, named only by app/dispatch/DispatchRunnable.kt.
package app.util;

public final class Logger {
    public static void log(int level, String tag, String format, Object... args) {
    }
}
