// Stand-in for Firebase Authentication (not served by Maven Central): a signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A plain value holder; getPhotoUrl gives null for every user here, whereas Firebase returns the
 * account's photo URL when it has one.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final long creationTimestamp;
    long lastSignInTimestamp;

    FirebaseUser(String uid, String displayName, String email, long creationTimestamp, long lastSignInTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** No profile photo here. */
    public Uri getPhotoUrl() {
        return null;
    }

    public FirebaseUserMetadata getMetadata() {
        return new FirebaseUserMetadata() {
            @Override
            public long getCreationTimestamp() {
                return creationTimestamp;
            }

            @Override
            public long getLastSignInTimestamp() {
                return lastSignInTimestamp;
            }
        };
    }
}
