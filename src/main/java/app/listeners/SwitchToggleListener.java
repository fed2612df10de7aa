/*
 * Click handler for the two alphabetical ordering switches: A–Z for mode 0 and Z–A for any other
 * mode. Switching one on turns off the default preset, the other two orderings and symbols.
 * Afterwards, if neither other ordering is on, the clicked switch is forced back on, so at least
 * one of the three orderings always stays selected.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchToggleListener implements  View.OnClickListener {
    public final int mode;
    public final CustomizationAdapter settings;
    /**
     * Roles shift with mode. In mode 0, firstOtherSwitch is the random switch and
     * secondOtherSwitch is the Z–A switch; otherwise they are the A–Z and random switches.
     */
    public final SwitchCompat selectedSwitch, defaultSwitch, firstOtherSwitch, secondOtherSwitch, symbolsSwitch;

    public SwitchToggleListener(CustomizationAdapter settings, SwitchCompat selectedSwitch, SwitchCompat defaultSwitch, SwitchCompat firstOtherSwitch, SwitchCompat secondOtherSwitch, SwitchCompat symbolsSwitch, int mode) {

        this.mode = mode;
        this.settings = settings;
        this.selectedSwitch = selectedSwitch;
        this.defaultSwitch = defaultSwitch;
        this.firstOtherSwitch = firstOtherSwitch;
        this.secondOtherSwitch = secondOtherSwitch;
        this.symbolsSwitch = symbolsSwitch;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                CustomizationAdapter settings = this.settings;
                settings.isAlphabeticallySelect = selectedSwitch.isChecked();
                if (settings.isAlphabeticallySelect) {
                    defaultSwitch.setChecked(false);
                    settings.isDefaultSelect = false;
                }
                if (settings.isAlphabeticallySelect) {
                    firstOtherSwitch.setChecked(false);
                    settings.isRandomlySelect = false;
                    secondOtherSwitch.setChecked(false);
                    settings.isAlphabeticallyZASelect = false;
                    // Symbols are turned off together with the other orderings whenever A–Z is
                    // chosen.
                    symbolsSwitch.setChecked(false);
                    settings.isSymbolsSelected = false;
                }
                // at least one ordering option must stay selected
                if (!settings.isRandomlySelect && !settings.isAlphabeticallyZASelect) {
                    // Example: random and Z–A are both off and the user unchecks A–Z. The flag
                    // first becomes false, then this test finds no other ordering on and rechecks
                    // A–Z.
                    settings.isAlphabeticallySelect = true;
                    selectedSwitch.setChecked(true);
                }
                break;
            default:
                CustomizationAdapter settings1 = this.settings;
                settings1.isAlphabeticallyZASelect = selectedSwitch.isChecked();
                if (settings1.isAlphabeticallyZASelect) {
                    defaultSwitch.setChecked(false);
                    settings1.isDefaultSelect = false;
                }
                if (settings1.isAlphabeticallyZASelect) {
                    firstOtherSwitch.setChecked(false);
                    settings1.isAlphabeticallySelect = false;
                    secondOtherSwitch.setChecked(false);
                    settings1.isRandomlySelect = false;
                    symbolsSwitch.setChecked(false);
                    settings1.isSymbolsSelected = false;
                }
                // at least one ordering option must stay selected
                if (!settings1.isRandomlySelect && !settings1.isAlphabeticallySelect) {
                    settings1.isAlphabeticallyZASelect = true;
                    selectedSwitch.setChecked(true);
                }
                break;
        }
    }
}
