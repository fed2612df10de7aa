/*
 * Handles clicks on the paragraph-mode switch for two kinds of owner. Mode 0 treats owner as a
 * Typing_activity and any other mode treats it as a CustomizationAdapter; the cast throws
 * ClassCastException if mode and owner disagree. Both branches read the switch into
 * isParagraphModeEnable and veto it when the bottom row is the only row or hand selected. They
 * then swap the enabled and disabled layouts, and turning paragraph mode off also unchecks
 * extraSwitch and clears isDefaultSelectSent.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

public final class ParagraphModeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Object so one class can serve both owners; its runtime type must match mode.
     */
    public final Object owner;
    public final SwitchCompat paragraphSwitch;
    public final LinearLayout enabledView;
    public final LinearLayout disabledView;
    public final SwitchCompat extraSwitch;

    public ParagraphModeClickListener(Object owner, SwitchCompat paragraphSwitch, LinearLayout enabledView, LinearLayout disabledView,
                                      SwitchCompat extraSwitch, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.paragraphSwitch = paragraphSwitch;
        this.enabledView = enabledView;
        this.disabledView = disabledView;
        this.extraSwitch = extraSwitch;
    }

    @Override
    public final void onClick(View v) {
        SwitchCompat paragraphSwitch = this.paragraphSwitch;
        View enabledView = this.enabledView;
        View disabledView = this.disabledView;
        SwitchCompat extraSwitch = this.extraSwitch;
        switch (mode) {
            case  0:
                Typing_activity activity = (Typing_activity) this.owner;
                activity.isParagraphModeEnable = paragraphSwitch.isChecked();

                // paragraph mode is not allowed with only the bottom row selected
                if ( activity.isBottomRowSelectSent && !( activity.isTopRowSelectSent || activity.isHomeRowSelectSent || activity.isLeftHandSelectSent || activity.isRightHandSelectSent ) ) {
                    // Example: the bottom row is on and top, home, left and right are all off. A
                    // user who checks the switch sees it unchecked again and the flag false, so
                    // the block below takes the disable path.
                    paragraphSwitch.setChecked(false);
                    activity.isParagraphModeEnable = false;
                }

                if ( activity.isParagraphModeEnable ) {
                    paragraphSwitch.setText("Paragraph Mode Enable");
                    enabledView.setVisibility(View.VISIBLE);
                    disabledView.setVisibility(View.GONE);
                } else {
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    disabledView.setVisibility(View.VISIBLE);
                    enabledView.setVisibility(View.GONE);
                    // Unchecking extraSwitch together with the flag means isDefaultSelectSent is
                    // false whenever this handler ends with paragraph mode off.
                    extraSwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                }
                break;

            default:
                // Runs the same logic against the adapter's own fields, so the two branches must
                // be kept in step whenever either one changes.
                CustomizationAdapter adapter = (CustomizationAdapter) this.owner;
                adapter.isParagraphModeEnable = paragraphSwitch.isChecked();

                // paragraph mode is not allowed with only the bottom row selected
                if ( adapter.isBottomRowSelectSent && !( adapter.isTopRowSelectSent || adapter.isHomeRowSelectSent || adapter.isLeftHandSelectSent || adapter.isRightHandSelectSent ) ) {
                    paragraphSwitch.setChecked(false);
                    adapter.isParagraphModeEnable = false;
                }

                if ( adapter.isParagraphModeEnable ) {
                    paragraphSwitch.setText("Paragraph Mode Enable");
                    enabledView.setVisibility(View.VISIBLE);
                    disabledView.setVisibility(View.GONE);
                } else {
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    disabledView.setVisibility(View.VISIBLE);
                    enabledView.setVisibility(View.GONE);
                    extraSwitch.setChecked(false);
                    adapter.isDefaultSelectSent = false;
                }
                break;
        }
    }
}
