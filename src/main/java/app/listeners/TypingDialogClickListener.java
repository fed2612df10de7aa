/*
 * Handles the buttons of dialogs shown over the typing activity, which is reached through the
 * TimeUpTimer's host field. Kinds 0 and 3 set the countdown again from the time spinner and
 * restart typing. Kind 1 moves to the next level by relaunching the activity, or else asks for
 * premium or an unlock. Kind 2 and every other value close the dialog and finish the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Typing_activity;

public final class TypingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TimeUpTimer owner;
    public final Dialog dialog;

    public TypingDialogClickListener(TimeUpTimer owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Typing_activity activity = (Typing_activity) this.owner.host;
                activity.isTimeUpDialogShown = false;
                // Only positions 2, 3 and 4 change the timer, and any other position leaves it as
                // it was. Example: position 3 gives setTimer(180, "03:00"), the seconds paired
                // with their mm:ss text.
                if (activity.timeSpinner.getSelectedItemPosition() == 2) {
                    activity.setTimer(120, "02:00");
                } else if (activity.timeSpinner.getSelectedItemPosition() == 3) {
                    activity.setTimer(180, "03:00");
                } else if (activity.timeSpinner.getSelectedItemPosition() == 4) {
                    activity.setTimer(300, "05:00");
                }
                activity.isCdTimerStarted = true;
                activity.startTyping();
                this.dialog.dismiss();
                return;
            case 1:
                TimeUpTimer holder = this.owner;
                Typing_activity activity2 = (Typing_activity) holder.host;
                // The next level is allowed when the current level is below 3 or the user is
                // premium, or failing that, when unlockedLevel is exactly one above it. Example:
                // level "2" passes the first test and relaunches as "3", but level "3" without
                // premium needs unlockedLevel 4. parseInt throws if level is not a plain integer.
                if (Integer.parseInt(activity2.level) < 3 || activity2.isPremium) {
                    activity2.isTimeUpDialogShown = false;
                    this.dialog.dismiss();
                    activity2.level = String.valueOf(Integer.parseInt(activity2.level) + 1);
                    // The incremented level is stored as LevelNo in the activity's own intent, and
                    // that same intent is restarted after finish(), so the new instance receives
                    // the next level.
                    activity2.getIntent().putExtra("LevelNo", activity2.level);
                    activity2.finish();
                    activity2.startActivity(activity2.getIntent());
                    Toast.makeText(activity2, "Level No. : " + activity2.level, 0).show();
                } else if (((Typing_activity) holder.host).unlockedLevel == Integer.parseInt(((Typing_activity) holder.host).level) + 1) {
                    activity2.isTimeUpDialogShown = false;
                    this.dialog.dismiss();
                    activity2.level = String.valueOf(Integer.parseInt(activity2.level) + 1);
                    activity2.getIntent().putExtra("LevelNo", activity2.level);
                    activity2.finish();
                    activity2.startActivity(activity2.getIntent());
                    Toast.makeText(activity2, "Level No. : " + activity2.level, 0).show();
                } else if (AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    new AlertDialog.Builder(activity2).setTitle("4 or Above Tests are Premium!").setMessage("For Access Level " + (Integer.parseInt(activity2.level) + 1) + " Typing Tests, You have to need Get Premium.").setPositiveButton("Get Premium", new DialogButtonListener(holder, 2)).setNegativeButton("Cancel", new DialogDismissListener2(12)).show();
                } else {
                    activity2.showUnlockDialog(activity2, "NextTest");
                }
                return;
            case 2:
                TimeUpTimer holder2 = this.owner;
                holder2.getClass();
                this.dialog.dismiss();
                ((Typing_activity) holder2.host).finish();
                return;
            case 3:
                Typing_activity activity3 = (Typing_activity) this.owner.host;
                activity3.isTimeUpDialogShown = false;
                // Kind 3 maps positions 1 to 11 onto 1 to 30 minutes, and position 0 or any
                // unlisted position keeps the current timer.
                if (activity3.timeSpinner.getSelectedItemPosition() == 1) {
                    activity3.setTimer(60, "01:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 2) {
                    activity3.setTimer(120, "02:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 3) {
                    activity3.setTimer(180, "03:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 4) {
                    activity3.setTimer(300, "05:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 5) {
                    activity3.setTimer(480, "08:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 6) {
                    activity3.setTimer(600, "10:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 7) {
                    activity3.setTimer(720, "12:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 8) {
                    activity3.setTimer(900, "15:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 9) {
                    activity3.setTimer(1200, "20:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 10) {
                    activity3.setTimer(1500, "25:00");
                } else if (activity3.timeSpinner.getSelectedItemPosition() == 11) {
                    activity3.setTimer(1800, "30:00");
                }
                activity3.isCdTimerStarted = true;
                activity3.startTyping();
                this.dialog.dismiss();
                return;
            default:
                TimeUpTimer holder3 = this.owner;
                holder3.getClass();
                this.dialog.dismiss();
                ((Typing_activity) holder3.host).finish();
                return;
        }
    }
}
