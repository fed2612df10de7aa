/*
 * Click handler for the multi-select option switches of a customization screen. The mode picks one
 * CustomizationAdapter flag; toggle is the clicked switch, and otherToggle is the switch of a
 * matching default flag. Every branch copies the switch state into its flag, and in most branches
 * turning an option off also turns the default switch and flag off. Some branches then force the
 * clicked switch back on when every other member of its group is off, so at least one option stays
 * selected. Modes 0 to 8 pair with isDefaultSelectWord, 9 to 16 with isDefaultSelectSent, and 17
 * upward with isDefaultSelect.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingsToggleListener3 implements View.OnClickListener {
    /**
     * Any value outside 0 to 20 runs the default branch, which manages isSymbolsSelected.
     */
    public final int mode;
    public final CustomizationAdapter owner;
    /**
     * This listener only ever unchecks otherToggle, never checks it.
     */
    public final SwitchCompat otherToggle;
    public final SwitchCompat toggle;

    public SettingsToggleListener3(CustomizationAdapter customizationAdapter, SwitchCompat switchCompat, SwitchCompat switchCompat2, int i) {
        this.mode = i;
        this.owner = customizationAdapter;
        this.toggle = switchCompat;
        this.otherToggle = switchCompat2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomizationAdapter customizationAdapter = this.owner;
        switch (this.mode) {
            // Modes 0, 1, 7 and 8 share one group: isSmallSelectWord, isCapitalSelectWord, isCapitalSmallSelectWord and isSmallCapitalSelectWord. If this click
            // turned off the last one still on, the switch is forced back on.
            case 0:
                customizationAdapter.getClass();
                // The switch has already flipped when onClick runs, so isChecked gives the state
                // the user chose.
                boolean isChecked = this.toggle.isChecked();
                customizationAdapter.isCapitalSmallSelectWord = isChecked;
                // Turning an option on leaves the default untouched; only turning it off clears
                // it.
                if (!isChecked) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                // Example: with the other three case flags off, unchecking this switch first
                // clears otherToggle and isDefaultSelectWord, then this check turns the switch
                // back on. The only net effect of the click is that the default was cleared.
                if (!customizationAdapter.isCapitalSelectWord && !customizationAdapter.isSmallSelectWord && !customizationAdapter.isSmallCapitalSelectWord) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isCapitalSmallSelectWord = true;
                    return;
                }
                return;
            case 1:
                customizationAdapter.getClass();
                boolean isChecked2 = this.toggle.isChecked();
                customizationAdapter.isSmallCapitalSelectWord = isChecked2;
                if (!isChecked2) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                if (!customizationAdapter.isCapitalSelectWord && !customizationAdapter.isCapitalSmallSelectWord && !customizationAdapter.isSmallSelectWord) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isSmallCapitalSelectWord = true;
                    return;
                }
                return;
            case 2:
                customizationAdapter.getClass();
                boolean isChecked3 = this.toggle.isChecked();
                // Modes 2, 3 and 5 have no group rule: the option can be turned off freely, and
                // doing so only clears the default.
                customizationAdapter.isChangeWordWithSpace = isChecked3;
                if (!isChecked3) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                    return;
                }
                return;
            case 3:
                customizationAdapter.getClass();
                boolean isChecked4 = this.toggle.isChecked();
                customizationAdapter.isCheckColorWord = isChecked4;
                if (!isChecked4) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                    return;
                }
                return;
            // isBottomRowSelectWord is forced back on when isNumbersSelectWord, isLeftHandSelectWord, isRightHandSelectWord, isHomeRowSelectWord and
            // isTopRowSelectWord are all off.
            case 4:
                customizationAdapter.getClass();
                // The row-and-hand group checked below leaves out isFalseWordSelected and
                // isSymbolsSelectedWord.
                boolean isChecked5 = this.toggle.isChecked();
                customizationAdapter.isBottomRowSelectWord = isChecked5;
                if (!isChecked5) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                // Example: with only isBottomRowSelectWord on, unchecking it clears the default
                // and is then reversed here.
                if (!customizationAdapter.isTopRowSelectWord && !customizationAdapter.isHomeRowSelectWord && !customizationAdapter.isNumbersSelectWord && !customizationAdapter.isLeftHandSelectWord && !customizationAdapter.isRightHandSelectWord) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isBottomRowSelectWord = true;
                    return;
                }
                return;
            case 5:
                customizationAdapter.getClass();
                boolean isChecked6 = this.toggle.isChecked();
                customizationAdapter.isSymbolsSelectedWord = isChecked6;
                if (!isChecked6) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                    return;
                }
                return;
            case 6:
                customizationAdapter.getClass();
                boolean isChecked7 = this.toggle.isChecked();
                customizationAdapter.isFalseWordSelected = isChecked7;
                if (!isChecked7) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                // isFalseWordSelected is forced on only while isBottomRowSelectWord is on and isLeftHandSelectWord, isRightHandSelectWord, isHomeRowSelectWord
                // and isTopRowSelectWord are all off. isNumbersSelectWord is not part of this check.
                if (customizationAdapter.isBottomRowSelectWord && !customizationAdapter.isTopRowSelectWord && !customizationAdapter.isHomeRowSelectWord && !customizationAdapter.isLeftHandSelectWord && !customizationAdapter.isRightHandSelectWord) {
                    // The off step above has already run, so a click that gets forced back on
                    // still leaves otherToggle and isDefaultSelectWord cleared. Mode 10 differs on
                    // this point.
                    this.toggle.setChecked(true);
                    customizationAdapter.isFalseWordSelected = true;
                    return;
                }
                return;
            case 7:
                customizationAdapter.getClass();
                // Modes 7 and 8 complete the case group with modes 0 and 1, each checking the
                // three flags other than its own.
                boolean isChecked8 = this.toggle.isChecked();
                customizationAdapter.isSmallSelectWord = isChecked8;
                if (!isChecked8) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                if (!customizationAdapter.isCapitalSelectWord && !customizationAdapter.isCapitalSmallSelectWord && !customizationAdapter.isSmallCapitalSelectWord) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isSmallSelectWord = true;
                    return;
                }
                return;
            case 8:
                customizationAdapter.getClass();
                boolean isChecked9 = this.toggle.isChecked();
                customizationAdapter.isCapitalSelectWord = isChecked9;
                if (!isChecked9) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                if (!customizationAdapter.isSmallSelectWord && !customizationAdapter.isCapitalSmallSelectWord && !customizationAdapter.isSmallCapitalSelectWord) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isCapitalSelectWord = true;
                    return;
                }
                return;
            // From mode 9 onward, the paired flag cleared is isDefaultSelectSent instead of isDefaultSelectWord.
            case 9:
                customizationAdapter.getClass();
                boolean isChecked10 = this.toggle.isChecked();
                // Modes 9, 14 and 15 have no group rule, like modes 2, 3 and 5.
                customizationAdapter.isSymbolsSelectSent = isChecked10;
                if (!isChecked10) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                    return;
                }
                return;
            case 10:
                customizationAdapter.getClass();
                boolean isChecked11 = this.toggle.isChecked();
                customizationAdapter.isFalseWordSelectSent = isChecked11;
                // Here the forced-on check runs first, and the off check reads its result, so a
                // forced switch leaves otherToggle set. The force applies only while isBottomRowSelectSent
                // is on and isTopRowSelectSent, isLeftHandSelectSent, isRightHandSelectSent and isHomeRowSelectSent are all off.
                if (customizationAdapter.isBottomRowSelectSent && !customizationAdapter.isTopRowSelectSent && !customizationAdapter.isHomeRowSelectSent && !customizationAdapter.isLeftHandSelectSent && !customizationAdapter.isRightHandSelectSent) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isFalseWordSelectSent = true;
                }
                // Example: unchecking this switch while only isBottomRowSelectSent is on forces it
                // back on above, so this test fails and otherToggle keeps its state. If
                // isTopRowSelectSent is on instead, the flag stays false and the default is
                // cleared.
                if (!customizationAdapter.isFalseWordSelectSent) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                    return;
                }
                return;
            case 11:
                customizationAdapter.getClass();
                boolean isChecked12 = this.toggle.isChecked();
                customizationAdapter.isSmallSelectWSent = isChecked12;
                if (!isChecked12) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                }
                // Modes 11 to 13 keep at least one of isSmallSelectWSent, isCapitalSelectWSent and isCapitalSmallSelectWSent on.
                if (!customizationAdapter.isCapitalSelectWSent && !customizationAdapter.isCapitalSmallSelectWSent) {
                    // Example: with isCapitalSelectWSent and isCapitalSmallSelectWSent both off,
                    // this click always ends with the switch on, whether it was checked or
                    // unchecked.
                    this.toggle.setChecked(true);
                    customizationAdapter.isSmallSelectWSent = true;
                    return;
                }
                return;
            case 12:
                customizationAdapter.getClass();
                boolean isChecked13 = this.toggle.isChecked();
                customizationAdapter.isCapitalSelectWSent = isChecked13;
                if (!isChecked13) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                }
                if (!customizationAdapter.isSmallSelectWSent && !customizationAdapter.isCapitalSmallSelectWSent) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isCapitalSelectWSent = true;
                    return;
                }
                return;
            case 13:
                customizationAdapter.getClass();
                boolean isChecked14 = this.toggle.isChecked();
                customizationAdapter.isCapitalSmallSelectWSent = isChecked14;
                if (!isChecked14) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                }
                if (!customizationAdapter.isCapitalSelectWSent && !customizationAdapter.isSmallSelectWSent) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isCapitalSmallSelectWSent = true;
                    return;
                }
                return;
            case 14:
                customizationAdapter.getClass();
                boolean isChecked15 = this.toggle.isChecked();
                customizationAdapter.isCheckColorSent = isChecked15;
                if (!isChecked15) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                    return;
                }
                return;
            case 15:
                customizationAdapter.getClass();
                boolean isChecked16 = this.toggle.isChecked();
                customizationAdapter.isHighlightWordSent = isChecked16;
                if (!isChecked16) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                    return;
                }
                return;
            case 16:
                customizationAdapter.getClass();
                boolean isChecked17 = this.toggle.isChecked();
                customizationAdapter.isBottomRowSelectSent = isChecked17;
                // Unlike mode 4, the check below has no counterpart of isNumbersSelectWord.
                if (!isChecked17) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                }
                // isBottomRowSelectSent is forced back on when isTopRowSelectSent, isLeftHandSelectSent, isRightHandSelectSent and isHomeRowSelectSent are all
                // off.
                if (!customizationAdapter.isTopRowSelectSent && !customizationAdapter.isHomeRowSelectSent && !customizationAdapter.isRightHandSelectSent && !customizationAdapter.isLeftHandSelectSent) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isBottomRowSelectSent = true;
                    return;
                }
                return;
            // Modes 17 to 20 and the default keep at least one of isHomeRowSelect, isTopRowSelect,
            // isBottomRowSelect, isNumbersSelect and isSymbolsSelected on. They clear isDefaultSelect as the paired flag.
            case 17:
                customizationAdapter.getClass();
                boolean isChecked18 = this.toggle.isChecked();
                // isDefaultSelect is a third default flag, separate from the word and sentence
                // defaults.
                customizationAdapter.isHomeRowSelect = isChecked18;
                if (!isChecked18) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelect = false;
                }
                // Example: with isTopRowSelect, isBottomRowSelect, isNumbersSelect and
                // isSymbolsSelected all off, unchecking the home row clears isDefaultSelect and
                // then puts the switch back on.
                if (!customizationAdapter.isTopRowSelect && !customizationAdapter.isBottomRowSelect && !customizationAdapter.isNumbersSelect && !customizationAdapter.isSymbolsSelected) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isHomeRowSelect = true;
                    return;
                }
                return;
            case 18:
                customizationAdapter.getClass();
                // Modes 18 to 20 repeat mode 17 for their own flag, each checking the other four
                // members of the group.
                boolean isChecked19 = this.toggle.isChecked();
                customizationAdapter.isTopRowSelect = isChecked19;
                if (!isChecked19) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelect = false;
                }
                if (!customizationAdapter.isHomeRowSelect && !customizationAdapter.isBottomRowSelect && !customizationAdapter.isNumbersSelect && !customizationAdapter.isSymbolsSelected) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isTopRowSelect = true;
                    return;
                }
                return;
            case 19:
                customizationAdapter.getClass();
                boolean isChecked20 = this.toggle.isChecked();
                customizationAdapter.isBottomRowSelect = isChecked20;
                if (!isChecked20) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelect = false;
                }
                if (!customizationAdapter.isHomeRowSelect && !customizationAdapter.isTopRowSelect && !customizationAdapter.isNumbersSelect && !customizationAdapter.isSymbolsSelected) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isBottomRowSelect = true;
                    return;
                }
                return;
            case 20:
                customizationAdapter.getClass();
                boolean isChecked21 = this.toggle.isChecked();
                customizationAdapter.isNumbersSelect = isChecked21;
                if (!isChecked21) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelect = false;
                }
                if (!customizationAdapter.isHomeRowSelect && !customizationAdapter.isBottomRowSelect && !customizationAdapter.isTopRowSelect && !customizationAdapter.isSymbolsSelected) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isNumbersSelect = true;
                    return;
                }
                return;
            default:
                customizationAdapter.getClass();
                boolean isChecked22 = this.toggle.isChecked();
                customizationAdapter.isSymbolsSelected = isChecked22;
                if (!isChecked22) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.isDefaultSelect = false;
                }
                if (!customizationAdapter.isHomeRowSelect && !customizationAdapter.isBottomRowSelect && !customizationAdapter.isNumbersSelect && !customizationAdapter.isTopRowSelect) {
                    this.toggle.setChecked(true);
                    customizationAdapter.isSymbolsSelected = true;
                }
                // This runs last, so isAlphabeticallySelect or isAlphabeticallyZASelect forces this switch off even right
                // after the group rule forced it on. That can leave the whole group off.
                if (customizationAdapter.isAlphabeticallySelect || customizationAdapter.isAlphabeticallyZASelect) {
                    this.toggle.setChecked(false);
                    customizationAdapter.isSymbolsSelected = false;
                    return;
                }
                return;
        }
    }
}
