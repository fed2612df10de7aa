// Stand-in for Firestore's ImmutableSortedSet, named only by app/dispatch/DispatchRunnable.kt (tags 0, 2).
package app.collection;

public class PersistentSet {
    public PersistentSet insert(Object value) {
        return this;
    }

    public PersistentSet remove(Object value) {
        return this;
    }
}
