/*
 * Keeps many separate options of Typing_activity in line with their switches, with mode choosing
 * the flag that primarySwitch drives. Each case copies the switch state into that flag. When the
 * option ends up off, it unchecks secondarySwitch and clears a matching default flag. Most cases
 * also recheck the option when every other option of its group is off. Modes 1, 8, 10, 13, 20 and
 * the default have no such rule, and mode 19 is also forced off while either alphabetical ordering
 * flag is on.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Click handler for the option switches of the typing settings. The mode selects the option;
 * switching an option off also switches off the matching "all selected" switch.
 */
public final class TypingSwitchListener implements View.OnClickListener {
    public final int mode;
    public final Typing_activity activity;

    public final androidx.appcompat.widget.SwitchCompat primarySwitch;
    /**
     * The default flag paired with this switch depends on mode. It is isDefaultSelectWord for
     * modes 0 to 6, 8 and 10, isDefaultSelect for 7, 9, 12, 17 and 19, and isDefaultSelectSent for
     * 11, 13 to 16, 18, 20 and the default.
     */
    public final androidx.appcompat.widget.SwitchCompat secondarySwitch;

    public TypingSwitchListener(Typing_activity activity, androidx.appcompat.widget.SwitchCompat primarySwitch, androidx.appcompat.widget.SwitchCompat secondarySwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    /**
     * The click has already toggled primarySwitch, so isChecked gives its new state.
     */
    @Override
    public void onClick(View v) {
        boolean checked;

        switch (this.mode) {
            case 0:
                // Mode 0 drives isBottomRowSelectWord. Its guard tests only the five other flags
                // it lists, so a refused switch-off is rechecked only after secondarySwitch and
                // isDefaultSelectWord have already been cleared, and those stay cleared.
                activity.isBottomRowSelectWord = primarySwitch.isChecked();
                if (!activity.isBottomRowSelectWord) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                }
                // At least one option of the group stays on
                if (!(activity.isTopRowSelectWord || activity.isHomeRowSelectWord || activity.isNumbersSelectWord || activity.isLeftHandSelectWord || activity.isRightHandSelectWord)) {
                    primarySwitch.setChecked(true);
                    activity.isBottomRowSelectWord = true;
                    return;
                }
                return;

            case 1:
                // Mode 1 drives isSymbolsSelectedWord, which can be switched off freely; only the
                // default is affected.
                checked = primarySwitch.isChecked();
                activity.isSymbolsSelectedWord = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                    return;
                }
                return;

            case 2:
                checked = primarySwitch.isChecked();
                activity.isFalseWordSelected = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                }
                // Mode 2 rechecks isFalseWordSelected only when isBottomRowSelectWord is true and
                // isTopRowSelectWord, isHomeRowSelectWord, isLeftHandSelectWord and
                // isRightHandSelectWord are all false. The flag's own state is not tested, so with
                // only isBottomRowSelectWord on, this option is forced on whichever way it was
                // clicked.
                if (!(!activity.isBottomRowSelectWord || activity.isTopRowSelectWord || activity.isHomeRowSelectWord || activity.isLeftHandSelectWord || activity.isRightHandSelectWord)) {
                    primarySwitch.setChecked(true);
                    activity.isFalseWordSelected = true;
                    return;
                }
                return;

            case 3:
                // Mode 3 drives isSmallSelectWord, in a group with isCapitalSelectWord,
                // isCapitalSmallSelectWord and isSmallCapitalSelectWord. For example, with
                // isCapitalSelectWord true a switch-off sticks, and with all three false the
                // switch is rechecked.
                checked = primarySwitch.isChecked();
                activity.isSmallSelectWord = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                }
                if (!(activity.isCapitalSelectWord || activity.isCapitalSmallSelectWord || activity.isSmallCapitalSelectWord)) {
                    primarySwitch.setChecked(true);
                    activity.isSmallSelectWord = true;
                    return;
                }
                return;

            case 4:
                // Mode 4 drives isCapitalSelectWord, in the same group as mode 3.
                checked = primarySwitch.isChecked();
                activity.isCapitalSelectWord = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                }
                if (!(activity.isSmallSelectWord || activity.isCapitalSmallSelectWord || activity.isSmallCapitalSelectWord)) {
                    primarySwitch.setChecked(true);
                    activity.isCapitalSelectWord = true;
                    return;
                }
                return;

            case 5:
                // Mode 5 drives isCapitalSmallSelectWord, in the same group as mode 3.
                checked = primarySwitch.isChecked();
                activity.isCapitalSmallSelectWord = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                }
                if (!(activity.isCapitalSelectWord || activity.isSmallSelectWord || activity.isSmallCapitalSelectWord)) {
                    primarySwitch.setChecked(true);
                    activity.isCapitalSmallSelectWord = true;
                    return;
                }
                return;

            case 6:
                // Mode 6 drives isSmallCapitalSelectWord, the last flag of the mode 3 group.
                checked = primarySwitch.isChecked();
                activity.isSmallCapitalSelectWord = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                }
                if (!(activity.isCapitalSelectWord || activity.isCapitalSmallSelectWord || activity.isSmallSelectWord)) {
                    primarySwitch.setChecked(true);
                    activity.isSmallCapitalSelectWord = true;
                    return;
                }
                return;

            case 7:
                // Mode 7 drives isHomeRowSelect, in a group with isTopRowSelect,
                // isBottomRowSelect, isNumbersSelect and isSymbolsSelected. It pairs with
                // isDefaultSelect rather than a word or sentence default.
                checked = primarySwitch.isChecked();
                activity.isHomeRowSelect = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                if (!(activity.isTopRowSelect || activity.isBottomRowSelect || activity.isNumbersSelect || activity.isSymbolsSelected)) {
                    primarySwitch.setChecked(true);
                    activity.isHomeRowSelect = true;
                    return;
                }
                return;

            case 8:
                // Mode 8 drives isChangeWordWithSpace and has no keep-on rule.
                checked = primarySwitch.isChecked();
                activity.isChangeWordWithSpace = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                    return;
                }
                return;

            case 9:
                checked = primarySwitch.isChecked();
                // Mode 9 drives isTopRowSelect, in the mode 7 group.
                activity.isTopRowSelect = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                if (!(activity.isHomeRowSelect || activity.isBottomRowSelect || activity.isNumbersSelect || activity.isSymbolsSelected)) {
                    primarySwitch.setChecked(true);
                    activity.isTopRowSelect = true;
                    return;
                }
                return;

            case 10:
                // Mode 10 drives isCheckColorWord and has no keep-on rule.
                checked = primarySwitch.isChecked();
                activity.isCheckColorWord = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                    return;
                }
                return;

            case 11:
                // Mode 11 drives isBottomRowSelectSent. It is rechecked when isTopRowSelectSent,
                // isHomeRowSelectSent, isRightHandSelectSent and isLeftHandSelectSent are all
                // false.
                checked = primarySwitch.isChecked();
                activity.isBottomRowSelectSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }
                if (!(activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isRightHandSelectSent || activity.isLeftHandSelectSent)) {
                    primarySwitch.setChecked(true);
                    activity.isBottomRowSelectSent = true;
                }
                return;

            case 12:
                // Mode 12 drives isBottomRowSelect, in the mode 7 group.
                checked = primarySwitch.isChecked();
                activity.isBottomRowSelect = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                if (!(activity.isHomeRowSelect || activity.isTopRowSelect || activity.isNumbersSelect || activity.isSymbolsSelected)) {
                    primarySwitch.setChecked(true);
                    activity.isBottomRowSelect = true;
                    return;
                }
                return;

            case 13:
                // Mode 13 drives isSymbolsSelectSent and has no keep-on rule.
                checked = primarySwitch.isChecked();
                activity.isSymbolsSelectSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                    return;
                }
                return;

            case 14:
                checked = primarySwitch.isChecked();
                activity.isFalseWordSelectSent = checked;
                // Mode 14 runs its keep-on test before the default check, the reverse of mode 2.
                // If isBottomRowSelectSent is true and the four other flags listed are false,
                // isFalseWordSelectSent is forced on and the default is left as it is. Otherwise a
                // switch-off clears isDefaultSelectSent.
                if (!(!activity.isBottomRowSelectSent || activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isLeftHandSelectSent || activity.isRightHandSelectSent)) {
                    primarySwitch.setChecked(true);
                    activity.isFalseWordSelectSent = true;
                }
                if (!activity.isFalseWordSelectSent) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                    return;
                }
                return;

            case 15:
                // Mode 15 drives isSmallSelectWSent, in a three-flag group with
                // isCapitalSelectWSent and isCapitalSmallSelectWSent.
                checked = primarySwitch.isChecked();
                activity.isSmallSelectWSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }
                if (!(activity.isCapitalSelectWSent || activity.isCapitalSmallSelectWSent)) {
                    primarySwitch.setChecked(true);
                    activity.isSmallSelectWSent = true;
                    return;
                }
                return;

            case 16:
                // Mode 16 drives isCapitalSelectWSent, in the mode 15 group.
                checked = primarySwitch.isChecked();
                activity.isCapitalSelectWSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }
                if (!(activity.isSmallSelectWSent || activity.isCapitalSmallSelectWSent)) {
                    primarySwitch.setChecked(true);
                    activity.isCapitalSelectWSent = true;
                    return;
                }
                return;

            case 17:
                // Mode 17 drives isNumbersSelect, in the mode 7 group.
                checked = primarySwitch.isChecked();
                activity.isNumbersSelect = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                if (!(activity.isHomeRowSelect || activity.isBottomRowSelect || activity.isTopRowSelect || activity.isSymbolsSelected)) {
                    primarySwitch.setChecked(true);
                    activity.isNumbersSelect = true;
                    return;
                }
                return;

            case 18:
                // Mode 18 drives isCapitalSmallSelectWSent, the last flag of the mode 15 group.
                checked = primarySwitch.isChecked();
                activity.isCapitalSmallSelectWSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }
                if (!(activity.isCapitalSelectWSent || activity.isSmallSelectWSent)) {
                    primarySwitch.setChecked(true);
                    activity.isCapitalSmallSelectWSent = true;
                    return;
                }
                return;

            case 19:
                checked = primarySwitch.isChecked();
                activity.isSymbolsSelected = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                // Mode 19 drives isSymbolsSelected and applies the mode 7 group rule first. The
                // check below runs afterwards and takes precedence, even over a recheck made here.
                if (!(activity.isHomeRowSelect || activity.isBottomRowSelect || activity.isNumbersSelect || activity.isTopRowSelect)) {
                    primarySwitch.setChecked(true);
                    activity.isSymbolsSelected = true;
                }
                // This option cannot be combined with the second or third choice
                if (activity.isAlphabeticallySelect || activity.isAlphabeticallyZASelect) {
                    primarySwitch.setChecked(false);
                    activity.isSymbolsSelected = false;
                    return;
                }
                return;

            case 20:
                // Mode 20 drives isCheckColorSent and has no keep-on rule.
                checked = primarySwitch.isChecked();
                activity.isCheckColorSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                    return;
                }
                return;

            default:
                // Any mode not listed above drives isHighlightWordSent and has no keep-on rule.
                checked = primarySwitch.isChecked();
                activity.isHighlightWordSent = checked;
                if (!checked) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                    return;
                }
                return;
        }
    }
}
