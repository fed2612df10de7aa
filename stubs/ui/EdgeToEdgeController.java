// Stand-in for Firestore's EncodedPath.encode, named only by app/dispatch2/CallbackDispatcher.java.
package ui;

public final class EdgeToEdgeController {
    public static String encodePath(model.SnapshotVersion path) {
        return "";
    }
}
