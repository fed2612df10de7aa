package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Click handler for the option switches of the typing settings. The mode selects the option;
 * switching an option off also switches off the matching "all selected" switch.
 */
public final class TypingSwitchListener implements View.OnClickListener {
    /**
     * Selects the flag this listener drives. Values 0 to 20 each map to one option, and any other
     * value falls to the default branch, which drives thirdToggleTwo.
     */
    public final int mode;
    public final Typing_activity activity;

    /**
     * This is the switch that was clicked. Its state after the click is copied into the activity
     * flag.
     */
    public final androidx.appcompat.widget.SwitchCompat primarySwitch;
    /**
     * This is the "all selected" switch of the same section. This listener only ever switches it
     * off, never on.
     */
    public final androidx.appcompat.widget.SwitchCompat secondarySwitch;

    public TypingSwitchListener(Typing_activity activity, androidx.appcompat.widget.SwitchCompat primarySwitch, androidx.appcompat.widget.SwitchCompat secondarySwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    /**
     * The switch has already toggled itself when this runs, so isChecked() returns the new state.
     */
    @Override
    public void onClick(View v) {
        boolean checked;

        // Each branch follows the same order: copy the switch into the flag, clear the
        // all-selected switch and flag if the option went off, then apply the group's minimum
        // rule. Because the clear runs first, an option forced back on by that rule still leaves
        // all-selected off.
        switch (this.mode) {
            case 0:
                activity.firstCoreFive = primarySwitch.isChecked();
                if (!activity.firstCoreFive) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                }
                // At least one option of the group stays on
                if (!(activity.firstCoreFour || activity.firstCoreThree || activity.firstCoreSix || activity.firstCoreOne || activity.firstCoreTwo)) {
                    // Both the switch and the flag are restored so the UI and the activity state
                    // stay equal.
                    primarySwitch.setChecked(true);
                    activity.firstCoreFive = true;
                    return;
                }
                return;

            // firstExtra has no minimum rule, so it may be off together with every other option.
            case 1:
                checked = primarySwitch.isChecked();
                activity.firstExtra = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                    return;
                }
                return;

            case 2:
                checked = primarySwitch.isChecked();
                activity.firstLinked = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                }
                // This reads as: firstCoreFive on and firstCoreFour, Three, One and Two all off.
                // In that state firstLinked cannot be switched off. firstCoreSix is not part of
                // this test.
                if (!(!activity.firstCoreFive || activity.firstCoreFour || activity.firstCoreThree || activity.firstCoreOne || activity.firstCoreTwo)) {
                    primarySwitch.setChecked(true);
                    activity.firstLinked = true;
                    return;
                }
                return;

            // Modes 3 to 6 share one rule: at least one of firstGroupOne to firstGroupFour stays
            // on.
            case 3:
                checked = primarySwitch.isChecked();
                activity.firstGroupOne = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                }
                if (!(activity.firstGroupTwo || activity.firstGroupThree || activity.firstGroupFour)) {
                    primarySwitch.setChecked(true);
                    activity.firstGroupOne = true;
                    return;
                }
                return;

            case 4:
                checked = primarySwitch.isChecked();
                activity.firstGroupTwo = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                }
                if (!(activity.firstGroupOne || activity.firstGroupThree || activity.firstGroupFour)) {
                    primarySwitch.setChecked(true);
                    activity.firstGroupTwo = true;
                    return;
                }
                return;

            case 5:
                checked = primarySwitch.isChecked();
                activity.firstGroupThree = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                }
                if (!(activity.firstGroupTwo || activity.firstGroupOne || activity.firstGroupFour)) {
                    primarySwitch.setChecked(true);
                    activity.firstGroupThree = true;
                    return;
                }
                return;

            case 6:
                checked = primarySwitch.isChecked();
                activity.firstGroupFour = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                }
                if (!(activity.firstGroupTwo || activity.firstGroupThree || activity.firstGroupOne)) {
                    primarySwitch.setChecked(true);
                    activity.firstGroupFour = true;
                    return;
                }
                return;

            // Modes 7, 9, 12, 17 and 19 form the secondCore group of five, and the last one on
            // cannot be switched off. These modes clear secondAllSelected, not firstAllSelected.
            case 7:
                checked = primarySwitch.isChecked();
                activity.secondCoreOne = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.secondAllSelected = false;
                }
                if (!(activity.secondCoreTwo || activity.secondCoreThree || activity.secondCoreFour || activity.secondCoreFive)) {
                    primarySwitch.setChecked(true);
                    activity.secondCoreOne = true;
                    return;
                }
                return;

            // firstToggleOne, and firstToggleTwo in mode 10, may be switched off freely.
            case 8:
                checked = primarySwitch.isChecked();
                activity.firstToggleOne = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                    return;
                }
                return;

            case 9:
                checked = primarySwitch.isChecked();
                activity.secondCoreTwo = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.secondAllSelected = false;
                }
                if (!(activity.secondCoreOne || activity.secondCoreThree || activity.secondCoreFour || activity.secondCoreFive)) {
                    primarySwitch.setChecked(true);
                    activity.secondCoreTwo = true;
                    return;
                }
                return;

            case 10:
                checked = primarySwitch.isChecked();
                activity.firstToggleTwo = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.firstAllSelected = false;
                    return;
                }
                return;

            // The thirdCore group has five members, with no sixth as in the first section. This
            // branch has no early return, but the effect is the same.
            case 11:
                checked = primarySwitch.isChecked();
                activity.thirdCoreFive = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                }
                if (!(activity.thirdCoreFour || activity.thirdCoreThree || activity.thirdCoreTwo || activity.thirdCoreOne)) {
                    primarySwitch.setChecked(true);
                    activity.thirdCoreFive = true;
                }
                return;

            case 12:
                checked = primarySwitch.isChecked();
                activity.secondCoreThree = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.secondAllSelected = false;
                }
                if (!(activity.secondCoreOne || activity.secondCoreTwo || activity.secondCoreFour || activity.secondCoreFive)) {
                    primarySwitch.setChecked(true);
                    activity.secondCoreThree = true;
                    return;
                }
                return;

            case 13:
                checked = primarySwitch.isChecked();
                activity.thirdExtra = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                    return;
                }
                return;

            case 14:
                checked = primarySwitch.isChecked();
                activity.thirdLinked = checked;
                // Unlike mode 2, the minimum test runs before the clear, and the clear then reads
                // the resulting flag. So when thirdLinked is forced back on, thirdAllSelected and
                // its switch are left as they were.
                if (!(!activity.thirdCoreFive || activity.thirdCoreFour || activity.thirdCoreThree || activity.thirdCoreOne || activity.thirdCoreTwo)) {
                    primarySwitch.setChecked(true);
                    activity.thirdLinked = true;
                }
                if (!activity.thirdLinked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                    return;
                }
                return;

            // Modes 15, 16 and 18 form the thirdGroup of three, and the last one on cannot be
            // switched off.
            case 15:
                checked = primarySwitch.isChecked();
                activity.thirdGroupOne = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                }
                if (!(activity.thirdGroupTwo || activity.thirdGroupThree)) {
                    primarySwitch.setChecked(true);
                    activity.thirdGroupOne = true;
                    return;
                }
                return;

            case 16:
                checked = primarySwitch.isChecked();
                activity.thirdGroupTwo = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                }
                if (!(activity.thirdGroupOne || activity.thirdGroupThree)) {
                    primarySwitch.setChecked(true);
                    activity.thirdGroupTwo = true;
                    return;
                }
                return;

            case 17:
                checked = primarySwitch.isChecked();
                activity.secondCoreFour = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.secondAllSelected = false;
                }
                if (!(activity.secondCoreOne || activity.secondCoreThree || activity.secondCoreTwo || activity.secondCoreFive)) {
                    primarySwitch.setChecked(true);
                    activity.secondCoreFour = true;
                    return;
                }
                return;

            case 18:
                checked = primarySwitch.isChecked();
                activity.thirdGroupThree = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                }
                if (!(activity.thirdGroupTwo || activity.thirdGroupOne)) {
                    primarySwitch.setChecked(true);
                    activity.thirdGroupThree = true;
                    return;
                }
                return;

            case 19:
                checked = primarySwitch.isChecked();
                activity.secondCoreFive = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.secondAllSelected = false;
                }
                if (!(activity.secondCoreOne || activity.secondCoreThree || activity.secondCoreFour || activity.secondCoreTwo)) {
                    primarySwitch.setChecked(true);
                    activity.secondCoreFive = true;
                }
                // This option cannot be combined with the second or third choice
                if (activity.secondChoiceTwo || activity.secondChoiceThree) {
                    // This runs after the minimum rule, so it wins: with secondChoiceTwo or
                    // secondChoiceThree on, secondCoreFive ends off even when that leaves no
                    // secondCore option on.
                    primarySwitch.setChecked(false);
                    activity.secondCoreFive = false;
                    return;
                }
                return;

            case 20:
                checked = primarySwitch.isChecked();
                activity.thirdToggleOne = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                    return;
                }
                return;

            // Reached by mode 21 and by any other value outside 0 to 20.
            default:
                checked = primarySwitch.isChecked();
                activity.thirdToggleTwo = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.thirdAllSelected = false;
                    return;
                }
                return;
        }
    }
}
