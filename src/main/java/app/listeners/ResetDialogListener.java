/*
 * Handles a click in a reset dialog in one of two ways, chosen by mode. Mode 0 treats the host as
 * a MainActivity, clears its credentials and rewrites account and purchase entries. Any other mode
 * treats the host as a Test_Score_Analysis_Activity: it wipes the given preferences, resets the
 * matching high score in "User_Details" and relaunches the screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public final SharedPreferences prefs;

    public ResetDialogListener(AppCompatActivity host, SharedPreferences prefs, int mode) {
        this.mode = mode;
        this.host = host;
        this.prefs = prefs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String modKey;
        SharedPreferences.Editor editor;

        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if mode 0 is paired with a host that is not a
                // MainActivity. The default branch needs a Test_Score_Analysis_Activity in the
                // same way.
                MainActivity mActivity = (MainActivity) host;
                mActivity.clearCredentials();

                editor = prefs.edit();
                editor.putBoolean("isPremiumUser", false);
                // Both time entries are set to the current epoch milliseconds. apply changes the
                // in-memory values at once and writes them to disk asynchronously.
                editor.putBoolean("isPrepaidPlanPurchase", false).putInt("intervalShowAppInfoDlg", 0)
                        .putString("setProductId", "subscription_product_id_1")
                        .putString("LatestLoginDevice", "")
                        .putLong("checkCurrentPurchaseStatusAfter", System.currentTimeMillis())
                        .putLong("readLoginUserDataEveryTAfter", System.currentTimeMillis());
                editor.apply();
                break;

            default:
                Test_Score_Analysis_Activity fAct = (Test_Score_Analysis_Activity) host;

                editor = prefs.edit();
                // clear removes every key of the given preferences file, not only score entries.
                editor.clear();
                editor.apply();

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences activityPrefs = fAct.getSharedPreferences("User_Details", 0);
                SharedPreferences.Editor activityEditor = activityPrefs.edit();

                // Reset the stored high score of the practice whose history was cleared
                modKey = fAct.preferencesName;
                // A preferencesName that matches no case leaves User_Details untouched. A null
                // name throws NullPointerException in this String switch.
                switch (modKey) {
                    case "Characters_Practice_SH":
                        activityEditor.putString("highScoreCharacter", "00 CPM with 00% Accuracy");
                        activityEditor.apply();
                        break;
                    case "Words_Practice_SH":
                        activityEditor.putString("highScoreWord", "00 WPM with 00% Accuracy");
                        activityEditor.apply();
                        break;
                    case "Sentences_Practice_SH":
                        activityEditor.putString("highScoreSent", "00 WPM with 00% Accuracy");
                        activityEditor.apply();
                        break;
                }

                // Finishing and then starting the same intent builds a fresh instance that reads
                // the cleared preferences. apply has already updated them in memory, so the
                // pending disk write does not delay this.
                fAct.finish();
                fAct.startActivity(fAct.getIntent());
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fAct, "Reset Successfully", 0).show();
                break;
        }
    }
}
