/*
 * Builds a screen of five score lists, one per group of typing modes, by reading each mode's
 * stored result from its own private SharedPreferences file. onCreate sets up the window, action
 * bar and a dialog, and reads a premium flag. It then fills the practice, own-text and
 * character-level lists inline and hands the word-level and sentence-level lists to
 * loadWordLevelHistory and loadSentenceLevelHistory, which need their ListView fields assigned
 * first. Every row is a ScoreRecord holding a title, the name of the file it was read from, and
 * the Duration, DateTime and SaveScore strings, each falling back to a fixed placeholder when its
 * key is absent. onStart and onStop create, start and stop a NetworkMonitor according to that flag
 * and the monitor's monitoring field.
 */
package com.belrirex.englishtypingplus;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import app.listeners.ListItemClickListener;
import app.listeners.NetworkMonitor;
import app.listeners.ScoreHistoryAdapter;
import app.ScoreRecord;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All row data and views sit in public fields that are assigned during onCreate or by the two
 * loader methods. The row counts are fixed by the code: 3 practice, 48 own-text, 25
 * character-level, 30 word-level and 36 sentence-level rows. Adding a mode means adding a block
 * that opens its file, fills a ScoreRecord and appends it to the right list before that list's
 * adapter is built.
 */
public class Your_Score_History_Activity extends AppCompatActivity {
    /**
     * Character-level rows in level order, built in onCreate from Character_Level_SH_1 through
     * Character_Level_SH_25. List index equals level number minus one, so level 7 is at index 6.
     */
    public ArrayList<ScoreRecord> characterLevelHistory;
    /**
     * Word-level rows, assigned only inside loadWordLevelHistory. It stays null until onCreate
     * reaches that call, and each later call replaces it with a new list rather than appending.
     */
    public ArrayList<ScoreRecord> wordLevelHistory;
    /**
     * Sentence-level rows, assigned only inside loadSentenceLevelHistory. Like the word list, it
     * is a fresh 36-element list after every call.
     */
    public ArrayList<ScoreRecord> sentenceLevelHistory;
    /**
     * Three practice rows in fixed order: characters at index 0, words at 1 and sentences at 2.
     */
    public ArrayList<ScoreRecord> practiceHistory;
    /**
     * Forty-eight rows: three free-text modes at indexes 0 to 2, then exam paragraphs 1 to 45 at
     * indexes 3 to 47.
     */
    public ArrayList<ScoreRecord> ownTextHistory;
    /**
     * The five ListView fields are looked up by id from the layout set in onCreate. Each is paired
     * with one history list, one adapter and one click-listener tag.
     */
    public ListView characterLevelListView;
    public ListView wordLevelListView;
    public ListView sentenceLevelListView;
    public ListView practiceListView;
    public ListView ownTextListView;
    /**
     * Set only in onCreate in this file, from the "User_Details" file's isPremiumUser key, with
     * false when the key is missing. onStart reads it, so a flag stored after this activity was
     * created is not picked up until onCreate runs again.
     */
    public boolean isPremiumUser;
    /**
     * Reassigned to a new NetworkMonitor on every onStart. onStop reads its monitoring field
     * without a null check and relies on onStart having run before it, which the activity
     * lifecycle orders.
     */
    public NetworkMonitor premiumAdManager;
    /**
     * Built in onCreate with no title bar, sized to its content, and set so that touching outside
     * it does not dismiss it.
     */
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle instate) {
        // super.onCreate has to run first so AppCompat's delegate is in place before
        // setContentView and getSupportActionBar are used. An activity that skips it fails with
        // SuperNotCalledException.
        super.onCreate(instate);
        // Every findViewById below looks inside this layout. Moving a lookup above this call would
        // make it return null, and the setAdapter calls on that field would then throw.
        setContentView(R.layout.activity_your_score_history);
        // The check is on the running device's API level, so on versions below 35 the status-bar
        // icon appearance is left to the theme.
        if (Build.VERSION.SDK_INT >= 35) {
            // Passing true asks for dark status-bar icons, the variant meant for a light
            // background behind the bar.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
        // requireNonNull makes onCreate stop here with NullPointerException if getSupportActionBar()
        // returns null, rather than continuing with a null receiver.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Orientation is sampled once, when onCreate runs. This block runs only in landscape; in
        // portrait the bars are left as they are.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Obtains an insets controller for the same window and decor view that the API-35
            // branch uses.
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            // systemBars() covers the status bar and the navigation bar together, so both are
            // hidden in landscape.
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            // With this behavior an edge swipe shows the hidden bars only briefly, after which
            // they hide again, so landscape stays full screen after the user peeks at them.
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        // The dialog uses this activity as its context, so it belongs to this activity's window.
        dialog = new Dialog(this);
        // Window features must be requested before the dialog receives content. Calling this after
        // setContentView makes Android throw because content was already added, so these two calls
        // must stay in this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131492998);
        // Called after the content is set, so both window dimensions follow the inflated content's
        // measured size instead of the dialog theme's default width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This only affects touches outside the dialog window. Cancelling with the back action
        // keeps the dialog's default behavior.
        dialog.setCanceledOnTouchOutside(false);
        // If getSupportActionBar returned null, the requireNonNull check above would already have
        // ended onCreate with NullPointerException, so this unchecked call is reached only with a
        // non-null bar.
        getSupportActionBar().setTitle("All Saved Score History");
        // The local sh is reused for each file opened below. All files use MODE_PRIVATE, so they
        // are visible only to this app.
        SharedPreferences sh = getSharedPreferences("User_Details", MODE_PRIVATE);
        // A missing key reads as false, so when no flag has been stored, onStart takes the
        // non-premium branch.
        isPremiumUser = sh.getBoolean("isPremiumUser", false);
        // Stuff Of Practice Modes...
        practiceListView = findViewById(R.id.practice_score_history);
        // A new list each time onCreate runs, so a recreated activity, for example after rotation,
        // rebuilds all practice rows from storage rather than reusing old objects.
        practiceHistory = new ArrayList<ScoreRecord>();
        // Every mode file is read through the same three keys: Duration, DateTime and SaveScore.
        // Each key falls back to its own default independently.
        sh = getSharedPreferences("Characters_Practice_SH", MODE_PRIVATE);
        ScoreRecord scoreRecord = new ScoreRecord();
        scoreRecord.title = "Characters Practice";
        // The preferences field repeats the exact file name opened just above, so the row carries
        // the name of the file its values came from. Both strings must change together if a file
        // is renamed, or the row would point at a different file than the one it was read from.
        scoreRecord.preferences = "Characters_Practice_SH";
        // SharedPreferences.getString returns the default only when the key is absent, and a
        // stored value is used as is. For example, a file holding only SaveScore gives a row with
        // "No Timer Set" and "Score History Not Saved Yet" beside the stored score.
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        // Character-based modes default to a CPM placeholder. The word and sentence practice
        // blocks below use the WPM form instead.
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        // First add, so this row is index 0 of the practice list.
        practiceHistory.add(scoreRecord);
        // Same three-key read as the block above, for the words-practice file.
        sh = getSharedPreferences("Words_Practice_SH", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Practice";
        scoreRecord.preferences = "Words_Practice_SH";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        // WPM placeholder, the unit used by every non-character mode in this file.
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 1 of the practice list.
        practiceHistory.add(scoreRecord);
        // Sentences practice, the last of the three practice modes.
        sh = getSharedPreferences("Sentences_Practice_SH", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Practice";
        scoreRecord.preferences = "Sentences_Practice_SH";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 2, the final practice row, so the list size is 3 when the adapter is built.
        practiceHistory.add(scoreRecord);
        // The adapter is built only after all three records are added. It receives this activity
        // and the practiceHistory list.
        ScoreHistoryAdapter practiceAdapter = new ScoreHistoryAdapter(this, practiceHistory);
        // Attaching the adapter populates the practice ListView from the three records in index
        // order.
        practiceListView.setAdapter(practiceAdapter);
        // Each group passes its own number: 0 sentence level, 1 practice, 2 word level, 3
        // character level, 4 own text. Every listener here gets only this screen and that number,
        // so reusing a number would give two lists identical constructor arguments.
        practiceListView.setOnItemClickListener(new ListItemClickListener(this, 1));
        // Stuff Of Your Text Modes...
        ownTextListView = findViewById(R.id.own_text_score_history);
        // Fresh list; the blocks below add to it in display order, giving 48 rows in total.
        ownTextHistory = new ArrayList<ScoreRecord>();

        // First free-text mode, index 0. Its WPM placeholder matches the one used by every other
        // own-text row.
        sh = getSharedPreferences("OwnTextNew_Practice_SH", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Your Text Practice (New)";
        // Same file-name string as the one opened above, as in every block.
        scoreRecord.preferences = "OwnTextNew_Practice_SH";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 0 of the own-text list.
        ownTextHistory.add(scoreRecord);

        // Second free-text mode, index 1. It has its own file, separate from the "New" variant
        // above, so the two keep separate stored results.
        sh = getSharedPreferences("OwnTextOld_Practice_SH", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Your Text Practice (Old)";
        scoreRecord.preferences = "OwnTextOld_Practice_SH";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 1 of the own-text list.
        ownTextHistory.add(scoreRecord);


        // Third free-text mode, index 2, the last row before the numbered paragraphs.
        sh = getSharedPreferences("PasteOwnText_Practice_SH", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Paste Own Paragraph";
        scoreRecord.preferences = "PasteOwnText_Practice_SH";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 2; the exam paragraphs start at index 3.
        ownTextHistory.add(scoreRecord);

        // Exam paragraphs: the file suffix n matches the number in the title, and paragraph n
        // lands at list index n + 2. Paragraph 1 sits at index 3 and paragraph 45 at index 47.
        sh = getSharedPreferences("ExamMode_Practice_SH_1", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        // Numbers below 10 are written with a leading zero, so every title has the form "NN.
        // Paragraph (Level)".
        scoreRecord.title = "01. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_1";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 3, the first exam paragraph.
        ownTextHistory.add(scoreRecord);

        // Paragraph 2 at index 4; like every block, it reads its own file and has no link to its
        // neighbours.
        sh = getSharedPreferences("ExamMode_Practice_SH_2", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "02. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_2";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 3 at index 5, still in the Easy band that runs from 1 to 15.
        sh = getSharedPreferences("ExamMode_Practice_SH_3", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "03. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_3";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 4 at index 6.
        sh = getSharedPreferences("ExamMode_Practice_SH_4", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "04. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_4";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 5 at index 7.
        sh = getSharedPreferences("ExamMode_Practice_SH_5", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "05. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_5";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 6 at index 8.
        sh = getSharedPreferences("ExamMode_Practice_SH_6", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "06. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_6";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 7 at index 9.
        sh = getSharedPreferences("ExamMode_Practice_SH_7", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "07. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_7";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 8 at index 10.
        sh = getSharedPreferences("ExamMode_Practice_SH_8", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "08. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_8";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 9 at index 11, the last title that needs the leading zero.
        sh = getSharedPreferences("ExamMode_Practice_SH_9", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "09. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_9";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 10 at index 12. From here the number already has two digits, so the title
        // format stays aligned without padding.
        sh = getSharedPreferences("ExamMode_Practice_SH_10", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "10. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_10";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 11 at index 13.
        sh = getSharedPreferences("ExamMode_Practice_SH_11", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "11. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_11";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 12 at index 14.
        sh = getSharedPreferences("ExamMode_Practice_SH_12", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "12. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_12";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 13 at index 15.
        sh = getSharedPreferences("ExamMode_Practice_SH_13", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "13. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_13";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 14 at index 16.
        sh = getSharedPreferences("ExamMode_Practice_SH_14", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "14. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_14";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 15 at index 17, the last one labelled Easy.
        sh = getSharedPreferences("ExamMode_Practice_SH_15", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "15. Paragraph (Easy)";
        scoreRecord.preferences = "ExamMode_Practice_SH_15";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // The difficulty label changes here: paragraphs 16 to 30 are titled Moderate. Paragraph 16
        // sits at index 18. Only the title text changes; the keys and defaults are the same as for
        // Easy.
        sh = getSharedPreferences("ExamMode_Practice_SH_16", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "16. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_16";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 17 at index 19.
        sh = getSharedPreferences("ExamMode_Practice_SH_17", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "17. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_17";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 18 at index 20.
        sh = getSharedPreferences("ExamMode_Practice_SH_18", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "18. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_18";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 19 at index 21.
        sh = getSharedPreferences("ExamMode_Practice_SH_19", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "19. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_19";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 20 at index 22.
        sh = getSharedPreferences("ExamMode_Practice_SH_20", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "20. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_20";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 21 at index 23.
        sh = getSharedPreferences("ExamMode_Practice_SH_21", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "21. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_21";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 22 at index 24.
        sh = getSharedPreferences("ExamMode_Practice_SH_22", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "22. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_22";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 23 at index 25.
        sh = getSharedPreferences("ExamMode_Practice_SH_23", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "23. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_23";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 24 at index 26.
        sh = getSharedPreferences("ExamMode_Practice_SH_24", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "24. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_24";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 25 at index 27.
        sh = getSharedPreferences("ExamMode_Practice_SH_25", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "25. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_25";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 26 at index 28.
        sh = getSharedPreferences("ExamMode_Practice_SH_26", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "26. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_26";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 27 at index 29.
        sh = getSharedPreferences("ExamMode_Practice_SH_27", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "27. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_27";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 28 at index 30.
        sh = getSharedPreferences("ExamMode_Practice_SH_28", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "28. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_28";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 29 at index 31.
        sh = getSharedPreferences("ExamMode_Practice_SH_29", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "29. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_29";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 30 at index 32, the last one labelled Moderate.
        sh = getSharedPreferences("ExamMode_Practice_SH_30", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "30. Paragraph (Moderate)";
        scoreRecord.preferences = "ExamMode_Practice_SH_30";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraphs 31 to 45 are titled Difficult. Paragraph 31 sits at index 33.
        sh = getSharedPreferences("ExamMode_Practice_SH_31", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "31. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_31";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 32 at index 34.
        sh = getSharedPreferences("ExamMode_Practice_SH_32", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "32. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_32";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 33 at index 35.
        sh = getSharedPreferences("ExamMode_Practice_SH_33", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "33. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_33";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 34 at index 36.
        sh = getSharedPreferences("ExamMode_Practice_SH_34", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "34. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_34";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 35 at index 37.
        sh = getSharedPreferences("ExamMode_Practice_SH_35", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "35. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_35";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 36 at index 38.
        sh = getSharedPreferences("ExamMode_Practice_SH_36", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "36. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_36";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 37 at index 39.
        sh = getSharedPreferences("ExamMode_Practice_SH_37", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "37. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_37";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 38 at index 40.
        sh = getSharedPreferences("ExamMode_Practice_SH_38", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "38. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_38";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 39 at index 41.
        sh = getSharedPreferences("ExamMode_Practice_SH_39", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "39. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_39";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 40 at index 42.
        sh = getSharedPreferences("ExamMode_Practice_SH_40", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "40. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_40";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 41 at index 43.
        sh = getSharedPreferences("ExamMode_Practice_SH_41", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "41. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_41";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 42 at index 44.
        sh = getSharedPreferences("ExamMode_Practice_SH_42", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "42. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_42";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 43 at index 45.
        sh = getSharedPreferences("ExamMode_Practice_SH_43", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "43. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_43";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 44 at index 46.
        sh = getSharedPreferences("ExamMode_Practice_SH_44", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "44. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_44";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        ownTextHistory.add(scoreRecord);

        // Paragraph 45, the final own-text row, at index 47.
        sh = getSharedPreferences("ExamMode_Practice_SH_45", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "45. Paragraph (Difficult)";
        scoreRecord.preferences = "ExamMode_Practice_SH_45";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // After this add the own-text list holds 48 records: 3 free-text and 45 exam paragraphs.
        ownTextHistory.add(scoreRecord);


        // Built only after all 48 records are added; it receives this activity and the
        // ownTextHistory list.
        ScoreHistoryAdapter ownTextAdapter = new ScoreHistoryAdapter(this, ownTextHistory);
        // Attaching the adapter fills the own-text ListView in the order the records were added.
        ownTextListView.setAdapter(ownTextAdapter);
        ownTextListView.setOnItemClickListener(new ListItemClickListener(this, 4));
        // Stuff Of Character Level Modes...
        characterLevelListView = findViewById(R.id.character_level_modes);
        // Fresh list for this onCreate run; the level rows are appended in ascending order.
        characterLevelHistory = new ArrayList<ScoreRecord>();

        // Character_Level_SH_n becomes the title "Character Level nn" at index n - 1, so level 1
        // is at index 0.
        sh = getSharedPreferences("Character_Level_SH_1", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 01";
        scoreRecord.preferences = "Character_Level_SH_1";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        // The CPM default matches the characters-practice row rather than the WPM form used by the
        // word and sentence groups.
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 2 at index 1.
        sh = getSharedPreferences("Character_Level_SH_2", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 02";
        scoreRecord.preferences = "Character_Level_SH_2";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 3 at index 2.
        sh = getSharedPreferences("Character_Level_SH_3", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 03";
        scoreRecord.preferences = "Character_Level_SH_3";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 4 at index 3.
        sh = getSharedPreferences("Character_Level_SH_4", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 04";
        scoreRecord.preferences = "Character_Level_SH_4";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 5 at index 4.
        sh = getSharedPreferences("Character_Level_SH_5", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 05";
        scoreRecord.preferences = "Character_Level_SH_5";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 6 at index 5.
        sh = getSharedPreferences("Character_Level_SH_6", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 06";
        scoreRecord.preferences = "Character_Level_SH_6";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 7 at index 6.
        sh = getSharedPreferences("Character_Level_SH_7", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 07";
        scoreRecord.preferences = "Character_Level_SH_7";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 8 at index 7.
        sh = getSharedPreferences("Character_Level_SH_8", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 08";
        scoreRecord.preferences = "Character_Level_SH_8";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 9 at index 8, the last title written with a leading zero.
        sh = getSharedPreferences("Character_Level_SH_9", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 09";
        scoreRecord.preferences = "Character_Level_SH_9";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 10 at index 9; two-digit numbers need no padding from here on.
        sh = getSharedPreferences("Character_Level_SH_10", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 10";
        scoreRecord.preferences = "Character_Level_SH_10";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 11 at index 10.
        sh = getSharedPreferences("Character_Level_SH_11", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 11";
        scoreRecord.preferences = "Character_Level_SH_11";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 12 at index 11.
        sh = getSharedPreferences("Character_Level_SH_12", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 12";
        scoreRecord.preferences = "Character_Level_SH_12";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 13 at index 12.
        sh = getSharedPreferences("Character_Level_SH_13", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 13";
        scoreRecord.preferences = "Character_Level_SH_13";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 14 at index 13.
        sh = getSharedPreferences("Character_Level_SH_14", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 14";
        scoreRecord.preferences = "Character_Level_SH_14";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 15 at index 14.
        sh = getSharedPreferences("Character_Level_SH_15", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 15";
        scoreRecord.preferences = "Character_Level_SH_15";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 16 at index 15.
        sh = getSharedPreferences("Character_Level_SH_16", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 16";
        scoreRecord.preferences = "Character_Level_SH_16";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 17 at index 16.
        sh = getSharedPreferences("Character_Level_SH_17", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 17";
        scoreRecord.preferences = "Character_Level_SH_17";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 18 at index 17.
        sh = getSharedPreferences("Character_Level_SH_18", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 18";
        scoreRecord.preferences = "Character_Level_SH_18";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 19 at index 18.
        sh = getSharedPreferences("Character_Level_SH_19", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 19";
        scoreRecord.preferences = "Character_Level_SH_19";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 20 at index 19.
        sh = getSharedPreferences("Character_Level_SH_20", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 20";
        scoreRecord.preferences = "Character_Level_SH_20";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 21 at index 20.
        sh = getSharedPreferences("Character_Level_SH_21", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 21";
        scoreRecord.preferences = "Character_Level_SH_21";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 22 at index 21.
        sh = getSharedPreferences("Character_Level_SH_22", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 22";
        scoreRecord.preferences = "Character_Level_SH_22";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 23 at index 22.
        sh = getSharedPreferences("Character_Level_SH_23", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 23";
        scoreRecord.preferences = "Character_Level_SH_23";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 24 at index 23.
        sh = getSharedPreferences("Character_Level_SH_24", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 24";
        scoreRecord.preferences = "Character_Level_SH_24";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        characterLevelHistory.add(scoreRecord);

        // Level 25, the last character level, at index 24.
        sh = getSharedPreferences("Character_Level_SH_25", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Character Level 25";
        scoreRecord.preferences = "Character_Level_SH_25";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 CPM with 00% Accuracy");
        // After this add the character-level list holds 25 records.
        characterLevelHistory.add(scoreRecord);

        // The adapter receives this activity and the finished 25-row list.
        ScoreHistoryAdapter characterLevelAdapter = new ScoreHistoryAdapter(this, characterLevelHistory);
        // Attaching the adapter fills the character-level ListView in level order.
        characterLevelListView.setAdapter(characterLevelAdapter);
        // 3 identifies this list.
        characterLevelListView.setOnItemClickListener(new ListItemClickListener(this, 3));
        // Stuff Of Word Level Modes...
        wordLevelListView = findViewById(R.id.word_level_modes);
        // Builds the 30 word-level rows and attaches their adapter and listener to the field just
        // assigned.
        loadWordLevelHistory();
        // Stuff Of Sentence Level Modes...
        sentenceLevelListView = findViewById(R.id.sentence_level_modes);
        // The last step of onCreate; after it all five ListViews have an adapter and a click
        // listener.
        loadSentenceLevelHistory();


    }

    @Override
    public final void onStart() {
        // A new monitor is created on every start, replacing the reference from the previous
        // start. It takes this activity as its argument.
        premiumAdManager = new NetworkMonitor(this);
        // startMonitoring is called only for non-premium users and only when the new monitor's
        // monitoring field is false. For a premium user this branch is skipped every time.
        if (!isPremiumUser && !premiumAdManager.monitoring) {
            premiumAdManager.startMonitoring();
        }
        // super.onStart runs after the monitor logic, so the monitor already exists when the
        // framework's own start handling happens.
        super.onStart();

    }

    @Override
    public final void onStop() {

        // stopMonitoring is called only when monitoring is true. The field was assigned in
        // onStart, which always runs before onStop, so it is non-null here.
        if (premiumAdManager.monitoring) {
            premiumAdManager.stopMonitoring();
        }
        // super.onStop runs after the monitor has had the chance to stop.
        super.onStop();

    }

    /**
     * Returns true every time the back dispatcher call returns normally.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate goes through the back dispatcher, so it triggers the
        // same registered back callbacks and default handling as the system back action.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Builds 36 sentence-level rows from Sentence_Level_SH_1 to Sentence_Level_SH_36 and attaches
     * them to sentenceLevelListView with listener tag 0. That field must already hold a view, or
     * setAdapter at the end throws. Each call reads the files again and installs a new list,
     * adapter and listener, so calling it again shows the current stored values.
     */
    public final void loadSentenceLevelHistory() {
        // The field gets a new list, so references to a previous list no longer match what the
        // view shows.
        sentenceLevelHistory = new ArrayList<ScoreRecord>();
        // The first file is opened here with a fresh local; each later block reuses sh.
        SharedPreferences sh = getSharedPreferences("Sentence_Level_SH_1", MODE_PRIVATE);
        ScoreRecord scoreRecord = new ScoreRecord();
        // The title prefix reads "Sentences Level" while the file prefix is "Sentence_Level_SH_".
        // The two strings are independent, so editing one leaves the other unchanged.
        scoreRecord.title = "Sentences Level 01";
        // Same file name as the one opened above; the row carries the name of the file its values
        // came from.
        scoreRecord.preferences = "Sentence_Level_SH_1";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        // A WPM placeholder, shown until a score is stored under SaveScore.
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 0; sentence level n sits at index n - 1.
        sentenceLevelHistory.add(scoreRecord);

        // Level 2 at index 1.
        sh = getSharedPreferences("Sentence_Level_SH_2", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 02";
        scoreRecord.preferences = "Sentence_Level_SH_2";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 3 at index 2.
        sh = getSharedPreferences("Sentence_Level_SH_3", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 03";
        scoreRecord.preferences = "Sentence_Level_SH_3";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 4 at index 3.
        sh = getSharedPreferences("Sentence_Level_SH_4", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 04";
        scoreRecord.preferences = "Sentence_Level_SH_4";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 5 at index 4.
        sh = getSharedPreferences("Sentence_Level_SH_5", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 05";
        scoreRecord.preferences = "Sentence_Level_SH_5";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 6 at index 5.
        sh = getSharedPreferences("Sentence_Level_SH_6", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 06";
        scoreRecord.preferences = "Sentence_Level_SH_6";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 7 at index 6.
        sh = getSharedPreferences("Sentence_Level_SH_7", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 07";
        scoreRecord.preferences = "Sentence_Level_SH_7";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 8 at index 7.
        sh = getSharedPreferences("Sentence_Level_SH_8", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 08";
        scoreRecord.preferences = "Sentence_Level_SH_8";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 9 at index 8, the last zero-padded title.
        sh = getSharedPreferences("Sentence_Level_SH_9", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 09";
        scoreRecord.preferences = "Sentence_Level_SH_9";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 10 at index 9.
        sh = getSharedPreferences("Sentence_Level_SH_10", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 10";
        scoreRecord.preferences = "Sentence_Level_SH_10";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 11 at index 10.
        sh = getSharedPreferences("Sentence_Level_SH_11", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 11";
        scoreRecord.preferences = "Sentence_Level_SH_11";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 12 at index 11.
        sh = getSharedPreferences("Sentence_Level_SH_12", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 12";
        scoreRecord.preferences = "Sentence_Level_SH_12";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 13 at index 12.
        sh = getSharedPreferences("Sentence_Level_SH_13", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 13";
        scoreRecord.preferences = "Sentence_Level_SH_13";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 14 at index 13.
        sh = getSharedPreferences("Sentence_Level_SH_14", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 14";
        scoreRecord.preferences = "Sentence_Level_SH_14";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 15 at index 14.
        sh = getSharedPreferences("Sentence_Level_SH_15", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 15";
        scoreRecord.preferences = "Sentence_Level_SH_15";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 16 at index 15.
        sh = getSharedPreferences("Sentence_Level_SH_16", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 16";
        scoreRecord.preferences = "Sentence_Level_SH_16";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 17 at index 16.
        sh = getSharedPreferences("Sentence_Level_SH_17", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 17";
        scoreRecord.preferences = "Sentence_Level_SH_17";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 18 at index 17.
        sh = getSharedPreferences("Sentence_Level_SH_18", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 18";
        scoreRecord.preferences = "Sentence_Level_SH_18";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 19 at index 18.
        sh = getSharedPreferences("Sentence_Level_SH_19", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 19";
        scoreRecord.preferences = "Sentence_Level_SH_19";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 20 at index 19.
        sh = getSharedPreferences("Sentence_Level_SH_20", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 20";
        scoreRecord.preferences = "Sentence_Level_SH_20";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 21 at index 20.
        sh = getSharedPreferences("Sentence_Level_SH_21", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 21";
        scoreRecord.preferences = "Sentence_Level_SH_21";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 22 at index 21.
        sh = getSharedPreferences("Sentence_Level_SH_22", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 22";
        scoreRecord.preferences = "Sentence_Level_SH_22";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 23 at index 22.
        sh = getSharedPreferences("Sentence_Level_SH_23", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 23";
        scoreRecord.preferences = "Sentence_Level_SH_23";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 24 at index 23.
        sh = getSharedPreferences("Sentence_Level_SH_24", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 24";
        scoreRecord.preferences = "Sentence_Level_SH_24";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 25 at index 24.
        sh = getSharedPreferences("Sentence_Level_SH_25", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 25";
        scoreRecord.preferences = "Sentence_Level_SH_25";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 26 at index 25; the sentence group goes past the 25 character levels.
        sh = getSharedPreferences("Sentence_Level_SH_26", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 26";
        scoreRecord.preferences = "Sentence_Level_SH_26";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 27 at index 26.
        sh = getSharedPreferences("Sentence_Level_SH_27", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 27";
        scoreRecord.preferences = "Sentence_Level_SH_27";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 28 at index 27.
        sh = getSharedPreferences("Sentence_Level_SH_28", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 28";
        scoreRecord.preferences = "Sentence_Level_SH_28";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 29 at index 28.
        sh = getSharedPreferences("Sentence_Level_SH_29", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 29";
        scoreRecord.preferences = "Sentence_Level_SH_29";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 30 at index 29.
        sh = getSharedPreferences("Sentence_Level_SH_30", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 30";
        scoreRecord.preferences = "Sentence_Level_SH_30";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 31 at index 30.
        sh = getSharedPreferences("Sentence_Level_SH_31", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 31";
        scoreRecord.preferences = "Sentence_Level_SH_31";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 32 at index 31.
        sh = getSharedPreferences("Sentence_Level_SH_32", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 32";
        scoreRecord.preferences = "Sentence_Level_SH_32";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 33 at index 32.
        sh = getSharedPreferences("Sentence_Level_SH_33", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 33";
        scoreRecord.preferences = "Sentence_Level_SH_33";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 34 at index 33.
        sh = getSharedPreferences("Sentence_Level_SH_34", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 34";
        scoreRecord.preferences = "Sentence_Level_SH_34";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 35 at index 34.
        sh = getSharedPreferences("Sentence_Level_SH_35", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 35";
        scoreRecord.preferences = "Sentence_Level_SH_35";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        sentenceLevelHistory.add(scoreRecord);

        // Level 36, the final sentence level, at index 35.
        sh = getSharedPreferences("Sentence_Level_SH_36", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Sentences Level 36";
        scoreRecord.preferences = "Sentence_Level_SH_36";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // The list now holds 36 records, the largest of the level groups.
        sentenceLevelHistory.add(scoreRecord);

        // The adapter is built over the list that was just filled. A later call builds a new
        // adapter over a new list rather than updating this one.
        ScoreHistoryAdapter sentenceLevelAdapter = new ScoreHistoryAdapter(this, sentenceLevelHistory);
        // Replaces any adapter set by an earlier call, so the view always shows the latest list.
        sentenceLevelListView.setAdapter(sentenceLevelAdapter);
        // Tag 0 marks the sentence list; a new listener object is installed on every call.
        sentenceLevelListView.setOnItemClickListener(new ListItemClickListener(this, 0));
    }

    /**
     * Builds 30 word-level rows from Word_Level_SH_1 to Word_Level_SH_30 and attaches them to
     * wordLevelListView with listener tag 2. That field must be assigned first. Like the sentence
     * loader, each call reads current stored values into a new list, adapter and listener.
     */
    public final void loadWordLevelHistory() {
        // A new list each call; nothing from a previous call is kept.
        wordLevelHistory = new ArrayList<ScoreRecord>();
        // The first file opened in this method; later blocks reuse sh.
        SharedPreferences sh = getSharedPreferences("Word_Level_SH_1", MODE_PRIVATE);
        ScoreRecord scoreRecord = new ScoreRecord();
        // Word_Level_SH_n becomes "Words Level nn" at index n - 1. The title says "Words" while
        // the file prefix says "Word".
        scoreRecord.title = "Words Level 01";
        // The same file-name string as the one opened just above.
        scoreRecord.preferences = "Word_Level_SH_1";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        // WPM placeholder when no SaveScore has been stored.
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // Index 0 of the word-level list.
        wordLevelHistory.add(scoreRecord);

        // Level 2 at index 1.
        sh = getSharedPreferences("Word_Level_SH_2", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 02";
        scoreRecord.preferences = "Word_Level_SH_2";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 3 at index 2.
        sh = getSharedPreferences("Word_Level_SH_3", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 03";
        scoreRecord.preferences = "Word_Level_SH_3";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 4 at index 3.
        sh = getSharedPreferences("Word_Level_SH_4", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 04";
        scoreRecord.preferences = "Word_Level_SH_4";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 5 at index 4.
        sh = getSharedPreferences("Word_Level_SH_5", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 05";
        scoreRecord.preferences = "Word_Level_SH_5";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 6 at index 5.
        sh = getSharedPreferences("Word_Level_SH_6", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 06";
        scoreRecord.preferences = "Word_Level_SH_6";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 7 at index 6.
        sh = getSharedPreferences("Word_Level_SH_7", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 07";
        scoreRecord.preferences = "Word_Level_SH_7";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 8 at index 7.
        sh = getSharedPreferences("Word_Level_SH_8", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 08";
        scoreRecord.preferences = "Word_Level_SH_8";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 9 at index 8, the last zero-padded title.
        sh = getSharedPreferences("Word_Level_SH_9", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 09";
        scoreRecord.preferences = "Word_Level_SH_9";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 10 at index 9.
        sh = getSharedPreferences("Word_Level_SH_10", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 10";
        scoreRecord.preferences = "Word_Level_SH_10";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 11 at index 10.
        sh = getSharedPreferences("Word_Level_SH_11", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 11";
        scoreRecord.preferences = "Word_Level_SH_11";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 12 at index 11.
        sh = getSharedPreferences("Word_Level_SH_12", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 12";
        scoreRecord.preferences = "Word_Level_SH_12";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 13 at index 12.
        sh = getSharedPreferences("Word_Level_SH_13", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 13";
        scoreRecord.preferences = "Word_Level_SH_13";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 14 at index 13.
        sh = getSharedPreferences("Word_Level_SH_14", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 14";
        scoreRecord.preferences = "Word_Level_SH_14";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 15 at index 14.
        sh = getSharedPreferences("Word_Level_SH_15", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 15";
        scoreRecord.preferences = "Word_Level_SH_15";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 16 at index 15.
        sh = getSharedPreferences("Word_Level_SH_16", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 16";
        scoreRecord.preferences = "Word_Level_SH_16";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 17 at index 16.
        sh = getSharedPreferences("Word_Level_SH_17", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 17";
        scoreRecord.preferences = "Word_Level_SH_17";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 18 at index 17.
        sh = getSharedPreferences("Word_Level_SH_18", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 18";
        scoreRecord.preferences = "Word_Level_SH_18";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 19 at index 18.
        sh = getSharedPreferences("Word_Level_SH_19", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 19";
        scoreRecord.preferences = "Word_Level_SH_19";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 20 at index 19.
        sh = getSharedPreferences("Word_Level_SH_20", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 20";
        scoreRecord.preferences = "Word_Level_SH_20";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 21 at index 20.
        sh = getSharedPreferences("Word_Level_SH_21", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 21";
        scoreRecord.preferences = "Word_Level_SH_21";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 22 at index 21.
        sh = getSharedPreferences("Word_Level_SH_22", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 22";
        scoreRecord.preferences = "Word_Level_SH_22";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 23 at index 22.
        sh = getSharedPreferences("Word_Level_SH_23", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 23";
        scoreRecord.preferences = "Word_Level_SH_23";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 24 at index 23.
        sh = getSharedPreferences("Word_Level_SH_24", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 24";
        scoreRecord.preferences = "Word_Level_SH_24";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 25 at index 24.
        sh = getSharedPreferences("Word_Level_SH_25", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 25";
        scoreRecord.preferences = "Word_Level_SH_25";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 26 at index 25.
        sh = getSharedPreferences("Word_Level_SH_26", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 26";
        scoreRecord.preferences = "Word_Level_SH_26";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 27 at index 26.
        sh = getSharedPreferences("Word_Level_SH_27", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 27";
        scoreRecord.preferences = "Word_Level_SH_27";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 28 at index 27.
        sh = getSharedPreferences("Word_Level_SH_28", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 28";
        scoreRecord.preferences = "Word_Level_SH_28";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 29 at index 28.
        sh = getSharedPreferences("Word_Level_SH_29", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 29";
        scoreRecord.preferences = "Word_Level_SH_29";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        wordLevelHistory.add(scoreRecord);

        // Level 30, the last word level, at index 29.
        sh = getSharedPreferences("Word_Level_SH_30", MODE_PRIVATE);
        scoreRecord = new ScoreRecord();
        scoreRecord.title = "Words Level 30";
        scoreRecord.preferences = "Word_Level_SH_30";
        scoreRecord.timerSetting = sh.getString("Duration", "No Timer Set");
        scoreRecord.summary = sh.getString("DateTime", "Score History Not Saved Yet");
        scoreRecord.extraInfo = sh.getString("SaveScore", "00 WPM with 00% Accuracy");
        // The list now holds 30 records.
        wordLevelHistory.add(scoreRecord);

        // The adapter is built over this call's list, with this activity as its first argument.
        ScoreHistoryAdapter wordLevelAdapter = new ScoreHistoryAdapter(this, wordLevelHistory);
        // Replaces any adapter set by an earlier call.
        wordLevelListView.setAdapter(wordLevelAdapter);
        // Tag 2 marks the word-level list; it is set again with a new listener on every call.
        wordLevelListView.setOnItemClickListener(new ListItemClickListener(this, 2));
    }
}
