/*
 * Handles completed Firestore tasks for MainActivity; kind selects how the result and the two
 * extra objects are read. Kind 9 reads the user document, compares its LatestLoginDevice with this
 * device's id and either asks to move the account here or records that device. It then sets the
 * time before which no new read is made. Any other kind walks the score documents and restores
 * local score files that are still empty.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

/**
 * Firestore reads of the main screen. Kind 9: the user's document; when its LatestLoginDevice is
 * another device, asks whether to use the account here, and holds the next read back for
 * readLoginUserDataEveryTAfter minutes. Kind 10: the Tests_Score_Analysis documents; each stored
 * score file goes back into its local file when that file is still empty.
 */
public final class TaskListener<T> implements OnCompleteListener<T> {
    public final MainActivity activity;
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskListener(MainActivity activity, Object first, Object second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<T> task) {
        // A failed task does nothing, and for kind 9 no new hold-back time is written, so the next
        // check may read again.
        if (!task.isSuccessful()) {
            return;
        }
        switch (kind) {
            case 9: {
                // For kind 9, first is this device's id and second is the User_Details-style
                // preferences the result is stored in.
                String deviceId = (String) first;
                SharedPreferences prefs = (SharedPreferences) second;
                DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                String latestDevice = document.getString("LatestLoginDevice");
                FirebaseUser user = activity.firebaseAuth.getCurrentUser();
                // The prompt needs a signed-in user and a stored device that differs. With no
                // stored device nothing is written apart from the hold-back time.
                if (user != null && latestDevice != null && !latestDevice.equals(deviceId)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Account in use on another device")
                            .setMessage("Your data is saved from the device you logged in last. Use this device instead?")
                            .setPositiveButton("Use This Device", new DialogConfirmListener(activity, user, deviceId))
                            .setNegativeButton("Not Now", new PremiumDialogClickListener(activity, 3))
                            .show();
                } else if (latestDevice != null) {
                    // Only reached when the stored device matches this one or no user is signed
                    // in.
                    prefs.edit().putString("LatestLoginDevice", latestDevice).apply();
                }
                // Minutes from AdManager turned into milliseconds. For example, 30 minutes gives
                // now plus 1,800,000 ms.
                prefs.edit().putLong("readLoginUserDataEveryTAfter",
                        System.currentTimeMillis() + 60000L * AdManager.readLoginUserDataEveryTAfter).apply();
                return;
            }
            default: {
                QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                // Each field of a document is one preferences file name mapped to that file's
                // saved values.
                for (QueryDocumentSnapshot document : snapshot) {
                    for (Map.Entry<String, Object> entry : document.getData().entrySet()) {
                        // Fields that are not maps hold no score file and are skipped.
                        if (!(entry.getValue() instanceof Map)) {
                            continue;
                        }
                        Map<String, Object> scores = (Map<String, Object>) entry.getValue();
                        // Files never played upload their defaults; those are not scores.
                        if (scores.get("SaveScore") == null || "No Timer Set".equals(scores.get("Duration"))) {
                            continue;
                        }
                        // Local data takes precedence: a file that already has any key is never
                        // overwritten from the cloud.
                        if (activity.getSharedPreferences(entry.getKey(), 0).getAll().isEmpty()) {
                            // The flag is false for keys ending in "_High" and true for all
                            // others, so high-score files are restored differently.
                            activity.saveScoreData(scores, entry.getKey(), !entry.getKey().endsWith("_High"));
                        }
                    }
                }
            }
        }
    }
}
