/*
 * Handles a click on one of four word-category switches. The mode picks which flag on the shared
 * CustomizationAdapter the switch controls: 0 left hand, 1 right hand, 2 home row, any other value
 * top row. Each click copies the switch state into that flag and clears the default-selection
 * state when the category is turned off. It also stops the last of the five categories (these four
 * plus bottom row) from being switched off. When only bottom row is left, it turns paragraph mode
 * off and no-meaning words on, updating the switches, layouts and a toast to match.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

public final class WordCategoryClickListener implements View.OnClickListener {

    /**
     * Chooses the category flag this listener owns; the four branches run the same steps against
     * different flags.
     */
    public final int mode;
    public final CustomizationAdapter settings;
    /**
     * wordSwitch is the clicked category's switch; alsoSwitch is unchecked, and
     * isDefaultSelectSent cleared, whenever that category is turned off.
     */
    public final SwitchCompat wordSwitch, alsoSwitch, paragraphSwitch;
    public final LinearLayout normalModeLayout, paragraphModeLayout;
    /**
     * fallbackSwitch is checked together with setting isFalseWordSelectSent when the
     * no-meaning-word fallback fires.
     */
    public final SwitchCompat fallbackSwitch;

    public WordCategoryClickListener(CustomizationAdapter settings, SwitchCompat wordSwitch, SwitchCompat alsoSwitch,
                                     SwitchCompat paragraphSwitch, LinearLayout normalModeLayout,
                                     LinearLayout paragraphModeLayout, SwitchCompat fallbackSwitch, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.wordSwitch = wordSwitch;
        this.alsoSwitch = alsoSwitch;
        this.paragraphSwitch = paragraphSwitch;
        this.normalModeLayout = normalModeLayout;
        this.paragraphModeLayout = paragraphModeLayout;
        this.fallbackSwitch = fallbackSwitch;
    }

    // Keeps at least one word category selected; without any of the first four,
    // paragraph mode is turned off and no-meaning words are included
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            {
                // The flag takes the switch's new state before any check, so the checks below see
                // the user's choice.
                settings.isLeftHandSelectSent = wordSwitch.isChecked();
                if(!settings.isLeftHandSelectSent){
                    alsoSwitch.setChecked(false);
                    // This stays cleared even if the next step switches the category back on, so a
                    // refused turn-off still drops the default selection.
                    settings.isDefaultSelectSent = false;
                }
                // The other four categories, bottom row included, are all off, so the click is
                // undone by re-checking the switch and restoring the flag; at least one category
                // therefore stays selected.
                if (!settings.isTopRowSelectSent && !settings.isHomeRowSelectSent && !settings.isBottomRowSelectSent && !settings.isRightHandSelectSent) {
                    wordSwitch.setChecked(true);
                    settings.isLeftHandSelectSent = true;
                }
                // This test leaves out bottom row but includes the clicked flag, so after the step
                // above it can only pass when bottom row is the sole selection. Example: only left
                // hand and bottom row are on and left hand is turned off; the step above sees
                // bottom row on and does nothing, then this test passes. The last clause skips the
                // work when paragraph mode is already off and no-meaning words are already on.
                if (!settings.isTopRowSelectSent && !settings.isHomeRowSelectSent && !settings.isLeftHandSelectSent && !settings.isRightHandSelectSent && (settings.isParagraphModeEnable || !settings.isFalseWordSelectSent)) {
                    paragraphSwitch.setChecked(false);
                    settings.isParagraphModeEnable = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    // The toast uses settings.context, so the adapter must carry a usable Context
                    // when this fires.
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.isFalseWordSelectSent = true;
                }
            }
            break;
            case 1:
            {
                // Same steps as mode 0, applied to the right-hand flag.
                settings.isRightHandSelectSent = wordSwitch.isChecked();
                if(!settings.isRightHandSelectSent){
                    alsoSwitch.setChecked(false);
                    settings.isDefaultSelectSent = false;
                }
                if (!settings.isTopRowSelectSent && !settings.isHomeRowSelectSent && !settings.isBottomRowSelectSent && !settings.isLeftHandSelectSent) {
                    wordSwitch.setChecked(true);
                    settings.isRightHandSelectSent = true;
                }
                if (!settings.isTopRowSelectSent && !settings.isHomeRowSelectSent && !settings.isLeftHandSelectSent && !settings.isRightHandSelectSent && (settings.isParagraphModeEnable || !settings.isFalseWordSelectSent)) {
                    paragraphSwitch.setChecked(false);
                    settings.isParagraphModeEnable = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.isFalseWordSelectSent = true;
                }
            }
            break;
            case 2:
            {
                // Same steps applied to the home-row flag; as in every branch, the clicked flag is
                // one of those the fallback test checks.
                settings.isHomeRowSelectSent = wordSwitch.isChecked();
                if(!settings.isHomeRowSelectSent){
                    alsoSwitch.setChecked(false);
                    settings.isDefaultSelectSent = false;
                }
                if (!settings.isTopRowSelectSent && !settings.isBottomRowSelectSent && !settings.isRightHandSelectSent && !settings.isLeftHandSelectSent) {
                    wordSwitch.setChecked(true);
                    settings.isHomeRowSelectSent = true;
                }
                if (!settings.isTopRowSelectSent && !settings.isHomeRowSelectSent && !settings.isLeftHandSelectSent && !settings.isRightHandSelectSent && (settings.isParagraphModeEnable || !settings.isFalseWordSelectSent)) {
                    paragraphSwitch.setChecked(false);
                    settings.isParagraphModeEnable = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.isFalseWordSelectSent = true;
                }
            }
            break;
            default:
            {
                // Same steps applied to the top-row flag; this branch handles every mode other
                // than 0, 1 and 2.
                settings.isTopRowSelectSent = wordSwitch.isChecked();
                if(!settings.isTopRowSelectSent){
                    alsoSwitch.setChecked(false);
                    settings.isDefaultSelectSent = false;
                }
                if (!settings.isHomeRowSelectSent && !settings.isBottomRowSelectSent && !settings.isRightHandSelectSent && !settings.isLeftHandSelectSent) {
                    wordSwitch.setChecked(true);
                    settings.isTopRowSelectSent = true;
                }
                if (!settings.isTopRowSelectSent && !settings.isHomeRowSelectSent && !settings.isLeftHandSelectSent && !settings.isRightHandSelectSent && (settings.isParagraphModeEnable || !settings.isFalseWordSelectSent)) {
                    paragraphSwitch.setChecked(false);
                    settings.isParagraphModeEnable = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.isFalseWordSelectSent = true;
                }
            }
            break;
        }
    }
}
