/*
 * Turns the Credential Manager answer to a Google sign-in request into a Firebase Auth sign-in for
 * MainActivity. On success, a Google ID token credential is exchanged for a Firebase credential,
 * and signInWithCredential runs on the UI thread with LoginCompleteListener taking the outcome. A
 * failure goes, with its exception, to DispatchRunnable tag 25 on the UI thread.
 */
package app.callbacks;

import androidx.annotation.NonNull;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import app.dispatch.DispatchRunnable;
import app.listeners.LoginCompleteListener;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.GoogleAuthProvider;

/**
 * Google sign-in result of the main screen (21): the Google ID token signs in to Firebase Auth
 * (LoginCompleteListener); an error is reported on the UI thread (DispatchRunnable 25).
 */
public final class ResultPair implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    /**
     * Held as Object but cast to MainActivity in both callbacks, so it must be that screen.
     */
    public final Object activity;
    public final int id;

    public ResultPair(Object activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onResult(GetCredentialResponse response) {
        MainActivity mainActivity = (MainActivity) activity;
        Credential credential = response.getCredential();
        // Any other credential kind, such as a password, falls through and nothing happens.
        if (credential instanceof CustomCredential
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            String idToken = GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken();
            // The Firebase credential is built from the ID token alone; the access token is passed
            // as null.
            mainActivity.runOnUiThread(() -> mainActivity.firebaseAuth
                    .signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                    .addOnCompleteListener(new LoginCompleteListener(mainActivity)));
        }
    }

    @Override
    public void onError(@NonNull GetCredentialException e) {
        ((MainActivity) activity).runOnUiThread(new DispatchRunnable(25, this, e));
    }
}
