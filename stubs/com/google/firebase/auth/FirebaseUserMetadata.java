// Stand-in for Firebase Authentication (not served by Maven Central): account times of a user (ms since 1970).
package com.google.firebase.auth;

public interface FirebaseUserMetadata {
    long getCreationTimestamp();

    long getLastSignInTimestamp();
}
