// Stand-in for Firestore's model.MutableDocument, named only by app/dispatch2/CallbackDispatcher.java.
package model;

public class MutableDocument {
    public DocumentKey key;
    public DocumentVersion version;
    public int state;
}
