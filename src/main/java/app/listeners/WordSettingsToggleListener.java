/*
 * Applies or undoes a preset of word-practice options when the default-selection switch is
 * clicked, keeping each boolean on the shared CustomizationAdapter in step with its on-screen
 * switch. With the switch on, fixed values go into every flag and switch. With it off, each flag
 * is reloaded from SharedPreferences and its switch is set to match. The listener only reads
 * preferences and never writes them, so the restored values are whatever was stored earlier, or
 * the getBoolean defaults when a key is missing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class WordSettingsToggleListener implements View.OnClickListener {

    /**
     * Holds the option flags this listener writes; every switch field below is paired with one of
     * these flags and set to the same value.
     */
    public final CustomizationAdapter settings;
    /**
     * In both branches each switch is set right after its flag, so when onClick returns the screen
     * shows what the flags hold.
     */
    public final SwitchCompat defaultSelectSwitch, leftHandSwitch, rightHandSwitch, homeRowSwitch, topRowSwitch, bottomRowSwitch;
    public final SwitchCompat numbersSwitch, symbolsSwitch, falseWordSwitch, smallSelectSwitch, capitalSelectSwitch;
    public final SwitchCompat capitalSmallSwitch, smallCapitalSwitch, randomSelectSwitch, alphabeticalSwitch;
    public final SwitchCompat alphabetical115Switch, letter13Switch, letter4Switch, letter5Switch;
    public final SwitchCompat letter6Switch, letter7Switch, letter8Switch, letter9Switch, letter10Switch;
    public final SwitchCompat letter11to15Switch, changeWordWithSpaceSwitch, checkColorSwitch;
    /**
     * Source of the values restored when the preset is turned off; its keys are spelled the same
     * as the flag names.
     */
    public final SharedPreferences preferences;

    public WordSettingsToggleListener(
            CustomizationAdapter settings,
            SwitchCompat defaultSelectSwitch,
            SwitchCompat leftHandSwitch,
            SwitchCompat rightHandSwitch,
            SwitchCompat homeRowSwitch,
            SwitchCompat topRowSwitch,
            SwitchCompat bottomRowSwitch,
            SwitchCompat numbersSwitch,
            SwitchCompat symbolsSwitch,
            SwitchCompat falseWordSwitch,
            SwitchCompat smallSelectSwitch,
            SwitchCompat capitalSelectSwitch,
            SwitchCompat capitalSmallSwitch,
            SwitchCompat smallCapitalSwitch,
            SwitchCompat randomSelectSwitch,
            SwitchCompat alphabeticalSwitch,
            SwitchCompat alphabetical115Switch,
            SwitchCompat letter13Switch,
            SwitchCompat letter4Switch,
            SwitchCompat letter5Switch,
            SwitchCompat letter6Switch,
            SwitchCompat letter7Switch,
            SwitchCompat letter8Switch,
            SwitchCompat letter9Switch,
            SwitchCompat letter10Switch,
            SwitchCompat letter11to15Switch,
            SwitchCompat changeWordWithSpaceSwitch,
            SwitchCompat checkColorSwitch,
            SharedPreferences preferences
    ) {
        // The constructor only keeps references; the switches and preferences are read and changed
        // when onClick runs.
        this.settings = settings;
        this.defaultSelectSwitch = defaultSelectSwitch;
        this.leftHandSwitch = leftHandSwitch;
        this.rightHandSwitch = rightHandSwitch;
        this.homeRowSwitch = homeRowSwitch;
        this.topRowSwitch = topRowSwitch;
        this.bottomRowSwitch = bottomRowSwitch;
        this.numbersSwitch = numbersSwitch;
        this.symbolsSwitch = symbolsSwitch;
        this.falseWordSwitch = falseWordSwitch;
        this.smallSelectSwitch = smallSelectSwitch;
        this.capitalSelectSwitch = capitalSelectSwitch;
        this.capitalSmallSwitch = capitalSmallSwitch;
        this.smallCapitalSwitch = smallCapitalSwitch;
        this.randomSelectSwitch = randomSelectSwitch;
        this.alphabeticalSwitch = alphabeticalSwitch;
        this.alphabetical115Switch = alphabetical115Switch;
        this.letter13Switch = letter13Switch;
        this.letter4Switch = letter4Switch;
        this.letter5Switch = letter5Switch;
        this.letter6Switch = letter6Switch;
        this.letter7Switch = letter7Switch;
        this.letter8Switch = letter8Switch;
        this.letter9Switch = letter9Switch;
        this.letter10Switch = letter10Switch;
        this.letter11to15Switch = letter11to15Switch;
        this.changeWordWithSpaceSwitch = changeWordWithSpaceSwitch;
        this.checkColorSwitch = checkColorSwitch;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        // A switch toggles itself before its click listener runs, so true here means the user has
        // just turned the preset on.
        boolean selectWordOn = defaultSelectSwitch.isChecked();
        // Set before either branch so the flag follows the click; the restore branch reloads it
        // from preferences further down.
        settings.isDefaultSelectWord = selectWordOn;

        // In the preset branch defaultSelectSwitch is not touched, since the click has already
        // checked it.
        if (selectWordOn) {
            // Apply the default word selection
            settings.isLeftHandSelectWord = true;
            leftHandSwitch.setChecked(true);
            settings.isRightHandSelectWord = true;
            rightHandSwitch.setChecked(true);
            settings.isHomeRowSelectWord = true;
            homeRowSwitch.setChecked(true);
            settings.isTopRowSelectWord = true;
            topRowSwitch.setChecked(true);

            // All five keyboard regions end up on; numbers, symbols and no-meaning words are
            // switched off.
            settings.isBottomRowSelectWord = true;
            bottomRowSwitch.setChecked(true);
            settings.isNumbersSelectWord = false;
            numbersSwitch.setChecked(false);
            settings.isSymbolsSelectedWord = false;
            symbolsSwitch.setChecked(false);
            settings.isFalseWordSelected = false;
            falseWordSwitch.setChecked(false);
            // isSmallSelectWord, isCapitalSelectWord and isCapitalSmallSelectWord are turned on
            // and isSmallCapitalSelectWord off.
            settings.isSmallSelectWord = true;
            smallSelectSwitch.setChecked(true);
            settings.isCapitalSelectWord = true;
            capitalSelectSwitch.setChecked(true);
            settings.isCapitalSmallSelectWord = true;
            capitalSmallSwitch.setChecked(true);
            settings.isSmallCapitalSelectWord = false;
            smallCapitalSwitch.setChecked(false);
            // Random order is on and both alphabetical orders off, so the preset leaves exactly
            // one ordering flag set.
            settings.isRandomlySelectWord = true;
            randomSelectSwitch.setChecked(true);
            settings.isAlphabeticallySelectWord = false;
            alphabeticalSwitch.setChecked(false);
            settings.isAlphabetically1_15SelectWord = false;
            alphabetical115Switch.setChecked(false);

            // Every word-length group is enabled, from 1–3 letters up to 11–15.
            settings.is1_3letterWordSelect = true;
            letter13Switch.setChecked(true);
            settings.is4letterWordSelect = true;
            letter4Switch.setChecked(true);
            settings.is5letterWordSelect = true;
            letter5Switch.setChecked(true);
            settings.is6letterWordSelect = true;
            letter6Switch.setChecked(true);
            settings.is7letterWordSelect = true;
            letter7Switch.setChecked(true);
            settings.is8letterWordSelect = true;
            letter8Switch.setChecked(true);
            settings.is9letterWordSelect = true;
            letter9Switch.setChecked(true);
            settings.is10letterWordSelect = true;
            letter10Switch.setChecked(true);
            settings.is11_15letterWordSelect = true;
            letter11to15Switch.setChecked(true);

            // The last two options are also switched on, so the preset covers every switch this
            // listener holds.
            settings.isChangeWordWithSpace = true;
            changeWordWithSpaceSwitch.setChecked(true);
            settings.isCheckColorWord = true;
            checkColorSwitch.setChecked(true);
        } else {
            // Restore state from SharedPreferences
            settings.isLeftHandSelectWord = preferences.getBoolean("isLeftHandSelectWord", true);
            // Each default passed to getBoolean equals the value the preset branch sets for that
            // flag. So when no keys are stored, turning the preset off gives the same options as
            // turning it on.
            leftHandSwitch.setChecked(settings.isLeftHandSelectWord);

            settings.isRightHandSelectWord = preferences.getBoolean("isRightHandSelectWord", true);
            rightHandSwitch.setChecked(settings.isRightHandSelectWord);

            settings.isHomeRowSelectWord = preferences.getBoolean("isHomeRowSelectWord", true);
            homeRowSwitch.setChecked(settings.isHomeRowSelectWord);

            settings.isTopRowSelectWord = preferences.getBoolean("isTopRowSelectWord", true);
            topRowSwitch.setChecked(settings.isTopRowSelectWord);

            settings.isBottomRowSelectWord = preferences.getBoolean("isBottomRowSelectWord", true);
            bottomRowSwitch.setChecked(settings.isBottomRowSelectWord);

            // The false defaults for numbers, symbols and no-meaning words match the preset, as
            // the true defaults for the region flags above do.
            settings.isNumbersSelectWord = preferences.getBoolean("isNumbersSelectWord", false);
            numbersSwitch.setChecked(settings.isNumbersSelectWord);

            settings.isSymbolsSelectedWord = preferences.getBoolean("isSymbolsSelectedWord", false);
            symbolsSwitch.setChecked(settings.isSymbolsSelectedWord);

            settings.isFalseWordSelected = preferences.getBoolean("isFalseWordSelected", false);
            falseWordSwitch.setChecked(settings.isFalseWordSelected);

            settings.isSmallSelectWord = preferences.getBoolean("isSmallSelectWord", true);
            smallSelectSwitch.setChecked(settings.isSmallSelectWord);

            settings.isCapitalSelectWord = preferences.getBoolean("isCapitalSelectWord", true);
            capitalSelectSwitch.setChecked(settings.isCapitalSelectWord);

            settings.isCapitalSmallSelectWord = preferences.getBoolean("isCapitalSmallSelectWord", true);
            capitalSmallSwitch.setChecked(settings.isCapitalSmallSelectWord);

            settings.isSmallCapitalSelectWord = preferences.getBoolean("isSmallCapitalSelectWord", false);
            smallCapitalSwitch.setChecked(settings.isSmallCapitalSelectWord);

            settings.isRandomlySelectWord = preferences.getBoolean("isRandomlySelectWord", true);
            randomSelectSwitch.setChecked(settings.isRandomlySelectWord);

            settings.isAlphabeticallySelectWord = preferences.getBoolean("isAlphabeticallySelectWord", false);
            alphabeticalSwitch.setChecked(settings.isAlphabeticallySelectWord);

            // Both alphabetical orders default to off, and random order to on, so a missing key
            // never leaves two ordering flags set.
            settings.isAlphabetically1_15SelectWord = preferences.getBoolean("isAlphabetically1_15SelectWord", false);
            alphabetical115Switch.setChecked(settings.isAlphabetically1_15SelectWord);

            // The length groups default to enabled, so they all come back on when nothing has been
            // stored for them.
            settings.is1_3letterWordSelect = preferences.getBoolean("is1_3letterWordSelect", true);
            letter13Switch.setChecked(settings.is1_3letterWordSelect);

            settings.is4letterWordSelect = preferences.getBoolean("is4letterWordSelect", true);
            letter4Switch.setChecked(settings.is4letterWordSelect);

            settings.is5letterWordSelect = preferences.getBoolean("is5letterWordSelect", true);
            letter5Switch.setChecked(settings.is5letterWordSelect);

            settings.is6letterWordSelect = preferences.getBoolean("is6letterWordSelect", true);
            letter6Switch.setChecked(settings.is6letterWordSelect);

            settings.is7letterWordSelect = preferences.getBoolean("is7letterWordSelect", true);
            letter7Switch.setChecked(settings.is7letterWordSelect);

            settings.is8letterWordSelect = preferences.getBoolean("is8letterWordSelect", true);
            letter8Switch.setChecked(settings.is8letterWordSelect);

            settings.is9letterWordSelect = preferences.getBoolean("is9letterWordSelect", true);
            letter9Switch.setChecked(settings.is9letterWordSelect);

            settings.is10letterWordSelect = preferences.getBoolean("is10letterWordSelect", true);
            letter10Switch.setChecked(settings.is10letterWordSelect);

            settings.is11_15letterWordSelect = preferences.getBoolean("is11_15letterWordSelect", true);
            letter11to15Switch.setChecked(settings.is11_15letterWordSelect);

            // isDefaultSelectWord is reloaded as well, replacing the false set at the top of
            // onClick. If the stored value is true or the key is missing, the switch the user just
            // turned off is checked again and the flag ends up true. Example: with no stored keys,
            // turning the preset off reloads every flag from its default and then puts the default
            // switch and flag back to true.
            settings.isDefaultSelectWord = preferences.getBoolean("isDefaultSelectWord", true);
            defaultSelectSwitch.setChecked(settings.isDefaultSelectWord);

            settings.isChangeWordWithSpace = preferences.getBoolean("isChangeWordWithSpace", true);
            changeWordWithSpaceSwitch.setChecked(settings.isChangeWordWithSpace);

            // When the key is missing, both display options come back on, as the preset sets them.
            settings.isCheckColorWord = preferences.getBoolean("isCheckColorWord", true);
            checkColorSwitch.setChecked(settings.isCheckColorWord);
        }
    }
}
