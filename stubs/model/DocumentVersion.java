// Stand-in for Firestore's SnapshotVersion (document version), named only by app/dispatch2/CallbackDispatcher.java.
package model;

public class DocumentVersion {
    public int compareWith(DocumentVersion other) {
        return 0;
    }
}
