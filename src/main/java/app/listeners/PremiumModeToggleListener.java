/*
 * Click handler for allSwitch over the sentence options of Typing_activity. It copies the switch
 * state into isDefaultSelectSent. When on, it writes a fixed set of values into the activity's
 * option fields and mirrors each into its switch. When off, it reloads the settings through
 * loadSentenceSettings and mirrors those fields back into every switch. Each of the 29 switches is
 * tied to one activity field, and two layouts show or hide together with paragraph mode.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

public final class PremiumModeToggleListener implements View.OnClickListener {
    /**
     * Activity whose option fields this listener reads and writes; the switches only display them.
     */
    public final Typing_activity activity;
    /**
     * Its checked state at click time decides which branch of onClick runs.
     */
    public final SwitchCompat allSwitch;
    /**
     * The next five switches pair with fields in order: characterSwitch with isLeftHandSelectSent,
     * wordSwitch with isRightHandSelectSent, sentenceSwitch with isHomeRowSelectSent, hintSwitch
     * with isTopRowSelectSent and timerSwitch with isBottomRowSelectSent.
     */
    public final SwitchCompat characterSwitch;
    public final SwitchCompat wordSwitch;
    public final SwitchCompat sentenceSwitch;
    public final SwitchCompat hintSwitch;
    public final SwitchCompat timerSwitch;
    public final SwitchCompat paragraphSwitch;
    /**
     * Shown with paragraphOffLayout hidden when paragraph mode is on, and the reverse when it is
     * off; the switch text changes with them.
     */
    public final LinearLayout paragraphOnLayout;
    public final LinearLayout paragraphOffLayout;
    /**
     * optionSwitchA through optionSwitchV are 22 switches bound in order to isEasyParaMode,
     * isNormalParaMode, isHardParaMode, is1_6wordSentSelect, is1_10wordSentSelect,
     * is1_15wordSentSelect, isSymbolsSelectSent, isFalseWordSelectSent, isSmallSelectWSent,
     * isCapitalSelectWSent, isCapitalSmallSelectWSent, the nine flags from is1_3letterSentSelect
     * to is11_15letterSentSelect, isCheckColorSent and isHighlightWordSent.
     */
    public final SwitchCompat optionSwitchA;
    public final SwitchCompat optionSwitchB;
    public final SwitchCompat optionSwitchC;
    public final SwitchCompat optionSwitchD;
    public final SwitchCompat optionSwitchE;
    public final SwitchCompat optionSwitchF;
    public final SwitchCompat optionSwitchG;
    public final SwitchCompat optionSwitchH;
    public final SwitchCompat optionSwitchI;
    public final SwitchCompat optionSwitchJ;
    public final SwitchCompat optionSwitchK;
    public final SwitchCompat optionSwitchL;
    public final SwitchCompat optionSwitchM;
    public final SwitchCompat optionSwitchN;
    public final SwitchCompat optionSwitchO;
    public final SwitchCompat optionSwitchP;
    public final SwitchCompat optionSwitchQ;
    public final SwitchCompat optionSwitchR;
    public final SwitchCompat optionSwitchS;
    public final SwitchCompat optionSwitchT;
    public final SwitchCompat optionSwitchU;
    public final SwitchCompat optionSwitchV;

    /**
     * Only stores references. Every parameter after the layouts has the same type, so callers must
     * pass the switches in field order; a swap still compiles and binds the wrong switch to a
     * field.
     */
    public PremiumModeToggleListener(Typing_activity activity, SwitchCompat allSwitch, SwitchCompat characterSwitch, SwitchCompat wordSwitch, SwitchCompat sentenceSwitch, SwitchCompat hintSwitch, SwitchCompat timerSwitch, SwitchCompat paragraphSwitch, LinearLayout paragraphOnLayout, LinearLayout paragraphOffLayout, SwitchCompat optionSwitchA, SwitchCompat optionSwitchB, SwitchCompat optionSwitchC, SwitchCompat optionSwitchD, SwitchCompat optionSwitchE, SwitchCompat optionSwitchF, SwitchCompat optionSwitchG, SwitchCompat optionSwitchH, SwitchCompat optionSwitchI, SwitchCompat optionSwitchJ, SwitchCompat optionSwitchK, SwitchCompat optionSwitchL, SwitchCompat optionSwitchM, SwitchCompat optionSwitchN, SwitchCompat optionSwitchO, SwitchCompat optionSwitchP, SwitchCompat optionSwitchQ, SwitchCompat optionSwitchR, SwitchCompat optionSwitchS, SwitchCompat optionSwitchT, SwitchCompat optionSwitchU, SwitchCompat optionSwitchV) {
        this.activity = activity;
        this.allSwitch = allSwitch;
        this.characterSwitch = characterSwitch;
        this.wordSwitch = wordSwitch;
        this.sentenceSwitch = sentenceSwitch;
        this.hintSwitch = hintSwitch;
        this.timerSwitch = timerSwitch;
        this.paragraphSwitch = paragraphSwitch;
        this.paragraphOnLayout = paragraphOnLayout;
        this.paragraphOffLayout = paragraphOffLayout;
        this.optionSwitchA = optionSwitchA;
        this.optionSwitchB = optionSwitchB;
        this.optionSwitchC = optionSwitchC;
        this.optionSwitchD = optionSwitchD;
        this.optionSwitchE = optionSwitchE;
        this.optionSwitchF = optionSwitchF;
        this.optionSwitchG = optionSwitchG;
        this.optionSwitchH = optionSwitchH;
        this.optionSwitchI = optionSwitchI;
        this.optionSwitchJ = optionSwitchJ;
        this.optionSwitchK = optionSwitchK;
        this.optionSwitchL = optionSwitchL;
        this.optionSwitchM = optionSwitchM;
        this.optionSwitchN = optionSwitchN;
        this.optionSwitchO = optionSwitchO;
        this.optionSwitchP = optionSwitchP;
        this.optionSwitchQ = optionSwitchQ;
        this.optionSwitchR = optionSwitchR;
        this.optionSwitchS = optionSwitchS;
        this.optionSwitchT = optionSwitchT;
        this.optionSwitchU = optionSwitchU;
        this.optionSwitchV = optionSwitchV;
    }

    @Override
    public final void onClick(View view) {
        Typing_activity a = activity;
        // A switch has already toggled when its click listener runs, so isChecked gives the state
        // the user just chose.
        a.isDefaultSelectSent = allSwitch.isChecked();
        // Each field is written before its switch is set, so a change listener that setChecked
        // fires on that switch already sees the new value.
        if (a.isDefaultSelectSent) {
            a.isLeftHandSelectSent = true;
            characterSwitch.setChecked(true);
            a.isRightHandSelectSent = true;
            wordSwitch.setChecked(true);
            a.isHomeRowSelectSent = true;
            sentenceSwitch.setChecked(true);
            a.isTopRowSelectSent = true;
            hintSwitch.setChecked(true);
            a.isBottomRowSelectSent = true;
            timerSwitch.setChecked(true);
            a.isParagraphModeEnable = true;
            paragraphSwitch.setChecked(true);
            paragraphSwitch.setText("Paragraph Mode Enable");
            paragraphOnLayout.setVisibility(View.VISIBLE);
            paragraphOffLayout.setVisibility(View.GONE);
            // The fixed preset: only isNormalParaMode among the three para modes, only
            // is1_10wordSentSelect among the three word flags, isSymbolsSelectSent and
            // isFalseWordSelectSent off, and every remaining flag on.
            a.isEasyParaMode = false;
            optionSwitchA.setChecked(a.isEasyParaMode);
            a.isNormalParaMode = true;
            optionSwitchB.setChecked(a.isNormalParaMode);
            a.isHardParaMode = false;
            optionSwitchC.setChecked(a.isHardParaMode);
            a.is1_6wordSentSelect = false;
            optionSwitchD.setChecked(a.is1_6wordSentSelect);
            a.is1_10wordSentSelect = true;
            optionSwitchE.setChecked(a.is1_10wordSentSelect);
            a.is1_15wordSentSelect = false;
            optionSwitchF.setChecked(a.is1_15wordSentSelect);
            a.isSymbolsSelectSent = false;
            optionSwitchG.setChecked(a.isSymbolsSelectSent);
            a.isFalseWordSelectSent = false;
            optionSwitchH.setChecked(a.isFalseWordSelectSent);
            a.isSmallSelectWSent = true;
            optionSwitchI.setChecked(a.isSmallSelectWSent);
            a.isCapitalSelectWSent = true;
            optionSwitchJ.setChecked(a.isCapitalSelectWSent);
            a.isCapitalSmallSelectWSent = true;
            optionSwitchK.setChecked(a.isCapitalSmallSelectWSent);
            a.is1_3letterSentSelect = true;
            optionSwitchL.setChecked(a.is1_3letterSentSelect);
            a.is4letterSentSelect = true;
            optionSwitchM.setChecked(a.is4letterSentSelect);
            a.is5letterSentSelect = true;
            optionSwitchN.setChecked(a.is5letterSentSelect);
            a.is6letterSentSelect = true;
            optionSwitchO.setChecked(a.is6letterSentSelect);
            a.is7letterSentSelect = true;
            optionSwitchP.setChecked(a.is7letterSentSelect);
            a.is8letterSentSelect = true;
            optionSwitchQ.setChecked(a.is8letterSentSelect);
            a.is9letterSentSelect = true;
            optionSwitchR.setChecked(a.is9letterSentSelect);
            a.is10letterSentSelect = true;
            optionSwitchS.setChecked(a.is10letterSentSelect);
            a.is11_15letterSentSelect = true;
            optionSwitchT.setChecked(a.is11_15letterSentSelect);
            a.isCheckColorSent = true;
            optionSwitchU.setChecked(a.isCheckColorSent);
            a.isHighlightWordSent = true;
            optionSwitchV.setChecked(a.isHighlightWordSent);
        } else {
            // The switches are updated only after this reload, so they show the loaded field
            // values and not the preset from an earlier click.
            a.loadSentenceSettings();
            characterSwitch.setChecked(a.isLeftHandSelectSent);
            wordSwitch.setChecked(a.isRightHandSelectSent);
            sentenceSwitch.setChecked(a.isHomeRowSelectSent);
            hintSwitch.setChecked(a.isTopRowSelectSent);
            timerSwitch.setChecked(a.isBottomRowSelectSent);
            paragraphSwitch.setChecked(a.isParagraphModeEnable);
            // Text and layout visibility follow the loaded flag the same way the on branch sets
            // them for true.
            if (a.isParagraphModeEnable) {
                paragraphSwitch.setText("Paragraph Mode Enable");
                paragraphOnLayout.setVisibility(View.VISIBLE);
                paragraphOffLayout.setVisibility(View.GONE);
            } else {
                paragraphSwitch.setText("Paragraph Mode Disable");
                paragraphOnLayout.setVisibility(View.GONE);
                paragraphOffLayout.setVisibility(View.VISIBLE);
            }
            optionSwitchA.setChecked(a.isEasyParaMode);
            optionSwitchB.setChecked(a.isNormalParaMode);
            optionSwitchC.setChecked(a.isHardParaMode);
            optionSwitchD.setChecked(a.is1_6wordSentSelect);
            optionSwitchE.setChecked(a.is1_10wordSentSelect);
            optionSwitchF.setChecked(a.is1_15wordSentSelect);
            optionSwitchG.setChecked(a.isSymbolsSelectSent);
            optionSwitchH.setChecked(a.isFalseWordSelectSent);
            optionSwitchI.setChecked(a.isSmallSelectWSent);
            optionSwitchJ.setChecked(a.isCapitalSelectWSent);
            optionSwitchK.setChecked(a.isCapitalSmallSelectWSent);
            optionSwitchL.setChecked(a.is1_3letterSentSelect);
            optionSwitchM.setChecked(a.is4letterSentSelect);
            optionSwitchN.setChecked(a.is5letterSentSelect);
            optionSwitchO.setChecked(a.is6letterSentSelect);
            optionSwitchP.setChecked(a.is7letterSentSelect);
            optionSwitchQ.setChecked(a.is8letterSentSelect);
            optionSwitchR.setChecked(a.is9letterSentSelect);
            optionSwitchS.setChecked(a.is10letterSentSelect);
            optionSwitchT.setChecked(a.is11_15letterSentSelect);
            // Set after loadSentenceSettings ran, so allSwitch shows whatever isDefaultSelectSent
            // holds now; if the load changed that field, the switch no longer matches the clicked
            // state.
            allSwitch.setChecked(a.isDefaultSelectSent);
            optionSwitchU.setChecked(a.isCheckColorSent);
            optionSwitchV.setChecked(a.isHighlightWordSent);
        }
    }
}
