// Stand-in for Firestore's FirebaseFirestoreException.Code, named only by app/dispatch/DispatchRunnable.kt (tag 0).
package app.store;

public enum ErrorCode {
    CANCELLED
}
