// Stand-in for Firestore's SQLiteLruReferenceDelegate, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class PremiumSpanListener {
    public Object persistence;
}
