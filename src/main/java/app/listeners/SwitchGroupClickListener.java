/*
 * Handles clicks on the sentence dialog's hand and row switches: mode 0 is the left hand, 1 the
 * right hand, 2 the home row, and any other mode the top row. Each click copies primarySwitch into
 * its flag, and turning the flag off unchecks secondarySwitch and clears isDefaultSelectSent. It
 * then keeps at least one of the five hand and row flags on by re-checking the clicked switch. If
 * the bottom row is left as the only selection, it forces paragraph mode off and
 * isFalseWordSelectSent on. The four branches differ only in which flag they own.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

public final class SwitchGroupClickListener implements View.OnClickListener {
    public final int mode;
    public final Typing_activity activity;
    /**
     * The switch for the flag this mode owns. It is read on every click and may be checked again
     * by the handler.
     */
    public final SwitchCompat primarySwitch;
    public final SwitchCompat secondarySwitch;
    /**
     * paragraphSwitch, paragraphOnView, paragraphOffView and paragraphNoteSwitch are touched only
     * when the bottom row is the sole selection.
     */
    public final SwitchCompat paragraphSwitch;
    public final LinearLayout paragraphOnView;
    public final LinearLayout paragraphOffView;
    public final SwitchCompat paragraphNoteSwitch;

    public SwitchGroupClickListener(Typing_activity activity, SwitchCompat primarySwitch, SwitchCompat secondarySwitch, SwitchCompat paragraphSwitch,
                                    LinearLayout paragraphOnView, LinearLayout paragraphOffView, SwitchCompat paragraphNoteSwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.paragraphSwitch = paragraphSwitch;
        this.paragraphOnView = paragraphOnView;
        this.paragraphOffView = paragraphOffView;
        this.paragraphNoteSwitch = paragraphNoteSwitch;
    }

    @Override
    public final void onClick(View v) {
        Typing_activity activity = this.activity;
        SwitchCompat primarySwitch = this.primarySwitch;
        SwitchCompat secondarySwitch = this.secondarySwitch;
        SwitchCompat paragraphSwitch = this.paragraphSwitch;
        View paragraphOnView = this.paragraphOnView;
        View paragraphOffView = this.paragraphOffView;
        SwitchCompat paragraphNoteSwitch = this.paragraphNoteSwitch;
        switch (mode) {
            case  0:
                activity.isLeftHandSelectSent = primarySwitch.isChecked();
                // secondarySwitch and isDefaultSelectSent are cleared first and stay cleared even
                // if the next step checks this switch again.
                if ( !activity.isLeftHandSelectSent ) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }

                // at least one hand or row stays selected
                if ( !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isBottomRowSelectSent || activity.isRightHandSelectSent ) ) {
                    // Example: the left hand is the only flag on and the user unchecks it. The
                    // other four flags are false, so the switch is checked again and
                    // isLeftHandSelectSent is true once more, while secondarySwitch stays
                    // unchecked.
                    primarySwitch.setChecked(true);
                    activity.isLeftHandSelectSent = true;
                }

                // True only when the bottom row is the sole remaining selection, because the step
                // above guarantees one of the five flags is on. The inner test skips the update
                // when paragraph mode is already off and isFalseWordSelectSent already on, so the
                // toast is not repeated.
                if ( !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isLeftHandSelectSent || activity.isRightHandSelectSent ) ) {
                    if ( activity.isParagraphModeEnable || !activity.isFalseWordSelectSent ) {
                        paragraphSwitch.setChecked(false);
                        // The flag, text and layouts are set directly instead of through
                        // paragraphSwitch's click listener, because setChecked does not run that
                        // listener.
                        activity.isParagraphModeEnable = false;
                        paragraphSwitch.setText("Paragraph Mode Disable");
                        paragraphOnView.setVisibility(View.VISIBLE);
                        paragraphOffView.setVisibility(View.GONE);
                        Toast.makeText(activity, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                        // Checked so the switch matches isFalseWordSelectSent, which is set to
                        // true on the next line.
                        paragraphNoteSwitch.setChecked(true);
                        activity.isFalseWordSelectSent = true;
                    }
                }
                break;

            case  1:
                // Right-hand mode. Its keep-one check leaves out isRightHandSelectSent and
                // includes isLeftHandSelectSent, the reverse of mode 0.
                activity.isRightHandSelectSent = primarySwitch.isChecked();
                if ( !activity.isRightHandSelectSent ) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }

                // at least one hand or row stays selected
                if ( !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isBottomRowSelectSent || activity.isLeftHandSelectSent ) ) {
                    primarySwitch.setChecked(true);
                    activity.isRightHandSelectSent = true;
                }

                // Example: the bottom row is on, the right hand was just turned off, and top, home
                // and left are off. This test passes, and if paragraph mode was on it is forced
                // off with isFalseWordSelectSent set.
                if ( !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isLeftHandSelectSent || activity.isRightHandSelectSent ) ) {
                    if ( activity.isParagraphModeEnable || !activity.isFalseWordSelectSent ) {
                        paragraphSwitch.setChecked(false);
                        activity.isParagraphModeEnable = false;
                        paragraphSwitch.setText("Paragraph Mode Disable");
                        paragraphOnView.setVisibility(View.VISIBLE);
                        paragraphOffView.setVisibility(View.GONE);
                        Toast.makeText(activity, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                        paragraphNoteSwitch.setChecked(true);
                        activity.isFalseWordSelectSent = true;
                    }
                }
                break;

            case  2:
                // Home-row mode. The owned flag is again the one left out of the keep-one check
                // that follows.
                activity.isHomeRowSelectSent = primarySwitch.isChecked();
                if ( !activity.isHomeRowSelectSent ) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }

                // at least one hand or row stays selected
                if ( !( activity.isTopRowSelectSent || activity.isBottomRowSelectSent || activity.isRightHandSelectSent || activity.isLeftHandSelectSent ) ) {
                    primarySwitch.setChecked(true);
                    activity.isHomeRowSelectSent = true;
                }

                // This bottom-only test is the same in all four modes. Because isHomeRowSelectSent
                // is part of it, in this mode it can pass only after the home row was just turned
                // off.
                if ( !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isLeftHandSelectSent || activity.isRightHandSelectSent ) ) {
                    if ( activity.isParagraphModeEnable || !activity.isFalseWordSelectSent ) {
                        paragraphSwitch.setChecked(false);
                        activity.isParagraphModeEnable = false;
                        paragraphSwitch.setText("Paragraph Mode Disable");
                        paragraphOnView.setVisibility(View.VISIBLE);
                        paragraphOffView.setVisibility(View.GONE);
                        Toast.makeText(activity, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                        paragraphNoteSwitch.setChecked(true);
                        activity.isFalseWordSelectSent = true;
                    }
                }
                break;

            default:
                // Every mode other than 0, 1 and 2 lands here, so any such value edits
                // isTopRowSelectSent.
                activity.isTopRowSelectSent = primarySwitch.isChecked();
                if ( !activity.isTopRowSelectSent ) {
                    secondarySwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }

                // at least one hand or row stays selected
                if ( !( activity.isHomeRowSelectSent || activity.isBottomRowSelectSent || activity.isRightHandSelectSent || activity.isLeftHandSelectSent ) ) {
                    primarySwitch.setChecked(true);
                    activity.isTopRowSelectSent = true;
                }

                // With the top row just turned off and home, left and right also off, the bottom
                // row alone remains and the paragraph rule applies.
                if ( !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isLeftHandSelectSent || activity.isRightHandSelectSent ) ) {
                    if ( activity.isParagraphModeEnable || !activity.isFalseWordSelectSent ) {
                        paragraphSwitch.setChecked(false);
                        activity.isParagraphModeEnable = false;
                        paragraphSwitch.setText("Paragraph Mode Disable");
                        paragraphOnView.setVisibility(View.VISIBLE);
                        paragraphOffView.setVisibility(View.GONE);
                        Toast.makeText(activity, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                        paragraphNoteSwitch.setChecked(true);
                        activity.isFalseWordSelectSent = true;
                    }
                }
                break;
        }
    }
}
