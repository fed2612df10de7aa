/*
 * Click handler that keeps a set of SwitchCompat views and the same-named public boolean flags on
 * a CustomizationAdapter in step, driven by a master switch. When the master switch is on, every
 * flag and switch is forced to one fixed preset. When it is off, each flag is reloaded from
 * SharedPreferences and its switch mirrored to it. All views and the preferences are handed in
 * once through the constructor, and onClick touches only those references and the activity's
 * fields, writing nothing back to storage.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingsToggleListener implements View.OnClickListener {
    /**
     * Receiver of all flag writes. Each flag is assigned and its matching switch set to the very
     * same value, so code reading these fields sees what the switches show.
     */
    public final CustomizationAdapter activity;
    public final SwitchCompat masterSwitch;
    /**
     * Hand and keyboard-row switches are on in the preset and default to true when reloaded.
     */
    public final SwitchCompat leftHandSwitch;
    public final SwitchCompat rightHandSwitch;
    public final SwitchCompat homeRowSwitch;
    public final SwitchCompat topRowSwitch;
    public final SwitchCompat bottomRowSwitch;
    public final SwitchCompat paragraphModeSwitch;
    /**
     * The two containers toggled by paragraph mode: after every click exactly one is VISIBLE and
     * the other GONE.
     */
    public final LinearLayout paragraphLayout;
    public final LinearLayout normalLayout;
    /**
     * Paragraph difficulty switches. The preset turns on only the normal one, while the off branch
     * reads all three independently, so stored values decide how many are checked.
     */
    public final SwitchCompat easyParaSwitch;
    public final SwitchCompat normalParaSwitch;
    public final SwitchCompat hardParaSwitch;
    /**
     * Sentence-length switches, handled like the difficulty group; the preset keeps only the 1 to
     * 10 word option on.
     */
    public final SwitchCompat words1to6Switch;
    public final SwitchCompat words1to10Switch;
    public final SwitchCompat words1to15Switch;
    public final SwitchCompat symbolsSwitch;
    public final SwitchCompat falseWordSwitch;
    public final SwitchCompat smallLetterSwitch;
    public final SwitchCompat capitalLetterSwitch;
    public final SwitchCompat capitalSmallSwitch;
    /**
     * Nine letter-count switches; the preset turns all of them on and each reload defaults to
     * true.
     */
    public final SwitchCompat letters1to3Switch;
    public final SwitchCompat letters4Switch;
    public final SwitchCompat letters5Switch;
    public final SwitchCompat letters6Switch;
    public final SwitchCompat letters7Switch;
    public final SwitchCompat letters8Switch;
    public final SwitchCompat letters9Switch;
    public final SwitchCompat letters10Switch;
    public final SwitchCompat letters11to15Switch;
    /**
     * Colour-check and word-highlight switches, on in both the preset and the absent-key defaults.
     */
    public final SwitchCompat checkColorSwitch;
    public final SwitchCompat highlightWordSwitch;
    /**
     * Read only in the off branch of onClick; no member of this class writes to it, so changes
     * made by this listener are not saved by it.
     */
    public final SharedPreferences preferences;

    /**
     * Arguments are stored as given, in field order; a null argument surfaces as a
     * NullPointerException only when onClick dereferences it.
     */
    public SettingsToggleListener(
            CustomizationAdapter activity,
            SwitchCompat masterSwitch,
            SwitchCompat leftHandSwitch,
            SwitchCompat rightHandSwitch,
            SwitchCompat homeRowSwitch,
            SwitchCompat topRowSwitch,
            SwitchCompat bottomRowSwitch,
            SwitchCompat paragraphModeSwitch,
            LinearLayout paragraphLayout,
            LinearLayout normalLayout,
            SwitchCompat easyParaSwitch,
            SwitchCompat normalParaSwitch,
            SwitchCompat hardParaSwitch,
            SwitchCompat words1to6Switch,
            SwitchCompat words1to10Switch,
            SwitchCompat words1to15Switch,
            SwitchCompat symbolsSwitch,
            SwitchCompat falseWordSwitch,
            SwitchCompat smallLetterSwitch,
            SwitchCompat capitalLetterSwitch,
            SwitchCompat capitalSmallSwitch,
            SwitchCompat letters1to3Switch,
            SwitchCompat letters4Switch,
            SwitchCompat letters5Switch,
            SwitchCompat letters6Switch,
            SwitchCompat letters7Switch,
            SwitchCompat letters8Switch,
            SwitchCompat letters9Switch,
            SwitchCompat letters10Switch,
            SwitchCompat letters11to15Switch,
            SwitchCompat checkColorSwitch,
            SwitchCompat highlightWordSwitch,
            SharedPreferences preferences) {
        this.activity = activity;
        this.masterSwitch = masterSwitch;
        this.leftHandSwitch = leftHandSwitch;
        this.rightHandSwitch = rightHandSwitch;
        this.homeRowSwitch = homeRowSwitch;
        this.topRowSwitch = topRowSwitch;
        this.bottomRowSwitch = bottomRowSwitch;
        this.paragraphModeSwitch = paragraphModeSwitch;
        this.paragraphLayout = paragraphLayout;
        this.normalLayout = normalLayout;
        this.easyParaSwitch = easyParaSwitch;
        this.normalParaSwitch = normalParaSwitch;
        this.hardParaSwitch = hardParaSwitch;
        this.words1to6Switch = words1to6Switch;
        this.words1to10Switch = words1to10Switch;
        this.words1to15Switch = words1to15Switch;
        this.symbolsSwitch = symbolsSwitch;
        this.falseWordSwitch = falseWordSwitch;
        this.smallLetterSwitch = smallLetterSwitch;
        this.capitalLetterSwitch = capitalLetterSwitch;
        this.capitalSmallSwitch = capitalSmallSwitch;
        this.letters1to3Switch = letters1to3Switch;
        this.letters4Switch = letters4Switch;
        this.letters5Switch = letters5Switch;
        this.letters6Switch = letters6Switch;
        this.letters7Switch = letters7Switch;
        this.letters8Switch = letters8Switch;
        this.letters9Switch = letters9Switch;
        this.letters10Switch = letters10Switch;
        this.letters11to15Switch = letters11to15Switch;
        this.checkColorSwitch = checkColorSwitch;
        this.highlightWordSwitch = highlightWordSwitch;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View it) {
        // Fields are copied into locals; the two layouts are held as plain View because only
        // setVisibility is called on them.
        CustomizationAdapter activity = this.activity;
        // getClass() dereferences activity, so a null activity throws NullPointerException here
        // before any switch is read.
        activity.getClass();
        SwitchCompat masterSwitch = this.masterSwitch;
        // The master switch's checked state at click time, whatever view was clicked, selects the
        // branch below.
        activity.isDefaultSelectSent = masterSwitch.isChecked();
        SwitchCompat leftHandSwitch = this.leftHandSwitch;
        SwitchCompat rightHandSwitch = this.rightHandSwitch;
        SwitchCompat homeRowSwitch = this.homeRowSwitch;
        SwitchCompat topRowSwitch = this.topRowSwitch;
        SwitchCompat bottomRowSwitch = this.bottomRowSwitch;
        SwitchCompat paragraphModeSwitch = this.paragraphModeSwitch;
        View paragraphLayout = this.paragraphLayout;
        View normalLayout = this.normalLayout;
        SwitchCompat easyParaSwitch = this.easyParaSwitch;
        SwitchCompat normalParaSwitch = this.normalParaSwitch;
        SwitchCompat hardParaSwitch = this.hardParaSwitch;
        SwitchCompat words1to6Switch = this.words1to6Switch;
        SwitchCompat words1to10Switch = this.words1to10Switch;
        SwitchCompat words1to15Switch = this.words1to15Switch;
        SwitchCompat symbolsSwitch = this.symbolsSwitch;
        SwitchCompat falseWordSwitch = this.falseWordSwitch;
        SwitchCompat smallLetterSwitch = this.smallLetterSwitch;
        SwitchCompat capitalLetterSwitch = this.capitalLetterSwitch;
        SwitchCompat capitalSmallSwitch = this.capitalSmallSwitch;
        SwitchCompat letters1to3Switch = this.letters1to3Switch;
        SwitchCompat letters4Switch = this.letters4Switch;
        SwitchCompat letters5Switch = this.letters5Switch;
        SwitchCompat letters6Switch = this.letters6Switch;
        SwitchCompat letters7Switch = this.letters7Switch;
        SwitchCompat letters8Switch = this.letters8Switch;
        SwitchCompat letters9Switch = this.letters9Switch;
        SwitchCompat letters10Switch = this.letters10Switch;
        SwitchCompat letters11to15Switch = this.letters11to15Switch;
        SwitchCompat checkColorSwitch = this.checkColorSwitch;
        SwitchCompat highlightWordSwitch = this.highlightWordSwitch;

        // Preset branch: each flag and its switch get the same literal. These literals equal the
        // getBoolean defaults of the else branch, so when none of the keys is stored both branches
        // end with the same switches checked.
        if (activity.isDefaultSelectSent) {
            activity.isLeftHandSelectSent = true;
            leftHandSwitch.setChecked(true);
            activity.isRightHandSelectSent = true;
            rightHandSwitch.setChecked(true);
            activity.isHomeRowSelectSent = true;
            homeRowSwitch.setChecked(true);
            activity.isTopRowSelectSent = true;
            topRowSwitch.setChecked(true);
            activity.isBottomRowSelectSent = true;
            bottomRowSwitch.setChecked(true);
            activity.isParagraphModeEnable = true;
            paragraphModeSwitch.setChecked(true);
            // The label is set explicitly because the switch text does not follow its checked
            // state; the else branch writes the Disable text when the mode is off.
            paragraphModeSwitch.setText("Paragraph Mode Enable");
            // Showing the paragraph container hides the normal one, keeping exactly one of the two
            // visible.
            paragraphLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            // Exactly one difficulty, normal, is left on.
            activity.isEasyParaMode = false;
            easyParaSwitch.setChecked(false);
            activity.isNormalParaMode = true;
            normalParaSwitch.setChecked(true);
            activity.isHardParaMode = false;
            hardParaSwitch.setChecked(false);
            // Only the 1 to 10 word length stays on; symbols and false words are also off in the
            // preset.
            activity.is1_6wordSentSelect = false;
            words1to6Switch.setChecked(false);
            activity.is1_10wordSentSelect = true;
            words1to10Switch.setChecked(true);
            activity.is1_15wordSentSelect = false;
            words1to15Switch.setChecked(false);
            activity.isSymbolsSelectSent = false;
            symbolsSwitch.setChecked(false);
            activity.isFalseWordSelectSent = false;
            falseWordSwitch.setChecked(false);
            activity.isSmallSelectWSent = true;
            smallLetterSwitch.setChecked(true);
            activity.isCapitalSelectWSent = true;
            capitalLetterSwitch.setChecked(true);
            activity.isCapitalSmallSelectWSent = true;
            capitalSmallSwitch.setChecked(true);
            activity.is1_3letterSentSelect = true;
            letters1to3Switch.setChecked(true);
            activity.is4letterSentSelect = true;
            letters4Switch.setChecked(true);
            activity.is5letterSentSelect = true;
            letters5Switch.setChecked(true);
            activity.is6letterSentSelect = true;
            letters6Switch.setChecked(true);
            activity.is7letterSentSelect = true;
            letters7Switch.setChecked(true);
            activity.is8letterSentSelect = true;
            letters8Switch.setChecked(true);
            activity.is9letterSentSelect = true;
            letters9Switch.setChecked(true);
            activity.is10letterSentSelect = true;
            letters10Switch.setChecked(true);
            activity.is11_15letterSentSelect = true;
            letters11to15Switch.setChecked(true);
            activity.isCheckColorSent = true;
            checkColorSwitch.setChecked(true);
            activity.isHighlightWordSent = true;
            highlightWordSwitch.setChecked(true);
        } else {
            // Reload branch: each line reads one key, assigns it to the flag and passes the same
            // value to setChecked, since a Java assignment yields the assigned value. Keys equal
            // the field names, and an absent key gives the literal default.
            SharedPreferences preferences = this.preferences;
            leftHandSwitch.setChecked(activity.isLeftHandSelectSent = preferences.getBoolean("isLeftHandSelectSent", true));
            rightHandSwitch.setChecked(activity.isRightHandSelectSent = preferences.getBoolean("isRightHandSelectSent", true));
            homeRowSwitch.setChecked(activity.isHomeRowSelectSent = preferences.getBoolean("isHomeRowSelectSent", true));
            topRowSwitch.setChecked(activity.isTopRowSelectSent = preferences.getBoolean("isTopRowSelectSent", true));
            bottomRowSwitch.setChecked(activity.isBottomRowSelectSent = preferences.getBoolean("isBottomRowSelectSent", true));
            paragraphModeSwitch.setChecked(activity.isParagraphModeEnable = preferences.getBoolean("isParagraphModeEnable", true));

            // The layout choice follows the reloaded flag. Example: a stored false shows
            // normalLayout, hides paragraphLayout and labels the switch Disable.
            if (activity.isParagraphModeEnable) {
                paragraphModeSwitch.setText("Paragraph Mode Enable");
                paragraphLayout.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.GONE);
            } else {
                paragraphModeSwitch.setText("Paragraph Mode Disable");
                normalLayout.setVisibility(View.VISIBLE);
                paragraphLayout.setVisibility(View.GONE);
            }

            // The three difficulty keys are read separately, so the one-on pattern of the preset
            // is not enforced here; whatever combination was stored is shown.
            easyParaSwitch.setChecked(activity.isEasyParaMode = preferences.getBoolean("isEasyParaMode", false));
            normalParaSwitch.setChecked(activity.isNormalParaMode = preferences.getBoolean("isNormalParaMode", true));
            hardParaSwitch.setChecked(activity.isHardParaMode = preferences.getBoolean("isHardParaMode", false));
            words1to6Switch.setChecked(activity.is1_6wordSentSelect = preferences.getBoolean("is1_6wordSentSelect", false));
            words1to10Switch.setChecked(activity.is1_10wordSentSelect = preferences.getBoolean("is1_10wordSentSelect", true));
            words1to15Switch.setChecked(activity.is1_15wordSentSelect = preferences.getBoolean("is1_15wordSentSelect", false));
            symbolsSwitch.setChecked(activity.isSymbolsSelectSent = preferences.getBoolean("isSymbolsSelectSent", false));
            falseWordSwitch.setChecked(activity.isFalseWordSelectSent = preferences.getBoolean("isFalseWordSelectSent", false));
            smallLetterSwitch.setChecked(activity.isSmallSelectWSent = preferences.getBoolean("isSmallSelectWSent", true));
            capitalLetterSwitch.setChecked(activity.isCapitalSelectWSent = preferences.getBoolean("isCapitalSelectWSent", true));
            capitalSmallSwitch.setChecked(activity.isCapitalSmallSelectWSent = preferences.getBoolean("isCapitalSmallSelectWSent", true));
            letters1to3Switch.setChecked(activity.is1_3letterSentSelect = preferences.getBoolean("is1_3letterSentSelect", true));
            letters4Switch.setChecked(activity.is4letterSentSelect = preferences.getBoolean("is4letterSentSelect", true));
            letters5Switch.setChecked(activity.is5letterSentSelect = preferences.getBoolean("is5letterSentSelect", true));
            letters6Switch.setChecked(activity.is6letterSentSelect = preferences.getBoolean("is6letterSentSelect", true));
            letters7Switch.setChecked(activity.is7letterSentSelect = preferences.getBoolean("is7letterSentSelect", true));
            letters8Switch.setChecked(activity.is8letterSentSelect = preferences.getBoolean("is8letterSentSelect", true));
            letters9Switch.setChecked(activity.is9letterSentSelect = preferences.getBoolean("is9letterSentSelect", true));
            letters10Switch.setChecked(activity.is10letterSentSelect = preferences.getBoolean("is10letterSentSelect", true));
            letters11to15Switch.setChecked(activity.is11_15letterSentSelect = preferences.getBoolean("is11_15letterSentSelect", true));
            // The master switch is reloaded too, so after this branch its checked state and
            // isDefaultSelectSent equal the stored value, true when the key is absent, rather than
            // the off state that led here. Example: with no stored key, the switch is turned back
            // on, yet the preset branch has not run on this click.
            masterSwitch.setChecked(activity.isDefaultSelectSent = preferences.getBoolean("isDefaultSelectSent", true));
            checkColorSwitch.setChecked(activity.isCheckColorSent = preferences.getBoolean("isCheckColorSent", true));
            highlightWordSwitch.setChecked(activity.isHighlightWordSent = preferences.getBoolean("isHighlightWordSent", true));
        }
    }
}
