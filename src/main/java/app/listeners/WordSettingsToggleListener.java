package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class WordSettingsToggleListener implements View.OnClickListener {

    public final CustomizationAdapter settings;
    public final SwitchCompat defaultSelectSwitch, leftHandSwitch, rightHandSwitch, homeRowSwitch, topRowSwitch, bottomRowSwitch;
    public final SwitchCompat numbersSwitch, symbolsSwitch, falseWordSwitch, smallSelectSwitch, capitalSelectSwitch;
    public final SwitchCompat capitalSmallSwitch, smallCapitalSwitch, randomSelectSwitch, alphabeticalSwitch;
    public final SwitchCompat alphabetical115Switch, letter13Switch, letter4Switch, letter5Switch;
    public final SwitchCompat letter6Switch, letter7Switch, letter8Switch, letter9Switch, letter10Switch;
    public final SwitchCompat letter11to15Switch, changeWordWithSpaceSwitch, checkColorSwitch;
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
        boolean selectWordOn = defaultSelectSwitch.isChecked();
        settings.defaultSelectWord = selectWordOn;

        if (selectWordOn) {
            // Apply the default word selection
            settings.leftHandSelectWord = true;
            leftHandSwitch.setChecked(true);
            settings.rightHandSelectWord = true;
            rightHandSwitch.setChecked(true);
            settings.homeRowSelectWord = true;
            homeRowSwitch.setChecked(true);
            settings.topRowSelectWord = true;
            topRowSwitch.setChecked(true);

            settings.bottomRowSelectWord = true;
            bottomRowSwitch.setChecked(true);
            settings.numbersSelectWord = false;
            numbersSwitch.setChecked(false);
            settings.symbolsSelectWord = false;
            symbolsSwitch.setChecked(false);
            settings.falseWordSelected = false;
            falseWordSwitch.setChecked(false);
            settings.smallSelectWord = true;
            smallSelectSwitch.setChecked(true);
            settings.capitalSelectWord = true;
            capitalSelectSwitch.setChecked(true);
            settings.capitalSmallSelectWord = true;
            capitalSmallSwitch.setChecked(true);
            settings.smallCapitalSelectWord = false;
            smallCapitalSwitch.setChecked(false);
            settings.randomlySelectWord = true;
            randomSelectSwitch.setChecked(true);
            settings.alphabeticallySelectWord = false;
            alphabeticalSwitch.setChecked(false);
            settings.alphabetically1to15SelectWord = false;
            alphabetical115Switch.setChecked(false);

            settings.letters1to3WordSelect = true;
            letter13Switch.setChecked(true);
            settings.letters4WordSelect = true;
            letter4Switch.setChecked(true);
            settings.letters5WordSelect = true;
            letter5Switch.setChecked(true);
            settings.letters6WordSelect = true;
            letter6Switch.setChecked(true);
            settings.letters7WordSelect = true;
            letter7Switch.setChecked(true);
            settings.letters8WordSelect = true;
            letter8Switch.setChecked(true);
            settings.letters9WordSelect = true;
            letter9Switch.setChecked(true);
            settings.letters10WordSelect = true;
            letter10Switch.setChecked(true);
            settings.letters11to15WordSelect = true;
            letter11to15Switch.setChecked(true);

            settings.changeWordWithSpace = true;
            changeWordWithSpaceSwitch.setChecked(true);
            settings.checkColorWord = true;
            checkColorSwitch.setChecked(true);
        } else {
            // Restore state from SharedPreferences
            settings.leftHandSelectWord = preferences.getBoolean("isLeftHandSelectWord", true);
            leftHandSwitch.setChecked(settings.leftHandSelectWord);

            settings.rightHandSelectWord = preferences.getBoolean("isRightHandSelectWord", true);
            rightHandSwitch.setChecked(settings.rightHandSelectWord);

            settings.homeRowSelectWord = preferences.getBoolean("isHomeRowSelectWord", true);
            homeRowSwitch.setChecked(settings.homeRowSelectWord);

            settings.topRowSelectWord = preferences.getBoolean("isTopRowSelectWord", true);
            topRowSwitch.setChecked(settings.topRowSelectWord);

            settings.bottomRowSelectWord = preferences.getBoolean("isBottomRowSelectWord", true);
            bottomRowSwitch.setChecked(settings.bottomRowSelectWord);

            settings.numbersSelectWord = preferences.getBoolean("isNumbersSelectWord", false);
            numbersSwitch.setChecked(settings.numbersSelectWord);

            settings.symbolsSelectWord = preferences.getBoolean("isSymbolsSelectedWord", false);
            symbolsSwitch.setChecked(settings.symbolsSelectWord);

            settings.falseWordSelected = preferences.getBoolean("isFalseWordSelected", false);
            falseWordSwitch.setChecked(settings.falseWordSelected);

            settings.smallSelectWord = preferences.getBoolean("isSmallSelectWord", true);
            smallSelectSwitch.setChecked(settings.smallSelectWord);

            settings.capitalSelectWord = preferences.getBoolean("isCapitalSelectWord", true);
            capitalSelectSwitch.setChecked(settings.capitalSelectWord);

            settings.capitalSmallSelectWord = preferences.getBoolean("isCapitalSmallSelectWord", true);
            capitalSmallSwitch.setChecked(settings.capitalSmallSelectWord);

            settings.smallCapitalSelectWord = preferences.getBoolean("isSmallCapitalSelectWord", false);
            smallCapitalSwitch.setChecked(settings.smallCapitalSelectWord);

            settings.randomlySelectWord = preferences.getBoolean("isRandomlySelectWord", true);
            randomSelectSwitch.setChecked(settings.randomlySelectWord);

            settings.alphabeticallySelectWord = preferences.getBoolean("isAlphabeticallySelectWord", false);
            alphabeticalSwitch.setChecked(settings.alphabeticallySelectWord);

            settings.alphabetically1to15SelectWord = preferences.getBoolean("isAlphabetically1_15SelectWord", false);
            alphabetical115Switch.setChecked(settings.alphabetically1to15SelectWord);

            settings.letters1to3WordSelect = preferences.getBoolean("is1_3letterWordSelect", true);
            letter13Switch.setChecked(settings.letters1to3WordSelect);

            settings.letters4WordSelect = preferences.getBoolean("is4letterWordSelect", true);
            letter4Switch.setChecked(settings.letters4WordSelect);

            settings.letters5WordSelect = preferences.getBoolean("is5letterWordSelect", true);
            letter5Switch.setChecked(settings.letters5WordSelect);

            settings.letters6WordSelect = preferences.getBoolean("is6letterWordSelect", true);
            letter6Switch.setChecked(settings.letters6WordSelect);

            settings.letters7WordSelect = preferences.getBoolean("is7letterWordSelect", true);
            letter7Switch.setChecked(settings.letters7WordSelect);

            settings.letters8WordSelect = preferences.getBoolean("is8letterWordSelect", true);
            letter8Switch.setChecked(settings.letters8WordSelect);

            settings.letters9WordSelect = preferences.getBoolean("is9letterWordSelect", true);
            letter9Switch.setChecked(settings.letters9WordSelect);

            settings.letters10WordSelect = preferences.getBoolean("is10letterWordSelect", true);
            letter10Switch.setChecked(settings.letters10WordSelect);

            settings.letters11to15WordSelect = preferences.getBoolean("is11_15letterWordSelect", true);
            letter11to15Switch.setChecked(settings.letters11to15WordSelect);

            settings.defaultSelectWord = preferences.getBoolean("isDefaultSelectWord", true);
            defaultSelectSwitch.setChecked(settings.defaultSelectWord);

            settings.changeWordWithSpace = preferences.getBoolean("isChangeWordWithSpace", true);
            changeWordWithSpaceSwitch.setChecked(settings.changeWordWithSpace);

            settings.checkColorWord = preferences.getBoolean("isCheckColorWord", true);
            checkColorSwitch.setChecked(settings.checkColorWord);
        }
    }
}
