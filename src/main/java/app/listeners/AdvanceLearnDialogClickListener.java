/*
 * Handles a click in the advanced-learning settings dialog. Kind 0 saves the activity's five
 * display and sound flags to the "AdvanceLearn_dialog" preferences, shows a short confirmation
 * toast, closes the dialog and then calls applySettings. Any other kind calls restoreSettings and
 * closes the dialog without saving.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class AdvanceLearnDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Advance_Learn_activity activity;
    public final Dialog dialog;

    public AdvanceLearnDialogClickListener(Advance_Learn_activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Advance_Learn_activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // applySettings below runs before the disk write has finished.
                SharedPreferences.Editor editor = activity.getSharedPreferences("AdvanceLearn_dialog", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isHighlightWrongTxt", activity.highlightWrongText);
                editor.putBoolean("isShowCorrectWrongTxt", activity.showCorrectWrongText);
                editor.putBoolean("isShowKeyboardLayout", activity.showKeyboardLayout);
                editor.putBoolean("isShowFingerIndex", activity.showFingerIndex);
                editor.putBoolean("isCorrectPressSoundOn", activity.correctPressSoundOn);
                editor.apply();
                Toast.makeText(activity, "Applied Successfully", 0).show();
                dialog.dismiss();
                activity.applySettings();
                return;
            default:
                // Every kind other than 0 reverts through restoreSettings before dismissing, and
                // writes no preferences.
                activity.restoreSettings();
                dialog.dismiss();
                return;
        }
    }
}
