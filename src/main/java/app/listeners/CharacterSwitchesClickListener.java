/*
 * Handles clicks on the master switch of the character customization dialog, keeping the
 * activity's character flags and the dialog's switches in step. Turning the master on writes a
 * fixed preset into the activity fields and the twelve dependent switches. Turning it off reloads
 * the flags through loadCharacterSettings and copies them back onto the switches. Nothing is
 * written to preferences here; ApplyDialogClickListener mode 2 saves these fields.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Every switch is captured at construction, so the dialog's switches must already be found when
 * the listener is built, and the listener stays bound to that one dialog.
 */
public final class CharacterSwitchesClickListener implements View.OnClickListener {
    public final Typing_activity activity;
    public final SwitchCompat masterSwitch;
    public final SwitchCompat leftHandSwitch;
    public final SwitchCompat rightHandSwitch;
    public final SwitchCompat homeRowSwitch;
    public final SwitchCompat topRowSwitch;
    public final SwitchCompat bottomRowSwitch;
    public final SwitchCompat numbersSwitch;
    public final SwitchCompat symbolsSwitch;
    public final SwitchCompat smallLetterSwitch;
    public final SwitchCompat capitalLetterSwitch;
    public final SwitchCompat randomSwitch;
    public final SwitchCompat alphabeticalSwitch;
    /**
     * In onClick this switch mirrors isAlphabeticallyZASelect, not isDefaultSelect, in both
     * branches.
     */
    public final SwitchCompat defaultSwitch;

    public CharacterSwitchesClickListener(Typing_activity activity, SwitchCompat masterSwitch, SwitchCompat leftHandSwitch,
                                          SwitchCompat rightHandSwitch, SwitchCompat homeRowSwitch, SwitchCompat topRowSwitch,
                                          SwitchCompat bottomRowSwitch, SwitchCompat numbersSwitch, SwitchCompat symbolsSwitch,
                                          SwitchCompat smallLetterSwitch, SwitchCompat capitalLetterSwitch, SwitchCompat randomSwitch,
                                          SwitchCompat alphabeticalSwitch, SwitchCompat defaultSwitch) {
        this.activity = activity;
        this.masterSwitch = masterSwitch;
        this.leftHandSwitch = leftHandSwitch;
        this.rightHandSwitch = rightHandSwitch;
        this.homeRowSwitch = homeRowSwitch;
        this.topRowSwitch = topRowSwitch;
        this.bottomRowSwitch = bottomRowSwitch;
        this.numbersSwitch = numbersSwitch;
        this.symbolsSwitch = symbolsSwitch;
        this.smallLetterSwitch = smallLetterSwitch;
        this.capitalLetterSwitch = capitalLetterSwitch;
        this.randomSwitch = randomSwitch;
        this.alphabeticalSwitch = alphabeticalSwitch;
        this.defaultSwitch = defaultSwitch;
    }

    @Override
    public final void onClick(View v) {
        Typing_activity activity = this.activity;

        // A SwitchCompat toggles itself before its click listener runs, so this reads the new
        // state. That state becomes isDefaultSelect before either branch runs.
        activity.isDefaultSelect = this.masterSwitch.isChecked();

        SwitchCompat leftHandSwitch = this.leftHandSwitch;
        SwitchCompat rightHandSwitch = this.rightHandSwitch;
        SwitchCompat homeRowSwitch = this.homeRowSwitch;
        SwitchCompat topRowSwitch = this.topRowSwitch;
        SwitchCompat bottomRowSwitch = this.bottomRowSwitch;
        SwitchCompat numbersSwitch = this.numbersSwitch;
        SwitchCompat symbolsSwitch = this.symbolsSwitch;
        SwitchCompat smallLetterSwitch = this.smallLetterSwitch;
        SwitchCompat capitalLetterSwitch = this.capitalLetterSwitch;
        SwitchCompat randomSwitch = this.randomSwitch;
        SwitchCompat alphabeticalSwitch = this.alphabeticalSwitch;
        SwitchCompat defaultSwitch = this.defaultSwitch;
        // The preset turns both hands and all three rows on, numbers and symbols off, small and
        // capital letters on, random order on, and both alphabetical orders off. Each field is set
        // next to its switch so the UI and the activity agree. setChecked does not fire the
        // switches' own click listeners.
        if ( activity.isDefaultSelect ) {
            activity.isLeftHandSelect=true;
            leftHandSwitch.setChecked(true);
            activity.isRightHandSelect=true;
            rightHandSwitch.setChecked(true);
            activity.isHomeRowSelect=true;
            homeRowSwitch.setChecked(true);
            activity.isTopRowSelect=true;
            topRowSwitch.setChecked(true);
            activity.isBottomRowSelect=true;
            bottomRowSwitch.setChecked(true);
            activity.isNumbersSelect=false;
            numbersSwitch.setChecked(false);
            activity.isSymbolsSelected=false;
            symbolsSwitch.setChecked(false);
            activity.isSmallLetterSelect=true;
            smallLetterSwitch.setChecked(true);
            activity.isCapitalLetterSelect=true;
            capitalLetterSwitch.setChecked(true);
            activity.isRandomlySelect=true;
            randomSwitch.setChecked(true);
            activity.isAlphabeticallySelect=false;
            alphabeticalSwitch.setChecked(false);
            activity.isAlphabeticallyZASelect=false;
            defaultSwitch.setChecked(false);
        } else {
            // loadCharacterSettings runs first, so the switches below show the reloaded values
            // rather than whatever the fields held, such as a preset from an earlier click.
            activity.loadCharacterSettings();
            leftHandSwitch.setChecked( activity.isLeftHandSelect );
            rightHandSwitch.setChecked( activity.isRightHandSelect );
            homeRowSwitch.setChecked( activity.isHomeRowSelect );
            topRowSwitch.setChecked( activity.isTopRowSelect );
            bottomRowSwitch.setChecked( activity.isBottomRowSelect );
            numbersSwitch.setChecked( activity.isNumbersSelect );
            symbolsSwitch.setChecked( activity.isSymbolsSelected );
            smallLetterSwitch.setChecked( activity.isSmallLetterSelect );
            capitalLetterSwitch.setChecked( activity.isCapitalLetterSelect );
            randomSwitch.setChecked( activity.isRandomlySelect );
            alphabeticalSwitch.setChecked( activity.isAlphabeticallySelect );
            // Pairs defaultSwitch with isAlphabeticallyZASelect, matching the preset branch, which
            // clears both together.
            defaultSwitch.setChecked( activity.isAlphabeticallyZASelect );
        }
    }

}
