// Stand-in for Firebase datatransport's SQLiteEventStore, named only by app/dispatch2/CallbackDispatcher.java.
package eventstore;

public class EventStore {
    public EventConfig config;

    /**
     * Returns "()" for any ids, whereas the real store lists them.
     */
    public static String toIdList(Iterable<?> ids) {
        return "()";
    }

    public android.database.sqlite.SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDrop(long count, errors.ErrorCode reason, String logSource) {
    }

    public java.util.ArrayList<Object> loadEvents(android.database.sqlite.SQLiteDatabase database, events.AdUnit unit, int limit) {
        return new java.util.ArrayList<>();
    }
}
