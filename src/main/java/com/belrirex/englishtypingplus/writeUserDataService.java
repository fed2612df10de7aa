/*
 * Copies the app's SharedPreferences data into Firestore when the service is started.
 * onStartCommand checks that a user is signed in on the device recorded as the latest login and
 * that no upload hold is pending. It then calls saveUserDataToFirestore once for the app settings
 * and once for each table whose flag is set in "is_write_test_scores". saveUserDataToFirestore
 * picks a layout from the table name, builds nested maps, and uses readPreferences for each
 * score-history file. It merges the result into a per-user, per-table document with a refreshed
 * expiry date.
 */
package com.belrirex.englishtypingplus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import app.dispatch2.CallbackDispatcher;
import app.listeners.AdManager;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * A started-only service: it has no binding interface, and all its work runs inside onStartCommand
 * on the thread that delivers the start command. It keeps no fields of its own, so each start
 * reads every value again from SharedPreferences.
 */
public class writeUserDataService extends Service {

    /**
     * Turns one score-history preference file into a flat map with the same key names, filling in
     * each default when a key was never written, so the map always has the same set of keys. Each
     * call builds a new map that the caller owns. b decides whether TargetScore is included;
     * saveUserDataToFirestore passes true for the main file and false for the matching "_High"
     * file, so only the main file carries TargetScore.
     */
    public static HashMap readPreferences(SharedPreferences sharedPreferences1, boolean b) {
        HashMap userData1 = new HashMap();
        // The default only stands in when the key is missing; a stored value is uploaded as it is,
        // with no parsing or checking of its format.
        String SaveScore = sharedPreferences1.getString("SaveScore", "00 WPM with 00% Accuracy");
        // "No Timer Set" is the score history's "nothing saved" value, so a level never played
        // still reads as unsaved after a restore.
        String Duration = sharedPreferences1.getString("Duration", "No Timer Set");
        String DateTime = sharedPreferences1.getString("DateTime", "Score History Not Saved Yet");
        // An unset time reads as 1 rather than 0, so the uploaded map never holds 0 for a level
        // that was never played.
        int timeInSecond = sharedPreferences1.getInt("timeInSecond", 1);
        int correctWordsInt = sharedPreferences1.getInt("correctWordsInt", 0);
        int wrongWordsInt = sharedPreferences1.getInt("wrongWordsInt", 0);
        int backSpaceCountInt = sharedPreferences1.getInt("backSpaceCount", 0);
        String OriginalString = sharedPreferences1.getString("OriginalString", "Original Words Not Found.");
        // The three typed-text strings default to empty, while OriginalString and
        // typeSpanHtmlString default to readable placeholder text.
        String TypedTotalString = sharedPreferences1.getString("TypedTotalString", "");
        String CorrectTypedString = sharedPreferences1.getString("CorrectTypedString", "");
        String WrongTypedString = sharedPreferences1.getString("WrongTypedString", "");
        String typeSpanHtmlString = sharedPreferences1.getString("typeSpanHtmlString", "Your Typed Words Not Found. ");
        // Both flags default to false when the file has no entry for them.
        boolean isBackSpacePressAllow = sharedPreferences1.getBoolean("isBackSpacePressAllow", false);
        boolean IsWordHighlight = sharedPreferences1.getBoolean("IsWordHighlight", false);

        // Keys are put exactly as they are read, except that the local "backSpaceCount" int is
        // stored under that same key, even though the local variable has a different name.
        userData1.put("SaveScore", SaveScore);
        userData1.put("Duration", Duration);
        userData1.put("DateTime", DateTime);
        userData1.put("timeInSecond", timeInSecond);
        userData1.put("correctWordsInt", correctWordsInt);
        userData1.put("wrongWordsInt", wrongWordsInt);
        userData1.put("backSpaceCount", backSpaceCountInt);

        // TargetScore is read only inside this branch, so a "_High" map built with b false has no
        // TargetScore key at all, not even an empty one.
        if (b) {
            String TargetScore = sharedPreferences1.getString("TargetScore", "");
            userData1.put("TargetScore", TargetScore);
        }

        userData1.put("OriginalString", OriginalString);
        userData1.put("TypedTotalString", TypedTotalString);
        userData1.put("CorrectTypedString", CorrectTypedString);
        userData1.put("WrongTypedString", WrongTypedString);
        userData1.put("typeSpanHtmlString", typeSpanHtmlString);
        userData1.put("isBackSpacePressAllow", isBackSpacePressAllow);
        userData1.put("IsWordHighlight", IsWordHighlight);
        return userData1;
    }

    public static final int ZERO = 0;

    /**
     * The target is the uid document under MainActivity.USERS_COLLECTION ("Users"), then the
     * "Tests_Score_Analysis" collection, then a document named tableName.
     */
    public final void saveUserDataToFirestore(FirebaseUser currentUser, String tableName) {
        // currentUser must be non-null, because getUid is called on it directly. Each user's data
        // is kept apart by using the uid as the document ID.
        DocumentReference reference = FirebaseFirestore.getInstance().collection(MainActivity.USERS_COLLECTION).document(currentUser.getUid());
        // Each tableName gets its own document, so uploading one table never touches another
        // table's document.
        DocumentReference documentReference = reference.collection("Tests_Score_Analysis").document(tableName);

        // userExpireIfNotLoginAfterDays is converted as a count of days. For example, 30 adds
        // 30 × 86,400,000 = 2,592,000,000 ms to the current time.
        long delayInMillid = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(AdManager.userExpireIfNotLoginAfterDays);
        // The expiry is taken once here for every layout; the app-settings branch takes it again
        // because it rebuilds the map.
        Date date = new Date(delayInMillid);

        HashMap userData = new HashMap();
        // Every layout writes ExpireAt, so each upload pushes the document's expiry forward from
        // the time of that upload.
        userData.put("ExpireAt", date);
        // ZERO: single preference file, 100: app settings, otherwise the number of levels + 1
        int option = ZERO;
        // The switch on the String matches exactly and is case-sensitive, and a null tableName
        // would throw NullPointerException. Any name not listed keeps option at ZERO. For example,
        // "Characters_Practice_SH" keeps ZERO, while "ExamMode_Practice_SH" maps to 46.
        switch (tableName) {
            case "userAppDataPreference": option = 100; break;
            case "Character_Level_SH": option = 26; break;
            case "Word_Level_SH": option = 31; break;
            case "Sentence_Level_SH": option = 37; break;
            case "ExamMode_Practice_SH": option = 46; break;
        }

        // option picks the shape of the uploaded map. ZERO gives one file plus its "_High" twin,
        // 100 gives the fixed set of settings files, and any other value gives a loop over
        // numbered level files from 1 to option − 1.
        switch (option) {
            // ZERO is a compile-time constant, which is why it can serve as a case label here.
            case ZERO: {
                // When the file does not exist, getSharedPreferences returns an empty store, so
                // readPreferences uploads the full set of defaults rather than failing.
                SharedPreferences sharedPreferences1 = getSharedPreferences(tableName,MODE_PRIVATE);
                userData.put(tableName, readPreferences(sharedPreferences1,true));

                // The "_High" twin is read with b false, so its map leaves out TargetScore. For
                // "Characters_Practice_SH" the document gets the fields "Characters_Practice_SH"
                // and "Characters_Practice_SH_High" next to ExpireAt.
                SharedPreferences sharedPreferencesHigh = getSharedPreferences(tableName + "_High",MODE_PRIVATE);
                userData.put(tableName + "_High", readPreferences(sharedPreferencesHigh,false));
                break;
            }
            // Sentence_Level_SH reaches this case through option 37 and reads the same per-level
            // pairs as the default branch.
            case 37: {
                // i runs from 1 to 36, giving 36 levels and 72 nested maps such as
                // "Sentence_Level_SH_1" and "Sentence_Level_SH_1_High".
                for (int i = 1; i< option ; i++) {
                    SharedPreferences sharedPreferences1 = getSharedPreferences(tableName + "_" + i, MODE_PRIVATE);
                    userData.put(tableName+ "_" +i , readPreferences(sharedPreferences1,true));

                    SharedPreferences sharedPreferencesHigh = getSharedPreferences(tableName + "_" + i + "_High",MODE_PRIVATE);
                    userData.put(tableName + "_" + i +"_High", readPreferences(sharedPreferencesHigh,false));
                }
                break;
            }
            // App settings do not follow the score-history layout. Instead, several named
            // preference files are each copied key by key into their own nested map.
            case 100: {
                // The expiry is recomputed because the map built before the switch is thrown away
                // below, so ExpireAt has to be added again to the new map.
                delayInMillid = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(AdManager.userExpireIfNotLoginAfterDays);
                date = new Date(delayInMillid);
                {
                    SharedPreferences sharedPreferencesTemp = getSharedPreferences("User_Details",MODE_PRIVATE);
                    // Replacing the map drops everything put before the switch, so this document
                    // holds only the entries added in this branch.
                    userData = new HashMap();
                    // Only the app-settings upload stamps UserDataUpdatedOn. It uses the server's
                    // clock through FieldValue.serverTimestamp, not the device's clock.
                    userData.put("UserDataUpdatedOn", FieldValue.serverTimestamp());
                    userData.put("ExpireAt", date);
                    {
                        HashMap userData1 = new HashMap();
                        int appOpenCount = sharedPreferencesTemp.getInt("appOpenCount", 0);
                        int ReviewShowCount = sharedPreferencesTemp.getInt("ReviewShowCount", 0);
                        boolean isGiveReview = sharedPreferencesTemp.getBoolean("isGiveReview", false);
                        // Both long timestamps default to -1, so a key that was never written is
                        // uploaded as -1 and not as 0.
                        long afterAskReview = sharedPreferencesTemp.getLong("afterAskReview", -1);
                        boolean isShowReviewDialog = sharedPreferencesTemp.getBoolean("isShowReviewDialog", false);
                        boolean isShowAppInfoDialog = sharedPreferencesTemp.getBoolean("isShowAppInfoDialog", false);
                        long afterShowAppInfo = sharedPreferencesTemp.getLong("afterShowAppInfo", -1);
                        int intervalShowAppInfoDlg = sharedPreferencesTemp.getInt("intervalShowAppInfoDlg", 0);
                        // The character high score defaults to a CPM string, while the word and
                        // sentence high scores default to WPM strings.
                        String highScoreCharacter = sharedPreferencesTemp.getString("highScoreCharacter", "00 CPM with 00% Accuracy");
                        String highScoreWord = sharedPreferencesTemp.getString("highScoreWord", "00 WPM with 00% Accuracy");
                        String highScoreSent = sharedPreferencesTemp.getString("highScoreSent", "00 WPM with 00% Accuracy");


                        userData1.put("appOpenCount", appOpenCount);
                        userData1.put("ReviewShowCount", ReviewShowCount);
                        userData1.put("isGiveReview", isGiveReview);
                        userData1.put("afterAskReview", afterAskReview);
                        userData1.put("isShowReviewDialog", isShowReviewDialog);
                        userData1.put("isShowAppInfoDialog", isShowAppInfoDialog);
                        userData1.put("afterShowAppInfo", afterShowAppInfo);
                        userData1.put("intervalShowAppInfoDlg", intervalShowAppInfoDlg);
                        userData1.put("highScoreCharacter", highScoreCharacter);
                        userData1.put("highScoreWord", highScoreWord);
                        userData1.put("highScoreSent", highScoreSent);
                        // Each preference file becomes one nested map named after the file. With
                        // merge, Firestore updates the keys inside the nested map rather than
                        // replacing the whole map.
                        userData.put("User_Details", userData1);
                    }
                    {
                        // The values here mirror what the dialog settings would read locally, so
                        // the defaults below must match the defaults used wherever these keys are
                        // read, or a restored user would see different settings.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("AdvanceLearn_dialog", MODE_PRIVATE);
                        HashMap userData1 = new HashMap();

                        int selectedSpinnerItem = sharedPreferences1.getInt("selectedSpinnerItem", 0);
                        // Most dialog toggles default to true; only the ones whose default is
                        // given as false start off.
                        boolean isHighlightWrongTxt = sharedPreferences1.getBoolean("isHighlightWrongTxt", true);
                        boolean isShowCorrectWrongTxt = sharedPreferences1.getBoolean("isShowCorrectWrongTxt", true);
                        boolean isShowKeyboardLayout = sharedPreferences1.getBoolean("isShowKeyboardLayout", true);
                        boolean isShowFingerIndex = sharedPreferences1.getBoolean("isShowFingerIndex", true);
                        boolean isCorrectPressSoundOn = sharedPreferences1.getBoolean("isCorrectPressSoundOn", true);

                        userData1.put("selectedSpinnerItem", selectedSpinnerItem);
                        userData1.put("isHighlightWrongTxt", isHighlightWrongTxt);
                        userData1.put("isShowCorrectWrongTxt", isShowCorrectWrongTxt);
                        userData1.put("isShowKeyboardLayout", isShowKeyboardLayout);
                        userData1.put("isShowFingerIndex", isShowFingerIndex);
                        userData1.put("isCorrectPressSoundOn", isCorrectPressSoundOn);

                        userData.put("AdvanceLearn_dialog", userData1);
                    }
                    {
                        // The character dialog's selection flags are uploaded with the same key
                        // names used locally.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Character_dialog", Context.MODE_PRIVATE);
                        HashMap userData1 = new HashMap();

                        boolean isLeftHandSelect = sharedPreferences1.getBoolean("isLeftHandSelect", true);
                        boolean isRightHandSelect = sharedPreferences1.getBoolean("isRightHandSelect", true);
                        boolean isHomeRowSelect = sharedPreferences1.getBoolean("isHomeRowSelect", true);
                        boolean isTopRowSelect = sharedPreferences1.getBoolean("isTopRowSelect", true);
                        boolean isBottomRowSelect = sharedPreferences1.getBoolean("isBottomRowSelect", true);
                        boolean isNumbersSelect = sharedPreferences1.getBoolean("isNumbersSelect", true);
                        boolean isSymbolsSelected = sharedPreferences1.getBoolean("isSymbolsSelected", true);
                        boolean isSmallLetterSelect = sharedPreferences1.getBoolean("isSmallLetterSelect", true);
                        boolean isCapitalLetterSelect = sharedPreferences1.getBoolean("isCapitalLetterSelect", true);
                        boolean isRandomlySelect = sharedPreferences1.getBoolean("isRandomlySelect", true);
                        // Of the three ordering flags, only random order defaults to true; both
                        // alphabetical options default to false.
                        boolean isAlphabeticallySelect = sharedPreferences1.getBoolean("isAlphabeticallySelect", false);
                        boolean isAlphabeticallyZASelect = sharedPreferences1.getBoolean("isAlphabeticallyZASelect", false);
                        boolean isDefaultSelect = sharedPreferences1.getBoolean("isDefaultSelect", true);


                        userData1.put("isLeftHandSelect", isLeftHandSelect);
                        userData1.put("isRightHandSelect", isRightHandSelect);
                        userData1.put("isHomeRowSelect", isHomeRowSelect);
                        userData1.put("isTopRowSelect", isTopRowSelect);
                        userData1.put("isBottomRowSelect", isBottomRowSelect);
                        userData1.put("isNumbersSelect", isNumbersSelect);
                        userData1.put("isSymbolsSelected", isSymbolsSelected);
                        userData1.put("isSmallLetterSelect", isSmallLetterSelect);
                        userData1.put("isCapitalLetterSelect", isCapitalLetterSelect);
                        userData1.put("isRandomlySelect", isRandomlySelect);
                        userData1.put("isAlphabeticallySelect", isAlphabeticallySelect);
                        userData1.put("isAlphabeticallyZASelect", isAlphabeticallyZASelect);
                        userData1.put("isDefaultSelect", isDefaultSelect);

                        userData.put("Character_dialog", userData1);
                    }
                    // Words_dialog
                    {
                        // The Words_dialog keys carry a "Word" suffix or a word-length range, so
                        // they stay apart from the character keys even where the meaning is
                        // similar.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Words_dialog", Context.MODE_PRIVATE);
                        HashMap userData1 = new HashMap();

                        boolean isLeftHandSelectWord = sharedPreferences1.getBoolean("isLeftHandSelectWord", true);
                        boolean isRightHandSelectWord = sharedPreferences1.getBoolean("isRightHandSelectWord", true);
                        boolean isHomeRowSelectWord = sharedPreferences1.getBoolean("isHomeRowSelectWord", true);
                        boolean isTopRowSelectWord = sharedPreferences1.getBoolean("isTopRowSelectWord", true);
                        boolean isBottomRowSelectWord = sharedPreferences1.getBoolean("isBottomRowSelectWord", true);
                        boolean isNumbersSelectWord = sharedPreferences1.getBoolean("isNumbersSelectWord", true);
                        boolean isSymbolsSelectedWord = sharedPreferences1.getBoolean("isSymbolsSelectedWord", true);
                        boolean isFalseWordSelected = sharedPreferences1.getBoolean("isFalseWordSelected", true);
                        boolean isSmallSelectWord = sharedPreferences1.getBoolean("isSmallSelectWord", true);
                        boolean isCapitalSelectWord = sharedPreferences1.getBoolean("isCapitalSelectWord", true);
                        boolean isCapitalSmallSelectWord = sharedPreferences1.getBoolean("isCapitalSmallSelectWord", true);
                        // isSmallCapitalSelectWord defaults to false, while the other three case
                        // combinations default to true.
                        boolean isSmallCapitalSelectWord = sharedPreferences1.getBoolean("isSmallCapitalSelectWord", false);
                        boolean isRandomlySelectWord = sharedPreferences1.getBoolean("isRandomlySelectWord", true);
                        boolean isAlphabeticallySelectWord = sharedPreferences1.getBoolean("isAlphabeticallySelectWord", false);
                        boolean isAlphabetically1_15SelectWord = sharedPreferences1.getBoolean("isAlphabetically1_15SelectWord", false);
                        boolean is1_3letterWordSelect = sharedPreferences1.getBoolean("is1_3letterWordSelect", true);
                        boolean is4letterWordSelect = sharedPreferences1.getBoolean("is4letterWordSelect", true);
                        boolean is5letterWordSelect = sharedPreferences1.getBoolean("is5letterWordSelect", true);
                        boolean is6letterWordSelect = sharedPreferences1.getBoolean("is6letterWordSelect", true);
                        boolean is7letterWordSelect = sharedPreferences1.getBoolean("is7letterWordSelect", true);
                        boolean is8letterWordSelect = sharedPreferences1.getBoolean("is8letterWordSelect", true);
                        boolean is9letterWordSelect = sharedPreferences1.getBoolean("is9letterWordSelect", true);
                        boolean is10letterWordSelect = sharedPreferences1.getBoolean("is10letterWordSelect", true);
                        boolean is11_15letterWordSelect = sharedPreferences1.getBoolean("is11_15letterWordSelect", true);
                        boolean isDefaultSelectWord = sharedPreferences1.getBoolean("isDefaultSelectWord", true);
                        boolean isChangeWordWithSpace = sharedPreferences1.getBoolean("isChangeWordWithSpace", true);
                        boolean isCheckColorWord = sharedPreferences1.getBoolean("isCheckColorWord", true);

                        userData1.put("isLeftHandSelectWord", isLeftHandSelectWord);
                        userData1.put("isRightHandSelectWord", isRightHandSelectWord);
                        userData1.put("isHomeRowSelectWord", isHomeRowSelectWord);
                        userData1.put("isTopRowSelectWord", isTopRowSelectWord);
                        userData1.put("isBottomRowSelectWord", isBottomRowSelectWord);
                        userData1.put("isNumbersSelectWord", isNumbersSelectWord);
                        userData1.put("isSymbolsSelectedWord", isSymbolsSelectedWord);
                        userData1.put("isFalseWordSelected", isFalseWordSelected);
                        userData1.put("isSmallSelectWord", isSmallSelectWord);
                        userData1.put("isCapitalSelectWord", isCapitalSelectWord);
                        userData1.put("isCapitalSmallSelectWord", isCapitalSmallSelectWord);
                        userData1.put("isSmallCapitalSelectWord", isSmallCapitalSelectWord);
                        userData1.put("isRandomlySelectWord", isRandomlySelectWord);
                        userData1.put("isAlphabeticallySelectWord", isAlphabeticallySelectWord);
                        userData1.put("isAlphabetically1_15SelectWord", isAlphabetically1_15SelectWord);
                        userData1.put("is1_3letterWordSelect", is1_3letterWordSelect);
                        userData1.put("is4letterWordSelect", is4letterWordSelect);
                        userData1.put("is5letterWordSelect", is5letterWordSelect);
                        userData1.put("is6letterWordSelect", is6letterWordSelect);
                        userData1.put("is7letterWordSelect", is7letterWordSelect);
                        userData1.put("is8letterWordSelect", is8letterWordSelect);
                        userData1.put("is9letterWordSelect", is9letterWordSelect);
                        userData1.put("is10letterWordSelect", is10letterWordSelect);
                        userData1.put("is11_15letterWordSelect", is11_15letterWordSelect);
                        userData1.put("isDefaultSelectWord", isDefaultSelectWord);
                        userData1.put("isChangeWordWithSpace", isChangeWordWithSpace);
                        userData1.put("isCheckColorWord", isCheckColorWord);

                        userData.put("Words_dialog", userData1);

                    }
                    // sentences_dialog
                    {
                        // The sentence dialog stores its keys in a separate file named
                        // "Sentences_dialog", with the "Sent" or "WSent" suffixes kept as they
                        // are.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Sentences_dialog",MODE_PRIVATE);
                        HashMap userData1 = new HashMap();

                        boolean isLeftHandSelectSent = sharedPreferences1.getBoolean("isLeftHandSelectSent", true);
                        boolean isRightHandSelectSent = sharedPreferences1.getBoolean("isRightHandSelectSent", true);
                        boolean isHomeRowSelectSent = sharedPreferences1.getBoolean("isHomeRowSelectSent", true);
                        boolean isTopRowSelectSent = sharedPreferences1.getBoolean("isTopRowSelectSent", true);
                        boolean isBottomRowSelectSent = sharedPreferences1.getBoolean("isBottomRowSelectSent", true);
                        // Within the paragraph options, the normal mode and the 1–10 word range
                        // default to true; the easy, hard, 1–6 and 1–15 options default to false.
                        boolean isParagraphModeEnable = sharedPreferences1.getBoolean("isParagraphModeEnable", true);
                        boolean isEasyParaMode = sharedPreferences1.getBoolean("isEasyParaMode", false);
                        boolean isNormalParaMode = sharedPreferences1.getBoolean("isNormalParaMode", true);
                        boolean isHardParaMode = sharedPreferences1.getBoolean("isHardParaMode", false);
                        boolean is1_6wordSentSelect = sharedPreferences1.getBoolean("is1_6wordSentSelect", false);
                        boolean is1_10wordSentSelect = sharedPreferences1.getBoolean("is1_10wordSentSelect", true);
                        boolean is1_15wordSentSelect = sharedPreferences1.getBoolean("is1_15wordSentSelect", false);
                        boolean isSymbolsSelectSent = sharedPreferences1.getBoolean("isSymbolsSelectSent", true);
                        boolean isFalseWordSelectSent = sharedPreferences1.getBoolean("isFalseWordSelectSent", true);
                        boolean isSmallSelectWSent = sharedPreferences1.getBoolean("isSmallSelectWSent", true);
                        boolean isCapitalSelectWSent = sharedPreferences1.getBoolean("isCapitalSelectWSent", true);
                        boolean isCapitalSmallSelectWSent = sharedPreferences1.getBoolean("isCapitalSmallSelectWSent", true);
                        boolean is1_3letterSentSelect = sharedPreferences1.getBoolean("is1_3letterSentSelect", true);
                        boolean is4letterSentSelect = sharedPreferences1.getBoolean("is4letterSentSelect", true);
                        boolean is5letterSentSelect = sharedPreferences1.getBoolean("is5letterSentSelect", true);
                        boolean is6letterSentSelect = sharedPreferences1.getBoolean("is6letterSentSelect", true);
                        boolean is7letterSentSelect = sharedPreferences1.getBoolean("is7letterSentSelect", true);
                        boolean is8letterSentSelect = sharedPreferences1.getBoolean("is8letterSentSelect", true);
                        boolean is9letterSentSelect = sharedPreferences1.getBoolean("is9letterSentSelect", true);
                        boolean is10letterSentSelect = sharedPreferences1.getBoolean("is10letterSentSelect", true);
                        boolean is11_15letterSentSelect = sharedPreferences1.getBoolean("is11_15letterSentSelect", true);
                        boolean isDefaultSelectSent = sharedPreferences1.getBoolean("isDefaultSelectSent", true);
                        boolean isCheckColorSent = sharedPreferences1.getBoolean("isCheckColorSent", true);
                        boolean isHighlightWordSent = sharedPreferences1.getBoolean("isHighlightWordSent", true);


                        userData1.put("isLeftHandSelectSent", isLeftHandSelectSent);
                        userData1.put("isRightHandSelectSent", isRightHandSelectSent);
                        userData1.put("isHomeRowSelectSent", isHomeRowSelectSent);
                        userData1.put("isTopRowSelectSent", isTopRowSelectSent);
                        userData1.put("isBottomRowSelectSent", isBottomRowSelectSent);
                        userData1.put("isParagraphModeEnable", isParagraphModeEnable);
                        userData1.put("isEasyParaMode", isEasyParaMode);
                        userData1.put("isNormalParaMode", isNormalParaMode);
                        userData1.put("isHardParaMode", isHardParaMode);
                        userData1.put("is1_6wordSentSelect", is1_6wordSentSelect);
                        userData1.put("is1_10wordSentSelect", is1_10wordSentSelect);
                        userData1.put("is1_15wordSentSelect", is1_15wordSentSelect);
                        userData1.put("isSymbolsSelectSent", isSymbolsSelectSent);
                        userData1.put("isFalseWordSelectSent", isFalseWordSelectSent);
                        userData1.put("isSmallSelectWSent", isSmallSelectWSent);
                        userData1.put("isCapitalSelectWSent", isCapitalSelectWSent);
                        userData1.put("isCapitalSmallSelectWSent", isCapitalSmallSelectWSent);
                        userData1.put("is1_3letterSentSelect", is1_3letterSentSelect);
                        userData1.put("is4letterSentSelect", is4letterSentSelect);
                        userData1.put("is5letterSentSelect", is5letterSentSelect);
                        userData1.put("is6letterSentSelect", is6letterSentSelect);
                        userData1.put("is7letterSentSelect", is7letterSentSelect);
                        userData1.put("is8letterSentSelect", is8letterSentSelect);
                        userData1.put("is9letterSentSelect", is9letterSentSelect);
                        userData1.put("is10letterSentSelect", is10letterSentSelect);
                        userData1.put("is11_15letterSentSelect", is11_15letterSentSelect);
                        userData1.put("isDefaultSelectSent", isDefaultSelectSent);
                        userData1.put("isCheckColorSent", isCheckColorSent);
                        userData1.put("isHighlightWordSent", isHighlightWordSent);

                        userData.put("Sentences_dialog", userData1);

                    }
                    // Exam_Mode_dialog
                    {
                        // Exam mode settings are kept in their own file, mixing one spinner index
                        // with a set of boolean switches.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Exam_Mode_dialog", MODE_PRIVATE);
                        HashMap userData1 = new HashMap();

                        // The timer spinner index is uploaded as a raw position, defaulting to 0,
                        // with no conversion to a duration.
                        int TimerSpinnerPosition = sharedPreferences1.getInt("TimerSpinnerPosition", 0);
                        boolean isParagraphPracticeExam = sharedPreferences1.getBoolean("isParagraphPracticeExam", true);
                        boolean isPasteParagraphExam = sharedPreferences1.getBoolean("isPasteParagraphExam", false);
                        boolean isYourTextNewExam = sharedPreferences1.getBoolean("isYourTextNewExam", false);
                        boolean isYourTextOldExam = sharedPreferences1.getBoolean("isYourTextOldExam", false);
                        boolean isBackSpaceCountExam = sharedPreferences1.getBoolean("isBackSpaceCountExam", true);
                        boolean isWordHighlightExam = sharedPreferences1.getBoolean("isWordHighlightExam", true);
                        boolean isCorrectWrongHighlightExam = sharedPreferences1.getBoolean("isCorrectWrongHighlightExam", true);
                        boolean isTestModeExam = sharedPreferences1.getBoolean("isTestModeExam", false);
                        boolean isSkipWordModeExam = sharedPreferences1.getBoolean("isSkipWordModeExam", true);
                        boolean isAutoScrollExam = sharedPreferences1.getBoolean("isAutoScrollExam", true);
                        boolean isSubmitTestParagraphExam = sharedPreferences1.getBoolean("isSubmitTestParagraphExam", false);

                        userData1.put("TimerSpinnerPosition", TimerSpinnerPosition);
                        userData1.put("isParagraphPracticeExam", isParagraphPracticeExam);
                        userData1.put("isPasteParagraphExam", isPasteParagraphExam);
                        userData1.put("isYourTextNewExam", isYourTextNewExam);
                        userData1.put("isYourTextOldExam", isYourTextOldExam);
                        userData1.put("isBackSpaceCountExam", isBackSpaceCountExam);
                        userData1.put("isWordHighlightExam", isWordHighlightExam);
                        userData1.put("isCorrectWrongHighlightExam", isCorrectWrongHighlightExam);
                        userData1.put("isTestModeExam", isTestModeExam);
                        userData1.put("isSkipWordModeExam", isSkipWordModeExam);
                        userData1.put("isAutoScrollExam", isAutoScrollExam);
                        userData1.put("isSubmitTestParagraphExam", isSubmitTestParagraphExam);

                        userData.put("Exam_Mode_dialog", userData1);

                    }
                    // character_levels
                    {
                        // Character levels are stored in one file with an index added to each key,
                        // not in one file per level as in the score-history layout.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Character_tests",MODE_PRIVATE);
                        HashMap userData1 = new HashMap();
                        // i runs from 1 to 25, which matches option 26 that the Character_Level_SH
                        // score history uses for its 25 levels.
                        for (int i=1;i<26;i++) {
                            String charLevel = sharedPreferences1.getString("charLevel" + i, "00 CPM with 00% Accuracy");
                            // Uploaded names are the local keys: the plain name followed by i.
                            userData1.put("charLevel" + i, charLevel);
                            // Level 1 defaults to unlocked and every later level defaults to
                            // locked. A user with no stored lock data is therefore uploaded with
                            // only the first level open.
                            if (i == 1) {
                                boolean charLevelOpenLock = sharedPreferences1.getBoolean("charLevelOpenLock" + i, true);
                                userData1.put("charLevelOpenLock" + i, charLevelOpenLock);
                            } else {
                                boolean charLevelOpenLock = sharedPreferences1.getBoolean("charLevelOpenLock" + i, false);
                                userData1.put("charLevelOpenLock" + i, charLevelOpenLock);
                            }

                            // isSkipThisTest and testAttemptCount use the same key names in the
                            // character, word and sentence files, but they stay apart because each
                            // lives in its own file and nested map.
                            boolean isSkipThisTest = sharedPreferences1.getBoolean("isSkipThisTest" + i, false);
                            userData1.put("isSkipThisTest" + i, isSkipThisTest);

                            // The local key "testAttemptCount" is read into a differently named
                            // variable, but it is uploaded under the original key.
                            int attemptCount = sharedPreferences1.getInt("testAttemptCount" + i, 0);
                            userData1.put("testAttemptCount" + i, attemptCount);
                        }
                        // For 25 levels, this nested map holds 100 entries, four per level.
                        userData.put("Character_tests", userData1);
                    }
                    // word_levels
                    {
                        // Word levels repeat the character-level layout with the "wordLevel"
                        // prefix and a WPM default.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Word_tests",MODE_PRIVATE);
                        HashMap userData1 = new HashMap();
                        // i runs from 1 to 30, matching option 31 for Word_Level_SH.
                        for (int i=1;i<31;i++) {
                            String charLevel = sharedPreferences1.getString("wordLevel" + i, "00 WPM with 00% Accuracy");
                            userData1.put("wordLevel" + i, charLevel);
                            if (i == 1) {
                                boolean wordLevelOpenLock = sharedPreferences1.getBoolean("wordLevelOpenLock" + i, true);
                                userData1.put("wordLevelOpenLock" + i, wordLevelOpenLock);
                            } else {
                                boolean wordLevelOpenLock = sharedPreferences1.getBoolean("wordLevelOpenLock" + i, false);
                                userData1.put("wordLevelOpenLock" + i, wordLevelOpenLock);
                            }

                            boolean isSkipThisTest = sharedPreferences1.getBoolean("isSkipThisTest" + i, false);
                            userData1.put("isSkipThisTest" + i, isSkipThisTest);

                            int attemptCount = sharedPreferences1.getInt("testAttemptCount" + i, 0);
                            userData1.put("testAttemptCount" + i, attemptCount);
                        }
                        userData.put("Word_tests", userData1);
                    }
                    // sentence_levels
                    {
                        // Sentence levels repeat the same layout with the "sentenceLevel" prefix.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Sentence_tests",MODE_PRIVATE);
                        HashMap userData1 = new HashMap();
                        // i runs from 1 to 36, matching option 37 for Sentence_Level_SH.
                        for (int i=1;i<37;i++) {
                            String charLevel = sharedPreferences1.getString("sentenceLevel" + i, "00 WPM with 00% Accuracy");
                            userData1.put("sentenceLevel" + i, charLevel);
                            if (i == 1) {
                                boolean sentenceLevelOpenLock = sharedPreferences1.getBoolean("sentenceLevelOpenLock" + i, true);
                                userData1.put("sentenceLevelOpenLock" + i, sentenceLevelOpenLock);
                            } else {
                                boolean sentenceLevelOpenLock = sharedPreferences1.getBoolean("sentenceLevelOpenLock" + i, false);
                                userData1.put("sentenceLevelOpenLock" + i, sentenceLevelOpenLock);
                            }

                            boolean isSkipThisTest = sharedPreferences1.getBoolean("isSkipThisTest" + i, false);
                            userData1.put("isSkipThisTest" + i, isSkipThisTest);

                            int attemptCount = sharedPreferences1.getInt("testAttemptCount" + i, 0);
                            userData1.put("testAttemptCount" + i, attemptCount);
                        }
                        userData.put("Sentence_tests", userData1);
                    }
                    // Practice_Mode_dialog
                    {
                        // Practice mode saves only its timer spinner position, so its nested map
                        // holds a single entry.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("Practice_Mode_dialog",MODE_PRIVATE);
                        HashMap userData1 = new HashMap();

                        int TimerSpinnerPosition = sharedPreferences1.getInt("TimerSpinnerPosition", 0);

                        userData1.put("TimerSpinnerPosition", TimerSpinnerPosition);
                        userData.put("Practice_Mode_dialog", userData1);

                    }
                }
                break;
            }
            // This branch handles option values 26, 31 and 46, that is, Character_Level_SH,
            // Word_Level_SH and ExamMode_Practice_SH.
            default: {
                // For ExamMode_Practice_SH, i runs from 1 to 45, giving 90 nested maps plus
                // ExpireAt in one document. For Character_Level_SH, i runs from 1 to 25, giving 50
                // maps.
                for (int i = 1; i< option ; i++) {
                    SharedPreferences sharedPreferences1 = getSharedPreferences(tableName + "_" + i, MODE_PRIVATE);
                    userData.put(tableName+ "_" +i , readPreferences(sharedPreferences1,true));

                    // Each level's best-score file is named with "_High" after the level number,
                    // for example "Word_Level_SH_3_High", and is read without TargetScore.
                    SharedPreferences sharedPreferencesHigh = getSharedPreferences(tableName + "_" + i + "_High",MODE_PRIVATE);
                    userData.put(tableName + "_" + i +"_High", readPreferences(sharedPreferencesHigh,false));
                }
            }
        }

        // The map is written with SetOptions.merge(), and tableName is passed to the
        // CallbackDispatcher that handles success.
        documentReference.set(userData, SetOptions.merge()).addOnSuccessListener(new CallbackDispatcher(16,this,tableName));
    }

    /**
     * Returning null refuses every bind request, so the service can only be used through
     * startService.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Uploads run only when the current Firebase user is signed in and this device matches the
     * stored "LatestLoginDevice". A stored "writeTestScoreAfter" time still in the future
     * postpones all uploads.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        SharedPreferences sharedPreferences = getSharedPreferences("User_Details",MODE_PRIVATE);
        // ANDROID_ID is compared with the value saved in User_Details. A device that does not
        // match, or an empty stored value, skips every upload.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (currentUser != null && (sharedPreferences.getString("LatestLoginDevice","")).equals(deviceId)) {
            // -1 means that no hold is set. A hold time that has already passed is cleared to -1,
            // so the check below lets the upload go ahead in this same call. For example, with a
            // stored 1000 and a current time of 2000, the hold is cleared and the upload runs;
            // with a stored 5000 and a current time of 2000, nothing is uploaded.
            if ((sharedPreferences.getLong("writeTestScoreAfter",-1) != -1) && (sharedPreferences.getLong("writeTestScoreAfter",-1) < System.currentTimeMillis())) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply updates the in-memory preferences at once, so the getLong on the next
                // check already sees -1 even though the disk write finishes later.
                editor.putLong("writeTestScoreAfter",-1);
                editor.apply();
            }
            if (sharedPreferences.getLong("writeTestScoreAfter",-1) == -1) {
                // App settings are uploaded on every run that passes the checks, before any of the
                // flag-controlled tables.
                saveUserDataToFirestore(currentUser,"userAppDataPreference");
                // Each flag in "is_write_test_scores" is checked on its own, so one run can start
                // several uploads. This service never clears these flags itself.
                SharedPreferences isModeTestChecking = getSharedPreferences("is_write_test_scores",MODE_PRIVATE);
                // Each practice or level flag maps to a fixed table name; a flag that is missing
                // reads as false, and its table is skipped.
                if (isModeTestChecking.getBoolean("isCharPracticeDoing", false)) {
                    saveUserDataToFirestore(currentUser, "Characters_Practice_SH");
                }
                if (isModeTestChecking.getBoolean("isWordPracticeDoing", false)) {
                    saveUserDataToFirestore(currentUser, "Words_Practice_SH");
                }
                if (isModeTestChecking.getBoolean("isSentPracticeDoing", false)) {
                    saveUserDataToFirestore(currentUser, "Sentences_Practice_SH");
                }
                if (isModeTestChecking.getBoolean("isPasteOwnTextPractice", false)) {
                    saveUserDataToFirestore(currentUser, "PasteOwnText_Practice_SH");
                }
                if (isModeTestChecking.getBoolean("isOwnTextNewPractice", false)) {
                    saveUserDataToFirestore(currentUser, "OwnTextNew_Practice_SH");
                }
                if (isModeTestChecking.getBoolean("isOwnTextOldPractice", false)) {
                    saveUserDataToFirestore(currentUser, "OwnTextOld_Practice_SH");
                }
                if (isModeTestChecking.getBoolean("isExamModePractice", false)) {
                    saveUserDataToFirestore(currentUser, "ExamMode_Practice_SH");
                }
                // The three level-test tables go through the looped layout in
                // saveUserDataToFirestore, so each of them uploads every level's pair of files.
                if (isModeTestChecking.getBoolean("isCharLevelTest", false)) {
                    saveUserDataToFirestore(currentUser, "Character_Level_SH");
                }
                if (isModeTestChecking.getBoolean("isWordLevelTest", false)) {
                    saveUserDataToFirestore(currentUser, "Word_Level_SH");
                }
                if (isModeTestChecking.getBoolean("isSentLevelTest", false)) {
                    saveUserDataToFirestore(currentUser, "Sentence_Level_SH");
                }
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start intents are pending. An upload that was cut off is then simply retried on the
        // next start.
        return START_NOT_STICKY;
    }
}
