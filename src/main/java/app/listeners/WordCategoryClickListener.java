package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

public final class WordCategoryClickListener implements View.OnClickListener {

    public final int mode;
    public final CustomizationAdapter settings;
    public final SwitchCompat wordSwitch, alsoSwitch, paragraphSwitch;
    public final LinearLayout normalModeLayout, paragraphModeLayout;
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
                settings.firstCategorySelected = wordSwitch.isChecked();
                if(!settings.firstCategorySelected){
                    alsoSwitch.setChecked(false);
                    settings.alsoOptionEnabled = false;
                }
                if (!settings.fourthCategorySelected && !settings.thirdCategorySelected && !settings.fifthCategorySelected && !settings.secondCategorySelected) {
                    wordSwitch.setChecked(true);
                    settings.firstCategorySelected = true;
                }
                if (!settings.fourthCategorySelected && !settings.thirdCategorySelected && !settings.firstCategorySelected && !settings.secondCategorySelected && (settings.paragraphModeEnabled || !settings.noMeaningWordsIncluded)) {
                    paragraphSwitch.setChecked(false);
                    settings.paragraphModeEnabled = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.noMeaningWordsIncluded = true;
                }
            }
            break;
            case 1:
            {
                settings.secondCategorySelected = wordSwitch.isChecked();
                if(!settings.secondCategorySelected){
                    alsoSwitch.setChecked(false);
                    settings.alsoOptionEnabled = false;
                }
                if (!settings.fourthCategorySelected && !settings.thirdCategorySelected && !settings.fifthCategorySelected && !settings.firstCategorySelected) {
                    wordSwitch.setChecked(true);
                    settings.secondCategorySelected = true;
                }
                if (!settings.fourthCategorySelected && !settings.thirdCategorySelected && !settings.firstCategorySelected && !settings.secondCategorySelected && (settings.paragraphModeEnabled || !settings.noMeaningWordsIncluded)) {
                    paragraphSwitch.setChecked(false);
                    settings.paragraphModeEnabled = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.noMeaningWordsIncluded = true;
                }
            }
            break;
            case 2:
            {
                settings.thirdCategorySelected = wordSwitch.isChecked();
                if(!settings.thirdCategorySelected){
                    alsoSwitch.setChecked(false);
                    settings.alsoOptionEnabled = false;
                }
                if (!settings.fourthCategorySelected && !settings.fifthCategorySelected && !settings.secondCategorySelected && !settings.firstCategorySelected) {
                    wordSwitch.setChecked(true);
                    settings.thirdCategorySelected = true;
                }
                if (!settings.fourthCategorySelected && !settings.thirdCategorySelected && !settings.firstCategorySelected && !settings.secondCategorySelected && (settings.paragraphModeEnabled || !settings.noMeaningWordsIncluded)) {
                    paragraphSwitch.setChecked(false);
                    settings.paragraphModeEnabled = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.noMeaningWordsIncluded = true;
                }
            }
            break;
            default:
            {
                settings.fourthCategorySelected = wordSwitch.isChecked();
                if(!settings.fourthCategorySelected){
                    alsoSwitch.setChecked(false);
                    settings.alsoOptionEnabled = false;
                }
                if (!settings.thirdCategorySelected && !settings.fifthCategorySelected && !settings.secondCategorySelected && !settings.firstCategorySelected) {
                    wordSwitch.setChecked(true);
                    settings.fourthCategorySelected = true;
                }
                if (!settings.fourthCategorySelected && !settings.thirdCategorySelected && !settings.firstCategorySelected && !settings.secondCategorySelected && (settings.paragraphModeEnabled || !settings.noMeaningWordsIncluded)) {
                    paragraphSwitch.setChecked(false);
                    settings.paragraphModeEnabled = false;
                    paragraphSwitch.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                    Toast.makeText(settings.context, "Words are very less Quantity, So No_Meaning Words Included! and ParagraphMode: Disable", Toast.LENGTH_SHORT).show();
                    fallbackSwitch.setChecked(true);
                    settings.noMeaningWordsIncluded = true;
                }
            }
            break;
        }
    }
}
