// Stand-in for an R8 string-concat outline, named only by app/dispatch2/CallbackDispatcher.java.
package text;

public final class LeadingZeroPadder {
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
