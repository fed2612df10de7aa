/*
 * Keeps the word and sentence length option sets of Typing_activity in line with their switches,
 * with one listener per switch and mode choosing the flag it drives. Modes 0 to 8 drive the word
 * flags, from is1_3letterWordSelect to is11_15letterWordSelect. Modes 9 to 16 drive the sentence
 * flags, from is1_3letterSentSelect to is10letterSentSelect, and every other mode drives
 * is11_15letterSentSelect. Each click copies the switch state into the flag, then undoes a
 * switch-off when the other eight flags of the same set are all false. Only the activity's flags
 * are consulted, so the rule holds only while those flags mirror the switches.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Click handler for the list option switches; at least one option of each list stays on.
 */
public final class TypingKeySwitchListener implements View.OnClickListener {
    /**
     * Picks both the flag and the set it belongs to. 17, any larger value and any negative value
     * all reach the default case.
     */
    public final int mode;
    public final Typing_activity activity;

    /**
     * The switch read on each click. When a switch-off is refused, it is set back to checked.
     */
    public final SwitchCompat keySwitch;

    public TypingKeySwitchListener(Typing_activity activity, SwitchCompat keySwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.keySwitch = keySwitch;
    }

    /**
     * CompoundButton toggles its checked state before it calls the click listener, so isChecked
     * returns the state after this click.
     */
    @Override
    public void onClick(View view) {
        boolean checked;

        switch (this.mode) {
            // Mode 0 drives is1_3letterWordSelect. For example, with is4letterWordSelect true, a
            // switch-off sticks and is4letterWordSelect is left as the only word option. With all
            // eight others false, the switch is rechecked and the flag restored.
            case 0:
                checked = keySwitch.isChecked();
                activity.is1_3letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is1_3letterWordSelect = true;
                    return;
                }
                return;

            // Mode 1 drives is4letterWordSelect. It is tested against the other eight word flags,
            // including is1_3letterWordSelect.
            case 1:
                checked = keySwitch.isChecked();
                activity.is4letterWordSelect = checked;
                if (!checked && !activity.is1_3letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is4letterWordSelect = true;
                    return;
                }
                return;

            // Mode 2 drives is5letterWordSelect. When the switch was turned on, checked is true
            // and the guard never fires, so switching on is never blocked.
            case 2:
                checked = keySwitch.isChecked();
                activity.is5letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is1_3letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is5letterWordSelect = true;
                    return;
                }
                return;

            // Mode 3 drives is6letterWordSelect and is tested against the other eight word flags.
            // Sentence flags are not part of the test.
            case 3:
                checked = keySwitch.isChecked();
                activity.is6letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is1_3letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is6letterWordSelect = true;
                    return;
                }
                return;

            // Mode 4 drives is7letterWordSelect. Because sentence flags play no part, the last
            // word option stays on even while every sentence option is on.
            case 4:
                checked = keySwitch.isChecked();
                activity.is7letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is1_3letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is7letterWordSelect = true;
                    return;
                }
                return;

            // Mode 5 drives is8letterWordSelect. The flag is written before the guard, so a
            // refused switch-off ends with both the flag and the switch true.
            case 5:
                checked = keySwitch.isChecked();
                activity.is8letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is1_3letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is8letterWordSelect = true;
                    return;
                }
                return;

            // Mode 6 drives is9letterWordSelect. For example, with only is1_3letterWordSelect and
            // is9letterWordSelect true, switching this off sticks and leaves is1_3letterWordSelect
            // as the single word option.
            case 6:
                checked = keySwitch.isChecked();
                activity.is9letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is1_3letterWordSelect && !activity.is10letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is9letterWordSelect = true;
                    return;
                }
                return;

            // Mode 7 drives is10letterWordSelect, guarded by the remaining eight word flags in the
            // same way.
            case 7:
                checked = keySwitch.isChecked();
                activity.is10letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is1_3letterWordSelect && !activity.is11_15letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is10letterWordSelect = true;
                    return;
                }
                return;

            // Mode 8 drives is11_15letterWordSelect, the last word flag. Its guard lists
            // is1_3letterWordSelect last, in place of this flag.
            case 8:
                checked = keySwitch.isChecked();
                activity.is11_15letterWordSelect = checked;
                if (!checked && !activity.is4letterWordSelect && !activity.is5letterWordSelect && !activity.is6letterWordSelect && !activity.is7letterWordSelect && !activity.is8letterWordSelect && !activity.is9letterWordSelect && !activity.is10letterWordSelect && !activity.is1_3letterWordSelect) {
                    keySwitch.setChecked(true);
                    activity.is11_15letterWordSelect = true;
                    return;
                }
                return;

            // Mode 9 starts the sentence set with is1_3letterSentSelect. It is guarded only by the
            // other eight sentence flags, so word flags never keep a sentence option from being
            // switched off.
            case 9:
                checked = keySwitch.isChecked();
                activity.is1_3letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is1_3letterSentSelect = true;
                    return;
                }
                return;

            // Mode 10 drives is4letterSentSelect against the other eight sentence flags.
            case 10:
                checked = keySwitch.isChecked();
                activity.is4letterSentSelect = checked;
                if (!checked && !activity.is1_3letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is4letterSentSelect = true;
                    return;
                }
                return;

            // Mode 11 drives is5letterSentSelect. For example, if it is the only sentence flag
            // that is on, unchecking it is reverted in the same click.
            case 11:
                checked = keySwitch.isChecked();
                activity.is5letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is1_3letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is5letterSentSelect = true;
                    return;
                }
                return;

            // Mode 12 drives is6letterSentSelect with the same eight-flag guard.
            case 12:
                checked = keySwitch.isChecked();
                activity.is6letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is1_3letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is6letterSentSelect = true;
                    return;
                }
                return;

            // Mode 13 drives is7letterSentSelect with the same eight-flag guard.
            case 13:
                checked = keySwitch.isChecked();
                activity.is7letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is1_3letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is7letterSentSelect = true;
                    return;
                }
                return;

            // Mode 14 drives is8letterSentSelect with the same eight-flag guard.
            case 14:
                checked = keySwitch.isChecked();
                activity.is8letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is1_3letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is8letterSentSelect = true;
                    return;
                }
                return;

            // Mode 15 drives is9letterSentSelect with the same eight-flag guard.
            case 15:
                checked = keySwitch.isChecked();
                activity.is9letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is1_3letterSentSelect && !activity.is10letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is9letterSentSelect = true;
                    return;
                }
                return;

            // Mode 16 drives is10letterSentSelect. Its guard lists is1_3letterSentSelect where
            // this flag would sit.
            case 16:
                checked = keySwitch.isChecked();
                activity.is10letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is1_3letterSentSelect && !activity.is11_15letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is10letterSentSelect = true;
                    return;
                }
                return;

            // Mode 17 and every other value not listed above drive is11_15letterSentSelect. An
            // out-of-range mode therefore still binds the switch to this flag.
            default:
                checked = keySwitch.isChecked();
                activity.is11_15letterSentSelect = checked;
                if (!checked && !activity.is4letterSentSelect && !activity.is5letterSentSelect && !activity.is6letterSentSelect && !activity.is7letterSentSelect && !activity.is8letterSentSelect && !activity.is9letterSentSelect && !activity.is10letterSentSelect && !activity.is1_3letterSentSelect) {
                    keySwitch.setChecked(true);
                    activity.is11_15letterSentSelect = true;
                    return;
                }
                return;
        }
    }
}
