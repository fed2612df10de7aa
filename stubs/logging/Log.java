// Stand-in for Firestore's util.Logger, named only by app/dispatch2/CallbackDispatcher.java.
package logging;

public final class Log {
    public static void log(int level, String tag, String message) {
    }
}
