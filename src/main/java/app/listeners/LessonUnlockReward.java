/*
 * Unlocks the lesson picked in the spinner once the user earns a rewarded ad's reward. Both
 * actionType branches run identical steps: hide the lock view, reset the hint, enable the next
 * button, record the spinner position, toast the lesson number and close the dialog if it is
 * showing.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class LessonUnlockReward implements OnUserEarnedRewardListener {

    public final int actionType;
    public final Advance_Learn_activity activity;

    public LessonUnlockReward(Advance_Learn_activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.actionType) {
            case 0: {
                Advance_Learn_activity activity = this.activity;
                activity.lessonLockView.setVisibility(View.GONE);
                activity.hintText.setText("* Connect Physical (Real) Keyboard");
                activity.nextButton.setEnabled(true);
                // selectedLesson keeps the 0-based spinner position while the toast adds one; for
                // example, position 2 appears as Lesson No. 3.
                activity.selectedLesson = activity.lessonSpinner.getSelectedItemPosition();
                Toast.makeText(
                        activity,
                        "Lesson No. " + (activity.lessonSpinner.getSelectedItemPosition() + 1) + " is Opened.",
                        Toast.LENGTH_SHORT
                ).show();
                // lessonDialog may be null or already closed, so both are checked before
                // dismissing.
                if (activity.lessonDialog != null) {
                    if (activity.lessonDialog.isShowing())
                        activity.lessonDialog.dismiss();
                }
                break;
            }
            // Any other actionType runs the same unlock steps as case 0.
            default: {
                Advance_Learn_activity activity = this.activity;
                activity.lessonLockView.setVisibility(View.GONE);
                activity.hintText.setText("* Connect Physical (Real) Keyboard");
                activity.nextButton.setEnabled(true);
                activity.selectedLesson = activity.lessonSpinner.getSelectedItemPosition();
                Toast.makeText(
                        activity,
                        "Lesson No. " + (activity.lessonSpinner.getSelectedItemPosition() + 1) + " is Opened.",
                        Toast.LENGTH_SHORT
                ).show();
                if (activity.lessonDialog != null) {
                    if (activity.lessonDialog.isShowing())
                        activity.lessonDialog.dismiss();
                }
            }
        }
    }

}
