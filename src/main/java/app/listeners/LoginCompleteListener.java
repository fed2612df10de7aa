package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Handles the sign-in task result and a second callback (b); on success it writes local flags and
 * a user record, then registers this device.
 */
public final class LoginCompleteListener implements OnCompleteListener, i1.a_2 {

    public final MainActivity activity;

    public LoginCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(i1.g_2 result) {
        MainActivity a = activity;
        // Only a result whose a is 0 starts the background task and the UI runnable; any other
        // value does nothing.
        if (result.a == 0) {
            // Creates a new single-thread executor on every call.
            Executors.newSingleThreadExecutor().execute(new MainStartupTask(a, 6));
            a.runOnUiThread(new U1.a_2(2));
        }
    }

    @Override
    public void onComplete(Task task) {
        MainActivity a = activity;
        if (task.isSuccessful()) {
            // Set on any successful task, even when the provider holds no user below.
            a.getSharedPreferences("User_Details", Context.MODE_PRIVATE).edit().putBoolean("isAlreadySignIn", true).apply();
            b4.l_2 user = a.signInProvider.f;
            if (user != null) {
                String deviceId = Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
                SharedPreferences pref = a.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
                SharedPreferences.Editor putEdit = pref.edit();
                putEdit.putLong("checkCurrentPurchaseStatusAfter", System.currentTimeMillis());
                // The flag defaults to false, so a missing key selects subscription_product_id_2.
                if (pref.getBoolean("isPrepaidPlanPurchase", false)) {
                    putEdit.putString("setProductId", "subscription_product_id_1");
                } else {
                    putEdit.putString("setProductId", "subscription_product_id_2");
                }
                putEdit.apply();
                D4.b_2 provider = a.databaseProvider.a();
                String uid = ((c4.f_2) user).b.a;
                D4.g_2 dbReference = provider.a(uid);

                long signInTime = System.currentTimeMillis();
                // Expiry is one year after sign-in: 365 days is 31,536,000,000 ms added to the
                // current time.
                long futureTime = signInTime + TimeUnit.DAYS.toMillis(365L);
                Date futureDate = new Date(futureTime);

                Map<String, Object> userData = new HashMap<>();
                userData.put("UserName", ((c4.f_2) user).b.c);
                userData.put("UserEmail", ((c4.f_2) user).b.f);
                userData.put("UserUid", ((c4.f_2) user).b.a);
                c4.g_2 md = ((c4.f_2) user).y;
                // Throws NullPointerException when metadata is absent, before anything is written
                // to the database.
                Objects.requireNonNull(md);
                long creationTime = md.b;
                Date createdDate = new Date(creationTime);
                userData.put("UserCreatedAt", createdDate);
                c4.g_2 md1 = ((c4.f_2) user).y;
                long lastSignInTime = md1.a;
                Date lastSignInDate = new Date(lastSignInTime);
                userData.put("UserLastSignInAt", lastSignInDate);
                userData.put("UserDataUpdatedOn", D4.m_2.a);
                userData.put("UserExpireAt", futureDate);
                userData.put("LatestLoginDevice", deviceId);
                Map<String, String> devices = new HashMap<>();
                // The devices map is keyed and valued by the same ANDROID_ID.
                devices.put(deviceId, deviceId);
                userData.put("devices", devices);
                dbReference.a(userData, D4.A_2.b);
                a.registerDevice(user, deviceId);
            }
            // On success user may still be null here; updateLoginUi receives it as is.
            a.updateLoginUi(user, true);
            Toast.makeText(a, "Login Successfully!", Toast.LENGTH_SHORT).show();
        } else {
            a.updateLoginUi(null, false);
            Toast.makeText(a, "Login Failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
