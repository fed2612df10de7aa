package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Click handler for the list option switches; at least one option of each list stays on.
 */
public final class TypingKeySwitchListener implements View.OnClickListener {
    /**
     * Modes 0 to 8 drive firstListOne to firstListNine, and modes 9 to 16 drive thirdListOne to
     * thirdListEight. Any other value drives thirdListNine.
     */
    public final int mode;
    public final Typing_activity activity;

    /**
     * This is the only switch the listener reads or changes.
     */
    public final SwitchCompat keySwitch;

    public TypingKeySwitchListener(Typing_activity activity, SwitchCompat keySwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.keySwitch = keySwitch;
    }

    @Override
    public void onClick(View view) {
        boolean checked;

        // Unlike the other switch listeners, this one touches no all-selected switch or flag, and
        // it never refuses turning an option on.
        switch (this.mode) {
            case 0:
                // The click has already toggled the switch, so this is the new state.
                checked = keySwitch.isChecked();
                activity.firstListOne = checked;
                // Only switching off can be undone: when this was the last of the nine options
                // still on, the switch and flag go back on. Each condition names all nine flags of
                // its list, with its own flag replaced by checked. A new list option must be added
                // to every condition of its list, or it will not count toward keeping the list
                // non-empty.
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListFour && !activity.firstListFive && !activity.firstListSix && !activity.firstListSeven && !activity.firstListEight && !activity.firstListNine) {
                    // Restoring both the switch and the flag keeps them equal.
                    keySwitch.setChecked(true);
                    activity.firstListOne = true;
                    return;
                }
                return;

            case 1:
                checked = keySwitch.isChecked();
                activity.firstListTwo = checked;
                if (!checked && !activity.firstListOne && !activity.firstListThree && !activity.firstListFour && !activity.firstListFive && !activity.firstListSix && !activity.firstListSeven && !activity.firstListEight && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListTwo = true;
                    return;
                }
                return;

            case 2:
                checked = keySwitch.isChecked();
                activity.firstListThree = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListOne && !activity.firstListFour && !activity.firstListFive && !activity.firstListSix && !activity.firstListSeven && !activity.firstListEight && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListThree = true;
                    return;
                }
                return;

            case 3:
                checked = keySwitch.isChecked();
                activity.firstListFour = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListOne && !activity.firstListFive && !activity.firstListSix && !activity.firstListSeven && !activity.firstListEight && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListFour = true;
                    return;
                }
                return;

            case 4:
                checked = keySwitch.isChecked();
                activity.firstListFive = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListFour && !activity.firstListOne && !activity.firstListSix && !activity.firstListSeven && !activity.firstListEight && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListFive = true;
                    return;
                }
                return;

            case 5:
                checked = keySwitch.isChecked();
                activity.firstListSix = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListFour && !activity.firstListFive && !activity.firstListOne && !activity.firstListSeven && !activity.firstListEight && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListSix = true;
                    return;
                }
                return;

            case 6:
                checked = keySwitch.isChecked();
                activity.firstListSeven = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListFour && !activity.firstListFive && !activity.firstListSix && !activity.firstListOne && !activity.firstListEight && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListSeven = true;
                    return;
                }
                return;

            case 7:
                checked = keySwitch.isChecked();
                activity.firstListEight = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListFour && !activity.firstListFive && !activity.firstListSix && !activity.firstListSeven && !activity.firstListOne && !activity.firstListNine) {
                    keySwitch.setChecked(true);
                    activity.firstListEight = true;
                    return;
                }
                return;

            case 8:
                checked = keySwitch.isChecked();
                activity.firstListNine = checked;
                if (!checked && !activity.firstListTwo && !activity.firstListThree && !activity.firstListFour && !activity.firstListFive && !activity.firstListSix && !activity.firstListSeven && !activity.firstListEight && !activity.firstListOne) {
                    keySwitch.setChecked(true);
                    activity.firstListNine = true;
                    return;
                }
                return;

            // The third list is checked on its own, so options that are on in the first list do
            // not let the last third-list option go off.
            case 9:
                checked = keySwitch.isChecked();
                activity.thirdListOne = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListOne = true;
                    return;
                }
                return;

            case 10:
                checked = keySwitch.isChecked();
                activity.thirdListTwo = checked;
                if (!checked && !activity.thirdListOne && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListTwo = true;
                    return;
                }
                return;

            case 11:
                checked = keySwitch.isChecked();
                activity.thirdListThree = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListOne && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListThree = true;
                    return;
                }
                return;

            case 12:
                checked = keySwitch.isChecked();
                activity.thirdListFour = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListOne && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListFour = true;
                    return;
                }
                return;

            case 13:
                checked = keySwitch.isChecked();
                activity.thirdListFive = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListOne && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListFive = true;
                    return;
                }
                return;

            case 14:
                checked = keySwitch.isChecked();
                activity.thirdListSix = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListOne && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListSix = true;
                    return;
                }
                return;

            case 15:
                checked = keySwitch.isChecked();
                activity.thirdListSeven = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListOne && !activity.thirdListEight && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListSeven = true;
                    return;
                }
                return;

            case 16:
                checked = keySwitch.isChecked();
                activity.thirdListEight = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListOne && !activity.thirdListNine) {
                    keySwitch.setChecked(true);
                    activity.thirdListEight = true;
                    return;
                }
                return;

            // Reached by mode 17 and by any value outside 0 to 16.
            default:
                checked = keySwitch.isChecked();
                activity.thirdListNine = checked;
                if (!checked && !activity.thirdListTwo && !activity.thirdListThree && !activity.thirdListFour && !activity.thirdListFive && !activity.thirdListSix && !activity.thirdListSeven && !activity.thirdListEight && !activity.thirdListOne) {
                    keySwitch.setChecked(true);
                    activity.thirdListNine = true;
                    return;
                }
                return;
        }
    }
}
