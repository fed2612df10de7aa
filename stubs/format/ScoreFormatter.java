// Stand-in for R8 outlines (enum ordinal compare, StringBuilder), named only by app/dispatch2/CallbackDispatcher.java.
package format;

public final class ScoreFormatter {
    public static boolean equalsOrdinal(int ordinal, int other) {
        return ordinal == other;
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
