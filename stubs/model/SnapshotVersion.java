// Stand-in for Firestore's SnapshotVersion, named only by app/dispatch2/CallbackDispatcher.java.
package model;

public class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion();
}
