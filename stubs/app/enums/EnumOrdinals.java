// Stand-in for R8's enum ordinal compare helper, named only by app/dispatch/DispatchRunnable.kt (tag 6).
package app.enums;

public final class EnumOrdinals {
    public static boolean matches(Object value, int ordinal) {
        return value instanceof Enum && ((Enum<?>) value).ordinal() == ordinal;
    }
}
