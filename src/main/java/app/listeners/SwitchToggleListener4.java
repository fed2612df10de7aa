/*
 * Keeps groups of typing-practice switches consistent after a user click: the clicked switch's new
 * state is copied into a flag on the shared adapter, then related flags and switches are adjusted
 * so the selection stays valid. Kind picks the rule: word key groups (0 and 2 to 5), a choice
 * among three exclusive options (1, 6 to 9 and the default branch), or character pairs where one
 * side is forced on when the other is turned off (10 to 13). Each step updates a switch and its
 * adapter flag together so the two stay in step for a later save. Switches changed through
 * setChecked do not fire click listeners, so these adjustments do not re-enter this method.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

// This class implements the OnClickListener interface to handle click events for a switch toggle.
public final class SwitchToggleListener4 implements View.OnClickListener {
    /**
     * Values 0 to 13 pick a named rule; every other value runs the random character order rule in
     * the default branch.
     */
    public final int kind; // Determines which block of code to execute
    public final CustomizationAdapter settings; // Reference to the CustomizationAdapter class
    /**
     * The switch the user clicked; its isChecked is read after the click has already flipped it.
     */
    public final SwitchCompat toggle; // Main toggle
    /**
     * Role depends on kind: the default-preset switch for the key-group and character-pair cases,
     * or one of the two competing options for the exclusive cases.
     */
    public final SwitchCompat linkedToggle; // Toggle linked to the current toggle
    /**
     * Also depends on kind: the no-meaning words switch for word key groups, the second competing
     * option for exclusive cases, and the paired switch that is forced on in cases 10 to 13.
     */
    public final SwitchCompat extraToggle; // Additional toggle for different cases

    public SwitchToggleListener4(CustomizationAdapter customizationAdapter, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, int kind) {
        this.kind = kind;
        this.settings = customizationAdapter;
        this.toggle = switchCompat;
        this.linkedToggle = switchCompat2;
        this.extraToggle = switchCompat3;
    }

    @Override  // Handles click events
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked0 = switchCompat.isChecked();
                this.settings.isLeftHandSelectWord = isChecked0;
                // Turning any key group off means the default preset no longer holds, so its
                // switch and flag are cleared.
                if (!isChecked0) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelectWord = false;
                }
                // At least one key group stays selected
                if (!this.settings.isTopRowSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isBottomRowSelectWord && !this.settings.isRightHandSelectWord) {
                    // Reverts the click when every other group (top, home, numbers, bottom, right
                    // hand) is off, so the word pool never has zero key groups.
                    switchCompat.setChecked(true);
                    this.settings.isLeftHandSelectWord = true;
                }
                // Too few real words left, so nonsense words are switched on
                if (!this.settings.isFalseWordSelected && !this.settings.isTopRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    // Example: only the bottom row and left hand are on and the user turns the
                    // left hand off; the revert check sees bottom on and allows it, but this check
                    // leaves bottom out, finds the other five off, and turns the no-meaning switch
                    // and flag on.
                    Toast.makeText(this.settings.context, "Words are very less Quantity, So No_Meaning Words Included!", 0).show();
                    this.extraToggle.setChecked(true);
                    this.settings.isFalseWordSelected = true;
                }
                return;
            }
            case 1: {
                // Random word order is one of three exclusive orders; checking it clears both
                // alphabetical options.
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked1 = switchCompat.isChecked();
                this.settings.isRandomlySelectWord = isChecked1;
                if (isChecked1) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isAlphabeticallySelectWord = false;
                    this.extraToggle.setChecked(false);
                    this.settings.isAlphabetically1_15SelectWord = false;
                }
                // If neither alphabetical option is on afterwards, random is forced back on, so
                // clicking an already-on random switch cannot leave no order selected.
                if (!this.settings.isAlphabeticallySelectWord && !this.settings.isAlphabetically1_15SelectWord) {
                    switchCompat.setChecked(true);
                    this.settings.isRandomlySelectWord = true;
                }
                return;
            }
            case 2: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked2 = switchCompat.isChecked();
                this.settings.isRightHandSelectWord = isChecked2;
                if (!isChecked2) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelectWord = false;
                }
                // Same rule as case 0 with the right hand in place of the left.
                if (!this.settings.isTopRowSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isBottomRowSelectWord) {
                    switchCompat.setChecked(true);
                    this.settings.isRightHandSelectWord = true;
                }
                if (!this.settings.isFalseWordSelected && !this.settings.isTopRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    Toast.makeText(this.settings.context, "Words are very less Quantity, So No_Meaning Words Included!", 0).show();
                    this.extraToggle.setChecked(true);
                    this.settings.isFalseWordSelected = true;
                }
                return;
            }
            case 3: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked3 = switchCompat.isChecked();
                this.settings.isHomeRowSelectWord = isChecked3;
                if (!isChecked3) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelectWord = false;
                }
                // Home row follows case 0; the revert check covers top, bottom, numbers and both
                // hands.
                if (!this.settings.isTopRowSelectWord && !this.settings.isBottomRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    switchCompat.setChecked(true);
                    this.settings.isHomeRowSelectWord = true;
                }
                if (!this.settings.isFalseWordSelected && !this.settings.isTopRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    Toast.makeText(this.settings.context, "Words are very less Quantity, So No_Meaning Words Included!", 0).show();
                    this.extraToggle.setChecked(true);
                    this.settings.isFalseWordSelected = true;
                }
                return;
            }
            case 4: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked4 = switchCompat.isChecked();
                this.settings.isTopRowSelectWord = isChecked4;
                if (!isChecked4) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelectWord = false;
                }
                // Top row follows case 0; the revert check covers home, bottom, numbers and both
                // hands.
                if (!this.settings.isHomeRowSelectWord && !this.settings.isBottomRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    switchCompat.setChecked(true);
                    this.settings.isTopRowSelectWord = true;
                }
                if (!this.settings.isFalseWordSelected && !this.settings.isTopRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    Toast.makeText(this.settings.context, "Words are very less Quantity, So No_Meaning Words Included!", 0).show();
                    this.extraToggle.setChecked(true);
                    this.settings.isFalseWordSelected = true;
                }
                return;
            }
            case 5: {
                SwitchCompat switchCompat = this.toggle;
                this.settings.isNumbersSelectWord = switchCompat.isChecked();
                // Numbers run the revert check before clearing the default, so when the switch is
                // forced back on, the default preset keeps its state.
                if (!this.settings.isTopRowSelectWord && !this.settings.isBottomRowSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    switchCompat.setChecked(true);
                    this.settings.isNumbersSelectWord = true;
                }
                if (!this.settings.isNumbersSelectWord) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelectWord = false;
                }
                if (!this.settings.isFalseWordSelected && !this.settings.isTopRowSelectWord && !this.settings.isNumbersSelectWord && !this.settings.isHomeRowSelectWord && !this.settings.isLeftHandSelectWord && !this.settings.isRightHandSelectWord) {
                    Toast.makeText(this.settings.context, "Words are very less Quantity, So No_Meaning Words Included!", 0).show();
                    this.extraToggle.setChecked(true);
                    this.settings.isFalseWordSelected = true;
                }
                return;
            }
            case 6: {
                SwitchCompat switchCompat = this.toggle;
                this.settings.is1_10wordSentSelect = switchCompat.isChecked();
                // Sentence length runs revert-then-clear: if the other two are off the switch is
                // forced on, and whenever it ends up on, the 1 to 6 and 1 to 15 options are
                // cleared.
                if (!this.settings.is1_6wordSentSelect && !this.settings.is1_15wordSentSelect) {
                    switchCompat.setChecked(true);
                    this.settings.is1_10wordSentSelect = true;
                }
                if (this.settings.is1_10wordSentSelect) {
                    this.linkedToggle.setChecked(false);
                    this.settings.is1_6wordSentSelect = false;
                    this.extraToggle.setChecked(false);
                    this.settings.is1_15wordSentSelect = false;
                }
                return;
            }
            case 7: {
                SwitchCompat switchCompat = this.toggle;
                // Same revert-then-clear order as case 6, applied to the 1 to 15 option.
                this.settings.is1_15wordSentSelect = switchCompat.isChecked();
                if (!this.settings.is1_10wordSentSelect && !this.settings.is1_6wordSentSelect) {
                    switchCompat.setChecked(true);
                    this.settings.is1_15wordSentSelect = true;
                }
                if (this.settings.is1_15wordSentSelect) {
                    this.linkedToggle.setChecked(false);
                    this.settings.is1_10wordSentSelect = false;
                    this.extraToggle.setChecked(false);
                    this.settings.is1_6wordSentSelect = false;
                }
                return;
            }
            case 8: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked8 = switchCompat.isChecked();
                // Paragraph difficulty: checking easy clears normal and hard, and the final check
                // forces easy back on if neither of the others is on.
                this.settings.isEasyParaMode = isChecked8;
                if (isChecked8) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isNormalParaMode = false;
                    this.extraToggle.setChecked(false);
                    this.settings.isHardParaMode = false;
                }
                if (!this.settings.isNormalParaMode && !this.settings.isHardParaMode) {
                    switchCompat.setChecked(true);
                    this.settings.isEasyParaMode = true;
                }
                return;
            }
            case 9: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked9 = switchCompat.isChecked();
                // Uses the clear-then-revert order of case 1 rather than the revert-then-clear
                // order of cases 6 and 7; with exactly one of the three lengths on before the
                // click, every one of these cases leaves exactly one on after it.
                this.settings.is1_6wordSentSelect = isChecked9;
                if (isChecked9) {
                    this.linkedToggle.setChecked(false);
                    this.settings.is1_10wordSentSelect = false;
                    this.extraToggle.setChecked(false);
                    this.settings.is1_15wordSentSelect = false;
                }
                if (!this.settings.is1_10wordSentSelect && !this.settings.is1_15wordSentSelect) {
                    switchCompat.setChecked(true);
                    this.settings.is1_6wordSentSelect = true;
                }
                return;
            }
            case 10: {
                boolean isChecked10 = this.toggle.isChecked();
                // Character hands form a pair: turning one off forces the other on, so both can
                // never be off together, while turning one on changes nothing else.
                this.settings.isLeftHandSelect = isChecked10;
                if (!isChecked10) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelect = false;
                    this.extraToggle.setChecked(true);
                    this.settings.isRightHandSelect = true;
                }
                return;
            }
            case 11: {
                boolean isChecked11 = this.toggle.isChecked();
                this.settings.isRightHandSelect = isChecked11;
                if (!isChecked11) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelect = false;
                    this.extraToggle.setChecked(true);
                    this.settings.isLeftHandSelect = true;
                }
                return;
            }
            case 12: {
                boolean isChecked12 = this.toggle.isChecked();
                // Small and capital letters follow the same pairing as the hands in cases 10 and
                // 11.
                this.settings.isSmallLetterSelect = isChecked12;
                if (!isChecked12) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelect = false;
                    this.extraToggle.setChecked(true);
                    this.settings.isCapitalLetterSelect = true;
                }
                return;
            }
            case 13: {
                boolean isChecked13 = this.toggle.isChecked();
                this.settings.isCapitalLetterSelect = isChecked13;
                if (!isChecked13) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isDefaultSelect = false;
                    this.extraToggle.setChecked(true);
                    this.settings.isSmallLetterSelect = true;
                }
                return;
            }
            default: {
                SwitchCompat switchCompat = this.toggle;
                boolean isChecked14 = switchCompat.isChecked();
                // Random character order, for kind 14 and any other value, uses the
                // clear-then-revert rule of case 1 with the two character alphabetical options.
                this.settings.isRandomlySelect = isChecked14;
                if (isChecked14) {
                    this.linkedToggle.setChecked(false);
                    this.settings.isAlphabeticallySelect = false;
                    this.extraToggle.setChecked(false);
                    this.settings.isAlphabeticallyZASelect = false;
                }
                if (!this.settings.isAlphabeticallySelect && !this.settings.isAlphabeticallyZASelect) {
                    // Here the flag is set before the switch, the reverse of case 1; the end state
                    // is the same.
                    this.settings.isRandomlySelect = true;
                    switchCompat.setChecked(true);
                }
                return;
            }
        }
    }
}
