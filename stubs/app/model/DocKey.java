// Stand-in for Firestore's DocumentKey, named only by app/dispatch/DispatchRunnable.kt (tags 0, 2).
package app.model;

public class DocKey {
    public static final app.collection.PersistentSet EMPTY_KEYS = new app.collection.PersistentSet();
}
