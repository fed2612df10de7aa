/*
 * Handles a button press on a dialog shown over MainActivity, choosing what to do by the action
 * code fixed at construction: codes 0, 1 and 2 each open Get_Premiums_Activity, and any other code
 * writes an empty string under LatestLoginDevice in the User_Details preferences and then
 * dismisses the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.MainActivity;

public final class PremiumDialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    /**
     * Selects the branch in onClick; it is final, so one listener instance always does the same
     * thing whatever button index it receives.
     */
    private final int action;

    public PremiumDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                activity.startActivity(new android.content.Intent(activity, Get_Premiums_Activity.class));
                return;

            case 1:
                activity.startActivity(new android.content.Intent(activity, Get_Premiums_Activity.class));
                return;

            case 2:
                activity.startActivity(new android.content.Intent(activity, Get_Premiums_Activity.class));
                return;

            default:
                SharedPreferences.Editor editor = activity.getSharedPreferences("User_Details", Context.MODE_PRIVATE).edit();

                editor.putString("LatestLoginDevice", "");
                editor.apply();
                dialogInterface.dismiss();
                return;

        }
    }
}
