package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Click handler for radio-like switch groups; mode selects the group. firstToggle is the switch
 * clicked, and the others are cleared when it ends up on.
 */
public final class MutualToggleListener implements View.OnClickListener {
    public final int mode;
    public final CustomizationAdapter owner;
    public final SwitchCompat firstToggle;
    public final SwitchCompat fourthToggle;
    public final SwitchCompat secondToggle;
    public final SwitchCompat thirdToggle;

    public MutualToggleListener(CustomizationAdapter customizationAdapter, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, int i) {
        this.mode = i;
        this.owner = customizationAdapter;
        this.firstToggle = switchCompat;
        this.secondToggle = switchCompat2;
        this.thirdToggle = switchCompat3;
        this.fourthToggle = switchCompat4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomizationAdapter customizationAdapter = this.owner;
        switch (this.mode) {
            // Modes 0 and 1 keep flagI, flagJ and flagK exclusive. Clearing runs before the
            // forced-on check, and flagI has no case here.
            case 0:
                customizationAdapter.getClass();
                boolean isChecked = this.firstToggle.isChecked();
                customizationAdapter.flagJ = isChecked;
                if (isChecked) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagK = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagI = false;
                }
                // Turning this switch off while the other two are already off is undone, so one of
                // the group always stays selected.
                if (!customizationAdapter.flagI && !customizationAdapter.flagK) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagJ = true;
                }
                // While flagJ or flagK is selected, fourthToggle and flagL are kept off.
                if (customizationAdapter.flagJ) {
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                }
                break;
            case 1:
                customizationAdapter.getClass();
                boolean isChecked2 = this.firstToggle.isChecked();
                customizationAdapter.flagK = isChecked2;
                if (isChecked2) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagJ = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagI = false;
                }
                if (!customizationAdapter.flagJ && !customizationAdapter.flagI) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagK = true;
                }
                if (customizationAdapter.flagK) {
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagL = false;
                    break;
                }
                break;
            // Modes 2 and 3 check before clearing. If flagLowerR0 and the other of flagLowerS0 and
            // flagLowerT0 are off, this switch is forced on. Then the rest of the group and
            // flagLowerX0 are cleared.
            case 2:
                customizationAdapter.getClass();
                boolean isChecked3 = this.firstToggle.isChecked();
                customizationAdapter.flagLowerS0 = isChecked3;
                if (!customizationAdapter.flagLowerR0 && !customizationAdapter.flagLowerT0) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagLowerS0 = true;
                }
                if (customizationAdapter.flagLowerS0) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagLowerR0 = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagLowerT0 = false;
                    // Here fourthToggle drives flagLowerX0, which is not part of the exclusive
                    // group.
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                    break;
                }
                break;
            case 3:
                customizationAdapter.getClass();
                boolean isChecked4 = this.firstToggle.isChecked();
                customizationAdapter.flagLowerT0 = isChecked4;
                if (!customizationAdapter.flagLowerR0 && !customizationAdapter.flagLowerS0) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagLowerT0 = true;
                }
                if (customizationAdapter.flagLowerT0) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagLowerR0 = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagLowerS0 = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagLowerX0 = false;
                    break;
                }
                break;
            // Modes 4 to 6 and the default make flagA0 to flagD0 a four-way choice. Here
            // fourthToggle is a member of the group, not an extra flag.
            case 4:
                customizationAdapter.getClass();
                boolean isChecked5 = this.firstToggle.isChecked();
                customizationAdapter.flagA0 = isChecked5;
                // This switch cannot be turned off while the other three are off, so the group
                // keeps exactly one selected once one is.
                if (!customizationAdapter.flagB0 && !customizationAdapter.flagC0 && !customizationAdapter.flagD0) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagA0 = true;
                }
                if (customizationAdapter.flagA0) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagB0 = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagC0 = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagD0 = false;
                    break;
                }
                break;
            case 5:
                customizationAdapter.getClass();
                boolean isChecked6 = this.firstToggle.isChecked();
                customizationAdapter.flagB0 = isChecked6;
                if (!customizationAdapter.flagA0 && !customizationAdapter.flagC0 && !customizationAdapter.flagD0) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagB0 = true;
                }
                if (customizationAdapter.flagB0) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagA0 = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagC0 = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagD0 = false;
                    break;
                }
                break;
            case 6:
                customizationAdapter.getClass();
                boolean isChecked7 = this.firstToggle.isChecked();
                customizationAdapter.flagC0 = isChecked7;
                if (!customizationAdapter.flagA0 && !customizationAdapter.flagB0 && !customizationAdapter.flagD0) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagC0 = true;
                }
                if (customizationAdapter.flagC0) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagA0 = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagB0 = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagD0 = false;
                    break;
                }
                break;
            // The default handles mode 7 and any other value not listed above.
            default:
                customizationAdapter.getClass();
                boolean isChecked8 = this.firstToggle.isChecked();
                customizationAdapter.flagD0 = isChecked8;
                if (!customizationAdapter.flagA0 && !customizationAdapter.flagB0 && !customizationAdapter.flagC0) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.flagD0 = true;
                }
                if (customizationAdapter.flagD0) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.flagA0 = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.flagB0 = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.flagC0 = false;
                    break;
                }
                break;
        }
    }
}
