package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Click handler for one settings switch; mode picks which adapter flag the switch drives.
 * Switching a setting off also clears otherToggle and its paired flag. Some groups must keep at
 * least one member on.
 */
public final class SettingsToggleListener3 implements View.OnClickListener {
    public final int mode;
    public final CustomizationAdapter owner;
    public final SwitchCompat otherToggle;
    public final SwitchCompat toggle;

    public SettingsToggleListener3(CustomizationAdapter customizationAdapter, SwitchCompat switchCompat, SwitchCompat switchCompat2, int i) {
        this.mode = i;
        this.owner = customizationAdapter;
        this.toggle = switchCompat;
        this.otherToggle = switchCompat2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomizationAdapter customizationAdapter = this.owner;
        switch (this.mode) {
            // Modes 0, 1, 7 and 8 share one group: flagE, flagF, flagG and flagH. If this click
            // turned off the last one still on, the switch is forced back on.
            case 0:
                customizationAdapter.getClass();
                boolean isChecked = this.toggle.isChecked();
                customizationAdapter.flagG = isChecked;
                // otherToggle is cleared before the group check, so it stays cleared even when
                // this switch is forced back on below.
                if (!isChecked) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                if (!customizationAdapter.flagF && !customizationAdapter.flagE && !customizationAdapter.flagH) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagG = true;
                    return;
                }
                return;
            case 1:
                customizationAdapter.getClass();
                boolean isChecked2 = this.toggle.isChecked();
                customizationAdapter.flagH = isChecked2;
                if (!isChecked2) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                if (!customizationAdapter.flagF && !customizationAdapter.flagG && !customizationAdapter.flagE) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagH = true;
                    return;
                }
                return;
            // Modes 2, 3, 5, 9, 14 and 15 have no group rule. Turning them off only clears the
            // paired switch.
            case 2:
                customizationAdapter.getClass();
                boolean isChecked3 = this.toggle.isChecked();
                customizationAdapter.flagM = isChecked3;
                if (!isChecked3) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                    return;
                }
                return;
            case 3:
                customizationAdapter.getClass();
                boolean isChecked4 = this.toggle.isChecked();
                customizationAdapter.flagN = isChecked4;
                if (!isChecked4) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                    return;
                }
                return;
            // flagA is forced back on when flagB, flagLowerW, flagLowerX, flagLowerY and
            // flagLowerZ are all off.
            case 4:
                customizationAdapter.getClass();
                boolean isChecked5 = this.toggle.isChecked();
                customizationAdapter.flagA = isChecked5;
                if (!isChecked5) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                if (!customizationAdapter.flagLowerZ && !customizationAdapter.flagLowerY && !customizationAdapter.flagB && !customizationAdapter.flagLowerW && !customizationAdapter.flagLowerX) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagA = true;
                    return;
                }
                return;
            case 5:
                customizationAdapter.getClass();
                boolean isChecked6 = this.toggle.isChecked();
                customizationAdapter.flagC = isChecked6;
                if (!isChecked6) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                    return;
                }
                return;
            case 6:
                customizationAdapter.getClass();
                boolean isChecked7 = this.toggle.isChecked();
                customizationAdapter.flagD = isChecked7;
                if (!isChecked7) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                // flagD is forced on only while flagA is on and flagLowerW, flagLowerX, flagLowerY
                // and flagLowerZ are all off. flagB is not part of this check.
                if (customizationAdapter.flagA && !customizationAdapter.flagLowerZ && !customizationAdapter.flagLowerY && !customizationAdapter.flagLowerW && !customizationAdapter.flagLowerX) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagD = true;
                    return;
                }
                return;
            case 7:
                customizationAdapter.getClass();
                boolean isChecked8 = this.toggle.isChecked();
                customizationAdapter.flagE = isChecked8;
                if (!isChecked8) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                if (!customizationAdapter.flagF && !customizationAdapter.flagG && !customizationAdapter.flagH) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagE = true;
                    return;
                }
                return;
            case 8:
                customizationAdapter.getClass();
                boolean isChecked9 = this.toggle.isChecked();
                customizationAdapter.flagF = isChecked9;
                if (!isChecked9) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                if (!customizationAdapter.flagE && !customizationAdapter.flagG && !customizationAdapter.flagH) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagF = true;
                    return;
                }
                return;
            // From mode 9 onward, the paired flag cleared is flagLowerX0 instead of flagL.
            case 9:
                customizationAdapter.getClass();
                boolean isChecked10 = this.toggle.isChecked();
                customizationAdapter.flagUpperD0 = isChecked10;
                if (!isChecked10) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                    return;
                }
                return;
            case 10:
                customizationAdapter.getClass();
                boolean isChecked11 = this.toggle.isChecked();
                customizationAdapter.flagLowerE0 = isChecked11;
                // Here the forced-on check runs first, and the off check reads its result, so a
                // forced switch leaves otherToggle set. The force applies only while flagUpperB0
                // is on and flagUpperA0, flagX, flagY and flagZ are all off.
                if (customizationAdapter.flagUpperB0 && !customizationAdapter.flagUpperA0 && !customizationAdapter.flagZ && !customizationAdapter.flagX && !customizationAdapter.flagY) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerE0 = true;
                }
                if (!customizationAdapter.flagLowerE0) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                    return;
                }
                return;
            case 11:
                customizationAdapter.getClass();
                boolean isChecked12 = this.toggle.isChecked();
                customizationAdapter.flagLowerF0 = isChecked12;
                if (!isChecked12) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                }
                // Modes 11 to 13 keep at least one of flagLowerF0, flagLowerG0 and flagLowerH0 on.
                if (!customizationAdapter.flagLowerG0 && !customizationAdapter.flagLowerH0) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerF0 = true;
                    return;
                }
                return;
            case 12:
                customizationAdapter.getClass();
                boolean isChecked13 = this.toggle.isChecked();
                customizationAdapter.flagLowerG0 = isChecked13;
                if (!isChecked13) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                }
                if (!customizationAdapter.flagLowerF0 && !customizationAdapter.flagLowerH0) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerG0 = true;
                    return;
                }
                return;
            case 13:
                customizationAdapter.getClass();
                boolean isChecked14 = this.toggle.isChecked();
                customizationAdapter.flagLowerH0 = isChecked14;
                if (!isChecked14) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                }
                if (!customizationAdapter.flagLowerG0 && !customizationAdapter.flagLowerF0) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerH0 = true;
                    return;
                }
                return;
            case 14:
                customizationAdapter.getClass();
                boolean isChecked15 = this.toggle.isChecked();
                customizationAdapter.flagLowerY0 = isChecked15;
                if (!isChecked15) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                    return;
                }
                return;
            case 15:
                customizationAdapter.getClass();
                boolean isChecked16 = this.toggle.isChecked();
                customizationAdapter.flagLowerZ0 = isChecked16;
                if (!isChecked16) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                    return;
                }
                return;
            case 16:
                customizationAdapter.getClass();
                boolean isChecked17 = this.toggle.isChecked();
                customizationAdapter.flagUpperB0 = isChecked17;
                if (!isChecked17) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                }
                // flagUpperB0 is forced back on when flagUpperA0, flagX, flagY and flagZ are all
                // off.
                if (!customizationAdapter.flagUpperA0 && !customizationAdapter.flagZ && !customizationAdapter.flagY && !customizationAdapter.flagX) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagUpperB0 = true;
                    return;
                }
                return;
            // Modes 17 to 20 and the default keep at least one of flagLowerL, flagLowerM,
            // flagLowerN, flagLowerO and flagLowerP on. They clear flagLowerV as the paired flag.
            case 17:
                customizationAdapter.getClass();
                boolean isChecked18 = this.toggle.isChecked();
                customizationAdapter.flagLowerL = isChecked18;
                if (!isChecked18) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerV = false;
                }
                if (!customizationAdapter.flagLowerM && !customizationAdapter.flagLowerN && !customizationAdapter.flagLowerO && !customizationAdapter.flagLowerP) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerL = true;
                    return;
                }
                return;
            case 18:
                customizationAdapter.getClass();
                boolean isChecked19 = this.toggle.isChecked();
                customizationAdapter.flagLowerM = isChecked19;
                if (!isChecked19) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerV = false;
                }
                if (!customizationAdapter.flagLowerL && !customizationAdapter.flagLowerN && !customizationAdapter.flagLowerO && !customizationAdapter.flagLowerP) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerM = true;
                    return;
                }
                return;
            case 19:
                customizationAdapter.getClass();
                boolean isChecked20 = this.toggle.isChecked();
                customizationAdapter.flagLowerN = isChecked20;
                if (!isChecked20) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerV = false;
                }
                if (!customizationAdapter.flagLowerL && !customizationAdapter.flagLowerM && !customizationAdapter.flagLowerO && !customizationAdapter.flagLowerP) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerN = true;
                    return;
                }
                return;
            case 20:
                customizationAdapter.getClass();
                boolean isChecked21 = this.toggle.isChecked();
                customizationAdapter.flagLowerO = isChecked21;
                if (!isChecked21) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerV = false;
                }
                if (!customizationAdapter.flagLowerL && !customizationAdapter.flagLowerN && !customizationAdapter.flagLowerM && !customizationAdapter.flagLowerP) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerO = true;
                    return;
                }
                return;
            // The default handles mode 21 and any other value not listed above.
            default:
                customizationAdapter.getClass();
                boolean isChecked22 = this.toggle.isChecked();
                customizationAdapter.flagLowerP = isChecked22;
                if (!isChecked22) {
                    this.otherToggle.setChecked(false);
                    customizationAdapter.flagLowerV = false;
                }
                if (!customizationAdapter.flagLowerL && !customizationAdapter.flagLowerN && !customizationAdapter.flagLowerO && !customizationAdapter.flagLowerM) {
                    this.toggle.setChecked(true);
                    customizationAdapter.flagLowerP = true;
                }
                // This runs last, so flagLowerT or flagLowerU forces this switch off even right
                // after the group rule forced it on. That can leave the whole group off.
                if (customizationAdapter.flagLowerT || customizationAdapter.flagLowerU) {
                    this.toggle.setChecked(false);
                    customizationAdapter.flagLowerP = false;
                    return;
                }
                return;
        }
    }
}
