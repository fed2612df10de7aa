/*
 * Saves one group of customization switches when the dialog's apply button is clicked. The action
 * picks the group: 0 general display, 1 words, 2 sentences, 3 exam, and any other value
 * characters. For the chosen group, the handler copies the adapter's boolean fields into
 * SharedPreferences under keys that repeat the field names, applies them, shows a short toast and
 * dismisses the dialog. The word, sentence and character groups are saved only when the adapter's
 * isPremium is true. Otherwise a suffix test on AdManager.rewardedInterstitialUnitId either
 * reopens the customization dialog for that category or shows a premium prompt.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

public final class SaveSettingsClickListener implements View.OnClickListener {
    /**
     * 0 general, 1 words, 2 sentences, 3 exam, any other value characters; the same codes choose
     * which adapter fields are written.
     */
    public final int action;
    public final CustomizationAdapter adapter;
    /**
     * The customization dialog being confirmed; it is dismissed after a save, and also before the
     * dialog is reopened for non-premium users.
     */
    public final Dialog dialog;
    public final SharedPreferences preferences;

    public SaveSettingsClickListener(CustomizationAdapter customizationAdapter, SharedPreferences sharedPreferences, Dialog dialog, int action) {
        this.action = action;
        this.adapter = customizationAdapter;
        this.preferences = sharedPreferences;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CustomizationAdapter customizationAdapter = this.adapter;
                customizationAdapter.getClass();
                // The five display switches are written through one editor, so they are stored
                // together in a single apply().
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putBoolean("isHighlightWrongTxt", customizationAdapter.isHighlightWrongTxt);
                edit.putBoolean("isShowCorrectWrongTxt", customizationAdapter.isShowCorrectWrongTxt);
                edit.putBoolean("isShowKeyboardLayout", customizationAdapter.isShowKeyboardLayout);
                edit.putBoolean("isShowFingerIndex", customizationAdapter.isShowFingerIndex);
                edit.putBoolean("isCorrectPressSoundOn", customizationAdapter.isCorrectPressSoundOn);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background without reporting failure.
                edit.apply();
                // Duration 0 is Toast.LENGTH_SHORT; the toast uses the adapter's context because
                // the listener has none of its own.
                Toast.makeText(customizationAdapter.context, "Applied Successfully", 0).show();
                this.dialog.dismiss();
                return;
            }
            case 1: {
                CustomizationAdapter customizationAdapter = this.adapter;
                // Word settings are written only for premium users; otherwise one of the two
                // branches below runs and nothing is saved.
                if (customizationAdapter.isPremium) {
                    SharedPreferences.Editor edit = this.preferences.edit();
                    edit.putBoolean("isLeftHandSelectWord", customizationAdapter.isLeftHandSelectWord);
                    edit.putBoolean("isRightHandSelectWord", customizationAdapter.isRightHandSelectWord);
                    edit.putBoolean("isHomeRowSelectWord", customizationAdapter.isHomeRowSelectWord);
                    edit.putBoolean("isTopRowSelectWord", customizationAdapter.isTopRowSelectWord);
                    edit.putBoolean("isBottomRowSelectWord", customizationAdapter.isBottomRowSelectWord);
                    edit.putBoolean("isNumbersSelectWord", customizationAdapter.isNumbersSelectWord);
                    edit.putBoolean("isSymbolsSelectedWord", customizationAdapter.isSymbolsSelectedWord);
                    edit.putBoolean("isFalseWordSelected", customizationAdapter.isFalseWordSelected);
                    edit.putBoolean("isSmallSelectWord", customizationAdapter.isSmallSelectWord);
                    edit.putBoolean("isCapitalSelectWord", customizationAdapter.isCapitalSelectWord);
                    edit.putBoolean("isCapitalSmallSelectWord", customizationAdapter.isCapitalSmallSelectWord);
                    edit.putBoolean("isSmallCapitalSelectWord", customizationAdapter.isSmallCapitalSelectWord);
                    edit.putBoolean("isRandomlySelectWord", customizationAdapter.isRandomlySelectWord);
                    edit.putBoolean("isAlphabeticallySelectWord", customizationAdapter.isAlphabeticallySelectWord);
                    edit.putBoolean("isAlphabetically1_15SelectWord", customizationAdapter.isAlphabetically1_15SelectWord);
                    edit.putBoolean("is1_3letterWordSelect", customizationAdapter.is1_3letterWordSelect);
                    edit.putBoolean("is4letterWordSelect", customizationAdapter.is4letterWordSelect);
                    edit.putBoolean("is5letterWordSelect", customizationAdapter.is5letterWordSelect);
                    edit.putBoolean("is6letterWordSelect", customizationAdapter.is6letterWordSelect);
                    edit.putBoolean("is7letterWordSelect", customizationAdapter.is7letterWordSelect);
                    edit.putBoolean("is8letterWordSelect", customizationAdapter.is8letterWordSelect);
                    edit.putBoolean("is9letterWordSelect", customizationAdapter.is9letterWordSelect);
                    edit.putBoolean("is10letterWordSelect", customizationAdapter.is10letterWordSelect);
                    edit.putBoolean("is11_15letterWordSelect", customizationAdapter.is11_15letterWordSelect);
                    edit.putBoolean("isChangeWordWithSpace", customizationAdapter.isChangeWordWithSpace);
                    edit.putBoolean("isCheckColorWord", customizationAdapter.isCheckColorWord);
                    edit.putBoolean("isDefaultSelectWord", customizationAdapter.isDefaultSelectWord);
                    // Commits the twenty-seven word-selection flags written above in one apply().
                    edit.apply();
                    Toast.makeText(customizationAdapter.context, "Applied Successfully", 0).show();
                    this.dialog.dismiss();
                    return;
                } else if (!AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    // The current dialog is dismissed before showCustomizationDialog, so the two
                    // dialogs are not shown at once.
                    this.dialog.dismiss();
                    customizationAdapter.showCustomizationDialog("Word");
                    return;
                } else {
                    // PremiumPromptListener gets action 0 for words, 2 for sentences and 1 for
                    // characters. DialogDismissListener2 gets 13, 15 and 14 to match. Keep these
                    // pairings when adding a category.
                    new AlertDialog.Builder(customizationAdapter.context).setTitle("Words Customization are Premium!").setMessage("If you want to customize these, You have to need Get Premium.").setPositiveButton("Get Premium", new PremiumPromptListener(customizationAdapter, 0)).setNegativeButton("Cancel", new DialogDismissListener2(13)).show();
                    return;
                }
            }
            case 2: {
                CustomizationAdapter customizationAdapter = this.adapter;
                // Sentence settings follow the same premium gate as the word settings in case 1.
                if (customizationAdapter.isPremium) {
                    SharedPreferences.Editor edit = this.preferences.edit();
                    edit.putBoolean("isLeftHandSelectSent", customizationAdapter.isLeftHandSelectSent);
                    edit.putBoolean("isRightHandSelectSent", customizationAdapter.isRightHandSelectSent);
                    edit.putBoolean("isHomeRowSelectSent", customizationAdapter.isHomeRowSelectSent);
                    edit.putBoolean("isTopRowSelectSent", customizationAdapter.isTopRowSelectSent);
                    edit.putBoolean("isBottomRowSelectSent", customizationAdapter.isBottomRowSelectSent);
                    edit.putBoolean("isParagraphModeEnable", customizationAdapter.isParagraphModeEnable);
                    edit.putBoolean("isEasyParaMode", customizationAdapter.isEasyParaMode);
                    edit.putBoolean("isNormalParaMode", customizationAdapter.isNormalParaMode);
                    edit.putBoolean("isHardParaMode", customizationAdapter.isHardParaMode);
                    edit.putBoolean("is1_6wordSentSelect", customizationAdapter.is1_6wordSentSelect);
                    edit.putBoolean("is1_10wordSentSelect", customizationAdapter.is1_10wordSentSelect);
                    edit.putBoolean("is1_15wordSentSelect", customizationAdapter.is1_15wordSentSelect);
                    edit.putBoolean("isSymbolsSelectSent", customizationAdapter.isSymbolsSelectSent);
                    edit.putBoolean("isFalseWordSelectSent", customizationAdapter.isFalseWordSelectSent);
                    edit.putBoolean("isSmallSelectWSent", customizationAdapter.isSmallSelectWSent);
                    edit.putBoolean("isCapitalSelectWSent", customizationAdapter.isCapitalSelectWSent);
                    edit.putBoolean("isCapitalSmallSelectWSent", customizationAdapter.isCapitalSmallSelectWSent);
                    edit.putBoolean("is1_3letterSentSelect", customizationAdapter.is1_3letterSentSelect);
                    edit.putBoolean("is4letterSentSelect", customizationAdapter.is4letterSentSelect);
                    edit.putBoolean("is5letterSentSelect", customizationAdapter.is5letterSentSelect);
                    edit.putBoolean("is6letterSentSelect", customizationAdapter.is6letterSentSelect);
                    edit.putBoolean("is7letterSentSelect", customizationAdapter.is7letterSentSelect);
                    edit.putBoolean("is8letterSentSelect", customizationAdapter.is8letterSentSelect);
                    edit.putBoolean("is9letterSentSelect", customizationAdapter.is9letterSentSelect);
                    edit.putBoolean("is10letterSentSelect", customizationAdapter.is10letterSentSelect);
                    edit.putBoolean("is11_15letterSentSelect", customizationAdapter.is11_15letterSentSelect);
                    edit.putBoolean("isCheckColorSent", customizationAdapter.isCheckColorSent);
                    edit.putBoolean("isHighlightWordSent", customizationAdapter.isHighlightWordSent);
                    edit.putBoolean("isDefaultSelectSent", customizationAdapter.isDefaultSelectSent);
                    // Commits the twenty-nine sentence flags written above in one apply().
                    edit.apply();
                    Toast.makeText(customizationAdapter.context, "Applied Successfully", 0).show();
                    this.dialog.dismiss();
                    return;
                } else if (!AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    this.dialog.dismiss();
                    // The "Sent" tag reopens the sentence category, just as "Word" does in case 1.
                    customizationAdapter.showCustomizationDialog("Sent");
                    return;
                } else {
                    // The sentence prompt pairs PremiumPromptListener code 2 with
                    // DialogDismissListener2 code 15.
                    new AlertDialog.Builder(customizationAdapter.context).setTitle("Sentences Customization are Premium!").setMessage("If you want to customize these, You have to need Get Premium.").setPositiveButton("Get Premium", new PremiumPromptListener(customizationAdapter, 2)).setNegativeButton("Cancel", new DialogDismissListener2(15)).show();
                    return;
                }
            }
            case 3: {
                CustomizationAdapter customizationAdapter = this.adapter;
                customizationAdapter.getClass();
                SharedPreferences.Editor edit = this.preferences.edit();
                // Exam settings are saved with no premium check: eleven flags in one apply().
                edit.putBoolean("isParagraphPracticeExam", customizationAdapter.isParagraphPracticeExam);
                edit.putBoolean("isPasteParagraphExam", customizationAdapter.isPasteParagraphExam);
                edit.putBoolean("isYourTextNewExam", customizationAdapter.isYourTextNewExam);
                edit.putBoolean("isYourTextOldExam", customizationAdapter.isYourTextOldExam);
                edit.putBoolean("isBackSpaceCountExam", customizationAdapter.isBackSpaceCountExam);
                edit.putBoolean("isWordHighlightExam", customizationAdapter.isWordHighlightExam);
                edit.putBoolean("isCorrectWrongHighlightExam", customizationAdapter.isCorrectWrongHighlightExam);
                edit.putBoolean("isTestModeExam", customizationAdapter.isTestModeExam);
                edit.putBoolean("isSkipWordModeExam", customizationAdapter.isSkipWordModeExam);
                edit.putBoolean("isAutoScrollExam", customizationAdapter.isAutoScrollExam);
                edit.putBoolean("isSubmitTestParagraphExam", customizationAdapter.isSubmitTestParagraphExam);
                edit.apply();
                Toast.makeText(customizationAdapter.context, "Applied Successfully", 0).show();
                this.dialog.dismiss();
                return;
            }
            default: {
                CustomizationAdapter customizationAdapter = this.adapter;
                // Character settings are gated on isPremium in the same way as the words and
                // sentences.
                if (customizationAdapter.isPremium) {
                    SharedPreferences.Editor edit = this.preferences.edit();
                    edit.putBoolean("isLeftHandSelect", customizationAdapter.isLeftHandSelect);
                    edit.putBoolean("isRightHandSelect", customizationAdapter.isRightHandSelect);
                    edit.putBoolean("isHomeRowSelect", customizationAdapter.isHomeRowSelect);
                    edit.putBoolean("isTopRowSelect", customizationAdapter.isTopRowSelect);
                    edit.putBoolean("isBottomRowSelect", customizationAdapter.isBottomRowSelect);
                    edit.putBoolean("isNumbersSelect", customizationAdapter.isNumbersSelect);
                    edit.putBoolean("isSymbolsSelected", customizationAdapter.isSymbolsSelected);
                    edit.putBoolean("isSmallLetterSelect", customizationAdapter.isSmallLetterSelect);
                    edit.putBoolean("isCapitalLetterSelect", customizationAdapter.isCapitalLetterSelect);
                    edit.putBoolean("isRandomlySelect", customizationAdapter.isRandomlySelect);
                    edit.putBoolean("isAlphabeticallySelect", customizationAdapter.isAlphabeticallySelect);
                    edit.putBoolean("isAlphabeticallyZASelect", customizationAdapter.isAlphabeticallyZASelect);
                    // Thirteen character flags are written through this editor before apply().
                    edit.putBoolean("isDefaultSelect", customizationAdapter.isDefaultSelect);
                    edit.apply();
                    Toast.makeText(customizationAdapter.context, "Applied Successfully", 0).show();
                    this.dialog.dismiss();
                    return;
                } else if (!AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    this.dialog.dismiss();
                    // "Char" reopens the character category for non-premium users whose unit id
                    // does not end in "0000".
                    customizationAdapter.showCustomizationDialog("Char");
                    return;
                } else {
                    // The character prompt uses PremiumPromptListener code 1 and
                    // DialogDismissListener2 code 14.
                    new AlertDialog.Builder(customizationAdapter.context).setTitle("Characters Customization are Premium!").setMessage("If you want to customize these, You have to need Get Premium.").setPositiveButton("Get Premium", new PremiumPromptListener(customizationAdapter, 1)).setNegativeButton("Cancel", new DialogDismissListener2(14)).show();
                    return;
                }
            }
        }
    }
}
