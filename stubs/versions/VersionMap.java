// Stand-in for Firestore's ImmutableSortedMap of document versions, named only by app/dispatch2/CallbackDispatcher.java.
package versions;

public class VersionMap {
    public Object lookup(Object key) {
        return null;
    }
}
