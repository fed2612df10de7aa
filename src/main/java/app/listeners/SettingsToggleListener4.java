/*
 * Copies a switch's checked state into one boolean field of a CustomizationAdapter each time the
 * switch is clicked, and the selector fixes which field that is. Each instance holds one switch
 * and one adapter, and several listeners can share the same adapter, so each click sees the writes
 * made by the others. In the two length groups the write comes first and the group test second, so
 * a field can be false for a moment before it is set back to true. The other selectors copy the
 * value with no test. The only state touched is the adapter's fields and, in a reset, the switch
 * itself.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Shared click handler for the customization switches. The selector picks which
 * CustomizationAdapter flag the switch writes: 0-8 write the word-length flags (is1_3letterWordSelect
 * to is11_15letterWordSelect), 9-17 the sentence ones (is1_3letterSentSelect to
 * is11_15letterSentSelect), 18-28 write standalone flags, and every other value, negative ones
 * included, lands in default and writes isCorrectPressSoundOn.
 */
public final class SettingsToggleListener4 implements View.OnClickListener {
    /**
     * Final, so a listener cannot be pointed at another field; a switch that must write a
     * different field needs a new listener.
     */
    public final int selector;
    /**
     * The adapter whose public fields are written; the group tests read its current fields,
     * including ones written by other listeners.
     */
    public final CustomizationAdapter owner;
    /**
     * The view passed to onClick is not used, so this stored switch is the only source of the new
     * state.
     */
    public final SwitchCompat toggle;

    /**
     * The arguments come in the order adapter, switch, selector, unlike the field order. Nothing
     * is checked here, so a null adapter fails only on the first click, at getClass().
     */
    public SettingsToggleListener4(CustomizationAdapter adapter,androidx.appcompat.widget.SwitchCompat compat,int i) {
        this.selector = i;
        this.owner = adapter;
        this.toggle = compat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            // Cases 0-8 and 9-17 each form a group in which at least one option must stay enabled.
            case 0: {
                CustomizationAdapter adapter = this.owner;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when owner is null, before any field is written.
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                // Stored before the test; the condition below leaves this field out and checks
                // only the other eight, so they alone decide whether the group would be left
                // empty.
                adapter.is1_3letterWordSelect = toggle.isChecked();
                // Example: only is1_3letterWordSelect is true and the user switches it off. The field
                // becomes false and the other eight are false, so the switch is set back on and
                // the field restored to true. If is5letterWordSelect were also true, option 1 would
                // stay off. Turning a switch on while the others are off also passes this test; it
                // only sets both to true again.
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    // setChecked(true) changes the switch without a click, so this listener is not
                    // called again and no loop follows.
                    toggle.setChecked(true);
                    // Setting the field too keeps the adapter in step with the switch now shown as
                    // on.
                    adapter.is1_3letterWordSelect = true;
                    return;
                }
                // Reached when at least one other word option is on; the field keeps whatever the
                // switch reported, true or false.
                return;
            }
            case 1: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is4letterWordSelect = toggle.isChecked();
                // Same test as case 0, with is1_3letterWordSelect moved into the list in place of
                // is4letterWordSelect; each case from 0 to 8 leaves out only the field it writes.
                if (!adapter.is1_3letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is4letterWordSelect = true;
                    return;
                }
                return;
            }
            case 2: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is5letterWordSelect = toggle.isChecked();
                // Example: is1_3letterWordSelect and is5letterWordSelect are on and the user
                // switches this one off. The field becomes false, but !is1_3letterWordSelect is
                // false, so the whole condition fails and the option stays off.
                if (!adapter.is4letterWordSelect && !adapter.is1_3letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is5letterWordSelect = true;
                    return;
                }
                return;
            }
            case 3: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is6letterWordSelect = toggle.isChecked();
                // The group is spelled out by hand in every case, so a flag added to the word
                // group has to be added to all nine conditions, or it would not count toward the
                // group.
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is1_3letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is6letterWordSelect = true;
                    return;
                }
                return;
            }
            case 4: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is7letterWordSelect = toggle.isChecked();
                // Turning this switch on never changes the outcome for it: if the others are off,
                // the reset sets true, which the field already holds.
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is1_3letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is7letterWordSelect = true;
                    return;
                }
                return;
            }
            case 5: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is8letterWordSelect = toggle.isChecked();
                // Two options turned off one after another: the first passes because this field
                // was still true, and the second is then the last one and springs back on.
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is1_3letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is8letterWordSelect = true;
                    return;
                }
                return;
            }
            case 6: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is9letterWordSelect = toggle.isChecked();
                // The order of the terms in this && chain does not change the result; it stops at
                // the first option that is on.
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is1_3letterWordSelect && !adapter.is10letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is9letterWordSelect = true;
                    return;
                }
                return;
            }
            case 7: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is10letterWordSelect = toggle.isChecked();
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is1_3letterWordSelect && !adapter.is11_15letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is10letterWordSelect = true;
                    return;
                }
                return;
            }
            case 8: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                // The last word option; its list ends with is1_3letterWordSelect where the other
                // cases end with is11_15letterWordSelect.
                adapter.is11_15letterWordSelect = toggle.isChecked();
                if (!adapter.is4letterWordSelect && !adapter.is5letterWordSelect && !adapter.is6letterWordSelect && !adapter.is7letterWordSelect && !adapter.is8letterWordSelect && !adapter.is9letterWordSelect && !adapter.is10letterWordSelect && !adapter.is1_3letterWordSelect) {
                    toggle.setChecked(true);
                    adapter.is11_15letterWordSelect = true;
                    return;
                }
                return;
            }
            // Same rule as the first group, applied separately to the sentence-length flags; a
            // flag in one group never satisfies the other group's check.
            case 9: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is1_3letterSentSelect = toggle.isChecked();
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    // The same reset as case 0, tested against the sentence list; the switch goes
                    // back on when it was the only sentence option left.
                    toggle.setChecked(true);
                    adapter.is1_3letterSentSelect = true;
                    return;
                }
                return;
            }
            case 10: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is4letterSentSelect = toggle.isChecked();
                // Leaves out is4letterSentSelect, the field this case writes, and tests the
                // remaining eight sentence flags.
                if (!adapter.is1_3letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is4letterSentSelect = true;
                    return;
                }
                return;
            }
            case 11: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is5letterSentSelect = toggle.isChecked();
                if (!adapter.is4letterSentSelect && !adapter.is1_3letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is5letterSentSelect = true;
                    return;
                }
                return;
            }
            case 12: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is6letterSentSelect = toggle.isChecked();
                // Example: only is6letterSentSelect and is9letterSentSelect are on and the user
                // turns this one off; is9letterSentSelect keeps the condition false, so no reset
                // happens.
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is1_3letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is6letterSentSelect = true;
                    return;
                }
                return;
            }
            case 13: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is7letterSentSelect = toggle.isChecked();
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is1_3letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is7letterSentSelect = true;
                    return;
                }
                return;
            }
            case 14: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is8letterSentSelect = toggle.isChecked();
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is1_3letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is8letterSentSelect = true;
                    return;
                }
                return;
            }
            case 15: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is9letterSentSelect = toggle.isChecked();
                // If is9letterSentSelect is then the only one on, turning it off makes all eight
                // terms true, and it is set back on.
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is1_3letterSentSelect && !adapter.is10letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is9letterSentSelect = true;
                    return;
                }
                return;
            }
            case 16: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is10letterSentSelect = toggle.isChecked();
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is1_3letterSentSelect && !adapter.is11_15letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is10letterSentSelect = true;
                    return;
                }
                return;
            }
            case 17: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.is11_15letterSentSelect = toggle.isChecked();
                // Closes the sentence group; cases 9 to 17 mirror cases 0 to 8 one to one, with
                // Word changed to Sent.
                if (!adapter.is4letterSentSelect && !adapter.is5letterSentSelect && !adapter.is6letterSentSelect && !adapter.is7letterSentSelect && !adapter.is8letterSentSelect && !adapter.is9letterSentSelect && !adapter.is10letterSentSelect && !adapter.is1_3letterSentSelect) {
                    toggle.setChecked(true);
                    adapter.is11_15letterSentSelect = true;
                    return;
                }
                return;
            }
            case 18: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // Both states are accepted here, and turning this off changes no other field.
                adapter.isHighlightWrongTxt = this.toggle.isChecked();
                return;
            }
            case 19: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.isShowCorrectWrongTxt = this.toggle.isChecked();
                return;
            }
            // The selector-to-field mapping is not in numeric order: 20 writes isSubmitTestParagraphExam,
            // 21 writes isBackSpaceCountExam, 22 writes isShowKeyboardLayout and 28 writes
            // isShowFingerIndex. Callers must pass the selector for the field, not the option
            // number.
            case 20: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // From here to the default each case is a single copy, so the order of clicks on
                // these switches does not matter.
                adapter.isSubmitTestParagraphExam = this.toggle.isChecked();
                return;
            }
            case 21: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.isBackSpaceCountExam = this.toggle.isChecked();
                return;
            }
            case 22: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.isShowKeyboardLayout = this.toggle.isChecked();
                return;
            }
            case 23: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // isWordHighlightExam and isCorrectWrongHighlightExam (selector 24) are separate
                // fields, and setting one never changes the other here.
                adapter.isWordHighlightExam = this.toggle.isChecked();
                return;
            }
            case 24: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.isCorrectWrongHighlightExam = this.toggle.isChecked();
                return;
            }
            case 25: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // Copied as is; no other exam field is changed when this one changes.
                adapter.isTestModeExam = this.toggle.isChecked();
                return;
            }
            case 26: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.isSkipWordModeExam = this.toggle.isChecked();
                return;
            }
            case 27: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // Like the other standalone cases, the switch is never reset, so this field can
                // end up false.
                adapter.isAutoScrollExam = this.toggle.isChecked();
                return;
            }
            case 28: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // Selector 28 writes isShowFingerIndex and selector 22 writes
                // isShowKeyboardLayout; the two are written independently, so both can be on or
                // both off.
                adapter.isShowFingerIndex = this.toggle.isChecked();
                return;
            }
            // Reached for 29 and for any value outside 0-28, so an out-of-range selector writes
            // isCorrectPressSoundOn rather than throwing.
            default: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                // A listener built with an unmatched selector changes the sound flag instead of
                // failing, so a wrong selector shows up only as a sound setting that follows the
                // wrong switch.
                adapter.isCorrectPressSoundOn = this.toggle.isChecked();
                return;
            }
        }
    }
}
