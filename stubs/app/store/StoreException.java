// Stand-in for Firestore's FirebaseFirestoreException, named only by app/dispatch/DispatchRunnable.kt (tag 0).
package app.store;

public class StoreException extends Exception {
    public final ErrorCode code;

    public StoreException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
