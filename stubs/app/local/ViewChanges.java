// Stand-in for Firestore's LocalViewChanges, named only by app/dispatch/DispatchRunnable.kt (tag 2).
package app.local;

public class ViewChanges {
    public int targetId;
    public boolean fromCache;
    public Iterable<Object> added = new java.util.ArrayList<>();
    public Iterable<Object> removed = new java.util.ArrayList<>();
}
