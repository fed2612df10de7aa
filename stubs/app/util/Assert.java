// Stand-in for Firestore's util.Assert, named only by app/dispatch/DispatchRunnable.kt.
package app.util;

public final class Assert {
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError(String.format(format, args));
        }
    }
}
