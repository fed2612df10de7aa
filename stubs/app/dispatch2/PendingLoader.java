// Stand-in for Firestore's SQLitePersistence, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class PendingLoader {
    public ActivityClickListener targetCache;
    public DocumentRemover documentRemover;

    public query.Query statement(String sql) {
        return new query.Query();
    }

    public static class DocumentRemover {
        public void removeAll(java.util.List<Object> paths) {
        }
    }
}
