// Stand-in for Firestore's model.DocumentKey, named only by app/dispatch2/CallbackDispatcher.java.
package model;

public class DocumentKey {
}
