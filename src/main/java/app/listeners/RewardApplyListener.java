/*
 * Persists the current customization toggles once a rewarded ad reports that the user earned the
 * reward, then confirms with a short toast and closes the settings dialog. The adapter passed in
 * owns every flag value and the dialog; this listener reads them only when the reward callback
 * fires, so whatever the toggles hold at that moment is what gets saved. The mode string picks one
 * of three preference files and its key set. Kind picks between two branches that write identical
 * keys and differ only in how the dismiss check is written.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

// Saves the chosen dialog options once the user has earned the reward.
public final class RewardApplyListener implements OnUserEarnedRewardListener {
    /**
     * Any value other than 0 takes the default branch; both branches save the same data, so kind
     * only chooses which of the two code paths runs.
     */
    public final int kind; // Determines which action to perform
    /**
     * Shared with the adapter that built this listener: its public flag fields are read at reward
     * time, and its context and customDialog are used for the toast and the dismissal.
     */
    public final CustomizationAdapter settings; // Reference to the CustomizationAdapter class
    /**
     * Compared with equals, so it must be non-null; "Char" and "Word" select their own preference
     * files, and every other value, including unexpected ones, falls through to the sentence
     * settings.
     */
    public final String mode; // Mode (Char, Word, or other)

    /**
     * Only stores the three references; no preference is read or written until the reward callback
     * runs.
     */
    public RewardApplyListener(CustomizationAdapter customizationAdapter, String modeFind, int kind) {
        this.kind = kind;
        this.settings = customizationAdapter;
        this.mode = modeFind;
    }

    /**
     * Called by the ads SDK when the reward is granted; the RewardItem's amount and type are never
     * looked at, so any reward applies the settings.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.kind) {
            case 0: {
                // Apply settings when the user earns a reward
                boolean modeSet1 = this.mode.equals("Char");
                // The adapter's context supplies both the preference files and the toast, so the
                // same context object is used for the write and the message.
                Context context = this.settings.context;
                if (modeSet1) {
                    // Mode 0 opens the file as private to the app; putting all thirteen character
                    // keys through one editor and calling apply once commits them together, so a
                    // reader never sees a half-updated character set.
                    SharedPreferences.Editor editor = context.getSharedPreferences("Character_dialog", 0).edit();
                    editor.putBoolean("isLeftHandSelect", this.settings.isLeftHandSelect);
                    editor.putBoolean("isRightHandSelect", this.settings.isRightHandSelect);
                    editor.putBoolean("isHomeRowSelect", this.settings.isHomeRowSelect);
                    editor.putBoolean("isTopRowSelect", this.settings.isTopRowSelect);
                    editor.putBoolean("isBottomRowSelect", this.settings.isBottomRowSelect);
                    editor.putBoolean("isNumbersSelect", this.settings.isNumbersSelect);
                    editor.putBoolean("isSymbolsSelected", this.settings.isSymbolsSelected);
                    editor.putBoolean("isSmallLetterSelect", this.settings.isSmallLetterSelect);
                    editor.putBoolean("isCapitalLetterSelect", this.settings.isCapitalLetterSelect);
                    editor.putBoolean("isRandomlySelect", this.settings.isRandomlySelect);
                    editor.putBoolean("isAlphabeticallySelect", this.settings.isAlphabeticallySelect);
                    editor.putBoolean("isAlphabeticallyZASelect", this.settings.isAlphabeticallyZASelect);
                    editor.putBoolean("isDefaultSelect", this.settings.isDefaultSelect);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the call returns without waiting and no write failure is
                    // reported here.
                    editor.apply();
                } else if (this.mode.equals("Word")) {
                    // Word mode uses its own file and key names ending in Word or Selected, so
                    // character and word settings with similar meanings never overwrite each
                    // other.
                    SharedPreferences.Editor editor = context.getSharedPreferences("Words_dialog", 0).edit();
                    editor.putBoolean("isLeftHandSelectWord", this.settings.isLeftHandSelectWord);
                    editor.putBoolean("isRightHandSelectWord", this.settings.isRightHandSelectWord);
                    editor.putBoolean("isHomeRowSelectWord", this.settings.isHomeRowSelectWord);
                    editor.putBoolean("isTopRowSelectWord", this.settings.isTopRowSelectWord);
                    editor.putBoolean("isBottomRowSelectWord", this.settings.isBottomRowSelectWord);
                    editor.putBoolean("isNumbersSelectWord", this.settings.isNumbersSelectWord);
                    editor.putBoolean("isSymbolsSelectedWord", this.settings.isSymbolsSelectedWord);
                    editor.putBoolean("isFalseWordSelected", this.settings.isFalseWordSelected);
                    editor.putBoolean("isSmallSelectWord", this.settings.isSmallSelectWord);
                    editor.putBoolean("isCapitalSelectWord", this.settings.isCapitalSelectWord);
                    editor.putBoolean("isCapitalSmallSelectWord", this.settings.isCapitalSmallSelectWord);
                    editor.putBoolean("isSmallCapitalSelectWord", this.settings.isSmallCapitalSelectWord);
                    editor.putBoolean("isRandomlySelectWord", this.settings.isRandomlySelectWord);
                    editor.putBoolean("isAlphabeticallySelectWord", this.settings.isAlphabeticallySelectWord);
                    editor.putBoolean("isAlphabetically1_15SelectWord", this.settings.isAlphabetically1_15SelectWord);
                    editor.putBoolean("is1_3letterWordSelect", this.settings.is1_3letterWordSelect);
                    editor.putBoolean("is4letterWordSelect", this.settings.is4letterWordSelect);
                    editor.putBoolean("is5letterWordSelect", this.settings.is5letterWordSelect);
                    editor.putBoolean("is6letterWordSelect", this.settings.is6letterWordSelect);
                    editor.putBoolean("is7letterWordSelect", this.settings.is7letterWordSelect);
                    editor.putBoolean("is8letterWordSelect", this.settings.is8letterWordSelect);
                    editor.putBoolean("is9letterWordSelect", this.settings.is9letterWordSelect);
                    editor.putBoolean("is10letterWordSelect", this.settings.is10letterWordSelect);
                    editor.putBoolean("is11_15letterWordSelect", this.settings.is11_15letterWordSelect);
                    editor.putBoolean("isChangeWordWithSpace", this.settings.isChangeWordWithSpace);
                    editor.putBoolean("isCheckColorWord", this.settings.isCheckColorWord);
                    editor.putBoolean("isDefaultSelectWord", this.settings.isDefaultSelectWord);
                    // All twenty-seven word keys above are committed together by this single
                    // apply.
                    editor.apply();
                } else {
                    // Any mode other than Char or Word lands here and writes the sentence file,
                    // including the paragraph difficulty flags and the 1 to 6, 1 to 10 and 1 to 15
                    // sentence length flags.
                    SharedPreferences.Editor editor = context.getSharedPreferences("Sentences_dialog", 0).edit();
                    editor.putBoolean("isLeftHandSelectSent", this.settings.isLeftHandSelectSent);
                    editor.putBoolean("isRightHandSelectSent", this.settings.isRightHandSelectSent);
                    editor.putBoolean("isHomeRowSelectSent", this.settings.isHomeRowSelectSent);
                    editor.putBoolean("isTopRowSelectSent", this.settings.isTopRowSelectSent);
                    editor.putBoolean("isBottomRowSelectSent", this.settings.isBottomRowSelectSent);
                    editor.putBoolean("isParagraphModeEnable", this.settings.isParagraphModeEnable);
                    editor.putBoolean("isEasyParaMode", this.settings.isEasyParaMode);
                    editor.putBoolean("isNormalParaMode", this.settings.isNormalParaMode);
                    editor.putBoolean("isHardParaMode", this.settings.isHardParaMode);
                    editor.putBoolean("is1_6wordSentSelect", this.settings.is1_6wordSentSelect);
                    editor.putBoolean("is1_10wordSentSelect", this.settings.is1_10wordSentSelect);
                    editor.putBoolean("is1_15wordSentSelect", this.settings.is1_15wordSentSelect);
                    editor.putBoolean("isSymbolsSelectSent", this.settings.isSymbolsSelectSent);
                    editor.putBoolean("isFalseWordSelectSent", this.settings.isFalseWordSelectSent);
                    editor.putBoolean("isSmallSelectWSent", this.settings.isSmallSelectWSent);
                    editor.putBoolean("isCapitalSelectWSent", this.settings.isCapitalSelectWSent);
                    editor.putBoolean("isCapitalSmallSelectWSent", this.settings.isCapitalSmallSelectWSent);
                    editor.putBoolean("is1_3letterSentSelect", this.settings.is1_3letterSentSelect);
                    editor.putBoolean("is4letterSentSelect", this.settings.is4letterSentSelect);
                    editor.putBoolean("is5letterSentSelect", this.settings.is5letterSentSelect);
                    editor.putBoolean("is6letterSentSelect", this.settings.is6letterSentSelect);
                    editor.putBoolean("is7letterSentSelect", this.settings.is7letterSentSelect);
                    editor.putBoolean("is8letterSentSelect", this.settings.is8letterSentSelect);
                    editor.putBoolean("is9letterSentSelect", this.settings.is9letterSentSelect);
                    editor.putBoolean("is10letterSentSelect", this.settings.is10letterSentSelect);
                    editor.putBoolean("is11_15letterSentSelect", this.settings.is11_15letterSentSelect);
                    editor.putBoolean("isCheckColorSent", this.settings.isCheckColorSent);
                    editor.putBoolean("isHighlightWordSent", this.settings.isHighlightWordSent);
                    editor.putBoolean("isDefaultSelectSent", this.settings.isDefaultSelectSent);
                    // Commits the twenty-nine sentence keys as one batch.
                    editor.apply();
                }
                // Shown for every mode once the write is queued; duration 0 is the short toast
                // length, and the message appears even though the disk write may still be pending.
                Toast.makeText(context, "Applied Successfully", 0).show();
                // Read from the adapter now rather than captured when the listener was built, so a
                // dialog that was cleared in the meantime is caught by the null check below.
                Dialog dialog = this.settings.customDialog;
                // Dismissing only when the dialog exists and is showing avoids calling dismiss on
                // one that was never created or has already closed; both outcomes end the method
                // the same way.
                if (dialog != null && dialog.isShowing()) {
                    this.settings.customDialog.dismiss();
                    return;
                }
                return;
            }
            // Default branch for every kind other than 0; it writes the same files and the same
            // keys as case 0, step for step.
            default: {
                // Apply settings when the user earns a reward
                boolean modeSet2 = this.mode.equals("Char");
                Context context2 = this.settings.context;
                // Same three-way choice as in case 0: Char first, then Word, then every other mode
                // treated as sentences.
                if (modeSet2) {
                    SharedPreferences.Editor editor = context2.getSharedPreferences("Character_dialog", 0).edit();
                    editor.putBoolean("isLeftHandSelect", this.settings.isLeftHandSelect);
                    editor.putBoolean("isRightHandSelect", this.settings.isRightHandSelect);
                    editor.putBoolean("isHomeRowSelect", this.settings.isHomeRowSelect);
                    editor.putBoolean("isTopRowSelect", this.settings.isTopRowSelect);
                    editor.putBoolean("isBottomRowSelect", this.settings.isBottomRowSelect);
                    editor.putBoolean("isNumbersSelect", this.settings.isNumbersSelect);
                    editor.putBoolean("isSymbolsSelected", this.settings.isSymbolsSelected);
                    editor.putBoolean("isSmallLetterSelect", this.settings.isSmallLetterSelect);
                    editor.putBoolean("isCapitalLetterSelect", this.settings.isCapitalLetterSelect);
                    editor.putBoolean("isRandomlySelect", this.settings.isRandomlySelect);
                    editor.putBoolean("isAlphabeticallySelect", this.settings.isAlphabeticallySelect);
                    editor.putBoolean("isAlphabeticallyZASelect", this.settings.isAlphabeticallyZASelect);
                    editor.putBoolean("isDefaultSelect", this.settings.isDefaultSelect);
                    // Commits the thirteen character keys as one batch.
                    editor.apply();
                } else if (this.mode.equals("Word")) {
                    SharedPreferences.Editor editor = context2.getSharedPreferences("Words_dialog", 0).edit();
                    editor.putBoolean("isLeftHandSelectWord", this.settings.isLeftHandSelectWord);
                    editor.putBoolean("isRightHandSelectWord", this.settings.isRightHandSelectWord);
                    editor.putBoolean("isHomeRowSelectWord", this.settings.isHomeRowSelectWord);
                    editor.putBoolean("isTopRowSelectWord", this.settings.isTopRowSelectWord);
                    editor.putBoolean("isBottomRowSelectWord", this.settings.isBottomRowSelectWord);
                    editor.putBoolean("isNumbersSelectWord", this.settings.isNumbersSelectWord);
                    editor.putBoolean("isSymbolsSelectedWord", this.settings.isSymbolsSelectedWord);
                    editor.putBoolean("isFalseWordSelected", this.settings.isFalseWordSelected);
                    editor.putBoolean("isSmallSelectWord", this.settings.isSmallSelectWord);
                    editor.putBoolean("isCapitalSelectWord", this.settings.isCapitalSelectWord);
                    editor.putBoolean("isCapitalSmallSelectWord", this.settings.isCapitalSmallSelectWord);
                    editor.putBoolean("isSmallCapitalSelectWord", this.settings.isSmallCapitalSelectWord);
                    editor.putBoolean("isRandomlySelectWord", this.settings.isRandomlySelectWord);
                    editor.putBoolean("isAlphabeticallySelectWord", this.settings.isAlphabeticallySelectWord);
                    editor.putBoolean("isAlphabetically1_15SelectWord", this.settings.isAlphabetically1_15SelectWord);
                    editor.putBoolean("is1_3letterWordSelect", this.settings.is1_3letterWordSelect);
                    editor.putBoolean("is4letterWordSelect", this.settings.is4letterWordSelect);
                    editor.putBoolean("is5letterWordSelect", this.settings.is5letterWordSelect);
                    editor.putBoolean("is6letterWordSelect", this.settings.is6letterWordSelect);
                    editor.putBoolean("is7letterWordSelect", this.settings.is7letterWordSelect);
                    editor.putBoolean("is8letterWordSelect", this.settings.is8letterWordSelect);
                    editor.putBoolean("is9letterWordSelect", this.settings.is9letterWordSelect);
                    editor.putBoolean("is10letterWordSelect", this.settings.is10letterWordSelect);
                    editor.putBoolean("is11_15letterWordSelect", this.settings.is11_15letterWordSelect);
                    editor.putBoolean("isChangeWordWithSpace", this.settings.isChangeWordWithSpace);
                    editor.putBoolean("isCheckColorWord", this.settings.isCheckColorWord);
                    editor.putBoolean("isDefaultSelectWord", this.settings.isDefaultSelectWord);
                    // Commits the twenty-seven word keys as one batch.
                    editor.apply();
                } else {
                    // Sentence file for every mode that is neither Char nor Word.
                    SharedPreferences.Editor editor = context2.getSharedPreferences("Sentences_dialog", 0).edit();
                    editor.putBoolean("isLeftHandSelectSent", this.settings.isLeftHandSelectSent);
                    editor.putBoolean("isRightHandSelectSent", this.settings.isRightHandSelectSent);
                    editor.putBoolean("isHomeRowSelectSent", this.settings.isHomeRowSelectSent);
                    editor.putBoolean("isTopRowSelectSent", this.settings.isTopRowSelectSent);
                    editor.putBoolean("isBottomRowSelectSent", this.settings.isBottomRowSelectSent);
                    editor.putBoolean("isParagraphModeEnable", this.settings.isParagraphModeEnable);
                    editor.putBoolean("isEasyParaMode", this.settings.isEasyParaMode);
                    editor.putBoolean("isNormalParaMode", this.settings.isNormalParaMode);
                    editor.putBoolean("isHardParaMode", this.settings.isHardParaMode);
                    editor.putBoolean("is1_6wordSentSelect", this.settings.is1_6wordSentSelect);
                    editor.putBoolean("is1_10wordSentSelect", this.settings.is1_10wordSentSelect);
                    editor.putBoolean("is1_15wordSentSelect", this.settings.is1_15wordSentSelect);
                    editor.putBoolean("isSymbolsSelectSent", this.settings.isSymbolsSelectSent);
                    editor.putBoolean("isFalseWordSelectSent", this.settings.isFalseWordSelectSent);
                    editor.putBoolean("isSmallSelectWSent", this.settings.isSmallSelectWSent);
                    editor.putBoolean("isCapitalSelectWSent", this.settings.isCapitalSelectWSent);
                    editor.putBoolean("isCapitalSmallSelectWSent", this.settings.isCapitalSmallSelectWSent);
                    editor.putBoolean("is1_3letterSentSelect", this.settings.is1_3letterSentSelect);
                    editor.putBoolean("is4letterSentSelect", this.settings.is4letterSentSelect);
                    editor.putBoolean("is5letterSentSelect", this.settings.is5letterSentSelect);
                    editor.putBoolean("is6letterSentSelect", this.settings.is6letterSentSelect);
                    editor.putBoolean("is7letterSentSelect", this.settings.is7letterSentSelect);
                    editor.putBoolean("is8letterSentSelect", this.settings.is8letterSentSelect);
                    editor.putBoolean("is9letterSentSelect", this.settings.is9letterSentSelect);
                    editor.putBoolean("is10letterSentSelect", this.settings.is10letterSentSelect);
                    editor.putBoolean("is11_15letterSentSelect", this.settings.is11_15letterSentSelect);
                    editor.putBoolean("isCheckColorSent", this.settings.isCheckColorSent);
                    editor.putBoolean("isHighlightWordSent", this.settings.isHighlightWordSent);
                    editor.putBoolean("isDefaultSelectSent", this.settings.isDefaultSelectSent);
                    editor.apply();
                }
                // Same short confirmation toast as case 0, shown after the write is queued.
                Toast.makeText(context2, "Applied Successfully", 0).show();
                Dialog dialog = this.settings.customDialog;
                // Inverted form of the case 0 check: returning early when the dialog is absent or
                // hidden leaves the dismiss call below reachable only for a dialog that is
                // visible.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                this.settings.customDialog.dismiss();
                return;
            }
        }
    }
}
