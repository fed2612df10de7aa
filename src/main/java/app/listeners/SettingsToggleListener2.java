/*
 * Keeps a screen of word-selection switches in step with the matching boolean fields on
 * Typing_activity. The first switch is a master: when it reads on, every other switch and its
 * field are forced to a fixed set of defaults. When it is off, the activity reloads its word
 * settings and each switch is set from the reloaded field. The listener holds the activity and all
 * twenty-seven switches, so it must be built after they exist, and each switch is paired with its
 * field by argument position alone.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

public final class SettingsToggleListener2 implements View.OnClickListener {
    /**
     * Owns the word-selection fields that this listener both writes and reads back.
     */
    public final Typing_activity activity;
    /**
     * Master switch: onClick only reads it and never sets it, and its state decides which path
     * runs.
     */
    public final SwitchCompat optionSwitch1;
    /**
     * optionSwitch2 through optionSwitch27 pair in order with the activity fields in onClick, from
     * isLeftHandSelectWord to isCheckColorWord.
     */
    public final SwitchCompat optionSwitch2;
    public final SwitchCompat optionSwitch3;
    public final SwitchCompat optionSwitch4;
    public final SwitchCompat optionSwitch5;
    public final SwitchCompat optionSwitch6;
    public final SwitchCompat optionSwitch7;
    public final SwitchCompat optionSwitch8;
    public final SwitchCompat optionSwitch9;
    public final SwitchCompat optionSwitch10;
    public final SwitchCompat optionSwitch11;
    public final SwitchCompat optionSwitch12;
    public final SwitchCompat optionSwitch13;
    public final SwitchCompat optionSwitch14;
    public final SwitchCompat optionSwitch15;
    public final SwitchCompat optionSwitch16;
    public final SwitchCompat optionSwitch17;
    public final SwitchCompat optionSwitch18;
    public final SwitchCompat optionSwitch19;
    public final SwitchCompat optionSwitch20;
    public final SwitchCompat optionSwitch21;
    public final SwitchCompat optionSwitch22;
    public final SwitchCompat optionSwitch23;
    public final SwitchCompat optionSwitch24;
    public final SwitchCompat optionSwitch25;
    public final SwitchCompat optionSwitch26;
    public final SwitchCompat optionSwitch27;

    /**
     * Switches are stored strictly by position, so passing two in the wrong order swaps the fields
     * they show, and no error is raised.
     */
    public SettingsToggleListener2(Typing_activity typing_activity, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, SwitchCompat switchCompat5, SwitchCompat switchCompat6, SwitchCompat switchCompat7, SwitchCompat switchCompat8, SwitchCompat switchCompat9, SwitchCompat switchCompat10, SwitchCompat switchCompat11, SwitchCompat switchCompat12, SwitchCompat switchCompat13, SwitchCompat switchCompat14, SwitchCompat switchCompat15, SwitchCompat switchCompat16, SwitchCompat switchCompat17, SwitchCompat switchCompat18, SwitchCompat switchCompat19, SwitchCompat switchCompat20, SwitchCompat switchCompat21, SwitchCompat switchCompat22, SwitchCompat switchCompat23, SwitchCompat switchCompat24, SwitchCompat switchCompat25, SwitchCompat switchCompat26, SwitchCompat switchCompat27) {
        this.activity = typing_activity;
        this.optionSwitch1 = switchCompat;
        this.optionSwitch2 = switchCompat2;
        this.optionSwitch3 = switchCompat3;
        this.optionSwitch4 = switchCompat4;
        this.optionSwitch5 = switchCompat5;
        this.optionSwitch6 = switchCompat6;
        this.optionSwitch7 = switchCompat7;
        this.optionSwitch8 = switchCompat8;
        this.optionSwitch9 = switchCompat9;
        this.optionSwitch10 = switchCompat10;
        this.optionSwitch11 = switchCompat11;
        this.optionSwitch12 = switchCompat12;
        this.optionSwitch13 = switchCompat13;
        this.optionSwitch14 = switchCompat14;
        this.optionSwitch15 = switchCompat15;
        this.optionSwitch16 = switchCompat16;
        this.optionSwitch17 = switchCompat17;
        this.optionSwitch18 = switchCompat18;
        this.optionSwitch19 = switchCompat19;
        this.optionSwitch20 = switchCompat20;
        this.optionSwitch21 = switchCompat21;
        this.optionSwitch22 = switchCompat22;
        this.optionSwitch23 = switchCompat23;
        this.optionSwitch24 = switchCompat24;
        this.optionSwitch25 = switchCompat25;
        this.optionSwitch26 = switchCompat26;
        this.optionSwitch27 = switchCompat27;
    }

    /**
     * The master's state is read when the click arrives. When this listener is set on a
     * SwitchCompat, Android toggles the switch before calling onClick, so isChecked already gives
     * the new value.
     */
    @Override
    public final void onClick(View view) {
        Typing_activity typing_activity = this.activity;
        boolean isChecked = this.optionSwitch1.isChecked();
        // Each local is numbered one lower than its field: switchCompat holds optionSwitch2, and
        // so on up to switchCompat26 holding optionSwitch27.
        SwitchCompat switchCompat = this.optionSwitch2;
        SwitchCompat switchCompat2 = this.optionSwitch3;
        SwitchCompat switchCompat3 = this.optionSwitch4;
        SwitchCompat switchCompat4 = this.optionSwitch5;
        SwitchCompat switchCompat5 = this.optionSwitch6;
        SwitchCompat switchCompat6 = this.optionSwitch7;
        SwitchCompat switchCompat7 = this.optionSwitch8;
        SwitchCompat switchCompat8 = this.optionSwitch9;
        SwitchCompat switchCompat9 = this.optionSwitch10;
        SwitchCompat switchCompat10 = this.optionSwitch11;
        SwitchCompat switchCompat11 = this.optionSwitch12;
        SwitchCompat switchCompat12 = this.optionSwitch13;
        SwitchCompat switchCompat13 = this.optionSwitch14;
        SwitchCompat switchCompat14 = this.optionSwitch15;
        SwitchCompat switchCompat15 = this.optionSwitch16;
        SwitchCompat switchCompat16 = this.optionSwitch17;
        SwitchCompat switchCompat17 = this.optionSwitch18;
        SwitchCompat switchCompat18 = this.optionSwitch19;
        SwitchCompat switchCompat19 = this.optionSwitch20;
        SwitchCompat switchCompat20 = this.optionSwitch21;
        SwitchCompat switchCompat21 = this.optionSwitch22;
        SwitchCompat switchCompat22 = this.optionSwitch23;
        SwitchCompat switchCompat23 = this.optionSwitch24;
        SwitchCompat switchCompat24 = this.optionSwitch25;
        SwitchCompat switchCompat25 = this.optionSwitch26;
        SwitchCompat switchCompat26 = this.optionSwitch27;
        // The flag is stored before the branch, so it matches the master switch on both paths.
        typing_activity.isDefaultSelectWord = isChecked;
        // On: apply the default options; off: restore the saved ones
        if (isChecked) {
            // Each default sets the activity field first and then its switch, so the two agree
            // once this path returns.
            typing_activity.isLeftHandSelectWord = true;
            switchCompat.setChecked(true);
            typing_activity.isRightHandSelectWord = true;
            switchCompat2.setChecked(true);
            typing_activity.isHomeRowSelectWord = true;
            switchCompat3.setChecked(true);
            typing_activity.isTopRowSelectWord = true;
            switchCompat4.setChecked(true);
            typing_activity.isBottomRowSelectWord = true;
            switchCompat5.setChecked(true);
            // Numbers, symbols and false words are off in the defaults.
            typing_activity.isNumbersSelectWord = false;
            switchCompat6.setChecked(false);
            typing_activity.isSymbolsSelectedWord = false;
            switchCompat7.setChecked(false);
            typing_activity.isFalseWordSelected = false;
            switchCompat8.setChecked(false);
            // Of the four case options, only the small-then-capital one is off in the defaults.
            typing_activity.isSmallSelectWord = true;
            switchCompat9.setChecked(true);
            typing_activity.isCapitalSelectWord = true;
            switchCompat10.setChecked(true);
            typing_activity.isCapitalSmallSelectWord = true;
            switchCompat11.setChecked(true);
            typing_activity.isSmallCapitalSelectWord = false;
            switchCompat12.setChecked(false);
            // Random order is on and both alphabetical orders are off, so the defaults pick
            // exactly one ordering.
            typing_activity.isRandomlySelectWord = true;
            switchCompat13.setChecked(true);
            typing_activity.isAlphabeticallySelectWord = false;
            switchCompat14.setChecked(false);
            typing_activity.isAlphabetically1_15SelectWord = false;
            switchCompat15.setChecked(false);
            // Every length group, from 1-3 letters up to 11-15, is on in the defaults.
            typing_activity.is1_3letterWordSelect = true;
            switchCompat16.setChecked(true);
            typing_activity.is4letterWordSelect = true;
            switchCompat17.setChecked(true);
            typing_activity.is5letterWordSelect = true;
            switchCompat18.setChecked(true);
            typing_activity.is6letterWordSelect = true;
            switchCompat19.setChecked(true);
            typing_activity.is7letterWordSelect = true;
            switchCompat20.setChecked(true);
            typing_activity.is8letterWordSelect = true;
            switchCompat21.setChecked(true);
            typing_activity.is9letterWordSelect = true;
            switchCompat22.setChecked(true);
            typing_activity.is10letterWordSelect = true;
            switchCompat23.setChecked(true);
            typing_activity.is11_15letterWordSelect = true;
            switchCompat24.setChecked(true);
            // The last two defaults turn on isChangeWordWithSpace and isCheckColorWord.
            typing_activity.isChangeWordWithSpace = true;
            switchCompat25.setChecked(true);
            typing_activity.isCheckColorWord = true;
            switchCompat26.setChecked(true);
            // Returning here skips the reload below, so loadWordSettings is not called while the
            // master is on.
            return;
        }
        // This is called before any switch is set, because each setChecked below reads a field
        // that this call may change; the switches then follow the same order as the defaults.
        typing_activity.loadWordSettings();
        switchCompat.setChecked(typing_activity.isLeftHandSelectWord);
        switchCompat2.setChecked(typing_activity.isRightHandSelectWord);
        switchCompat3.setChecked(typing_activity.isHomeRowSelectWord);
        switchCompat4.setChecked(typing_activity.isTopRowSelectWord);
        switchCompat5.setChecked(typing_activity.isBottomRowSelectWord);
        switchCompat6.setChecked(typing_activity.isNumbersSelectWord);
        switchCompat7.setChecked(typing_activity.isSymbolsSelectedWord);
        switchCompat8.setChecked(typing_activity.isFalseWordSelected);
        switchCompat9.setChecked(typing_activity.isSmallSelectWord);
        switchCompat10.setChecked(typing_activity.isCapitalSelectWord);
        switchCompat11.setChecked(typing_activity.isCapitalSmallSelectWord);
        switchCompat12.setChecked(typing_activity.isSmallCapitalSelectWord);
        switchCompat13.setChecked(typing_activity.isRandomlySelectWord);
        switchCompat14.setChecked(typing_activity.isAlphabeticallySelectWord);
        switchCompat15.setChecked(typing_activity.isAlphabetically1_15SelectWord);
        switchCompat16.setChecked(typing_activity.is1_3letterWordSelect);
        switchCompat17.setChecked(typing_activity.is4letterWordSelect);
        switchCompat18.setChecked(typing_activity.is5letterWordSelect);
        switchCompat19.setChecked(typing_activity.is6letterWordSelect);
        switchCompat20.setChecked(typing_activity.is7letterWordSelect);
        switchCompat21.setChecked(typing_activity.is8letterWordSelect);
        switchCompat22.setChecked(typing_activity.is9letterWordSelect);
        switchCompat23.setChecked(typing_activity.is10letterWordSelect);
        switchCompat24.setChecked(typing_activity.is11_15letterWordSelect);
        switchCompat25.setChecked(typing_activity.isChangeWordWithSpace);
        // Apart from isDefaultSelectWord and whatever loadWordSettings sets, this path writes no
        // field, and the switches only mirror what the activity holds.
        switchCompat26.setChecked(typing_activity.isCheckColorWord);
    }
}
