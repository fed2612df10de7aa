// Stand-in for Firebase Authentication (not served by Maven Central): the sign-in state of this process.
// Nobody is signed in by default. signInWithCredential fails unless a test first registered the Google ID token
// with addGoogleAccountForTest; signInForTest signs a user in directly. Both hooks are test-only.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    private final Map<String, FirebaseUser> testAccounts = new HashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser account = credential == null ? null : testAccounts.get(credential.idToken);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        account.lastSignInTimestamp = System.currentTimeMillis();
        currentUser = account;
        return Tasks.forResult(() -> account);
    }

    /** Test-only: signs this user in at once and returns it. Never called by the app. */
    public synchronized FirebaseUser signInForTest(String uid, String displayName, String email) {
        long now = System.currentTimeMillis();
        currentUser = new FirebaseUser(uid, displayName, email, now, now);
        return currentUser;
    }

    /** Test-only: lets signInWithCredential accept a Google credential made from this ID token. */
    public synchronized void addGoogleAccountForTest(String idToken, String uid, String displayName, String email) {
        long now = System.currentTimeMillis();
        testAccounts.put(idToken, new FirebaseUser(uid, displayName, email, now, now));
    }
}
