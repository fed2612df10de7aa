// Stand-in for Firestore's util.Assert, named only by app/dispatch2/CallbackDispatcher.java.
package assertion;

public final class Assert {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError(String.format(format, args));
        }
    }
}
