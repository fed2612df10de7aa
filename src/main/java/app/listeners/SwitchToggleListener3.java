/*
 * Click listener that writes one boolean setting of Advance_Learn_activity from a SwitchCompat. It
 * holds the switch and the activity, and on each click copies isChecked() into the field the
 * variant selects. Nothing is saved to preferences here.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

/**
 * On each click, copies a switch's checked state into one Advance_Learn_activity flag. 0 is the
 * keyboard, 1 the finger hint, 2 highlight wrong text, 3 show correct/wrong text, and any other
 * value sound.
 */
public final class SwitchToggleListener3 implements View.OnClickListener {
    public final int variant;

    public final Advance_Learn_activity activity;
    /**
     * This switch is the one read on click; the clicked view argument is ignored, so it need not
     * be the same view.
     */
    public final SwitchCompat toggle;


    public SwitchToggleListener3(Advance_Learn_activity advance_Learn_activity, SwitchCompat switchCompat, int variant) {
        this.variant = variant;
        this.activity = advance_Learn_activity;
        this.toggle = switchCompat;
    }

    @Override
    public final void onClick(View view) {
        // A CompoundButton toggles itself before its click listener runs, so isChecked() returns
        // the new state rather than the state before the tap.
        switch (variant) {
            case 0: {
                SwitchCompat switchCompat = this.toggle;
                Advance_Learn_activity advance_Learn_activity = this.activity;
                advance_Learn_activity.showKeyboardLayout = switchCompat.isChecked();
                return;
            }
            case 1: {
                SwitchCompat switchCompat = this.toggle;
                Advance_Learn_activity advance_Learn_activity = this.activity;
                advance_Learn_activity.showFingerIndex = switchCompat.isChecked();
                return;
            }
            case 2: {
                SwitchCompat switchCompat = this.toggle;
                Advance_Learn_activity advance_Learn_activity = this.activity;
                advance_Learn_activity.highlightWrongText = switchCompat.isChecked();
                return;
            }
            case 3: {
                SwitchCompat switchCompat = this.toggle;
                Advance_Learn_activity advance_Learn_activity = this.activity;
                advance_Learn_activity.showCorrectWrongText = switchCompat.isChecked();
                return;
            }
            // Any value outside 0 to 3 writes correctPressSoundOn.
            default: {
                SwitchCompat switchCompat = this.toggle;
                Advance_Learn_activity advance_Learn_activity = this.activity;
                advance_Learn_activity.correctPressSoundOn = switchCompat.isChecked();
                return;
            }
        }
    }
}
