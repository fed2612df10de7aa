package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Click handler for the "all options" switch; copies a fixed or reloaded set of flags to both the
 * activity fields and their switches.
 */
public final class PremiumModeToggleListener implements View.OnClickListener {
    public final Typing_activity activity;
    public final SwitchCompat allSwitch;
    public final SwitchCompat characterSwitch;
    public final SwitchCompat wordSwitch;
    public final SwitchCompat sentenceSwitch;
    public final SwitchCompat hintSwitch;
    public final SwitchCompat timerSwitch;
    public final SwitchCompat paragraphSwitch;
    public final LinearLayout paragraphOnLayout;
    public final LinearLayout paragraphOffLayout;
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
     * Each switch is stored against the field of the same position; callers must pass them in this
     * exact order.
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
        // isChecked already reflects the toggle caused by this click.
        a.allOptionsEnabled = allSwitch.isChecked();
        // Turning "all" on forces the five mode flags and paragraph mode on, but sets options A,
        // C, D, F, G and H to false and the rest to true.
        if (a.allOptionsEnabled) {
            a.characterEnabled = true;
            // setChecked notifies any OnCheckedChangeListener on these switches but never calls
            // this OnClickListener, so this handler is not re-entered.
            characterSwitch.setChecked(true);
            a.wordEnabled = true;
            wordSwitch.setChecked(true);
            a.sentenceEnabled = true;
            sentenceSwitch.setChecked(true);
            a.hintEnabled = true;
            hintSwitch.setChecked(true);
            a.timerEnabled = true;
            timerSwitch.setChecked(true);
            a.paragraphModeEnabled = true;
            paragraphSwitch.setChecked(true);
            // Label and both layouts must follow paragraph mode: the on layout visible and the off
            // layout gone, or the reverse.
            paragraphSwitch.setText("Paragraph Mode Enable");
            paragraphOnLayout.setVisibility(View.VISIBLE);
            paragraphOffLayout.setVisibility(View.GONE);
            // Each field is assigned before its switch so setChecked reads the new value.
            a.optionAEnabled = false;
            optionSwitchA.setChecked(a.optionAEnabled);
            a.optionBEnabled = true;
            optionSwitchB.setChecked(a.optionBEnabled);
            a.optionCEnabled = false;
            optionSwitchC.setChecked(a.optionCEnabled);
            a.optionDEnabled = false;
            optionSwitchD.setChecked(a.optionDEnabled);
            a.optionEEnabled = true;
            optionSwitchE.setChecked(a.optionEEnabled);
            a.optionFEnabled = false;
            optionSwitchF.setChecked(a.optionFEnabled);
            a.optionGEnabled = false;
            optionSwitchG.setChecked(a.optionGEnabled);
            a.optionHEnabled = false;
            optionSwitchH.setChecked(a.optionHEnabled);
            a.optionIEnabled = true;
            optionSwitchI.setChecked(a.optionIEnabled);
            a.optionJEnabled = true;
            optionSwitchJ.setChecked(a.optionJEnabled);
            a.optionKEnabled = true;
            optionSwitchK.setChecked(a.optionKEnabled);
            a.optionLEnabled = true;
            optionSwitchL.setChecked(a.optionLEnabled);
            a.optionMEnabled = true;
            optionSwitchM.setChecked(a.optionMEnabled);
            a.optionNEnabled = true;
            optionSwitchN.setChecked(a.optionNEnabled);
            a.optionOEnabled = true;
            optionSwitchO.setChecked(a.optionOEnabled);
            a.optionPEnabled = true;
            optionSwitchP.setChecked(a.optionPEnabled);
            a.optionQEnabled = true;
            optionSwitchQ.setChecked(a.optionQEnabled);
            a.optionREnabled = true;
            optionSwitchR.setChecked(a.optionREnabled);
            a.optionSEnabled = true;
            optionSwitchS.setChecked(a.optionSEnabled);
            a.optionTEnabled = true;
            optionSwitchT.setChecked(a.optionTEnabled);
            a.optionUEnabled = true;
            optionSwitchU.setChecked(a.optionUEnabled);
            a.optionVEnabled = true;
            optionSwitchV.setChecked(a.optionVEnabled);
        } else {
            // Turning "all" off refreshes the fields through loadSettings first, then mirrors
            // whatever values it leaves onto every switch.
            a.loadSettings();
            characterSwitch.setChecked(a.characterEnabled);
            wordSwitch.setChecked(a.wordEnabled);
            sentenceSwitch.setChecked(a.sentenceEnabled);
            hintSwitch.setChecked(a.hintEnabled);
            timerSwitch.setChecked(a.timerEnabled);
            paragraphSwitch.setChecked(a.paragraphModeEnabled);
            // Same label and visibility rule as the enabled branch, chosen by the reloaded flag.
            if (a.paragraphModeEnabled) {
                paragraphSwitch.setText("Paragraph Mode Enable");
                paragraphOnLayout.setVisibility(View.VISIBLE);
                paragraphOffLayout.setVisibility(View.GONE);
            } else {
                paragraphSwitch.setText("Paragraph Mode Disable");
                paragraphOnLayout.setVisibility(View.GONE);
                paragraphOffLayout.setVisibility(View.VISIBLE);
            }
            optionSwitchA.setChecked(a.optionAEnabled);
            optionSwitchB.setChecked(a.optionBEnabled);
            optionSwitchC.setChecked(a.optionCEnabled);
            optionSwitchD.setChecked(a.optionDEnabled);
            optionSwitchE.setChecked(a.optionEEnabled);
            optionSwitchF.setChecked(a.optionFEnabled);
            optionSwitchG.setChecked(a.optionGEnabled);
            optionSwitchH.setChecked(a.optionHEnabled);
            optionSwitchI.setChecked(a.optionIEnabled);
            optionSwitchJ.setChecked(a.optionJEnabled);
            optionSwitchK.setChecked(a.optionKEnabled);
            optionSwitchL.setChecked(a.optionLEnabled);
            optionSwitchM.setChecked(a.optionMEnabled);
            optionSwitchN.setChecked(a.optionNEnabled);
            optionSwitchO.setChecked(a.optionOEnabled);
            optionSwitchP.setChecked(a.optionPEnabled);
            optionSwitchQ.setChecked(a.optionQEnabled);
            optionSwitchR.setChecked(a.optionREnabled);
            optionSwitchS.setChecked(a.optionSEnabled);
            optionSwitchT.setChecked(a.optionTEnabled);
            // allOptionsEnabled was set false above, so this switch ends unchecked unless
            // loadSettings sets the field back to true.
            allSwitch.setChecked(a.allOptionsEnabled);
            optionSwitchU.setChecked(a.optionUEnabled);
            optionSwitchV.setChecked(a.optionVEnabled);
        }
    }
}
