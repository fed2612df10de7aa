/*
 * Click handler for a master "default" switch on the key-selection screen. It copies the switch's
 * state to the adapter's isDefaultSelect, then sets twelve selection flags and their matching
 * switches. When the switch is on they get a fixed preset; when it is off they get values read
 * from preferences. Each flag and its switch are updated together, so the adapter and the screen
 * agree.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SelectionSwitchLoader implements View.OnClickListener {
    public final CustomizationAdapter settings;
    /**
     * The twelve option switches mirror the adapter flags one for one. masterSwitch is only read
     * here, never set.
     */
    public final SwitchCompat masterSwitch, leftHandSwitch, rightHandSwitch, homeRowSwitch, topRowSwitch, bottomRowSwitch,
            numbersSwitch, symbolsSwitch, smallLettersSwitch, capitalLettersSwitch, randomSwitch,
            alphabeticalSwitch, alphabeticalZASwitch;
    /**
     * Only read here; this listener never writes the saved selection.
     */
    public final SharedPreferences preferences;

    public SelectionSwitchLoader(CustomizationAdapter settings, SwitchCompat masterSwitch, SwitchCompat leftHandSwitch, SwitchCompat rightHandSwitch, SwitchCompat homeRowSwitch, SwitchCompat topRowSwitch, SwitchCompat bottomRowSwitch, SwitchCompat numbersSwitch, SwitchCompat symbolsSwitch, SwitchCompat smallLettersSwitch, SwitchCompat capitalLettersSwitch, SwitchCompat randomSwitch, SwitchCompat alphabeticalSwitch, SwitchCompat alphabeticalZASwitch, SharedPreferences preferences) {
        this.settings = settings;
        this.masterSwitch = masterSwitch;
        this.leftHandSwitch = leftHandSwitch;
        this.rightHandSwitch = rightHandSwitch;
        this.homeRowSwitch = homeRowSwitch;
        this.topRowSwitch = topRowSwitch;
        this.bottomRowSwitch = bottomRowSwitch;
        this.numbersSwitch = numbersSwitch;
        this.symbolsSwitch = symbolsSwitch;
        this.smallLettersSwitch = smallLettersSwitch;
        this.capitalLettersSwitch = capitalLettersSwitch;
        this.randomSwitch = randomSwitch;
        this.alphabeticalSwitch = alphabeticalSwitch;
        this.alphabeticalZASwitch = alphabeticalZASwitch;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        CustomizationAdapter adapter = settings;
        // The switch has already toggled when the click arrives, so isChecked gives the new state.
        adapter.isDefaultSelect = masterSwitch.isChecked();
        // setChecked on the other switches does not fire their click listeners, so filling them in
        // here does not trigger other handlers.
        if (adapter.isDefaultSelect) {
            // apply the default selection
            adapter.isLeftHandSelect = true;
            leftHandSwitch.setChecked(true);

            adapter.isRightHandSelect = true;
            rightHandSwitch.setChecked(true);

            adapter.isHomeRowSelect = true;
            homeRowSwitch.setChecked(true);

            adapter.isTopRowSelect = true;
            topRowSwitch.setChecked(true);

            adapter.isBottomRowSelect = true;
            bottomRowSwitch.setChecked(true);

            // The preset uses both hands, all three rows and both letter cases, with numbers and
            // symbols turned off.
            adapter.isNumbersSelect = false;
            numbersSwitch.setChecked(false);

            adapter.isSymbolsSelected = false;
            symbolsSwitch.setChecked(false);

            adapter.isSmallLetterSelect = true;
            smallLettersSwitch.setChecked(true);

            adapter.isCapitalLetterSelect = true;
            capitalLettersSwitch.setChecked(true);

            // Random is the only ordering left on in the preset; both alphabetical orders are
            // turned off below.
            adapter.isRandomlySelect = true;
            randomSwitch.setChecked(true);

            adapter.isAlphabeticallySelect = false;
            alphabeticalSwitch.setChecked(false);

            adapter.isAlphabeticallyZASelect = false;
            alphabeticalZASwitch.setChecked(false);
        } else {
            // restore the saved selection
            adapter.isLeftHandSelect = preferences.getBoolean("isLeftHandSelect", true);
            leftHandSwitch.setChecked(adapter.isLeftHandSelect);

            adapter.isRightHandSelect = preferences.getBoolean("isRightHandSelect", true);
            rightHandSwitch.setChecked(adapter.isRightHandSelect);

            adapter.isHomeRowSelect = preferences.getBoolean("isHomeRowSelect", true);
            homeRowSwitch.setChecked(adapter.isHomeRowSelect);

            adapter.isTopRowSelect = preferences.getBoolean("isTopRowSelect", true);
            topRowSwitch.setChecked(adapter.isTopRowSelect);

            adapter.isBottomRowSelect = preferences.getBoolean("isBottomRowSelect", true);
            bottomRowSwitch.setChecked(adapter.isBottomRowSelect);

            // Keys match the adapter field names, so symbols uses "isSymbolsSelected" rather than
            // the "...Select" pattern of the other keys.
            adapter.isNumbersSelect = preferences.getBoolean("isNumbersSelect", false);
            numbersSwitch.setChecked(adapter.isNumbersSelect);

            adapter.isSymbolsSelected = preferences.getBoolean("isSymbolsSelected", false);
            symbolsSwitch.setChecked(adapter.isSymbolsSelected);

            adapter.isSmallLetterSelect = preferences.getBoolean("isSmallLetterSelect", true);
            smallLettersSwitch.setChecked(adapter.isSmallLetterSelect);

            adapter.isCapitalLetterSelect = preferences.getBoolean("isCapitalLetterSelect", true);
            capitalLettersSwitch.setChecked(adapter.isCapitalLetterSelect);

            // The three ordering flags are restored independently, so whatever combination was
            // saved comes back exactly as saved.
            adapter.isRandomlySelect = preferences.getBoolean("isRandomlySelect", true);
            randomSwitch.setChecked(adapter.isRandomlySelect);

            adapter.isAlphabeticallySelect = preferences.getBoolean("isAlphabeticallySelect", false);
            alphabeticalSwitch.setChecked(adapter.isAlphabeticallySelect);

            adapter.isAlphabeticallyZASelect = preferences.getBoolean("isAlphabeticallyZASelect", false);
            alphabeticalZASwitch.setChecked(adapter.isAlphabeticallyZASelect);
        }
    }
}
