// Stand-in for several Firestore/datatransport internals under one name (TransportContext.Builder, remote/local document caches, SQLitePersistence.Query), named only by app/dispatch2/CallbackDispatcher.java.
package query;

public class Query {
    public priority.Priority priority;
    public Object extras;
    public Object delegate;

    public void setName(String name) {
    }

    public events.AdUnit build() {
        return new events.AdUnit();
    }

    /**
     * Returns null for every key, unlike Firestore's document cache, which gives an invalid
     * document for missing keys.
     */
    public model.MutableDocument getDocument(model.DocumentKey key) {
        return null;
    }

    public void addDocument(model.MutableDocument document, model.DocumentVersion readTime) {
    }

    public void saveOverlays(Object overlays) {
    }

    public Object computeOverlays(java.util.Set<Object> keys) {
        return null;
    }

    public Object getDocuments(Object keys) {
        return null;
    }

    public void bind(Object[] args) {
    }

    public int forEach(Object consumer) {
        return 0;
    }

    public android.database.Cursor query() {
        return new android.database.MatrixCursor(new String[]{"value"});
    }
}
