/*
 * Serves two async callbacks for MainActivity. A purchase acknowledgement with response code 0
 * hands MainStartupTask kind 6 to a new background executor. A successful sign-in marks the user
 * signed in and stamps purchase-check and product-id preferences. It then merges a user document
 * keyed by uid into the users collection, registers this device and pulls stored scores. The
 * profile UI and a toast report success or failure. The Firestore write's result is not awaited,
 * so later steps run whatever its outcome.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belrirex.englishtypingplus.MainActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Handles the sign-in task result and a second callback (the purchase acknowledgement); on success it writes local flags and
 * a user record, then registers this device.
 */
public final class LoginCompleteListener implements OnCompleteListener, AcknowledgePurchaseResponseListener {

    public final MainActivity activity;

    public LoginCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult result) {
        MainActivity a = activity;
        // Only response code 0 (OK) starts the background task; any other
        // value does nothing.
        if (result.getResponseCode() == 0) {
            // Each OK response creates its own single-thread executor, so the task runs off the
            // callback thread.
            Executors.newSingleThreadExecutor().execute(new MainStartupTask(a, 6));
        }
    }

    @Override
    public void onComplete(Task task) {
        MainActivity a = activity;
        if (task.isSuccessful()) {
            // The signed-in flag is written before the user null check, so it is set even if
            // getCurrentUser returns null.
            a.getSharedPreferences("User_Details", Context.MODE_PRIVATE).edit().putBoolean("isAlreadySignIn", true).apply();
            FirebaseUser user = a.firebaseAuth.getCurrentUser();
            if (user != null) {
                String deviceId = Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
                SharedPreferences pref = a.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
                SharedPreferences.Editor putEdit = pref.edit();
                putEdit.putLong("checkCurrentPurchaseStatusAfter", System.currentTimeMillis());
                // The product id depends only on the stored isPrepaidPlanPurchase flag, and
                // defaults to the second id when the flag was never written.
                if (pref.getBoolean("isPrepaidPlanPurchase", false)) {
                    putEdit.putString("setProductId", "subscription_product_id_1");
                } else {
                    putEdit.putString("setProductId", "subscription_product_id_2");
                }
                putEdit.apply();
                CollectionReference provider = a.firestore.collection(MainActivity.USERS_COLLECTION);
                String uid = user.getUid();
                DocumentReference dbReference = provider.document(uid);

                long signInTime = System.currentTimeMillis();
                // Expiry is 365 days after sign-in: signing in at t ms stores t + 31,536,000,000
                // ms.
                long futureTime = signInTime + TimeUnit.DAYS.toMillis(365L);
                Date futureDate = new Date(futureTime);

                Map<String, Object> userData = new HashMap<>();
                userData.put("UserName", user.getDisplayName());
                userData.put("UserEmail", user.getEmail());
                userData.put("UserUid", user.getUid());
                FirebaseUserMetadata md = user.getMetadata();
                // Throws NullPointerException if the user has no metadata, ending the handler
                // before the write, the device registration and the profile update.
                Objects.requireNonNull(md);
                long creationTime = md.getCreationTimestamp();
                Date createdDate = new Date(creationTime);
                userData.put("UserCreatedAt", createdDate);
                FirebaseUserMetadata md1 = user.getMetadata();
                long lastSignInTime = md1.getLastSignInTimestamp();
                Date lastSignInDate = new Date(lastSignInTime);
                userData.put("UserLastSignInAt", lastSignInDate);
                // Filled in by the Firestore server on write, unlike the client-side Date values
                // around it.
                userData.put("UserDataUpdatedOn", FieldValue.serverTimestamp());
                userData.put("UserExpireAt", futureDate);
                userData.put("LatestLoginDevice", deviceId);
                Map<String, String> devices = new HashMap<>();
                // A one-entry map keyed and valued by the device id; under SetOptions.merge it
                // merges into any stored devices map, and document fields not in userData stay as
                // they are.
                devices.put(deviceId, deviceId);
                userData.put("devices", devices);
                dbReference.set(userData, SetOptions.merge());
                a.registerDevice(user, deviceId);
                // Scores saved to the account from another install come back into empty local files.
                a.queryScoreAnalysis(user, "SignIn");
            }
            // Runs on success even when no current user was found, in which case it gets null
            // together with true.
            a.updateUserProfile(user, true);
            Toast.makeText(a, "Login Successfully!", Toast.LENGTH_SHORT).show();
        } else {
            a.updateUserProfile(null, false);
            Toast.makeText(a, "Login Failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
