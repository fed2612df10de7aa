/*
 * Runs a timed typing exercise where the user types a paragraph picked in a spinner, or text
 * pasted into a box, while the paragraph view highlights the current word. onCreate reads premium,
 * ad and exam-mode settings from SharedPreferences, finds the views, fills the timer and paragraph
 * spinners, and hands this activity to listener objects. Those listeners call back into the public
 * methods and fields here, so the public fields are state shared with them. startTyping and
 * stopTyping pick a count-up Timer or a CountDownTimer from isCountdownRunning, and resetTyping
 * rewinds word progress. Progress is saved in onSaveInstanceState and rebuilt in
 * onRestoreInstanceState, with the highlighted paragraph carried as HTML.
 */
package com.belrirex.englishtypingplus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.dispatch.DispatchRunnable;
import app.dispatch2.CallbackDispatcher;
import app.layout.PreDrawListener;
import app.tasks.ToggleState;

import app.listeners.NetworkMonitor;
import app.listeners.AdManager;
import app.listeners.TypingTimerTask;
import app.listeners.ExamToggleListener;
import app.listeners.ScrollAdListener;
import app.listeners.ExamDialogClickListener2;
import app.listeners.ExamModeSwitchListener;
import app.listeners.ExamTouchListener;
import app.listeners.SpinnerItemListener;
import app.listeners.ExamStartListener;
import app.listeners.ParaNavClickListener;
import app.listeners.TypingStartFocusListener;
import app.listeners.TimeUpTimer;
import app.listeners.ParagraphSpinnerListener;
import app.listeners.TypingTextWatcher2;
import app.listeners.AdClickCallback;


import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

/**
 * Fields are public so the helper objects built with this activity, such as the app.listeners
 * classes, can read and change them directly.
 */
public class OwnExamTyping_Activity extends AppCompatActivity {
    /**
     * Used as the default timer spinner position, which is index 0, "Practice Timer", the count-up
     * mode.
     */
    public static final int DEFAULT_MODE = 0;
    public NestedScrollView paragraphScrollView, typingScrollView, wordScrollView;
    public ScrollView scrollView;
    public TextView placeholderText, examParagraphLabel, paragraphText;
    public EditText typingInput, pasteEditText;
    public Timer timer;
    /**
     * Elapsed count-up value. This class only saves and restores it across recreation.
     */
    public double time = 0.0;
    public RelativeLayout timerLayout;
    public ImageView prevButton, nextButton, playButton;
    public Spinner timerSpinner, paraSpinner;
    public LinearLayout practiceLayout;
    public RelativeLayout adLayout;
    public TypingTimerTask timerTask;
    /**
     * The flags ending in Exam mirror the "Exam_Mode_dialog" preferences read by loadExamPrefs.
     * The others track runtime state such as play, countdown and dialog status.
     */
    public boolean isPremiumUser, isPlaying, isYourTextNewExam, isYourTextOldExam, isParagraphPracticeExam, isPasteParagraphExam,
            isBackSpaceCountExam, isWordHighlightExam, isCorrectWrongHighlightExam, isAutoScrollExam, isSkipWordModeExam,
            isTestModeExam, isSubmitTestParagraphExam, isCountdownRunning, isCdTimerStarted, isTimeUpDialogShown,
            isTimerMenuItemChecked, isScrolling, isParaSpinnerItemSelect, isSetPasteText, isTextReset;

    /**
     * reviewShowCount comes from "User_Details", and showRatingPrompt asks for a review only once
     * it reaches 30. adClickCount comes from "AdClickCounter", and the interstitial is shown only
     * while it is below 5.
     */
    public int reviewShowCount, adClickCount;
    public String[] wordList, typeWordList;
    /**
     * singleWord is the current word, and reachedPositionLength is its start offset in allWords.
     * The highlight span covers reachedPositionLength up to reachedPositionLength plus
     * singleWord.length(). resetTyping sets these counters back to 0.
     */
    public int incrementAZ, reachedPositionLength, lastSize, backSpaceCount, selectedParaPosition = 0, reachedLinesTxtOri, reachedLinesTxtEdt;
    public String lastStr = "", secondLastStr = "", singleWord = "", selectedParagraph = "", allWords = "";
    public SpannableString spannable;
    public BackgroundColorSpan highlightSpan;
    public String title, spanHtml;
    /**
     * Remaining countdown time handed to TimeUpTimer when typing starts. startCountdown sets it
     * from seconds, so 5 minutes gives 300 s, which is 300000 ms.
     */
    public long timeLeftMillis;
    public int timeInSec;
    public CountDownTimer countDownTimer;
    public TypingTextWatcher2 typingWatcher;
    public ToggleState toggleState;
    public NetworkMonitor sessionTracker;
    /**
     * Holds 45 labels whose index equals the paragraph spinner position, saved as
     * "selectedParaSpinnerItem".
     */
    public final ArrayList<String> paragraphList = new ArrayList<>();
    /**
     * Raw list whose index equals the timer spinner position. Position 0 is the count-up practice
     * timer, and positions 1 to 11 map to minute counts in onRestoreInstanceState.
     */
    public final ArrayList timerOptions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_activity_own_exam_test);
        // On API 35 and above, light status bar appearance is requested, which draws dark status
        // bar icons over a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
            controller.setAppearanceLightStatusBars(true);
        }
        scrollView = findViewById(R.id.ScrollViewText);
        Intent in = getIntent();
        Bundle b = in.getExtras();
        // Title and the up arrow are set only when the launching Intent carries extras.
        // requireNonNull throws if the theme gives no action bar.
        if (b != null) {
            title = b.getString("Title");
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        //Read Shared Preferences Data
        SharedPreferences sharedPref1 = getSharedPreferences("User_Details", Context.MODE_PRIVATE);
        isPremiumUser = sharedPref1.getBoolean("isPremiumUser", false);
        reviewShowCount = sharedPref1.getInt("ReviewShowCount", 0);
        // In landscape the system bars are hidden and come back only briefly on a swipe, and the
        // action bar is hidden. Scrolling the text container then goes to ScrollAdListener with
        // mode 3.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (Objects.requireNonNull(getSupportActionBar()).isShowing()) {
                getSupportActionBar().hide();
            }
            scrollView.setOnScrollChangeListener(new ScrollAdListener(this, 3));
            Toast.makeText(OwnExamTyping_Activity.this, "Connect External Physical (Real) Keyboard with OTG Cable Or Bluetooth!", Toast.LENGTH_SHORT).show();
        }
        adLayout = findViewById(R.id.unitsTestBannerLayout);
        // The banner is visible only for a non-premium user while
        // AdManager.isBannerTypingLayoutShow is true. In every other case it is GONE.
        if (!isPremiumUser) {
            if (AdManager.isBannerTypingLayoutShow) {
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
        }
        //Interstitial Ad for Free User
        if (!isPremiumUser) {
            SharedPreferences sharedPref2 = getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
            adClickCount = sharedPref2.getInt("adClickCount", 0);
            SharedPreferences.Editor editor = sharedPref2.edit();
            Long expireTime = sharedPref2.getLong("ExpireTime", -1);
            // A missing "ExpireTime" reads as -1, which is below any current time, so it counts as
            // expired. adClickCount is then reset to 0.
            if (expireTime < System.currentTimeMillis()) {
                editor.putInt("adClickCount", 0);
                editor.apply();
                // Read again after apply(), which updates the in-memory preferences at once, so
                // this yields the 0 just written.
                adClickCount = sharedPref2.getInt("adClickCount", 0);
            }
            // The interstitial is shown only below 5 counted clicks and only on a fresh start,
            // with savedInstanceState null, so recreation after rotation does not show it again.
            // The content callback is attached right after show.
            if (adClickCount < 5) {
                if (savedInstanceState == null) {
                    if (AdManager.interstitialAd != null) {
                        AdManager.interstitialAd.show(this);
                        AdManager.interstitialAd.setFullScreenContentCallback(new AdClickCallback(this, 1));
                    }
                }
            }
        }
        playButton = findViewById(R.id.unitPlayPause);
        ImageView timerButton = findViewById(R.id.unitTimerIcon);
        placeholderText = findViewById(R.id.TempTxtTag);
        timerSpinner = findViewById(R.id.unitTimerSpinner);
        timerLayout = findViewById(R.id.unitTimerLayout);

        examParagraphLabel = findViewById(R.id.examparagraph_TextView);
        practiceLayout = findViewById(R.id.paragraphPracticeLayout);
        prevButton = findViewById(R.id.paraPrevIcon);
        paraSpinner = findViewById(R.id.paraSpinner);
        nextButton = findViewById(R.id.paraNextIcon);
        typingScrollView = findViewById(R.id.typingScrollView);
        paragraphScrollView = findViewById(R.id.paragraphScrollView);
        paragraphText = findViewById(R.id.examparagraph_TextView2);
        pasteEditText = findViewById(R.id.paraTextView);
        wordScrollView = findViewById(R.id.wordScrollView);
        typingInput = findViewById(R.id.input_text_real);

        // Must run before the layout choice below, because the mode flags are all false until the
        // preferences are read.
        loadExamPrefs();
        //Change Layout According To Prefs
        if (isParagraphPracticeExam) {
            practiceLayout.setVisibility(View.VISIBLE);
            examParagraphLabel.setVisibility(View.GONE);
            paragraphScrollView.setVisibility(View.VISIBLE);
            typingScrollView.setVisibility(View.GONE);
        } else {
            practiceLayout.setVisibility(View.GONE);
            examParagraphLabel.setVisibility(View.VISIBLE);
            paragraphScrollView.setVisibility(View.GONE);
            typingScrollView.setVisibility(View.VISIBLE);
        }
        // Runs only on a fresh start. On recreation it would clear the paste box and reset the
        // progress that onRestoreInstanceState brings back. It may also finish this activity and
        // open OwnTextTyping_activity when a your-text mode is stored.
        if (savedInstanceState == null) {
            applyModeVisibility();
        }
        //TIME ARRAY
        timerOptions.add("Practice Timer");
        timerOptions.add("01 Minute");
        timerOptions.add("02 Minutes");
        timerOptions.add("03 Minutes");
        timerOptions.add("05 Minutes");
        timerOptions.add("08 Minutes");
        timerOptions.add("10 Minutes");
        timerOptions.add("12 Minutes");
        timerOptions.add("15 Minutes");
        timerOptions.add("20 Minutes");
        timerOptions.add("25 Minutes");
        timerOptions.add("30 Minutes");

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, R.layout.spinner_item_main_new, timerOptions);
        timerSpinner.setAdapter(adapter1);
        // Both spinners get an ExamTouchListener with this activity, using mode 0 here and mode 1
        // for the paragraph spinner.
        timerSpinner.setOnTouchListener(new ExamTouchListener(this, 0));
        timerSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 1));

        //Load Timer Spinner Value
        SharedPreferences sharedPref = getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE);
        // The item listener is already attached, so the saved position selected here is reported
        // to it the same way a user choice would be.
        int timerSpinnerSelectedPosition = sharedPref.getInt("TimerSpinnerPosition", DEFAULT_MODE);
        timerSpinner.setSelection(timerSpinnerSelectedPosition);
        toggleState = new ToggleState(false);

        // Positions 0 to 14 are Easy, 15 to 29 Moderate and 30 to 44 Difficult, with 45 entries in
        // all.
        paragraphList.add("01/45 - Paragraph (Easy)");
        paragraphList.add("02/45 - Paragraph (Easy)");
        paragraphList.add("03/45 - Paragraph (Easy)");
        paragraphList.add("04/45 - Paragraph (Easy)");
        paragraphList.add("05/45 - Paragraph (Easy)");
        paragraphList.add("06/45 - Paragraph (Easy)");
        paragraphList.add("07/45 - Paragraph (Easy)");
        paragraphList.add("08/45 - Paragraph (Easy)");
        paragraphList.add("09/45 - Paragraph (Easy)");
        paragraphList.add("10/45 - Paragraph (Easy)");
        paragraphList.add("11/45 - Paragraph (Easy)");
        paragraphList.add("12/45 - Paragraph (Easy)");
        paragraphList.add("13/45 - Paragraph (Easy)");
        paragraphList.add("14/45 - Paragraph (Easy)");
        paragraphList.add("15/45 - Paragraph (Easy)");
        paragraphList.add("16/45 - Paragraph (Moderate)");
        paragraphList.add("17/45 - Paragraph (Moderate)");
        paragraphList.add("18/45 - Paragraph (Moderate)");
        paragraphList.add("19/45 - Paragraph (Moderate)");
        paragraphList.add("20/45 - Paragraph (Moderate)");
        paragraphList.add("21/45 - Paragraph (Moderate)");
        paragraphList.add("22/45 - Paragraph (Moderate)");
        paragraphList.add("23/45 - Paragraph (Moderate)");
        paragraphList.add("24/45 - Paragraph (Moderate)");
        paragraphList.add("25/45 - Paragraph (Moderate)");
        paragraphList.add("26/45 - Paragraph (Moderate)");
        paragraphList.add("27/45 - Paragraph (Moderate)");
        paragraphList.add("28/45 - Paragraph (Moderate)");
        paragraphList.add("29/45 - Paragraph (Moderate)");
        paragraphList.add("30/45 - Paragraph (Moderate)");
        paragraphList.add("31/45 - Paragraph (Difficult)");
        paragraphList.add("32/45 - Paragraph (Difficult)");
        paragraphList.add("33/45 - Paragraph (Difficult)");
        paragraphList.add("34/45 - Paragraph (Difficult)");
        paragraphList.add("35/45 - Paragraph (Difficult)");
        paragraphList.add("36/45 - Paragraph (Difficult)");
        paragraphList.add("37/45 - Paragraph (Difficult)");
        paragraphList.add("38/45 - Paragraph (Difficult)");
        paragraphList.add("39/45 - Paragraph (Difficult)");
        paragraphList.add("40/45 - Paragraph (Difficult)");
        paragraphList.add("41/45 - Paragraph (Difficult)");
        paragraphList.add("42/45 - Paragraph (Difficult)");
        paragraphList.add("43/45 - Paragraph (Difficult)");
        paragraphList.add("44/45 - Paragraph (Difficult)");
        paragraphList.add("45/45 - Paragraph (Difficult)");

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.spinner_item_main, paragraphList);
        paraSpinner.setAdapter(adapter2);
        //Set Paragraph Spinner Item Selection
        if (savedInstanceState == null) {
            // Only a fresh start reads the stored paragraph position. After recreation
            // selectedParaPosition comes from onRestoreInstanceState instead. Here the item
            // listener is attached after setSelection, unlike the timer spinner.
            selectedParaPosition = sharedPref.getInt("selectedParaSpinnerItem", 0);
            paraSpinner.setSelection(selectedParaPosition);
        }
        paraSpinner.setOnTouchListener(new ExamTouchListener(this, 1));
        paraSpinner.setOnItemSelectedListener(new ParagraphSpinnerListener(this, sharedPref));

        // Previous and next share one listener class and the same preferences, told apart by
        // direction code 0 or 1.
        prevButton.setOnClickListener(new ParaNavClickListener(this, sharedPref, 0));
        nextButton.setOnClickListener(new ParaNavClickListener(this, sharedPref, 1));

        // The button starts with the play icon. startTyping swaps it to pause, and stopTyping
        // swaps it back.
        playButton.setImageResource(R.drawable.play_btn_selector);
        playButton.setOnClickListener(new ExamStartListener(this, 1));

        // The typing box uses focus mode 0 and the paste box mode 1.
        typingInput.setOnFocusChangeListener(new TypingStartFocusListener(this, 0));

        pasteEditText.setOnFocusChangeListener(new TypingStartFocusListener(this, 1));

        // In paste mode a tap on the paragraph goes to ExamStartListener mode 2.
        // applyModeVisibility sets or clears this same listener when the mode changes.
        if (isPasteParagraphExam) {
            paragraphText.setOnClickListener(new ExamStartListener(this, 2));
        }

        typingWatcher = new TypingTextWatcher2(this);
        // The watcher is attached here only on a fresh start. On recreation onRestoreInstanceState
        // attaches it after the fields are restored. onSaveInstanceState removes it, and onRestart
        // adds it back.
        if (savedInstanceState == null) {
            typingInput.addTextChangedListener(typingWatcher);
        }

        // Back asks before leaving: Resume goes on typing, Leave finishes (ExamDialogClickListener2 2/3).
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Timers are paused and the keyboard hidden before the question appears, so time
                // does not run while the dialog is open.
                stopTyping();
                Dialog dialog = new Dialog(OwnExamTyping_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog is built in code as a vertical box holding the message and then the
                // Resume and Leave buttons.
                LinearLayout box = new LinearLayout(OwnExamTyping_Activity.this);
                box.setOrientation(LinearLayout.VERTICAL);
                TextView message = new TextView(OwnExamTyping_Activity.this);
                message.setText("Do you want to leave the test?");
                Button resume = new Button(OwnExamTyping_Activity.this);
                resume.setText("Resume");
                resume.setOnClickListener(new ExamDialogClickListener2(OwnExamTyping_Activity.this, dialog, 2));
                Button leave = new Button(OwnExamTyping_Activity.this);
                leave.setText("Leave");
                leave.setOnClickListener(new ExamDialogClickListener2(OwnExamTyping_Activity.this, dialog, 3));
                box.addView(message);
                box.addView(resume);
                box.addView(leave);
                dialog.setContentView(box);
                dialog.show();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.unit_test_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_timer);
        // toggleTimerMenu flips isTimerMenuItemChecked, so this call sets the icon and timer
        // visibility. On a fresh start the flag is false, so the timer becomes visible.
        // onSaveInstanceState stores the negated flag, so after recreation this flip restores the
        // state from before. For example, visible (true) is saved as false and toggled back to
        // true here.
        toggleTimerMenu(menuItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key from a hardware keyboard pulls focus into the typing box with the caret at the
        // end, unless the time-up dialog is showing. onKeyUp repeats the same check.
        if (!typingInput.isFocused() && !isTimeUpDialogShown) {
            typingInput.requestFocus();
            typingInput.setSelection(typingInput.getText().length());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!typingInput.isFocused() && !isTimeUpDialogShown) {
            typingInput.requestFocus();
            typingInput.setSelection(typingInput.getText().length());
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_timer) {
            toggleTimerMenu(item);
        } else if (id == R.id.action_mode) {
            //Stop All Timers And Hide Keyboard & Focus
            stopTyping();
            //Open Exam Dialog
            Dialog dialog = new Dialog(this);
            // The settings dialog is full width in portrait and wraps its content in landscape. It
            // cannot be dismissed by touching outside, so it closes only through its buttons.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exam_settings);
            Window window = dialog.getWindow();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.setCanceledOnTouchOutside(false);
            SwitchCompat paragraphPractice, pasteParagraph, yourTextNewExam, yourTextOldExam, backspaceCount, highlightWords, correctWrongText,
                    testMode, skipWord, autoScroll, submitTestParagraph;
            Button okBtn, cancelBtn;

            paragraphPractice = dialog.findViewById(R.id.exam_paragraph_switch);
            pasteParagraph = dialog.findViewById(R.id.exam_paste_paragraph_switch);
            yourTextNewExam = dialog.findViewById(R.id.exam_your_text_new_switch);
            yourTextOldExam = dialog.findViewById(R.id.exam_your_text_old_switch);
            backspaceCount = dialog.findViewById(R.id.exam_backspace_count_switch);
            highlightWords = dialog.findViewById(R.id.exam_word_highlight_switch);
            correctWrongText = dialog.findViewById(R.id.exam_correct_wrong_highlight_switch);
            testMode = dialog.findViewById(R.id.exam_test_mode_switch);
            skipWord = dialog.findViewById(R.id.exam_skip_words_switch);
            autoScroll = dialog.findViewById(R.id.exam_auto_scroll_switch);
            submitTestParagraph = dialog.findViewById(R.id.exam_submit_paragraph_switch);
            okBtn = dialog.findViewById(R.id.exam_save_button);
            cancelBtn = dialog.findViewById(R.id.exam_cancel_button);
            //Read Shared Preferences Data
            loadExamPrefs();
            // loadExamPrefs ran just before, so the switches show the stored values and not any
            // unsaved toggles from an earlier dialog.
            paragraphPractice.setChecked(isParagraphPracticeExam);
            pasteParagraph.setChecked(isPasteParagraphExam);
            yourTextNewExam.setChecked(isYourTextNewExam);
            yourTextOldExam.setChecked(isYourTextOldExam);
            backspaceCount.setChecked(isBackSpaceCountExam);
            highlightWords.setChecked(isWordHighlightExam);
            correctWrongText.setChecked(isCorrectWrongHighlightExam);
            testMode.setChecked(isTestModeExam);
            skipWord.setChecked(isSkipWordModeExam);
            autoScroll.setChecked(isAutoScrollExam);
            submitTestParagraph.setChecked(isSubmitTestParagraphExam);

            // Each of the four text-source switches receives the other three, with mode codes 3,
            // 0, 1 and 2.
            paragraphPractice.setOnClickListener(new ExamModeSwitchListener(this, paragraphPractice, pasteParagraph, yourTextNewExam, yourTextOldExam, 3));
            pasteParagraph.setOnClickListener(new ExamModeSwitchListener(this, pasteParagraph, paragraphPractice, yourTextNewExam, yourTextOldExam, 0));
            yourTextNewExam.setOnClickListener(new ExamModeSwitchListener(this, yourTextNewExam, paragraphPractice, pasteParagraph, yourTextOldExam, 1));
            yourTextOldExam.setOnClickListener(new ExamModeSwitchListener(this, yourTextOldExam, paragraphPractice, pasteParagraph, yourTextNewExam, 2));
            // The option switches share ExamToggleListener, told apart by codes 0 to 6.
            backspaceCount.setOnClickListener(new ExamToggleListener(this, backspaceCount, 1));
            highlightWords.setOnClickListener(new ExamToggleListener(this, highlightWords, 2));
            correctWrongText.setOnClickListener(new ExamToggleListener(this, correctWrongText, 3));
            testMode.setOnClickListener(new ExamToggleListener(this, testMode, 4));
            skipWord.setOnClickListener(new ExamToggleListener(this, skipWord, 5));
            autoScroll.setOnClickListener(new ExamToggleListener(this, autoScroll, 6));
            submitTestParagraph.setOnClickListener(new ExamToggleListener(this, submitTestParagraph, 0));

            // Save uses code 0 and Cancel code 1. Codes 2 and 3 belong to the back dialog.
            okBtn.setOnClickListener(new ExamDialogClickListener2(this, dialog, 0));
            cancelBtn.setOnClickListener(new ExamDialogClickListener2(this, dialog, 1));
            dialog.show();
        }
        // Both handled items still fall through to super. The up arrow is routed through
        // onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Adds back the watcher that onSaveInstanceState removed when the activity went into the
        // background.
        typingInput.addTextChangedListener(typingWatcher);
    }
    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and onStart, and performs the steps onCreate skips when
        // savedInstanceState is not null. Every key must match the one written in
        // onSaveInstanceState, and a missing string key reads as null.
        allWords = savedInstanceState.getString("allWords");
        selectedParagraph = savedInstanceState.getString("selectedParagraph");
        wordList = savedInstanceState.getStringArray("wordList");
        typeWordList = savedInstanceState.getStringArray("typeWordList");
        incrementAZ = savedInstanceState.getInt("incrementAZ");
        lastSize = savedInstanceState.getInt("lastSize");
        backSpaceCount = savedInstanceState.getInt("backSpaceCount");
        lastStr = savedInstanceState.getString("lastStr");
        secondLastStr = savedInstanceState.getString("secondLastStr");
        singleWord = savedInstanceState.getString("singleWord");
        reachedPositionLength = savedInstanceState.getInt("reachedPositionLength");
        reachedLinesTxtOri = savedInstanceState.getInt("reachedLinesTxtOri");
        reachedLinesTxtEdt = savedInstanceState.getInt("reachedLinesTxtEdt");

        selectedParaPosition = savedInstanceState.getInt("selectedParaSpinnerItem");
        // This is always restored as true, because onSaveInstanceState writes true regardless of
        // the field.
        isParaSpinnerItemSelect = savedInstanceState.getBoolean("isParaSpinnerItemSelect");
        isSetPasteText = savedInstanceState.getBoolean("isSetPasteText");

        time = savedInstanceState.getDouble("time");
        timeInSec = savedInstanceState.getInt("timeInSec");
        timeLeftMillis = savedInstanceState.getLong("mTimeLeftInMillis");
        isCountdownRunning = savedInstanceState.getBoolean("isCountdownTimerStart");
        isCdTimerStarted = savedInstanceState.getBoolean("isCdTimerStart");
        isTimerMenuItemChecked = savedInstanceState.getBoolean("isTimerMenuItemChecked");

        isTimeUpDialogShown = savedInstanceState.getBoolean("isTimeUpDialogShow");

        isPlaying = savedInstanceState.getBoolean("isPlay");
        String timerText = savedInstanceState.getString("timerText");
        placeholderText.setText(timerText);
        //Add Text Change Listner
        typingInput.addTextChangedListener(typingWatcher);
        //Paragraph Highlighter HTML
        spanHtml = savedInstanceState.getString("spanHtmlString");
        if (spanHtml != null) {
            spannable = new SpannableString(Html.fromHtml(spanHtml, Html.FROM_HTML_MODE_COMPACT));
        }
        if (isWordHighlightExam && spannable != null) {
            //Paragraph Highlighter
            highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(this, R.color.caretDark));
            // Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. With reachedPositionLength 12 and
            // singleWord "quick", the background covers characters 12 to 17.
            spannable.setSpan(highlightSpan, reachedPositionLength, reachedPositionLength + singleWord.length(), 33);
            paragraphText.setText(spannable);
        } else {
            paragraphText.setText(allWords);
        }

        //TimeUpDialog appears
        if (isTimeUpDialogShown) {
            isTimeUpDialogShown = false;
            if (timerSpinner.getSelectedItemPosition() == 1) {
                startCountdown(60, "01:00");
            } else if (timerSpinner.getSelectedItemPosition() == 2) {
                startCountdown(60 * 2, "02:00");
            } else if (timerSpinner.getSelectedItemPosition() == 3) {
                startCountdown(60 * 3, "03:00");
            } else if (timerSpinner.getSelectedItemPosition() == 4) {
                startCountdown(60 * 5, "05:00");
            } else if (timerSpinner.getSelectedItemPosition() == 5) {
                startCountdown(60 * 8, "08:00");
            } else if (timerSpinner.getSelectedItemPosition() == 6) {
                startCountdown(60 * 10, "10:00");
            } else if (timerSpinner.getSelectedItemPosition() == 7) {
                startCountdown(60 * 12, "12:00");
            } else if (timerSpinner.getSelectedItemPosition() == 8) {
                startCountdown(60 * 15, "15:00");
            } else if (timerSpinner.getSelectedItemPosition() == 9) {
                startCountdown(60 * 20, "20:00");
            } else if (timerSpinner.getSelectedItemPosition() == 10) {
                startCountdown(60 * 25, "25:00");
            } else if (timerSpinner.getSelectedItemPosition() == 11) {
                startCountdown(60 * 30, "30:00");
            }
            isCdTimerStarted = true;
            startTyping();
            // Pasted text of 250 characters or more switches from the paste box to the paragraph
            // view.
            if (isPasteParagraphExam) {
                if (pasteEditText.length() >= 250) {
                    paragraphScrollView.setVisibility(ScrollView.VISIBLE);
                    typingScrollView.setVisibility(ScrollView.GONE);
                }
            }
        }
        // Runs when the saved isPlaying is false. In paste mode it checks the length of the pasted
        // text again before switching views.
        if (!isPlaying) {
            startTyping();
            if (isPasteParagraphExam) {
                if (pasteEditText.length() >= 250) {
                    paragraphScrollView.setVisibility(ScrollView.VISIBLE);
                    typingScrollView.setVisibility(ScrollView.GONE);
                    // isSetPasteText makes the pasted text split into words only once. trim
                    // removes leading and trailing spaces, and " +" treats a run of spaces as one
                    // separator, so "a  b c" becomes [a, b, c].
                    if (!isSetPasteText) {
                        allWords = pasteEditText.getText().toString().trim();
                        wordList = allWords.split(" +");
                        singleWord = wordList[0];
                        incrementAZ = 0;
                        reachedPositionLength = 0;
                        reachedLinesTxtOri = 0;
                        reachedLinesTxtEdt = 0;
                        typeWordList = new String[wordList.length];
                        spannable = new SpannableString(allWords);
                        //Highlight First Word
                        if (isWordHighlightExam) {
                            highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(this, R.color.caretDark));
                            spannable.setSpan(highlightSpan, 0, wordList[0].length(), 33);
                        }
                        paragraphText.setText(spannable);
                        typingInput.setText("");
                        isSetPasteText = true;
                    }
                } else {
                    paragraphScrollView.setVisibility(ScrollView.GONE);
                    typingScrollView.setVisibility(ScrollView.VISIBLE);
                    stopTyping();
                }
            }
        }
        // PreDrawListener mode 3 is registered on the paragraph view, so it is called before each
        // draw of that view.
        paragraphText.getViewTreeObserver().

                addOnPreDrawListener(new PreDrawListener(this, 3));
    }
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any timer choice other than "Practice Timer" at position 0 marks the countdown as
        // started in the saved state.
        if (timerSpinner.getSelectedItemPosition() > 0) {
            isCdTimerStarted = true;
        }
        //Remove TextChange Listener of Edit Text
        typingInput.removeTextChangedListener(typingWatcher);
        outState.putString("allWords", allWords);
        outState.putString("selectedParagraph", selectedParagraph);
        outState.putStringArray("wordList", wordList);
        outState.putStringArray("typeWordList", typeWordList);
        outState.putInt("incrementAZ", incrementAZ);
        outState.putInt("backSpaceCount", backSpaceCount);
        outState.putInt("lastSize", lastSize);
        outState.putString("lastStr", lastStr);
        outState.putString("secondLastStr", secondLastStr);
        outState.putString("singleWord", singleWord);
        outState.putInt("reachedPositionLength", reachedPositionLength);
        outState.putInt("reachedLinesTxtOri", reachedLinesTxtOri);
        outState.putInt("reachedLinesTxtEdt", reachedLinesTxtEdt);
        outState.putInt("selectedParaSpinnerItem", selectedParaPosition);
        outState.putBoolean("isParaSpinnerItemSelect", true);
        outState.putBoolean("isSetPasteText", isSetPasteText);
        String timerText = placeholderText.getText().toString();
        outState.putString("timerText", timerText);
        outState.putDouble("time", time);
        outState.putInt("timeInSec", timeInSec);
        outState.putLong("mTimeLeftInMillis", timeLeftMillis);
        outState.putBoolean("isCountdownTimerStart", isCountdownRunning);
        outState.putBoolean("isCdTimerStart", isCdTimerStarted);
        //Menu Item
        outState.putBoolean("isTimerMenuItemChecked", !isTimerMenuItemChecked);
        //TimeUp Dialog Showing Appeared
        outState.putBoolean("isTimeUpDialogShow", isTimeUpDialogShown);
        outState.putBoolean("isPlay", isPlaying);
        // The highlight span is removed before converting to HTML, so the saved HTML carries only
        // the text. onRestoreInstanceState adds the span again at reachedPositionLength.
        if (highlightSpan != null) {
            spannable.removeSpan(highlightSpan);
        }
        if (spannable != null) {
            spanHtml = Html.toHtml(spannable, 0).trim();
        }
        outState.putString("spanHtmlString", spanHtml);
        // Runs after isPlaying was written, so the saved value reflects the state before the
        // timers and keyboard were stopped here.
        if (isPlaying) {
            stopTyping();
        }
    }

    @Override
    public final void onStart() {
        // A new NetworkMonitor is made on each start, and monitoring begins only for non-premium
        // users. onStop stops it only if it is monitoring.
        sessionTracker = new NetworkMonitor(this);
        if (!isPremiumUser && !sessionTracker.monitoring) {
            sessionTracker.startMonitoring();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (sessionTracker.monitoring) {
            sessionTracker.stopMonitoring();
        }
        super.onStop();
        // Leaving the screen pauses the active timer, hides the keyboard and clears focus from the
        // typing box.
        stopTyping();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow goes through the back dispatcher, so it shows the same leave dialog as the
        // back key.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Defaults when nothing is stored: paragraph practice, backspace count, word highlight,
     * correct/wrong highlight, auto scroll and skip word are on. Paste, both your-text modes, test
     * mode and submit paragraph are off.
     */
    public final void loadExamPrefs() {
        SharedPreferences sharedPref = getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE);
        isParagraphPracticeExam = sharedPref.getBoolean("isParagraphPracticeExam", true);
        isPasteParagraphExam = sharedPref.getBoolean("isPasteParagraphExam", false);
        isYourTextNewExam = sharedPref.getBoolean("isYourTextNewExam", false);
        isYourTextOldExam = sharedPref.getBoolean("isYourTextOldExam", false);
        isBackSpaceCountExam = sharedPref.getBoolean("isBackSpaceCountExam", true);
        isWordHighlightExam = sharedPref.getBoolean("isWordHighlightExam", true);
        isCorrectWrongHighlightExam = sharedPref.getBoolean("isCorrectWrongHighlightExam", true);
        isAutoScrollExam = sharedPref.getBoolean("isAutoScrollExam", true);
        isSkipWordModeExam = sharedPref.getBoolean("isSkipWordModeExam", true);
        isTestModeExam = sharedPref.getBoolean("isTestModeExam", false);
        isSubmitTestParagraphExam = sharedPref.getBoolean("isSubmitTestParagraphExam", false);
    }

    /**
     * Switches to countdown mode without starting a timer. startTyping later builds the
     * CountDownTimer from timeLeftMillis. For example, 8 minutes gives 480 s and 480000 ms.
     * resetTyping then clears any progress.
     */
    public final void startCountdown(int timeInSeconds, String placeHolderText) {
        timeInSec = timeInSeconds;
        isCountdownRunning = true;
        timeLeftMillis = (long) timeInSec * 1000;
        placeholderText.setText(placeHolderText);
        resetTyping();
    }

    /**
     * A new Timer is made on each start because a cancelled java.util.Timer cannot schedule again.
     * TypingTimerTask mode 1 runs at once and then every 1000 ms on the Timer thread.
     */
    public final void startTimer() {
        timer = new Timer();
        timerTask = new TypingTimerTask(this, 1);
        timer.schedule(timerTask, 0, 1000);
    }

    public final void applyModeVisibility() {
        // In a your-text mode this activity finishes and OwnTextTyping_activity opens with a
        // matching title. finish() does not return early, so the rest of the method still runs on
        // this instance.
        if (isYourTextNewExam || isYourTextOldExam) {
            finish();
            //Open Own Text Practice Activity Here
            Intent intent = new Intent(this, OwnTextTyping_activity.class);
            if (isYourTextNewExam) {
                intent.putExtra("Title", "Your Texts Practice (New)");
            } else {
                intent.putExtra("Title", "Your Texts Practice (Old)");
            }
            startActivity(intent);
        }
        if (isParagraphPracticeExam) {
            practiceLayout.setVisibility(View.VISIBLE);
            examParagraphLabel.setVisibility(View.GONE);
            paragraphScrollView.setVisibility(View.VISIBLE);
            // The paragraph text is taken from selectedParagraph and split on runs of spaces into
            // the word list used for progress.
            allWords = selectedParagraph;
            wordList = allWords.split(" +");
            typingScrollView.setVisibility(View.GONE);
        }
        if (isPasteParagraphExam) {
            practiceLayout.setVisibility(View.GONE);
            examParagraphLabel.setVisibility(View.VISIBLE);
            paragraphScrollView.setVisibility(View.GONE);
            typingScrollView.setVisibility(View.VISIBLE);
            // The paste box is emptied and isSetPasteText cleared, so the next text that is long
            // enough gets split into words again.
            pasteEditText.setText("");
            isSetPasteText = false;
            //Reset Paste Text to Zero on First Setting
        }
        // Tapping the paragraph goes back to the paste box only in paste mode.
        paragraphText.setOnClickListener(isPasteParagraphExam ? new ExamStartListener(this, 2) : null);
        // Test mode hides the play button, so typing cannot be started from it.
        if (isTestModeExam) {
            playButton.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.VISIBLE);
        }
        resetTyping();
    }

    /**
     * Hides the keyboard for whichever view has focus, then stops only the timer for the current
     * mode. In countdown mode that is the CountDownTimer, otherwise the TimerTask and the Timer.
     * Because the Timer is cancelled, startTimer has to build a new one.
     */
    public final void stopTyping() {
        playButton.setImageResource(R.drawable.play_btn_selector);
        isPlaying = false;
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
        typingInput.clearFocus();
        if (isCountdownRunning) {
            //CountDown Timer Stop...
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            //Count Up Timer Stop...
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Shows the pause icon and focuses the input with an implicit keyboard request. In countdown
     * mode a new TimeUpTimer starts from whatever timeLeftMillis holds. Otherwise a fresh count-up
     * Timer starts.
     */
    public final void startTyping() {
        playButton.setImageResource(R.drawable.pause_btn_selector);
        isPlaying = true;
        typingInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(typingInput, InputMethodManager.SHOW_IMPLICIT);
        }
        if (isCountdownRunning) {
            //MilliSeconds Only
            countDownTimer = new TimeUpTimer(this, timeLeftMillis, 0).start();
        } else {
            startTimer();
        }
    }

    public final void resetTyping() {
        // Word progress is reset only when there is text, since the reset reads wordList[0]. For
        // "The cat" the first highlight covers characters 0 to 3.
        if (!allWords.isEmpty()) {
            singleWord = wordList[0];
            incrementAZ = 0;
            reachedPositionLength = 0;
            reachedLinesTxtOri = 0;
            reachedLinesTxtEdt = 0;
            typeWordList = new String[wordList.length];
            if (isWordHighlightExam) {
                spannable = new SpannableString(allWords);
                //Highlight First Word
                highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(this, R.color.caretDark));
                spannable.setSpan(highlightSpan, 0, singleWord.length(), 33);
                paragraphText.setText(spannable);
            } else {
                paragraphText.setText(allWords);
            }
            //Scroll to Top
            paragraphScrollView.scrollTo(0, paragraphScrollView.getTop());
            wordScrollView.scrollTo(0, wordScrollView.getTop());

        }
        // The watcher is detached while the box is cleared, so the clearing is not processed as
        // typing, and then attached again. The else branch covers calls made during onCreate, such
        // as from applyModeVisibility, before the watcher exists.
        if (typingWatcher != null) {
            typingInput.removeTextChangedListener(typingWatcher);
            typingInput.setText("");
            typingInput.addTextChangedListener(typingWatcher);
        } else {
            typingInput.setText("");
        }
        lastSize = 0;
        lastStr = "";
        secondLastStr = "";
        backSpaceCount = 0;
        isTextReset = false;
    }

    public final void toggleTimerMenu(MenuItem menuItem) {
        // Each call flips the flag and shows or hides the timer row, using icon pc_clock_1 for
        // visible and pc_clock_0 for hidden.
        if (isTimerMenuItemChecked) {
            menuItem.setIcon(R.drawable.pc_clock_0);
            timerLayout.setVisibility(LinearLayout.GONE);
            isTimerMenuItemChecked = false;
        } else {
            menuItem.setIcon(R.drawable.pc_clock_1);
            timerLayout.setVisibility(LinearLayout.VISIBLE);
            isTimerMenuItemChecked = true;
        }
    }

    public static void showRatingPrompt(OwnExamTyping_Activity activity) {
        // With a loaded rewarded ad, a dialog is shown that cannot be closed by an outside tap.
        // After AdManager.progressDelayTimeInMillis, truncated to int, DispatchRunnable 26 runs on
        // the main thread with that dialog.
        if (AdManager.rewardedAd != null) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_install_game_rating_container);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DispatchRunnable(26, activity, dialog), AdManager.progressDelayTimeInMillis.intValue());

        } else {
            // Without a rewarded ad, the in-app review flow is requested only once reviewShowCount
            // is 30 or more, and its result goes to CallbackDispatcher 14.
            if (activity.reviewShowCount >= 30) {
                ReviewManager manager = ReviewManagerFactory.create(activity);
                manager.requestReviewFlow().addOnCompleteListener(new CallbackDispatcher(14, activity, manager));
            }
        }
    }

}
