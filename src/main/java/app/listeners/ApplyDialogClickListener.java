/*
 * Handles the button clicks of the typing screen's customization dialogs, picking one of eight
 * behaviours from the mode fixed at construction. The apply modes (0 words, 2 characters, 4
 * sentences) check activity.isPremium. If it is set, the activity's current flags are saved to a
 * preferences file, the countdown is rebuilt from timeSpinner, and the dialog is dismissed before
 * the settings are applied and typing restarts. Otherwise the click goes either to
 * showUnlockDialog or to a premium prompt, depending on AdManager's unit id. Modes 1, 3 and 5
 * reload the matching settings instead of saving, mode 6 only resumes typing, and any other mode
 * dismisses the dialog and finishes the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Typing_activity;

/**
 * The activity, the dialog and the mode are all final, so an instance always acts on the same
 * dialog and activity in the same way for as long as it lives.
 */
public final class ApplyDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Modes 0, 2 and 4 apply word, character or sentence settings,
     * and modes 1, 3 and 5 reload them. Mode 6 resumes typing, and any other value, negatives
     * included, finishes the activity.
     */
    public final int mode;
    public final Typing_activity activity;
    /**
     * The customization dialog being answered. Every path dismisses it except the non-premium path
     * that shows the premium prompt.
     */
    public final Dialog dialog;

    public ApplyDialogClickListener(Typing_activity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Typing_activity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (mode) {
            case  0:
                // When isPremium is false nothing is written. The unit-id check below then either
                // opens the unlock dialog, leaving the word fields as they are, or reloads them
                // with loadWordSettings before prompting.
                if ( activity.isPremium ) {

                    // Writes 27 word flags to "Words_dialog", and each key is spelled exactly like
                    // the field it copies. Renaming a key leaves the old stored value behind under
                    // its former name, so every reader of this file must use the same strings.
                    SharedPreferences.Editor editor = activity.getSharedPreferences( "Words_dialog", Context.MODE_PRIVATE ).edit();
                    editor.putBoolean( "isLeftHandSelectWord", activity.isLeftHandSelectWord );
                    editor.putBoolean( "isRightHandSelectWord", activity.isRightHandSelectWord );
                    editor.putBoolean( "isHomeRowSelectWord", activity.isHomeRowSelectWord );
                    editor.putBoolean( "isTopRowSelectWord", activity.isTopRowSelectWord );
                    editor.putBoolean( "isBottomRowSelectWord", activity.isBottomRowSelectWord );
                    editor.putBoolean( "isNumbersSelectWord", activity.isNumbersSelectWord );
                    editor.putBoolean( "isSymbolsSelectedWord", activity.isSymbolsSelectedWord );
                    editor.putBoolean( "isFalseWordSelected", activity.isFalseWordSelected );
                    editor.putBoolean( "isSmallSelectWord", activity.isSmallSelectWord );
                    editor.putBoolean( "isCapitalSelectWord", activity.isCapitalSelectWord );
                    editor.putBoolean( "isCapitalSmallSelectWord", activity.isCapitalSmallSelectWord );
                    editor.putBoolean( "isSmallCapitalSelectWord", activity.isSmallCapitalSelectWord );
                    editor.putBoolean( "isRandomlySelectWord", activity.isRandomlySelectWord );
                    editor.putBoolean( "isAlphabeticallySelectWord", activity.isAlphabeticallySelectWord );
                    editor.putBoolean( "isAlphabetically1_15SelectWord", activity.isAlphabetically1_15SelectWord );
                    editor.putBoolean( "is1_3letterWordSelect", activity.is1_3letterWordSelect );
                    editor.putBoolean( "is4letterWordSelect", activity.is4letterWordSelect );
                    editor.putBoolean( "is5letterWordSelect", activity.is5letterWordSelect );
                    editor.putBoolean( "is6letterWordSelect", activity.is6letterWordSelect );
                    editor.putBoolean( "is7letterWordSelect", activity.is7letterWordSelect );
                    editor.putBoolean( "is8letterWordSelect", activity.is8letterWordSelect );
                    editor.putBoolean( "is9letterWordSelect", activity.is9letterWordSelect );
                    editor.putBoolean( "is10letterWordSelect", activity.is10letterWordSelect );
                    editor.putBoolean( "is11_15letterWordSelect", activity.is11_15letterWordSelect );
                    editor.putBoolean( "isChangeWordWithSpace", activity.isChangeWordWithSpace );
                    editor.putBoolean( "isCheckColorWord", activity.isCheckColorWord );
                    editor.putBoolean( "isDefaultSelectWord", activity.isDefaultSelectWord );
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background. The code below therefore does not wait on storage, and later
                    // reads of this file in the same process already see the new values.
                    editor.apply();

                    Toast.makeText( activity, "Applied Successfully", Toast.LENGTH_SHORT ).show();

                    // Position 0 means no countdown: the timer is reset, elapsedTime is zeroed and
                    // the label reads "00:00". This branch leaves isCdTimerStarted untouched.
                    if ( activity.timeSpinner.getSelectedItemPosition() == 0 ) {
                        activity.resetTimer();
                        activity.elapsedTime=0;
                        activity.timerText.setText( "00:00" );
                    } else {
                        // Positions 1 to 11 each pass a number equal to the label's minutes times
                        // 60, together with the mm:ss label. For example, position 5 calls
                        // setTimer(480, "08:00") because 8 × 60 = 480.
                        if ( activity.timeSpinner.getSelectedItemPosition() == 1 ) {
                            activity.setTimer( 60,"01:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 2 ) {
                            activity.setTimer( 120,"02:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 3 ) {
                            activity.setTimer( 180,"03:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 4 ) {
                            activity.setTimer( 300,"05:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 5 ) {
                            activity.setTimer( 480,"08:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 6 ) {
                            activity.setTimer( 600,"10:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 7 ) {
                            activity.setTimer( 720,"12:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 8 ) {
                            activity.setTimer( 900,"15:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 9 ) {
                            activity.setTimer( 1200,"20:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 10 ) {
                            activity.setTimer( 1500,"25:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 11 ) {
                            activity.setTimer( 1800,"30:00" );
                        }
                        // Set for every position other than 0. That includes a position above 11
                        // or the Spinner's INVALID_POSITION (-1), where no setTimer branch
                        // matches.
                        activity.isCdTimerStarted=true;
                    }

                    // The dialog is closed before applyWordSettings and startTyping run, so typing
                    // restarts with the customization dialog already gone.
                    dialog.dismiss();

                    activity.applyWordSettings();
                    activity.startTyping();
                } else {
                    // Picks one of two non-premium paths by whether
                    // AdManager.rewardedInterstitialUnitId ends in "0000". If it does not, the
                    // dialog closes and showUnlockDialog is called with the tag "Word". If it
                    // does, the premium prompt below is shown instead.
                    if (!AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                        dialog.dismiss();
                        activity.showUnlockDialog(activity, "Word");
                    } else {
                        // loadWordSettings runs before the prompt, so the word fields are reset by
                        // that method rather than kept as edited. Unlike the unlock path, the
                        // customization dialog is not dismissed here and stays behind the prompt.
                        activity.loadWordSettings();
                        // "Get Premium" gets a PremiumDialogClickListener2 with mode 2 and
                        // "Cancel" gets a DialogDismissListener2 with mode 11. The character
                        // branch uses modes 1 and 10, and the sentence branch uses modes 0 and 9.
                        new AlertDialog.Builder( activity )
                                .setTitle( "Words Customization are Premium!" )
                                .setMessage( "If you want to customize these, You have to need Get Premium." )
                                .setPositiveButton( "Get Premium", new PremiumDialogClickListener2( activity, 2) )
                                .setNegativeButton( "Cancel", new DialogDismissListener2( 11) )
                                .show();
                    }
                }
                break;

            // Mode 1 never saves: it reloads the word fields through loadWordSettings, closes the
            // dialog and restarts typing, leaving the timer untouched.
            case  1:
                activity.loadWordSettings();
                dialog.dismiss();
                activity.startTyping();
                break;

            // Follows the same sequence as mode 0, for the character dialog: premium check, save,
            // timer rebuild, dismiss, applyCharacterSettings, then startTyping.
            case  2:
                if ( activity.isPremium ) {

                    // Writes 13 character flags to "Character_dialog". These are the same 13
                    // fields CharacterSwitchesClickListener sets, and among these listeners this
                    // branch is where they get saved.
                    SharedPreferences.Editor editor = activity.getSharedPreferences( "Character_dialog", Context.MODE_PRIVATE ).edit();
                    editor.putBoolean( "isLeftHandSelect", activity.isLeftHandSelect );
                    editor.putBoolean( "isRightHandSelect", activity.isRightHandSelect );
                    editor.putBoolean( "isHomeRowSelect", activity.isHomeRowSelect );
                    editor.putBoolean( "isTopRowSelect", activity.isTopRowSelect );
                    editor.putBoolean( "isBottomRowSelect", activity.isBottomRowSelect );
                    editor.putBoolean( "isNumbersSelect", activity.isNumbersSelect );
                    editor.putBoolean( "isSymbolsSelected", activity.isSymbolsSelected );
                    editor.putBoolean( "isSmallLetterSelect", activity.isSmallLetterSelect );
                    editor.putBoolean( "isCapitalLetterSelect", activity.isCapitalLetterSelect );
                    editor.putBoolean( "isRandomlySelect", activity.isRandomlySelect );
                    editor.putBoolean( "isAlphabeticallySelect", activity.isAlphabeticallySelect );
                    editor.putBoolean( "isAlphabeticallyZASelect", activity.isAlphabeticallyZASelect );
                    editor.putBoolean( "isDefaultSelect", activity.isDefaultSelect );
                    editor.apply();

                    Toast.makeText( activity, "Applied Successfully", Toast.LENGTH_SHORT ).show();

                    // This timer rebuild is identical in the word and sentence branches, so any
                    // change to the spinner's list of durations must be made in all three copies.
                    if ( activity.timeSpinner.getSelectedItemPosition() == 0 ) {
                        activity.resetTimer();
                        activity.elapsedTime=0;
                        activity.timerText.setText( "00:00" );
                    } else {
                        if ( activity.timeSpinner.getSelectedItemPosition() == 1 ) {
                            activity.setTimer( 60,"01:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 2 ) {
                            activity.setTimer( 120,"02:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 3 ) {
                            activity.setTimer( 180,"03:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 4 ) {
                            activity.setTimer( 300,"05:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 5 ) {
                            activity.setTimer( 480,"08:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 6 ) {
                            activity.setTimer( 600,"10:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 7 ) {
                            activity.setTimer( 720,"12:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 8 ) {
                            activity.setTimer( 900,"15:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 9 ) {
                            activity.setTimer( 1200,"20:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 10 ) {
                            activity.setTimer( 1500,"25:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 11 ) {
                            activity.setTimer( 1800,"30:00" );
                        }
                        activity.isCdTimerStarted=true;
                    }

                    dialog.dismiss();

                    activity.applyCharacterSettings();
                    activity.startTyping();
                } else {
                    // The non-premium character path runs the same unit-id test as the word
                    // branch. It either opens the unlock dialog tagged "Char" or reloads with
                    // loadCharacterSettings and shows the premium prompt.
                    if (!AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                        dialog.dismiss();
                        activity.showUnlockDialog(activity, "Char");
                    } else {
                        activity.loadCharacterSettings();
                        new AlertDialog.Builder( activity )
                                .setTitle( "Characters Customization are Premium!" )
                                .setMessage( "If you want to customize these, You have to need Get Premium." )
                                .setPositiveButton( "Get Premium", new PremiumDialogClickListener2( activity, 1) )
                                .setNegativeButton( "Cancel", new DialogDismissListener2( 10) )
                                .show();
                    }
                }
                break;

            // Mode 3 restores the character fields through loadCharacterSettings without saving,
            // then closes the dialog and restarts typing.
            case  3:
                activity.loadCharacterSettings();
                dialog.dismiss();
                activity.startTyping();
                break;

            // Sentence apply. Its save also covers the paragraph-mode and row flags that
            // ParagraphModeClickListener and SwitchGroupClickListener edit on the activity.
            case  4:
                if ( activity.isPremium ) {

                    // Writes 29 sentence flags to "Sentences_dialog", with keys again spelled like
                    // the field names.
                    SharedPreferences.Editor editor = activity.getSharedPreferences( "Sentences_dialog", Context.MODE_PRIVATE ).edit();
                    editor.putBoolean( "isLeftHandSelectSent", activity.isLeftHandSelectSent );
                    editor.putBoolean( "isRightHandSelectSent", activity.isRightHandSelectSent );
                    editor.putBoolean( "isHomeRowSelectSent", activity.isHomeRowSelectSent );
                    editor.putBoolean( "isTopRowSelectSent", activity.isTopRowSelectSent );
                    editor.putBoolean( "isBottomRowSelectSent", activity.isBottomRowSelectSent );
                    editor.putBoolean( "isParagraphModeEnable", activity.isParagraphModeEnable );
                    editor.putBoolean( "isEasyParaMode", activity.isEasyParaMode );
                    editor.putBoolean( "isNormalParaMode", activity.isNormalParaMode );
                    editor.putBoolean( "isHardParaMode", activity.isHardParaMode );
                    editor.putBoolean( "is1_6wordSentSelect", activity.is1_6wordSentSelect );
                    editor.putBoolean( "is1_10wordSentSelect", activity.is1_10wordSentSelect );
                    editor.putBoolean( "is1_15wordSentSelect", activity.is1_15wordSentSelect );
                    editor.putBoolean( "isSymbolsSelectSent", activity.isSymbolsSelectSent );
                    editor.putBoolean( "isFalseWordSelectSent", activity.isFalseWordSelectSent );
                    editor.putBoolean( "isSmallSelectWSent", activity.isSmallSelectWSent );
                    editor.putBoolean( "isCapitalSelectWSent", activity.isCapitalSelectWSent );
                    editor.putBoolean( "isCapitalSmallSelectWSent", activity.isCapitalSmallSelectWSent );
                    editor.putBoolean( "is1_3letterSentSelect", activity.is1_3letterSentSelect );
                    editor.putBoolean( "is4letterSentSelect", activity.is4letterSentSelect );
                    editor.putBoolean( "is5letterSentSelect", activity.is5letterSentSelect );
                    editor.putBoolean( "is6letterSentSelect", activity.is6letterSentSelect );
                    editor.putBoolean( "is7letterSentSelect", activity.is7letterSentSelect );
                    editor.putBoolean( "is8letterSentSelect", activity.is8letterSentSelect );
                    editor.putBoolean( "is9letterSentSelect", activity.is9letterSentSelect );
                    editor.putBoolean( "is10letterSentSelect", activity.is10letterSentSelect );
                    editor.putBoolean( "is11_15letterSentSelect", activity.is11_15letterSentSelect );
                    editor.putBoolean( "isCheckColorSent", activity.isCheckColorSent );
                    editor.putBoolean( "isHighlightWordSent", activity.isHighlightWordSent );
                    editor.putBoolean( "isDefaultSelectSent", activity.isDefaultSelectSent );
                    editor.apply();

                    Toast.makeText( activity, "Applied Successfully", Toast.LENGTH_SHORT ).show();

                    if ( activity.timeSpinner.getSelectedItemPosition() == 0 ) {
                        activity.resetTimer();
                        activity.elapsedTime=0;
                        activity.timerText.setText( "00:00" );
                    } else {
                        if ( activity.timeSpinner.getSelectedItemPosition() == 1 ) {
                            activity.setTimer( 60,"01:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 2 ) {
                            activity.setTimer( 120,"02:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 3 ) {
                            activity.setTimer( 180,"03:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 4 ) {
                            activity.setTimer( 300,"05:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 5 ) {
                            activity.setTimer( 480,"08:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 6 ) {
                            activity.setTimer( 600,"10:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 7 ) {
                            activity.setTimer( 720,"12:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 8 ) {
                            activity.setTimer( 900,"15:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 9 ) {
                            activity.setTimer( 1200,"20:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 10 ) {
                            activity.setTimer( 1500,"25:00" );
                        } else if ( activity.timeSpinner.getSelectedItemPosition() == 11 ) {
                            activity.setTimer( 1800,"30:00" );
                        }
                        activity.isCdTimerStarted=true;
                    }

                    dialog.dismiss();

                    // applySentenceSettings runs only after the flags are saved and the dialog is
                    // closed, the same order as in the other two apply branches.
                    activity.applySentenceSettings();
                    activity.startTyping();
                } else {
                    // The unlock tag here is "Sent". The prompt path reloads through
                    // loadSentenceSettings before showing.
                    if (!AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                        dialog.dismiss();
                        activity.showUnlockDialog(activity, "Sent");
                    } else {
                        activity.loadSentenceSettings();
                        new AlertDialog.Builder( activity )
                                .setTitle( "Sentences Customization are Premium!" )
                                .setMessage( "If you want to customize these, You have to need Get Premium." )
                                .setPositiveButton( "Get Premium", new PremiumDialogClickListener2( activity, 0) )
                                .setNegativeButton( "Cancel", new DialogDismissListener2( 9) )
                                .show();
                    }
                }
                break;

            // Mode 5 reloads the sentence fields without saving, closes the dialog and restarts
            // typing.
            case  5:
                activity.loadSentenceSettings();
                dialog.dismiss();
                activity.startTyping();
                break;

            // Unlike the other modes, mode 6 calls startTyping before dismissing the dialog and
            // touches no settings or timer.
            case  6:
                activity.startTyping();
                dialog.dismiss();
                break;

            // Any mode not listed above closes the dialog and ends the activity with finish(); an
            // unexpected mode value takes this path too.
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
