/*
 * Keeps isAlphabeticallySelect and isAlphabeticallyZASelect of Typing_activity exclusive of each
 * other and of isRandomlySelect, isDefaultSelect and isSymbolsSelected. Mode 0 drives
 * isAlphabeticallySelect from firstSwitch, and any other mode drives isAlphabeticallyZASelect.
 * Turning the option on switches the other four switches and their flags off. Turning it off is
 * undone unless another ordering flag is already on.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

public final class TypingModeSwitchListener2 implements View.OnClickListener {
    public final int mode;
    public final Typing_activity activity;

    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;
    public final SwitchCompat fifthSwitch;

    /**
     * s2 always pairs with isDefaultSelect and s5 with isSymbolsSelected, but s3 and s4 change
     * role. In mode 0 they pair with isRandomlySelect and isAlphabeticallyZASelect; otherwise they
     * pair with isAlphabeticallySelect and isRandomlySelect.
     */
    public TypingModeSwitchListener2(Typing_activity host, SwitchCompat s1, SwitchCompat s2, SwitchCompat s3, SwitchCompat s4, SwitchCompat s5, int mode) {
        this.mode = mode;
        this.activity = host;
        this.firstSwitch = s1;
        this.secondSwitch = s2;
        this.thirdSwitch = s3;
        this.fourthSwitch = s4;
        this.fifthSwitch = s5;
    }

    @Override
    public void onClick(View view) {
        boolean active;

        switch (this.mode) {
            case 0:
                active = firstSwitch.isChecked();
                activity.isAlphabeticallySelect = active;
                if (active) {
                    secondSwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                if (activity.isAlphabeticallySelect) {
                    thirdSwitch.setChecked(false);
                    activity.isRandomlySelect = false;
                    fourthSwitch.setChecked(false);
                    activity.isAlphabeticallyZASelect = false;
                    fifthSwitch.setChecked(false);
                    activity.isSymbolsSelected = false;
                }
                // After a switch-on, both tested flags were just cleared, so this only re-asserts
                // true. After a switch-off, the option stays off only if isRandomlySelect or
                // isAlphabeticallyZASelect was already true.
                if (!activity.isRandomlySelect && !activity.isAlphabeticallyZASelect) {
                    activity.isAlphabeticallySelect = true;
                    firstSwitch.setChecked(true);
                }
                break;

            default:
                active = firstSwitch.isChecked();
                activity.isAlphabeticallyZASelect = active;
                if (active) {
                    secondSwitch.setChecked(false);
                    activity.isDefaultSelect = false;
                }
                if (activity.isAlphabeticallyZASelect) {
                    thirdSwitch.setChecked(false);
                    activity.isAlphabeticallySelect = false;
                    fourthSwitch.setChecked(false);
                    activity.isRandomlySelect = false;
                    fifthSwitch.setChecked(false);
                    activity.isSymbolsSelected = false;
                }
                // Same rule as mode 0, with isAlphabeticallySelect in place of
                // isAlphabeticallyZASelect.
                if (!activity.isRandomlySelect && !activity.isAlphabeticallySelect) {
                    activity.isAlphabeticallyZASelect = true;
                    firstSwitch.setChecked(true);
                }
                break;
        }
    }
}
