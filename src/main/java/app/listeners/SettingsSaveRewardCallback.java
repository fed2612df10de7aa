/*
 * Runs when the user finishes watching a rewarded ad from the Google Mobile Ads library, and
 * either saves and applies the typing settings chosen in Typing_activity or unlocks the next
 * level. For Char, Word or any other category it copies the activity's selection flags into one
 * preferences file, sets up the countdown from the time spinner, calls the matching apply method,
 * starts typing and shows a toast. For NextTest it sets unlockedLevel to one past the current
 * level instead. Both paths then close the reward dialog if it is open, and all state read or
 * written lives on the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Typing_activity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Holds no state of its own beyond the constructor arguments; every read and write goes through
 * the activity's public fields and methods, so those must be set before the reward arrives.
 */
public final class SettingsSaveRewardCallback implements OnUserEarnedRewardListener {
    private final Typing_activity activity;
    /**
     * Chooses the switch branch in onUserEarnedReward; 0 takes the first case and any other value
     * the default, and both run the same steps, with only the wording of the NextTest toast
     * differing.
     */
    private final int variant;

    /**
     * Compared with equals against NextTest, Char and Word; any other non-null value is treated as
     * the sentence category, and a null value would throw a NullPointerException at the first
     * equals call.
     */
    private final String category;
    /**
     * Used only for the Applied Successfully toast; the NextTest toast uses the activity instead.
     */
    private final Context context;

    /**
     * Stores the four arguments as given, with no checks; nothing is saved or applied until the ad
     * library delivers the reward.
     */
    public SettingsSaveRewardCallback(Typing_activity activity, String category, Context context, int variant) {
        this.variant = variant;
        this.activity = activity;

        this.category = category;
        this.context = context;
    }

    /**
     * Called by the ad library once the reward is earned; the RewardItem's type and amount are not
     * read, so any reward triggers the same work.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        // Both branches are written out in full below; a change to one needs the same change in
        // the other, or the two variants will start behaving differently.
        switch (this.variant) {

            case 0:
                // NextTest skips all saving and timer work and only unlocks a level; every other
                // category persists its settings, resets or sets the timer, applies the settings
                // and restarts typing.
                if (!category.equals("NextTest")) {
                    if (category.equals("Char")) {
                        // Mode 0 is Context.MODE_PRIVATE, so the Character_dialog file is private
                        // to the app; each of the 13 keys below has the same name as the activity
                        // field it copies, so readers of this file must use those exact names.
                        SharedPreferences shareddata = activity.getSharedPreferences("Character_dialog", 0);
                        SharedPreferences.Editor myedit = shareddata.edit();
                        // Each flag is read from the activity when the reward callback runs, so
                        // the values saved are the ones the activity holds at that moment.
                        myedit.putBoolean("isLeftHandSelect", activity.isLeftHandSelect);
                        myedit.putBoolean("isRightHandSelect", activity.isRightHandSelect);
                        myedit.putBoolean("isHomeRowSelect", activity.isHomeRowSelect);
                        myedit.putBoolean("isTopRowSelect", activity.isTopRowSelect);
                        myedit.putBoolean("isBottomRowSelect", activity.isBottomRowSelect);
                        myedit.putBoolean("isNumbersSelect", activity.isNumbersSelect);
                        myedit.putBoolean("isSymbolsSelected", activity.isSymbolsSelected);
                        myedit.putBoolean("isSmallLetterSelect", activity.isSmallLetterSelect);
                        myedit.putBoolean("isCapitalLetterSelect", activity.isCapitalLetterSelect);
                        myedit.putBoolean("isRandomlySelect", activity.isRandomlySelect);
                        myedit.putBoolean("isAlphabeticallySelect", activity.isAlphabeticallySelect);
                        myedit.putBoolean("isAlphabeticallyZASelect", activity.isAlphabeticallyZASelect);
                        myedit.putBoolean("isDefaultSelect", activity.isDefaultSelect);

                        // apply commits to the in-memory preferences at once and writes to disk in
                        // the background, so a later getSharedPreferences read of Character_dialog
                        // in this process sees the new values even before the write finishes.
                        myedit.apply();
                    } else if (category.equals("Word")) {
                        // Word settings go to Words_dialog; 27 boolean keys are written, each
                        // named exactly as the field it copies, and a key added here must also be
                        // added in the default branch.
                        SharedPreferences shareddata_1 = activity.getSharedPreferences("Words_dialog", 0);
                        SharedPreferences.Editor myedit_1 = shareddata_1.edit();
                        myedit_1.putBoolean("isLeftHandSelectWord", activity.isLeftHandSelectWord);
                        myedit_1.putBoolean("isRightHandSelectWord", activity.isRightHandSelectWord);
                        myedit_1.putBoolean("isHomeRowSelectWord", activity.isHomeRowSelectWord);
                        myedit_1.putBoolean("isTopRowSelectWord", activity.isTopRowSelectWord);
                        myedit_1.putBoolean("isBottomRowSelectWord", activity.isBottomRowSelectWord);
                        myedit_1.putBoolean("isNumbersSelectWord", activity.isNumbersSelectWord);
                        myedit_1.putBoolean("isSymbolsSelectedWord", activity.isSymbolsSelectedWord);
                        myedit_1.putBoolean("isFalseWordSelected", activity.isFalseWordSelected);
                        myedit_1.putBoolean("isSmallSelectWord", activity.isSmallSelectWord);
                        myedit_1.putBoolean("isCapitalSelectWord", activity.isCapitalSelectWord);
                        myedit_1.putBoolean("isCapitalSmallSelectWord", activity.isCapitalSmallSelectWord);
                        myedit_1.putBoolean("isSmallCapitalSelectWord", activity.isSmallCapitalSelectWord);
                        myedit_1.putBoolean("isRandomlySelectWord", activity.isRandomlySelectWord);
                        myedit_1.putBoolean("isAlphabeticallySelectWord", activity.isAlphabeticallySelectWord);
                        myedit_1.putBoolean("isAlphabetically1_15SelectWord", activity.isAlphabetically1_15SelectWord);

                        // The nine length flags from here are written after the fifteen layout,
                        // case and order flags, but order inside one editor does not matter
                        // because apply commits them together.
                        myedit_1.putBoolean("is1_3letterWordSelect", activity.is1_3letterWordSelect);
                        myedit_1.putBoolean("is4letterWordSelect", activity.is4letterWordSelect);
                        myedit_1.putBoolean("is5letterWordSelect", activity.is5letterWordSelect);
                        myedit_1.putBoolean("is6letterWordSelect", activity.is6letterWordSelect);
                        myedit_1.putBoolean("is7letterWordSelect", activity.is7letterWordSelect);
                        myedit_1.putBoolean("is8letterWordSelect", activity.is8letterWordSelect);
                        myedit_1.putBoolean("is9letterWordSelect", activity.is9letterWordSelect);
                        myedit_1.putBoolean("is10letterWordSelect", activity.is10letterWordSelect);
                        myedit_1.putBoolean("is11_15letterWordSelect", activity.is11_15letterWordSelect);

                        myedit_1.putBoolean("isChangeWordWithSpace", activity.isChangeWordWithSpace);
                        myedit_1.putBoolean("isCheckColorWord", activity.isCheckColorWord);
                        myedit_1.putBoolean("isDefaultSelectWord", activity.isDefaultSelectWord);

                        // One apply per file commits all 27 values as a single batch, so a reader
                        // never sees some Word flags updated and others not.
                        myedit_1.apply();
                    } else {
                        // Any category other than Char and Word lands here, so an unexpected
                        // string saves to Sentences_dialog and later leads to
                        // applySentenceSettings; 29 keys are written.
                        SharedPreferences shareddata_2 = activity.getSharedPreferences("Sentences_dialog", 0);
                        SharedPreferences.Editor myedit_2 = shareddata_2.edit();
                        myedit_2.putBoolean("isLeftHandSelectSent", activity.isLeftHandSelectSent);
                        myedit_2.putBoolean("isRightHandSelectSent", activity.isRightHandSelectSent);
                        myedit_2.putBoolean("isHomeRowSelectSent", activity.isHomeRowSelectSent);
                        myedit_2.putBoolean("isTopRowSelectSent", activity.isTopRowSelectSent);
                        myedit_2.putBoolean("isBottomRowSelectSent", activity.isBottomRowSelectSent);
                        // The paragraph mode and difficulty flags are stored as independent
                        // booleans; nothing here checks that only one of easy, normal and hard is
                        // true.
                        myedit_2.putBoolean("isParagraphModeEnable", activity.isParagraphModeEnable);
                        myedit_2.putBoolean("isEasyParaMode", activity.isEasyParaMode);
                        myedit_2.putBoolean("isNormalParaMode", activity.isNormalParaMode);
                        myedit_2.putBoolean("isHardParaMode", activity.isHardParaMode);
                        myedit_2.putBoolean("is1_6wordSentSelect", activity.is1_6wordSentSelect);
                        myedit_2.putBoolean("is1_10wordSentSelect", activity.is1_10wordSentSelect);
                        myedit_2.putBoolean("is1_15wordSentSelect", activity.is1_15wordSentSelect);
                        myedit_2.putBoolean("isSymbolsSelectSent", activity.isSymbolsSelectSent);
                        myedit_2.putBoolean("isFalseWordSelectSent", activity.isFalseWordSelectSent);
                        myedit_2.putBoolean("isSmallSelectWSent", activity.isSmallSelectWSent);
                        myedit_2.putBoolean("isCapitalSelectWSent", activity.isCapitalSelectWSent);
                        myedit_2.putBoolean("isCapitalSmallSelectWSent", activity.isCapitalSmallSelectWSent);

                        myedit_2.putBoolean("is1_3letterSentSelect", activity.is1_3letterSentSelect);
                        myedit_2.putBoolean("is4letterSentSelect", activity.is4letterSentSelect);
                        myedit_2.putBoolean("is5letterSentSelect", activity.is5letterSentSelect);
                        myedit_2.putBoolean("is6letterSentSelect", activity.is6letterSentSelect);
                        myedit_2.putBoolean("is7letterSentSelect", activity.is7letterSentSelect);
                        myedit_2.putBoolean("is8letterSentSelect", activity.is8letterSentSelect);
                        myedit_2.putBoolean("is9letterSentSelect", activity.is9letterSentSelect);
                        myedit_2.putBoolean("is10letterSentSelect", activity.is10letterSentSelect);
                        myedit_2.putBoolean("is11_15letterSentSelect", activity.is11_15letterSentSelect);

                        myedit_2.putBoolean("isCheckColorSent", activity.isCheckColorSent);
                        myedit_2.putBoolean("isHighlightWordSent", activity.isHighlightWordSent);
                        myedit_2.putBoolean("isDefaultSelectSent", activity.isDefaultSelectSent);

                        // Committed before the timer and apply calls, so the stored sentence flags
                        // already hold the new values when those calls run.
                        myedit_2.apply();
                    }
                    // Position 0 means no time limit; the others set a limit in seconds
                    if (activity.timeSpinner.getSelectedItemPosition() == 0) {
                        // resetTimer runs first, then elapsedTime and the label are zeroed, so the
                        // untimed mode shows and counts from zero.
                        activity.resetTimer();
                        activity.elapsedTime = 0.00;
                        // Uses the same mm:ss format as the labels passed to setTimer below.
                        activity.timerText.setText("00:00");
                    } else {
                        // Each position maps to seconds and a matching mm:ss label, e.g. position
                        // 4 gives 5 * 60 = 300 seconds and "05:00", and position 11 gives 1800
                        // seconds and "30:00"; the positions skip some minute values, so the label
                        // cannot be derived from the position alone.
                        if (activity.timeSpinner.getSelectedItemPosition() == 1) {
                            activity.setTimer(60, "01:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 2) {
                            activity.setTimer(2 * 60, "02:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 3) {
                            activity.setTimer(3 * 60, "03:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 4) {
                            activity.setTimer(5 * 60, "05:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 5) {
                            activity.setTimer(8 * 60, "08:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 6) {
                            activity.setTimer(10 * 60, "10:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 7) {
                            activity.setTimer(12 * 60, "12:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 8) {
                            activity.setTimer(15 * 60, "15:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 9) {
                            activity.setTimer(20 * 60, "20:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 10) {
                            activity.setTimer(25 * 60, "25:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 11) {
                            activity.setTimer(30 * 60, "30:00");
                        }
                        // The flag is raised for every nonzero position, including one above 11
                        // that matched no branch and so set no timer.
                        activity.isCdTimerStarted = true;
                    }
                    // Called after the timer is set up and the preferences are saved; the same
                    // three-way category test as above picks the apply method.
                    if (category.equals("Char")) {
                        activity.applyCharacterSettings();
                    } else if (category.equals("Word")) {
                        activity.applyWordSettings();
                    } else {
                        activity.applySentenceSettings();
                    }
                    // startTyping runs last, once the settings and timer are in place.
                    activity.startTyping();

                    Toast.makeText(context, "Applied Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // activity.level holds the current level as a string, e.g. "3" gives
                    // unlockedLevel 4; a non-numeric string throws NumberFormatException here,
                    // before the toast and before the dialog is dismissed.
                    activity.unlockedLevel = Integer.parseInt(activity.level) + 1;
                    // The message asks for a second tap because this callback only raises the
                    // unlock and does not open the next test itself.
                    Toast.makeText(activity, "Now, Next Test is Accessible. Tap Next Button Again for Open.", Toast.LENGTH_SHORT).show();
                }
                // Runs on both paths; the null check covers a reward that arrives without the
                // dialog ever being created, and isShowing avoids dismissing a dialog already
                // closed.
                if (activity.rewardAdDialog != null) {
                    if (activity.rewardAdDialog.isShowing()) {
                        activity.rewardAdDialog.dismiss();
                    }
                }
                // Ends variant 0 so it does not fall into the default branch, which would save and
                // apply everything a second time.
                break;

            // Any variant other than 0 runs this copy of the same steps, in the same order.
            default:
                // Same split as variant 0: NextTest only unlocks, and other categories persist and
                // apply.
                if (!category.equals("NextTest")) {
                    if (category.equals("Char")) {
                        // Writes the same 13 Character_dialog keys as variant 0, so both variants
                        // leave the file in the same state.
                        SharedPreferences shareddata = activity.getSharedPreferences("Character_dialog", 0);
                        SharedPreferences.Editor myedit = shareddata.edit();
                        myedit.putBoolean("isLeftHandSelect", activity.isLeftHandSelect);
                        myedit.putBoolean("isRightHandSelect", activity.isRightHandSelect);
                        myedit.putBoolean("isHomeRowSelect", activity.isHomeRowSelect);
                        myedit.putBoolean("isTopRowSelect", activity.isTopRowSelect);
                        myedit.putBoolean("isBottomRowSelect", activity.isBottomRowSelect);
                        myedit.putBoolean("isNumbersSelect", activity.isNumbersSelect);
                        myedit.putBoolean("isSymbolsSelected", activity.isSymbolsSelected);
                        myedit.putBoolean("isSmallLetterSelect", activity.isSmallLetterSelect);
                        myedit.putBoolean("isCapitalLetterSelect", activity.isCapitalLetterSelect);
                        myedit.putBoolean("isRandomlySelect", activity.isRandomlySelect);
                        myedit.putBoolean("isAlphabeticallySelect", activity.isAlphabeticallySelect);
                        myedit.putBoolean("isAlphabeticallyZASelect", activity.isAlphabeticallyZASelect);
                        myedit.putBoolean("isDefaultSelect", activity.isDefaultSelect);

                        myedit.apply();
                    } else if (category.equals("Word")) {
                        // Same 27 Words_dialog keys as in variant 0.
                        SharedPreferences shareddata_1 = activity.getSharedPreferences("Words_dialog", 0);
                        SharedPreferences.Editor myedit_1 = shareddata_1.edit();
                        myedit_1.putBoolean("isLeftHandSelectWord", activity.isLeftHandSelectWord);
                        myedit_1.putBoolean("isRightHandSelectWord", activity.isRightHandSelectWord);
                        myedit_1.putBoolean("isHomeRowSelectWord", activity.isHomeRowSelectWord);
                        myedit_1.putBoolean("isTopRowSelectWord", activity.isTopRowSelectWord);
                        myedit_1.putBoolean("isBottomRowSelectWord", activity.isBottomRowSelectWord);
                        myedit_1.putBoolean("isNumbersSelectWord", activity.isNumbersSelectWord);
                        myedit_1.putBoolean("isSymbolsSelectedWord", activity.isSymbolsSelectedWord);
                        myedit_1.putBoolean("isFalseWordSelected", activity.isFalseWordSelected);
                        myedit_1.putBoolean("isSmallSelectWord", activity.isSmallSelectWord);
                        myedit_1.putBoolean("isCapitalSelectWord", activity.isCapitalSelectWord);
                        myedit_1.putBoolean("isCapitalSmallSelectWord", activity.isCapitalSmallSelectWord);
                        myedit_1.putBoolean("isSmallCapitalSelectWord", activity.isSmallCapitalSelectWord);
                        myedit_1.putBoolean("isRandomlySelectWord", activity.isRandomlySelectWord);
                        myedit_1.putBoolean("isAlphabeticallySelectWord", activity.isAlphabeticallySelectWord);
                        myedit_1.putBoolean("isAlphabetically1_15SelectWord", activity.isAlphabetically1_15SelectWord);

                        myedit_1.putBoolean("is1_3letterWordSelect", activity.is1_3letterWordSelect);
                        myedit_1.putBoolean("is4letterWordSelect", activity.is4letterWordSelect);
                        myedit_1.putBoolean("is5letterWordSelect", activity.is5letterWordSelect);
                        myedit_1.putBoolean("is6letterWordSelect", activity.is6letterWordSelect);
                        myedit_1.putBoolean("is7letterWordSelect", activity.is7letterWordSelect);
                        myedit_1.putBoolean("is8letterWordSelect", activity.is8letterWordSelect);
                        myedit_1.putBoolean("is9letterWordSelect", activity.is9letterWordSelect);
                        myedit_1.putBoolean("is10letterWordSelect", activity.is10letterWordSelect);
                        myedit_1.putBoolean("is11_15letterWordSelect", activity.is11_15letterWordSelect);

                        myedit_1.putBoolean("isChangeWordWithSpace", activity.isChangeWordWithSpace);
                        myedit_1.putBoolean("isCheckColorWord", activity.isCheckColorWord);
                        myedit_1.putBoolean("isDefaultSelectWord", activity.isDefaultSelectWord);

                        myedit_1.apply();
                    } else {
                        // Same 29 Sentences_dialog keys; any category other than Char, Word and
                        // NextTest arrives here.
                        SharedPreferences shareddata_2 = activity.getSharedPreferences("Sentences_dialog", 0);
                        SharedPreferences.Editor myedit_2 = shareddata_2.edit();
                        myedit_2.putBoolean("isLeftHandSelectSent", activity.isLeftHandSelectSent);
                        myedit_2.putBoolean("isRightHandSelectSent", activity.isRightHandSelectSent);
                        myedit_2.putBoolean("isHomeRowSelectSent", activity.isHomeRowSelectSent);
                        myedit_2.putBoolean("isTopRowSelectSent", activity.isTopRowSelectSent);
                        myedit_2.putBoolean("isBottomRowSelectSent", activity.isBottomRowSelectSent);
                        myedit_2.putBoolean("isParagraphModeEnable", activity.isParagraphModeEnable);
                        myedit_2.putBoolean("isEasyParaMode", activity.isEasyParaMode);
                        myedit_2.putBoolean("isNormalParaMode", activity.isNormalParaMode);
                        myedit_2.putBoolean("isHardParaMode", activity.isHardParaMode);
                        myedit_2.putBoolean("is1_6wordSentSelect", activity.is1_6wordSentSelect);
                        myedit_2.putBoolean("is1_10wordSentSelect", activity.is1_10wordSentSelect);
                        myedit_2.putBoolean("is1_15wordSentSelect", activity.is1_15wordSentSelect);
                        myedit_2.putBoolean("isSymbolsSelectSent", activity.isSymbolsSelectSent);
                        myedit_2.putBoolean("isFalseWordSelectSent", activity.isFalseWordSelectSent);
                        myedit_2.putBoolean("isSmallSelectWSent", activity.isSmallSelectWSent);
                        myedit_2.putBoolean("isCapitalSelectWSent", activity.isCapitalSelectWSent);
                        myedit_2.putBoolean("isCapitalSmallSelectWSent", activity.isCapitalSmallSelectWSent);

                        myedit_2.putBoolean("is1_3letterSentSelect", activity.is1_3letterSentSelect);
                        myedit_2.putBoolean("is4letterSentSelect", activity.is4letterSentSelect);
                        myedit_2.putBoolean("is5letterSentSelect", activity.is5letterSentSelect);
                        myedit_2.putBoolean("is6letterSentSelect", activity.is6letterSentSelect);
                        myedit_2.putBoolean("is7letterSentSelect", activity.is7letterSentSelect);
                        myedit_2.putBoolean("is8letterSentSelect", activity.is8letterSentSelect);
                        myedit_2.putBoolean("is9letterSentSelect", activity.is9letterSentSelect);
                        myedit_2.putBoolean("is10letterSentSelect", activity.is10letterSentSelect);
                        myedit_2.putBoolean("is11_15letterSentSelect", activity.is11_15letterSentSelect);

                        myedit_2.putBoolean("isCheckColorSent", activity.isCheckColorSent);
                        myedit_2.putBoolean("isHighlightWordSent", activity.isHighlightWordSent);
                        myedit_2.putBoolean("isDefaultSelectSent", activity.isDefaultSelectSent);

                        // Committed before the timer and settings calls, as in variant 0.
                        myedit_2.apply();
                    }
                    // Position 0 means no time limit; the others set a limit in seconds
                    if (activity.timeSpinner.getSelectedItemPosition() == 0) {
                        // Same zeroing as variant 0; the countdown flag is left untouched on this
                        // path.
                        activity.resetTimer();
                        activity.elapsedTime = 0.00;
                        activity.timerText.setText("00:00");
                    } else {
                        // Same position-to-seconds table, e.g. position 8 gives 15 * 60 = 900
                        // seconds and "15:00"; a new spinner entry must be added in both tables.
                        if (activity.timeSpinner.getSelectedItemPosition() == 1) {
                            activity.setTimer(60, "01:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 2) {
                            activity.setTimer(2 * 60, "02:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 3) {
                            activity.setTimer(3 * 60, "03:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 4) {
                            activity.setTimer(5 * 60, "05:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 5) {
                            activity.setTimer(8 * 60, "08:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 6) {
                            activity.setTimer(10 * 60, "10:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 7) {
                            activity.setTimer(12 * 60, "12:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 8) {
                            activity.setTimer(15 * 60, "15:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 9) {
                            activity.setTimer(20 * 60, "20:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 10) {
                            activity.setTimer(25 * 60, "25:00");
                        } else if (activity.timeSpinner.getSelectedItemPosition() == 11) {
                            activity.setTimer(30 * 60, "30:00");
                        }
                        // Raised for any nonzero position, as in variant 0.
                        activity.isCdTimerStarted = true;
                    }
                    // Picks the apply method by category after saving and timer setup.
                    if (category.equals("Char")) {
                        activity.applyCharacterSettings();
                    } else if (category.equals("Word")) {
                        activity.applyWordSettings();
                    } else {
                        activity.applySentenceSettings();
                    }
                    // Typing restarts only on the settings path; the NextTest path never calls
                    // startTyping.
                    activity.startTyping();

                    // Uses the stored context, not the activity, for this toast.
                    Toast.makeText(context, "Applied Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // Same arithmetic as variant 0, e.g. level "7" gives 8; a second reward at
                    // level 7 still gives 8, because this is an assignment and not an increment.
                    activity.unlockedLevel = Integer.parseInt(activity.level) + 1;
                    Toast.makeText(activity, "Now, Next Test is Accessible. Tap Again Next Button for Open.", Toast.LENGTH_SHORT).show();
                }
                // Closes the reward dialog on both paths, guarded against null and against a
                // dialog already hidden.
                if (activity.rewardAdDialog != null) {
                    if (activity.rewardAdDialog.isShowing()) {
                        activity.rewardAdDialog.dismiss();
                    }
                }
                // Leaves the switch; nothing runs after it in this method.
                break;

        }

    }
}
