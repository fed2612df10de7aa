// Stand-in for Firebase Realtime Database (not served by Maven Central): error when a stored value cannot be read as the asked type.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
