// Stand-in for Firestore's ImmutableSortedSet iterator, named only by app/dispatch/DispatchRunnable.kt (tag 2).
package app.shared;

public class KeyIterator implements java.util.Iterator<Object> {
    public java.util.Iterator<Object> source;

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
