// Stand-in for Firestore's SQLiteTargetCache, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class ActivityClickListener {
    public long targetCount;
    public PendingLoader persistence;

    public Object decodeTarget(byte[] bytes) {
        return null;
    }

    public void writeMetadata() {
    }
}
