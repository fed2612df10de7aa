package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Keeps one choice of a three-way set active. Modes 0 and 1 drive firstChoiceTwo and
 * firstChoiceThree, while mode 2 and any other value drive thirdChoiceTwo and thirdChoiceThree.
 * The second and third switches are the other two choices, in the order each branch clears them,
 * and the fourth is the section's all-selected switch.
 */
public final class TypingSwitchGroupListener implements View.OnClickListener {
    public final int mode;
    public final Typing_activity activity;

    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;

    public TypingSwitchGroupListener(Typing_activity activity, SwitchCompat s1, SwitchCompat s2, SwitchCompat s3, SwitchCompat s4, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstSwitch = s1;
        this.secondSwitch = s2;
        this.thirdSwitch = s3;
        this.fourthSwitch = s4;
    }

    @Override
    public void onClick(View view) {
        boolean isChecked;

        switch (this.mode) {
            case 0:
                isChecked = firstSwitch.isChecked();
                activity.firstChoiceTwo = isChecked;
                if (isChecked) {
                    secondSwitch.setChecked(false);
                    activity.firstChoiceThree = false;
                    thirdSwitch.setChecked(false);
                    activity.firstChoiceOne = false;
                }
                // After the clear above, this always holds when the choice was turned on. When it
                // was turned off and no other choice is on, it is turned back on.
                if (!activity.firstChoiceOne && !activity.firstChoiceThree) {
                    firstSwitch.setChecked(true);
                    activity.firstChoiceTwo = true;
                }
                // All-selected goes off whenever this choice ends up on, including when it was
                // forced back on.
                if (activity.firstChoiceTwo) {
                    fourthSwitch.setChecked(false);
                    activity.firstAllSelected = false;
                    return;
                }
                return;

            case 1:
                isChecked = firstSwitch.isChecked();
                activity.firstChoiceThree = isChecked;
                if (isChecked) {
                    secondSwitch.setChecked(false);
                    activity.firstChoiceTwo = false;
                    thirdSwitch.setChecked(false);
                    activity.firstChoiceOne = false;
                }
                if (!activity.firstChoiceTwo && !activity.firstChoiceOne) {
                    firstSwitch.setChecked(true);
                    activity.firstChoiceThree = true;
                }
                if (activity.firstChoiceThree) {
                    fourthSwitch.setChecked(false);
                    activity.firstAllSelected = false;
                    return;
                }
                return;

            case 2:
                isChecked = firstSwitch.isChecked();
                activity.thirdChoiceTwo = isChecked;
                // Here the minimum check runs before the clear. The clear depends only on the
                // resulting flag, so the outcome matches modes 0 and 1.
                if (!activity.thirdChoiceOne && !activity.thirdChoiceThree) {
                    firstSwitch.setChecked(true);
                    activity.thirdChoiceTwo = true;
                }
                if (activity.thirdChoiceTwo) {
                    secondSwitch.setChecked(false);
                    activity.thirdChoiceOne = false;
                    thirdSwitch.setChecked(false);
                    activity.thirdChoiceThree = false;
                    fourthSwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                    return;
                }
                return;

            default:
                isChecked = firstSwitch.isChecked();
                activity.thirdChoiceThree = isChecked;
                if (!activity.thirdChoiceOne && !activity.thirdChoiceTwo) {
                    firstSwitch.setChecked(true);
                    activity.thirdChoiceThree = true;
                }
                if (activity.thirdChoiceThree) {
                    secondSwitch.setChecked(false);
                    activity.thirdChoiceOne = false;
                    thirdSwitch.setChecked(false);
                    activity.thirdChoiceTwo = false;
                    fourthSwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                    return;
                }
                return;
        }
    }
}
