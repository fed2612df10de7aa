// Stand-in for Cloud Firestore (not served by Maven Central): special field values.
package com.google.firebase.firestore;

public abstract class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue() { };

    FieldValue() {
    }

    /** Replaced by the time of the write when stored. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
