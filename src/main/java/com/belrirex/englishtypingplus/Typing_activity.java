/*
 * Runs one typing session. It builds a list of units (single characters, or the words of word and
 * sentence text) from level resources or from the three saved customisation files. It shows them
 * with coloured spans and checks the input through typingWatcher, checkTyping and checkUnit,
 * counting correct, wrong and backspace presses. Run time is runMillis plus the current stretch
 * since startedAt, so pauses made through stopTyping don't count; a countdown (TimeUpTimer) or a
 * count-up Timer runs beside it. The public fields are shared state that listener classes read and
 * change. onCreate must load the settings before the first resetTyping, because buildText reads
 * those flags.
 */
package com.belrirex.englishtypingplus;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.dispatch.DispatchRunnable;
import app.dispatch2.CallbackDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.AdActionCallback;
import app.listeners.AdGateClickListener;
import app.listeners.AdManager;
import app.listeners.ApplyDialogClickListener;
import app.listeners.CharacterSwitchesClickListener;
import app.listeners.NetworkMonitor;
import app.listeners.ParagraphModeClickListener;
import app.listeners.PremiumLinkSpan2;
import app.listeners.PremiumModeToggleListener;
import app.listeners.ScrollAdListener;
import app.listeners.SettingsSaveRewardCallback;
import app.listeners.SettingsToggleListener2;
import app.listeners.SpinnerItemListener;
import app.listeners.SwitchGroupClickListener;
import app.listeners.TimeUpTimer;
import app.listeners.TypingAdCallback;
import app.listeners.TypingButtonListener;
import app.listeners.TypingKeySwitchListener;
import app.listeners.TypingModeSwitchListener2;
import app.listeners.TypingSwitchGroupListener;
import app.listeners.TypingSwitchListener;
import app.listeners.TypingTimerTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;

/**
 * Typing screen of the level tests ("Test") and of the character, word and sentence practice
 * ("Practice"). The text is built from the level (tests) or from the saved customisation
 * (practice); each typed unit is checked live; TimeUpTimer scores and saves the run.
 */
public class Typing_activity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    // Run identity, from the intent extras
    public String title, mode, levelType, level, targetScore;
    /**
     * True when the "isWatchRewardAd" extra is set; it suppresses the interstitial in onCreate.
     */
    public boolean isWatchRewardAd;
    /**
     * Level opened by a watched ad (SettingsSaveRewardCallback "NextTest"); kept in memory only, so
     * every further level needs a new ad.
     */
    public int unlockedLevel;
    public int targetScoreInt, targetAccuracyInt, highScoreInt, highAccuracyInt;
    public boolean isPremium;
    /**
     * reviewShowCount comes from "User_Details", and showRatingPrompt asks for a review only at 30
     * or more. adClickCount comes from "AdClickCounter", is zeroed once its ExpireTime has passed,
     * and blocks the interstitial at 5 or more.
     */
    public int reviewShowCount, adClickCount;
    /**
     * Set true by showRatingPrompt when a rewarded ad is loaded and its waiting dialog is shown.
     */
    public boolean adPending;

    // Views and dialogs
    public ScrollView scrollMain;
    public TextView originalText, speedText, accuracyText, correctText, wrongText, timerText;
    public EditText typingInput;
    public Spinner timeSpinner;
    public ImageView playImg, analysisImg;
    public RelativeLayout adLay;
    /**
     * loadingDialog is built once in onCreate and dismissed by both showRewardedInterstitialAd
     * methods; rewardAdDialog is rebuilt on every showUnlockDialog call.
     */
    public Dialog loadingDialog, rewardAdDialog;
    /**
     * Created anew in every onStart and stopped in onStop; monitoring starts for non-premium users
     * only.
     */
    public NetworkMonitor appOpenAdHelper;
    /**
     * Spinner entries by position: 0 is the count-up "Practice Timer", and 1 to 4 are 1, 2, 3 and
     * 5 minutes. Practice adds seven longer entries for 12 in all; a test keeps 5.
     */
    public final ArrayList<String> timerOptions = new ArrayList<>();

    // Typing state read by TimeUpTimer when the time is up
    public int correctWordCount, wrongWordCount, backSpaceCount;
    /**
     * Each checkUnit call appends the unit plus one space to the matching strings, so after the
     * units "cat" and "dog" originalString is "cat dog ".
     */
    public String originalString = "", typedTotalString = "", correctTypedString = "", wrongTypedString = "";
    /**
     * The typed units in order, each followed by a space, with the wrong ones in red; resetTyping
     * replaces it with a new builder.
     */
    public SpannableStringBuilder typeSpan = new SpannableStringBuilder();
    public boolean isStarted;

    // Timer state
    public long timeLeftMillis;
    public int timeInSec;
    public double elapsedTime;
    /**
     * isCountdownRunning chooses the countdown or the count-up timer in startTyping and caps
     * elapsedSeconds. isTimeUpDialogShown stops checkTyping and the focus grab in onKeyUp.
     */
    public boolean isCountdownRunning, isCdTimerStarted, isTimeUpDialogShown;
    public CountDownTimer countDownTimer;
    public Timer timer;
    public TypingTimerTask timerTask;
    /**
     * runMillis sums the finished typing stretches; startedAt is the elapsedRealtime at which the
     * current stretch began. Example: type 30 s, pause, then type 20 s more; runMillis is 30000
     * and elapsedSeconds adds the live 20000 for 50.
     */
    private long runMillis, startedAt;

    // Character_dialog
    public boolean isLeftHandSelect, isRightHandSelect, isHomeRowSelect, isTopRowSelect, isBottomRowSelect,
            isNumbersSelect, isSymbolsSelected, isSmallLetterSelect, isCapitalLetterSelect, isRandomlySelect,
            isAlphabeticallySelect, isAlphabeticallyZASelect, isDefaultSelect;
    // Words_dialog
    public boolean isLeftHandSelectWord, isRightHandSelectWord, isHomeRowSelectWord, isTopRowSelectWord,
            isBottomRowSelectWord, isNumbersSelectWord, isSymbolsSelectedWord, isFalseWordSelected, isSmallSelectWord,
            isCapitalSelectWord, isCapitalSmallSelectWord, isSmallCapitalSelectWord, isRandomlySelectWord,
            isAlphabeticallySelectWord, isAlphabetically1_15SelectWord, is1_3letterWordSelect, is4letterWordSelect,
            is5letterWordSelect, is6letterWordSelect, is7letterWordSelect, is8letterWordSelect, is9letterWordSelect,
            is10letterWordSelect, is11_15letterWordSelect, isChangeWordWithSpace, isCheckColorWord, isDefaultSelectWord;
    // Sentences_dialog
    public boolean isLeftHandSelectSent, isRightHandSelectSent, isHomeRowSelectSent, isTopRowSelectSent,
            isBottomRowSelectSent, isParagraphModeEnable, isEasyParaMode, isNormalParaMode, isHardParaMode,
            is1_6wordSentSelect, is1_10wordSentSelect, is1_15wordSentSelect, isSymbolsSelectSent, isFalseWordSelectSent,
            isSmallSelectWSent, isCapitalSelectWSent, isCapitalSmallSelectWSent, is1_3letterSentSelect,
            is4letterSentSelect, is5letterSentSelect, is6letterSentSelect, is7letterSentSelect, is8letterSentSelect,
            is9letterSentSelect, is10letterSentSelect, is11_15letterSentSelect, isCheckColorSent, isHighlightWordSent,
            isDefaultSelectSent;

    // Text to type: one unit is a character (Character) or a word (Word, Sentence)
    private final ArrayList<String> units = new ArrayList<>();
    /**
     * Runs parallel to units, one entry per unit: 0 not typed yet, 1 correct, 2 wrong. buildText
     * and appendText keep both lists the same length.
     */
    private final ArrayList<Integer> unitStates = new ArrayList<>();
    /**
     * currentIndex is the unit the next check compares against. lastLength is the input length at
     * the previous watcher call and is used to spot deletions.
     */
    private int currentIndex, lastLength;
    /**
     * True only around programmatic clears, so setText("") is neither counted as a backspace nor
     * checked.
     */
    private boolean ignoreWatcher;
    private final Random random = new Random();
    /**
     * Read from raw resources once per process, on the first buildText, and shared by every
     * instance of the screen.
     */
    private static List<String> wordList, sentenceList;

    /**
     * Key groups by hand and row; letterKeys joins the groups whose hand and row are both chosen.
     */
    private static final String LEFT_TOP = "qwert", LEFT_HOME = "asdfg", LEFT_BOTTOM = "zxcvb";
    private static final String RIGHT_TOP = "yuiop", RIGHT_HOME = "hjkl", RIGHT_BOTTOM = "nm";
    private static final String LEFT_NUMBERS = "12345", RIGHT_NUMBERS = "67890";
    /**
     * RIGHT_SYMBOLS also supplies the mark appended to practice words when symbols are on.
     */
    private static final String LEFT_SYMBOLS = "!@#$%", RIGHT_SYMBOLS = "^&*();:,.?/";

    /**
     * Only afterTextChanged acts, so each edit is checked once against the final text.
     */
    public final TextWatcher typingWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkTyping(s);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing);
        scrollMain = findViewById(R.id.typing_scroll);

        // Without extras the screen opens as character practice with no level.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("Title");
            mode = extras.getString("PracticeOrTest", "Practice");
            levelType = extras.getString("CorWorS", "Character");
            level = extras.getString("LevelNo", "");
            targetScore = extras.getString("TargetScore", "");
            isWatchRewardAd = extras.getBoolean("isWatchRewardAd", false);
        } else {
            mode = "Practice";
            levelType = "Character";
            level = "";
            targetScore = "";
        }
        // "Next Test" restarts this screen with only LevelNo changed, so in a test the title and
        // the target are taken from the level itself.
        if (mode.equals("Test")) {
            // Precondition for tests: LevelNo parses as an integer from 1 to the length of the
            // target array. Example: Word level "7" gives the title "Words Level 07" and
            // targets[6].
            int level = Integer.parseInt(this.level);
            String[] targets;
            if (levelType.equals("Character")) {
                title = String.format(Locale.US, "Character Level %02d", level);
                targets = getResources().getStringArray(R.array.typing_char_targets);
            } else if (levelType.equals("Word")) {
                title = String.format(Locale.US, "Words Level %02d", level);
                targets = getResources().getStringArray(R.array.typing_word_targets);
            } else {
                title = String.format(Locale.US, "Sentences Level %02d", level);
                targets = getResources().getStringArray(R.array.typing_sentence_targets);
            }
            targetScore = targets[level - 1];
        }
        // Practice started without a "Title" extra gets a title from its category.
        if (title == null) {
            title = levelType.equals("Character") ? "Characters Practice" : levelType.equals("Word") ? "Words Practice" : "Sentences Practice";
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        SharedPreferences userDetails = getSharedPreferences("User_Details", Context.MODE_PRIVATE);
        isPremium = userDetails.getBoolean("isPremiumUser", false);
        reviewShowCount = userDetails.getInt("ReviewShowCount", 0);

        // Landscape is meant for a physical keyboard: bars hidden, the action bar comes back when
        // the page is scrolled to the top.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (getSupportActionBar().isShowing()) {
                getSupportActionBar().hide();
            }
            scrollMain.setOnScrollChangeListener(new ScrollAdListener(this, 6));
            Toast.makeText(this, "Connect External Physical (Real) Keyboard with OTG Cable Or Bluetooth!", Toast.LENGTH_SHORT).show();
        }

        adLay = findViewById(R.id.typing_ad_layout);
        // The banner container shows only for non-premium users and only while AdManager's
        // typing-banner flag is on.
        adLay.setVisibility(!isPremium && AdManager.isBannerTypingLayoutShow ? View.VISIBLE : View.GONE);
        if (!isPremium) {
            SharedPreferences counter = getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
            adClickCount = counter.getInt("adClickCount", 0);
            // A file without ExpireTime reads -1, which is below the current time, so the first
            // run starts the counter at zero.
            if (counter.getLong("ExpireTime", -1) < System.currentTimeMillis()) {
                counter.edit().putInt("adClickCount", 0).apply();
                adClickCount = 0;
            }
            // The interstitial shows on first creation only, below five counted clicks, and not
            // right after a rewarded ad.
            if (adClickCount < 5 && savedInstanceState == null && !isWatchRewardAd) {
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new TypingAdCallback(this, 1));
                    interstitialAd.show(this);
                }
            }
        }

        // Built here but not shown here; a touch outside does not close it.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.admodanother);
        Objects.requireNonNull(loadingDialog.getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.setCanceledOnTouchOutside(false);

        originalText = findViewById(R.id.typing_original_text);
        typingInput = findViewById(R.id.typing_input);
        speedText = findViewById(R.id.typing_speed);
        accuracyText = findViewById(R.id.typing_accuracy);
        correctText = findViewById(R.id.typing_correct);
        wrongText = findViewById(R.id.typing_wrong);
        timerText = findViewById(R.id.typing_timer_text);
        timeSpinner = findViewById(R.id.typing_timer_spinner);
        playImg = findViewById(R.id.typing_play);
        analysisImg = findViewById(R.id.typing_analysis);

        // These must come before resetTyping below, because buildText builds the text from these
        // flags.
        loadCharacterSettings();
        loadWordSettings();
        loadSentenceSettings();

        playImg.setImageResource(R.drawable.play_button);
        playImg.setOnClickListener(new TypingButtonListener(this, 0));
        // The analysis button opens the practice score files, so it is offered in practice only.
        if (mode.equals("Practice")) {
            analysisImg.setOnClickListener(new TypingButtonListener(this, 1));
        } else {
            analysisImg.setVisibility(View.GONE);
        }

        // The spinner position equals the list index, so the order of these adds is what the
        // position rules below rely on.
        timerOptions.add("Practice Timer");
        timerOptions.add("01 Minute");
        timerOptions.add("02 Minutes");
        timerOptions.add("03 Minutes");
        timerOptions.add("05 Minutes");
        if (mode.equals("Practice")) {
            timerOptions.add("08 Minutes");
            timerOptions.add("10 Minutes");
            timerOptions.add("12 Minutes");
            timerOptions.add("15 Minutes");
            timerOptions.add("20 Minutes");
            timerOptions.add("25 Minutes");
            timerOptions.add("30 Minutes");
        }
        timerText.setText("00:00");
        // A test re-arms only 02, 03 and 05 minutes on Try Again (TypingDialogClickListener 0), so
        // a test offers only those; the entries before them keep their positions but can't be chosen.
        timeSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, timerOptions) {
            @Override
            public boolean isEnabled(int position) {
                return mode.equals("Practice") || position >= 2;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getDropDownView(position, convertView, parent);
                row.setAlpha(isEnabled(position) ? 1f : 0.3f);
                return row;
            }
        });
        // Touching the spinner pauses typing and lets the next choice set a new duration.
        timeSpinner.setOnTouchListener(this::onSpinnerTouch);
        timeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 3));
        if (mode.equals("Practice")) {
            // Practice restores the last saved position from "Practice_Mode_dialog" (0 if never
            // saved); a test starts on position 2, "02 Minutes".
            timeSpinner.setSelection(getSharedPreferences("Practice_Mode_dialog", Context.MODE_PRIVATE).getInt("TimerSpinnerPosition", 0));
        } else {
            timeSpinner.setSelection(2);
        }
        // The first text is built before the watcher is attached; later resets rely on
        // ignoreWatcher instead.
        resetTyping();
        typingInput.addTextChangedListener(typingWatcher);

        // Back asks before leaving: "Continue" resumes (ApplyDialogClickListener 6), "Leave" ends the screen (7).
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Typing is paused before the dialog opens, so the clock does not run while the
                // dialog is shown.
                stopTyping();
                AlertDialog dialog = new AlertDialog.Builder(Typing_activity.this).setTitle("Leave the Test?")
                        .setPositiveButton("Leave", null).setNegativeButton("Continue", null).show();
                // getButton returns the buttons only after show(). A listener set on the button
                // itself replaces the builder's automatic dismissal, so ApplyDialogClickListener
                // receives the dialog and decides what happens to it.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ApplyDialogClickListener(Typing_activity.this, dialog, 6));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ApplyDialogClickListener(Typing_activity.this, dialog, 7));
            }
        });
    }

    private boolean onSpinnerTouch(View v, MotionEvent event) {
        // Acts on ACTION_UP only and returns false, so the spinner still receives the touch and
        // opens its list.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isStarted) {
                stopTyping();
            }
            // Cleared even when no run is going, so the next choice starts from a stopped
            // countdown.
            isCdTimerStarted = false;
        }
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.typing_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.typing_customize) {
            showSettingsDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key from a physical keyboard moves the focus back to the input unless the time-up
        // dialog is up.
        if (!typingInput.isFocused() && !isTimeUpDialogShown) {
            typingInput.requestFocus();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onStart() {
        appOpenAdHelper = new NetworkMonitor(this);
        // Monitoring starts only for non-premium users and only if it is not already running.
        if (!isPremium && !appOpenAdHelper.monitoring) {
            appOpenAdHelper.startMonitoring();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (appOpenAdHelper.monitoring) {
            appOpenAdHelper.stopMonitoring();
        }
        super.onStop();
        // Leaving the screen always pauses typing and its timer.
        if (isStarted) {
            stopTyping();
        }
    }

    // ---------------------------------------------------------------- timer

    /** Sets the countdown length and its clock, then clears the run. */
    public final void setTimer(int seconds, String typingTime) {
        // Example: setTimer(120, "02:00") pauses any run, stores 120 s, sets timeLeftMillis to
        // 120000, shows "02:00" and starts a fresh text.
        if (isStarted) {
            stopTyping();
        }
        timeInSec = seconds;
        isCountdownRunning = true;
        timeLeftMillis = seconds * 1000L;
        timerText.setText(typingTime);
        resetTyping();
    }

    /** Switches to the count-up practice timer; callers zero elapsedTime and the clock. */
    public final void resetTimer() {
        // Cancels both kinds of timer task; the java.util.Timer thread itself is cancelled by
        // startTimer and stopTyping.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        isCountdownRunning = false;
        isCdTimerStarted = false;
        timeLeftMillis = 0;
    }

    public final void startTimer() {
        // A cancelled java.util.Timer cannot schedule again, so each start makes a new Timer, and
        // the old one is cancelled first so that only one task ticks. The first tick comes after
        // 1000 ms, then one every 1000 ms.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TypingTimerTask(this, 3);
        timer.schedule(timerTask, 1000, 1000);
    }

    public final void startTyping() {
        // A second call while running does nothing, so startedAt is not moved and no second timer
        // starts.
        if (isStarted) {
            return;
        }
        playImg.setImageResource(R.drawable.pause_button);
        isStarted = true;
        // Marks the start of this stretch; stopTyping later adds the stretch to runMillis.
        startedAt = SystemClock.elapsedRealtime();
        typingInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(typingInput, InputMethodManager.SHOW_IMPLICIT);
        }
        // The countdown resumes from timeLeftMillis as last stored.
        if (isCountdownRunning) {
            // A countdown that already ran out starts over at its full length.
            if (timeLeftMillis < 1000) {
                timeLeftMillis = timeInSec * 1000L;
                // runMillis is zeroed as well, so elapsedSeconds counts the restarted run from 0.
                runMillis = 0;
            }
            countDownTimer = new TimeUpTimer(this, timeLeftMillis, 2).start();
        } else {
            startTimer();
        }
    }

    public final void stopTyping() {
        // The stretch is added only while started, so a second stopTyping call doesn't count the
        // same time twice.
        if (isStarted) {
            runMillis += SystemClock.elapsedRealtime() - startedAt;
        }
        playImg.setImageResource(R.drawable.play_button);
        isStarted = false;
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        typingInput.clearFocus();
        // Every timer is null-checked because none exists before the first start.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // The counters are redrawn with the time now frozen.
        updateCounters();
    }

    /** Clears counters, typed strings and the input, and builds a new text to type. */
    @SuppressLint("SetTextI18n")
    public final void resetTyping() {
        // isStarted is left unchanged; if a run is going, setting startedAt to now restarts the
        // clock of the same stretch.
        correctWordCount = 0;
        wrongWordCount = 0;
        backSpaceCount = 0;
        originalString = "";
        typedTotalString = "";
        correctTypedString = "";
        wrongTypedString = "";
        typeSpan = new SpannableStringBuilder();
        runMillis = 0;
        startedAt = SystemClock.elapsedRealtime();
        // elapsedTime is zeroed only in count-up mode; a countdown keeps its value.
        if (!isCountdownRunning) {
            elapsedTime = 0;
        }
        buildText();
        // The watcher is muted so that clearing the input is neither a backspace nor a check.
        ignoreWatcher = true;
        typingInput.setText("");
        ignoreWatcher = false;
        // Matches the now empty input, so the next keystroke is not mistaken for a deletion.
        lastLength = 0;
        updateCounters();
        showText();
        scrollMain.scrollTo(0, 0);
    }

    // ---------------------------------------------------------------- settings

    public final void loadCharacterSettings() {
        // Defaults for a file never written: both hands, all three rows, both letter cases, random
        // order and Default are on; numbers, symbols and both alphabetical orders are off.
        SharedPreferences p = getSharedPreferences("Character_dialog", Context.MODE_PRIVATE);
        isLeftHandSelect = p.getBoolean("isLeftHandSelect", true);
        isRightHandSelect = p.getBoolean("isRightHandSelect", true);
        isHomeRowSelect = p.getBoolean("isHomeRowSelect", true);
        isTopRowSelect = p.getBoolean("isTopRowSelect", true);
        isBottomRowSelect = p.getBoolean("isBottomRowSelect", true);
        isNumbersSelect = p.getBoolean("isNumbersSelect", false);
        isSymbolsSelected = p.getBoolean("isSymbolsSelected", false);
        isSmallLetterSelect = p.getBoolean("isSmallLetterSelect", true);
        isCapitalLetterSelect = p.getBoolean("isCapitalLetterSelect", true);
        isRandomlySelect = p.getBoolean("isRandomlySelect", true);
        isAlphabeticallySelect = p.getBoolean("isAlphabeticallySelect", false);
        isAlphabeticallyZASelect = p.getBoolean("isAlphabeticallyZASelect", false);
        isDefaultSelect = p.getBoolean("isDefaultSelect", true);
    }

    public final void loadWordSettings() {
        // Defaults: all key groups but numbers, every length range, random order, word change on
        // space, colouring and Default are on. The small, CAPITAL and Capital forms are on and
        // sMALL is off; symbols and no-meaning words are off.
        SharedPreferences p = getSharedPreferences("Words_dialog", Context.MODE_PRIVATE);
        isLeftHandSelectWord = p.getBoolean("isLeftHandSelectWord", true);
        isRightHandSelectWord = p.getBoolean("isRightHandSelectWord", true);
        isHomeRowSelectWord = p.getBoolean("isHomeRowSelectWord", true);
        isTopRowSelectWord = p.getBoolean("isTopRowSelectWord", true);
        isBottomRowSelectWord = p.getBoolean("isBottomRowSelectWord", true);
        isNumbersSelectWord = p.getBoolean("isNumbersSelectWord", false);
        isSymbolsSelectedWord = p.getBoolean("isSymbolsSelectedWord", false);
        isFalseWordSelected = p.getBoolean("isFalseWordSelected", false);
        isSmallSelectWord = p.getBoolean("isSmallSelectWord", true);
        isCapitalSelectWord = p.getBoolean("isCapitalSelectWord", true);
        isCapitalSmallSelectWord = p.getBoolean("isCapitalSmallSelectWord", true);
        isSmallCapitalSelectWord = p.getBoolean("isSmallCapitalSelectWord", false);
        isRandomlySelectWord = p.getBoolean("isRandomlySelectWord", true);
        isAlphabeticallySelectWord = p.getBoolean("isAlphabeticallySelectWord", false);
        isAlphabetically1_15SelectWord = p.getBoolean("isAlphabetically1_15SelectWord", false);
        is1_3letterWordSelect = p.getBoolean("is1_3letterWordSelect", true);
        is4letterWordSelect = p.getBoolean("is4letterWordSelect", true);
        is5letterWordSelect = p.getBoolean("is5letterWordSelect", true);
        is6letterWordSelect = p.getBoolean("is6letterWordSelect", true);
        is7letterWordSelect = p.getBoolean("is7letterWordSelect", true);
        is8letterWordSelect = p.getBoolean("is8letterWordSelect", true);
        is9letterWordSelect = p.getBoolean("is9letterWordSelect", true);
        is10letterWordSelect = p.getBoolean("is10letterWordSelect", true);
        is11_15letterWordSelect = p.getBoolean("is11_15letterWordSelect", true);
        isChangeWordWithSpace = p.getBoolean("isChangeWordWithSpace", true);
        isCheckColorWord = p.getBoolean("isCheckColorWord", true);
        isDefaultSelectWord = p.getBoolean("isDefaultSelectWord", true);
    }

    public final void loadSentenceSettings() {
        // Defaults: paragraph mode on at Normal, 1–10 words per sentence for the other mode, all
        // keys and lengths, three letter forms, colouring and highlight on; symbols and no-meaning
        // words off.
        SharedPreferences p = getSharedPreferences("Sentences_dialog", Context.MODE_PRIVATE);
        isLeftHandSelectSent = p.getBoolean("isLeftHandSelectSent", true);
        isRightHandSelectSent = p.getBoolean("isRightHandSelectSent", true);
        isHomeRowSelectSent = p.getBoolean("isHomeRowSelectSent", true);
        isTopRowSelectSent = p.getBoolean("isTopRowSelectSent", true);
        isBottomRowSelectSent = p.getBoolean("isBottomRowSelectSent", true);
        isParagraphModeEnable = p.getBoolean("isParagraphModeEnable", true);
        isEasyParaMode = p.getBoolean("isEasyParaMode", false);
        isNormalParaMode = p.getBoolean("isNormalParaMode", true);
        isHardParaMode = p.getBoolean("isHardParaMode", false);
        is1_6wordSentSelect = p.getBoolean("is1_6wordSentSelect", false);
        is1_10wordSentSelect = p.getBoolean("is1_10wordSentSelect", true);
        is1_15wordSentSelect = p.getBoolean("is1_15wordSentSelect", false);
        isSymbolsSelectSent = p.getBoolean("isSymbolsSelectSent", false);
        isFalseWordSelectSent = p.getBoolean("isFalseWordSelectSent", false);
        isSmallSelectWSent = p.getBoolean("isSmallSelectWSent", true);
        isCapitalSelectWSent = p.getBoolean("isCapitalSelectWSent", true);
        isCapitalSmallSelectWSent = p.getBoolean("isCapitalSmallSelectWSent", true);
        is1_3letterSentSelect = p.getBoolean("is1_3letterSentSelect", true);
        is4letterSentSelect = p.getBoolean("is4letterSentSelect", true);
        is5letterSentSelect = p.getBoolean("is5letterSentSelect", true);
        is6letterSentSelect = p.getBoolean("is6letterSentSelect", true);
        is7letterSentSelect = p.getBoolean("is7letterSentSelect", true);
        is8letterSentSelect = p.getBoolean("is8letterSentSelect", true);
        is9letterSentSelect = p.getBoolean("is9letterSentSelect", true);
        is10letterSentSelect = p.getBoolean("is10letterSentSelect", true);
        is11_15letterSentSelect = p.getBoolean("is11_15letterSentSelect", true);
        isCheckColorSent = p.getBoolean("isCheckColorSent", true);
        isHighlightWordSent = p.getBoolean("isHighlightWordSent", true);
        isDefaultSelectSent = p.getBoolean("isDefaultSelectSent", true);
    }

    /**
     * The dialog listeners have already changed the fields, so rebuilding the text is all that is
     * needed to use them.
     */
    public final void applyCharacterSettings() {
        resetTyping();
    }

    public final void applyWordSettings() {
        resetTyping();
    }

    public final void applySentenceSettings() {
        resetTyping();
    }

    /** Opens the customisation dialog of the current category (twin: SettingsDialogClickListener 3/4/5). */
    public final void showSettingsDialog() {
        // Typing is paused so the clock doesn't run while the dialog is open.
        if (isStarted) {
            stopTyping();
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (levelType.equals("Character")) {
            dialog.setContentView(2131492911);
            // Reloading the saved flags before filling the switches drops any unsaved in-memory
            // changes left by an earlier dialog.
            loadCharacterSettings();
            SwitchCompat left = dialog.findViewById(2131296719), right = dialog.findViewById(2131296978),
                    home = dialog.findViewById(2131296623), bottom = dialog.findViewById(2131296400),
                    top = dialog.findViewById(2131297155), numbers = dialog.findViewById(2131296868),
                    symbols = dialog.findViewById(2131297103), small = dialog.findViewById(2131297058),
                    capital = dialog.findViewById(2131296422), randomly = dialog.findViewById(2131296964),
                    alpha = dialog.findViewById(2131296350), alphaZA = dialog.findViewById(2131296353),
                    all = dialog.findViewById(2131297036);
            left.setChecked(isLeftHandSelect);
            right.setChecked(isRightHandSelect);
            home.setChecked(isHomeRowSelect);
            bottom.setChecked(isBottomRowSelect);
            top.setChecked(isTopRowSelect);
            numbers.setChecked(isNumbersSelect);
            symbols.setChecked(isSymbolsSelected);
            small.setChecked(isSmallLetterSelect);
            capital.setChecked(isCapitalLetterSelect);
            randomly.setChecked(isRandomlySelect);
            alpha.setChecked(isAlphabeticallySelect);
            alphaZA.setChecked(isAlphabeticallyZASelect);
            all.setChecked(isDefaultSelect);
            // FlagSwitchListener handles the hand pair, the case pair and random order; rows,
            // numbers, symbols and the alphabetical orders go to shared listeners with their own
            // kind numbers.
            left.setOnClickListener(new FlagSwitchListener(0, left, right, all, null));
            right.setOnClickListener(new FlagSwitchListener(1, right, left, all, null));
            small.setOnClickListener(new FlagSwitchListener(2, small, capital, all, null));
            capital.setOnClickListener(new FlagSwitchListener(3, capital, small, all, null));
            randomly.setOnClickListener(new FlagSwitchListener(4, randomly, alpha, alphaZA, all));
            home.setOnClickListener(new TypingSwitchListener(this, home, all, 7));
            top.setOnClickListener(new TypingSwitchListener(this, top, all, 9));
            bottom.setOnClickListener(new TypingSwitchListener(this, bottom, all, 12));
            numbers.setOnClickListener(new TypingSwitchListener(this, numbers, all, 17));
            symbols.setOnClickListener(new TypingSwitchListener(this, symbols, all, 19));
            alpha.setOnClickListener(new TypingModeSwitchListener2(this, alpha, all, randomly, alphaZA, symbols, 0));
            alphaZA.setOnClickListener(new TypingModeSwitchListener2(this, alphaZA, all, alpha, randomly, symbols, 1));
            all.setOnClickListener(new CharacterSwitchesClickListener(this, all, left, right, home, top, bottom, numbers, symbols, small, capital, randomly, alpha, alphaZA));
            dialog.findViewById(2131296368).setOnClickListener(new ApplyDialogClickListener(this, dialog, 2));
            dialog.findViewById(2131296417).setOnClickListener(new ApplyDialogClickListener(this, dialog, 3));
        } else if (levelType.equals("Word")) {
            dialog.setContentView(2131493015);
            loadWordSettings();
            SwitchCompat left = dialog.findViewById(2131296722), right = dialog.findViewById(2131296981),
                    home = dialog.findViewById(2131296625), bottom = dialog.findViewById(2131296402),
                    top = dialog.findViewById(2131297157), numbers = dialog.findViewById(2131296869),
                    symbols = dialog.findViewById(2131297104), falseWords = dialog.findViewById(2131296549),
                    small = dialog.findViewById(2131297059), capital = dialog.findViewById(2131296423),
                    capSmall = dialog.findViewById(2131296425), smallCap = dialog.findViewById(2131297056),
                    randomly = dialog.findViewById(2131296965), alpha = dialog.findViewById(2131296352),
                    alpha115 = dialog.findViewById(2131296351), l13 = dialog.findViewById(2131296734),
                    l4 = dialog.findViewById(2131296736), l5 = dialog.findViewById(2131296738),
                    l6 = dialog.findViewById(2131296740), l7 = dialog.findViewById(2131296742),
                    l8 = dialog.findViewById(2131296744), l9 = dialog.findViewById(2131296746),
                    l10 = dialog.findViewById(2131296730), l1115 = dialog.findViewById(2131296732),
                    space = dialog.findViewById(2131296437), color = dialog.findViewById(2131296435),
                    all = dialog.findViewById(2131297038);
            // switches and flags must keep the same order and length, because the loop pairs them
            // by index; a new switch needs an entry in both.
            SwitchCompat[] switches = {left, right, home, top, bottom, numbers, symbols, falseWords, small, capital, capSmall, smallCap,
                    randomly, alpha, alpha115, l13, l4, l5, l6, l7, l8, l9, l10, l1115, space, color, all};
            boolean[] flags = {isLeftHandSelectWord, isRightHandSelectWord, isHomeRowSelectWord, isTopRowSelectWord, isBottomRowSelectWord,
                    isNumbersSelectWord, isSymbolsSelectedWord, isFalseWordSelected, isSmallSelectWord, isCapitalSelectWord,
                    isCapitalSmallSelectWord, isSmallCapitalSelectWord, isRandomlySelectWord, isAlphabeticallySelectWord,
                    isAlphabetically1_15SelectWord, is1_3letterWordSelect, is4letterWordSelect, is5letterWordSelect,
                    is6letterWordSelect, is7letterWordSelect, is8letterWordSelect, is9letterWordSelect, is10letterWordSelect,
                    is11_15letterWordSelect, isChangeWordWithSpace, isCheckColorWord, isDefaultSelectWord};
            for (int i = 0; i < switches.length; i++) {
                switches[i].setChecked(flags[i]);
            }
            // FlagSwitchListener kinds 5 to 9 cover left, right, home, top and numbers, with
            // Default and no-meaning words as partners; kind 10 is random order.
            left.setOnClickListener(new FlagSwitchListener(5, left, all, falseWords, null));
            right.setOnClickListener(new FlagSwitchListener(6, right, all, falseWords, null));
            home.setOnClickListener(new FlagSwitchListener(7, home, all, falseWords, null));
            top.setOnClickListener(new FlagSwitchListener(8, top, all, falseWords, null));
            numbers.setOnClickListener(new FlagSwitchListener(9, numbers, all, falseWords, null));
            randomly.setOnClickListener(new FlagSwitchListener(10, randomly, alpha, alpha115, all));
            bottom.setOnClickListener(new TypingSwitchListener(this, bottom, all, 0));
            symbols.setOnClickListener(new TypingSwitchListener(this, symbols, all, 1));
            falseWords.setOnClickListener(new TypingSwitchListener(this, falseWords, all, 2));
            small.setOnClickListener(new TypingSwitchListener(this, small, all, 3));
            capital.setOnClickListener(new TypingSwitchListener(this, capital, all, 4));
            capSmall.setOnClickListener(new TypingSwitchListener(this, capSmall, all, 5));
            smallCap.setOnClickListener(new TypingSwitchListener(this, smallCap, all, 6));
            space.setOnClickListener(new TypingSwitchListener(this, space, all, 8));
            color.setOnClickListener(new TypingSwitchListener(this, color, all, 10));
            alpha.setOnClickListener(new TypingSwitchGroupListener(this, alpha, alpha115, randomly, all, 0));
            alpha115.setOnClickListener(new TypingSwitchGroupListener(this, alpha115, alpha, randomly, all, 1));
            // Word length ranges get indexes 0 to 8 (1–3 up to 11–15); the sentence dialog passes
            // 9 to 17 for the same ranges.
            SwitchCompat[] lengths = {l13, l4, l5, l6, l7, l8, l9, l10, l1115};
            for (int i = 0; i < lengths.length; i++) {
                lengths[i].setOnClickListener(new TypingKeySwitchListener(this, lengths[i], i));
            }
            all.setOnClickListener(new SettingsToggleListener2(this, all, left, right, home, top, bottom, numbers, symbols, falseWords,
                    small, capital, capSmall, smallCap, randomly, alpha, alpha115, l13, l4, l5, l6, l7, l8, l9, l10, l1115, space, color));
            dialog.findViewById(2131296371).setOnClickListener(new ApplyDialogClickListener(this, dialog, 0));
            dialog.findViewById(2131296420).setOnClickListener(new ApplyDialogClickListener(this, dialog, 1));
        } else {
            dialog.setContentView(2131493006);
            loadSentenceSettings();
            LinearLayout paragraphLayout = dialog.findViewById(R.id.paragraph_mode_linear1);
            LinearLayout normalLayout = dialog.findViewById(R.id.Normal_Mode_Linear1);
            SwitchCompat left = dialog.findViewById(2131296721), right = dialog.findViewById(2131296980),
                    home = dialog.findViewById(2131296624), bottom = dialog.findViewById(2131296401),
                    top = dialog.findViewById(2131297156), paragraph = dialog.findViewById(2131296909),
                    easy = dialog.findViewById(2131296527), normal = dialog.findViewById(2131296862),
                    hard = dialog.findViewById(2131296603), w16 = dialog.findViewById(2131296711),
                    w110 = dialog.findViewById(2131296709), w115 = dialog.findViewById(2131296710),
                    symbols = dialog.findViewById(2131297102), falseWords = dialog.findViewById(2131296550),
                    small = dialog.findViewById(2131297057), capital = dialog.findViewById(2131296421),
                    capSmall = dialog.findViewById(2131296424), l13 = dialog.findViewById(2131296733),
                    l4 = dialog.findViewById(2131296735), l5 = dialog.findViewById(2131296737),
                    l6 = dialog.findViewById(2131296739), l7 = dialog.findViewById(2131296741),
                    l8 = dialog.findViewById(2131296743), l9 = dialog.findViewById(2131296745),
                    l10 = dialog.findViewById(2131296729), l1115 = dialog.findViewById(2131296731),
                    color = dialog.findViewById(2131296436), highlight = dialog.findViewById(2131296617),
                    all = dialog.findViewById(2131297037);
            SwitchCompat[] switches = {left, right, home, top, bottom, paragraph, easy, normal, hard, w16, w110, w115, symbols, falseWords,
                    small, capital, capSmall, l13, l4, l5, l6, l7, l8, l9, l10, l1115, color, highlight, all};
            boolean[] flags = {isLeftHandSelectSent, isRightHandSelectSent, isHomeRowSelectSent, isTopRowSelectSent, isBottomRowSelectSent,
                    isParagraphModeEnable, isEasyParaMode, isNormalParaMode, isHardParaMode, is1_6wordSentSelect, is1_10wordSentSelect,
                    is1_15wordSentSelect, isSymbolsSelectSent, isFalseWordSelectSent, isSmallSelectWSent, isCapitalSelectWSent,
                    isCapitalSmallSelectWSent, is1_3letterSentSelect, is4letterSentSelect, is5letterSentSelect, is6letterSentSelect,
                    is7letterSentSelect, is8letterSentSelect, is9letterSentSelect, is10letterSentSelect, is11_15letterSentSelect,
                    isCheckColorSent, isHighlightWordSent, isDefaultSelectSent};
            for (int i = 0; i < switches.length; i++) {
                switches[i].setChecked(flags[i]);
            }
            // Exactly one of the two layouts shows: the paragraph layout when paragraph mode is
            // on, the normal-mode layout otherwise.
            paragraphLayout.setVisibility(isParagraphModeEnable ? View.VISIBLE : View.GONE);
            normalLayout.setVisibility(isParagraphModeEnable ? View.GONE : View.VISIBLE);
            // SwitchGroupClickListener's paragraphOnView parameter gets the normal-mode layout.
            left.setOnClickListener(new SwitchGroupClickListener(this, left, all, paragraph, normalLayout, paragraphLayout, falseWords, 0));
            right.setOnClickListener(new SwitchGroupClickListener(this, right, all, paragraph, normalLayout, paragraphLayout, falseWords, 1));
            home.setOnClickListener(new SwitchGroupClickListener(this, home, all, paragraph, normalLayout, paragraphLayout, falseWords, 2));
            top.setOnClickListener(new SwitchGroupClickListener(this, top, all, paragraph, normalLayout, paragraphLayout, falseWords, 3));
            bottom.setOnClickListener(new TypingSwitchListener(this, bottom, all, 11));
            paragraph.setOnClickListener(new ParagraphModeClickListener(this, paragraph, paragraphLayout, normalLayout, all, 0));
            // Easy uses FlagSwitchListener kind 11, Normal and Hard use group listeners, and the
            // three words-per-sentence ranges use kinds 12 to 14.
            easy.setOnClickListener(new FlagSwitchListener(11, easy, normal, hard, all));
            normal.setOnClickListener(new TypingSwitchGroupListener(this, normal, easy, hard, all, 2));
            hard.setOnClickListener(new TypingSwitchGroupListener(this, hard, easy, normal, all, 3));
            w16.setOnClickListener(new FlagSwitchListener(12, w16, w110, w115, null));
            w110.setOnClickListener(new FlagSwitchListener(13, w110, w16, w115, null));
            w115.setOnClickListener(new FlagSwitchListener(14, w115, w16, w110, null));
            symbols.setOnClickListener(new TypingSwitchListener(this, symbols, all, 13));
            falseWords.setOnClickListener(new TypingSwitchListener(this, falseWords, all, 14));
            small.setOnClickListener(new TypingSwitchListener(this, small, all, 15));
            capital.setOnClickListener(new TypingSwitchListener(this, capital, all, 16));
            capSmall.setOnClickListener(new TypingSwitchListener(this, capSmall, all, 18));
            color.setOnClickListener(new TypingSwitchListener(this, color, all, 20));
            highlight.setOnClickListener(new TypingSwitchListener(this, highlight, all, 21));
            SwitchCompat[] lengths = {l13, l4, l5, l6, l7, l8, l9, l10, l1115};
            for (int i = 0; i < lengths.length; i++) {
                lengths[i].setOnClickListener(new TypingKeySwitchListener(this, lengths[i], 9 + i));
            }
            all.setOnClickListener(new PremiumModeToggleListener(this, all, left, right, home, top, bottom, paragraph, paragraphLayout,
                    normalLayout, easy, normal, hard, w16, w110, w115, symbols, falseWords, small, capital, capSmall,
                    l13, l4, l5, l6, l7, l8, l9, l10, l1115, color, highlight));
            dialog.findViewById(2131296370).setOnClickListener(new ApplyDialogClickListener(this, dialog, 4));
            dialog.findViewById(2131296419).setOnClickListener(new ApplyDialogClickListener(this, dialog, 5));
        }
        // In portrait the dialog spans the full width; in landscape it keeps the size of its
        // layout.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Back and outside touches cannot close it; only listeners on its own views can dismiss
        // it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Switch rules of the typing dialogs that no shared listener covers (hands, letter cases and
     * random order of characters; word key groups and random order; Easy paragraphs; words per
     * sentence). Kinds: 0/1 char hands, 2/3 char cases, 4 char random, 5-9 word left, right,
     * home, top, numbers, 10 word random, 11 Easy, 12-14 1-6/1-10/1-15 words.
     */
    private final class FlagSwitchListener implements View.OnClickListener {
        private final int kind;
        /**
         * self is the clicked switch. first and second are partner switches whose roles depend on
         * kind: the other switch of a pair and Default for 0–3, the two order or difficulty
         * switches for 4, 10 and 11, Default and no-meaning words for 5–9, and the other two
         * ranges for 12–14.
         */
        private final SwitchCompat self, first, second, all;

        FlagSwitchListener(int kind, SwitchCompat self, SwitchCompat first, SwitchCompat second, SwitchCompat all) {
            this.kind = kind;
            this.self = self;
            this.first = first;
            this.second = second;
            this.all = all;
        }

        @Override
        public void onClick(View v) {
            // The state after the click, since SwitchCompat toggles before onClick runs.
            boolean on = self.isChecked();
            switch (kind) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // Pairs: one of the two stays on, and turning one off clears Default.
                    if (kind == 0) isLeftHandSelect = on;
                    else if (kind == 1) isRightHandSelect = on;
                    else if (kind == 2) isSmallLetterSelect = on;
                    else isCapitalLetterSelect = on;
                    // Example: kind 0 while right is already off. Turning left off clears Default
                    // and turns right back on with isRightHandSelect true, so characters still
                    // come from one hand.
                    if (!on) {
                        second.setChecked(false);
                        isDefaultSelect = false;
                        if (!first.isChecked()) {
                            first.setChecked(true);
                            if (kind == 0) isRightHandSelect = true;
                            else if (kind == 1) isLeftHandSelect = true;
                            else if (kind == 2) isCapitalLetterSelect = true;
                            else isSmallLetterSelect = true;
                        }
                    }
                    return;
                case 4:
                    // Random off is kept only while an alphabetical order is on; otherwise the
                    // switch snaps back, so some order stays chosen.
                    isRandomlySelect = on;
                    if (on) {
                        first.setChecked(false);
                        second.setChecked(false);
                        isAlphabeticallySelect = false;
                        isAlphabeticallyZASelect = false;
                    } else if (!isAlphabeticallySelect && !isAlphabeticallyZASelect) {
                        self.setChecked(true);
                        isRandomlySelect = true;
                    }
                    return;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    if (kind == 5) isLeftHandSelectWord = on;
                    else if (kind == 6) isRightHandSelectWord = on;
                    else if (kind == 7) isHomeRowSelectWord = on;
                    else if (kind == 8) isTopRowSelectWord = on;
                    else isNumbersSelectWord = on;
                    // Turning a group off also clears Default, both on screen and in the flag.
                    if (!on) {
                        first.setChecked(false);
                        isDefaultSelectWord = false;
                    }
                    // At least one key group stays selected.
                    if (!isLeftHandSelectWord && !isRightHandSelectWord && !isHomeRowSelectWord && !isTopRowSelectWord
                            && !isBottomRowSelectWord && !isNumbersSelectWord) {
                        self.setChecked(true);
                        if (kind == 5) isLeftHandSelectWord = true;
                        else if (kind == 6) isRightHandSelectWord = true;
                        else if (kind == 7) isHomeRowSelectWord = true;
                        else if (kind == 8) isTopRowSelectWord = true;
                        else isNumbersSelectWord = true;
                    }
                    // Bottom row alone gives too few real words.
                    if (!isFalseWordSelected && !isLeftHandSelectWord && !isRightHandSelectWord && !isHomeRowSelectWord
                            && !isTopRowSelectWord && !isNumbersSelectWord) {
                        Toast.makeText(Typing_activity.this, "Words are very less Quantity, So No_Meaning Words Included!", Toast.LENGTH_SHORT).show();
                        second.setChecked(true);
                        isFalseWordSelected = true;
                    }
                    return;
                case 10:
                    isRandomlySelectWord = on;
                    if (on) {
                        first.setChecked(false);
                        second.setChecked(false);
                        isAlphabeticallySelectWord = false;
                        isAlphabetically1_15SelectWord = false;
                    } else if (!isAlphabeticallySelectWord && !isAlphabetically1_15SelectWord) {
                        self.setChecked(true);
                        isRandomlySelectWord = true;
                    }
                    return;
                case 11:
                    // Easy, Normal and Hard behave like random order: turning Easy on clears the
                    // other two, and Easy can't be turned off unless one of them is on.
                    isEasyParaMode = on;
                    if (on) {
                        first.setChecked(false);
                        second.setChecked(false);
                        isNormalParaMode = false;
                        isHardParaMode = false;
                    } else if (!isNormalParaMode && !isHardParaMode) {
                        self.setChecked(true);
                        isEasyParaMode = true;
                    }
                    return;
                default:
                    // Exactly one words-per-sentence range is on.
                    self.setChecked(true);
                    first.setChecked(false);
                    second.setChecked(false);
                    is1_6wordSentSelect = kind == 12;
                    is1_10wordSentSelect = kind == 13;
                    is1_15wordSentSelect = kind == 14;
            }
        }
    }

    // ---------------------------------------------------------------- unlock dialog and ads

    /**
     * Offers a watched ad for one customisation ("Char", "Word", "Sent") or for the next level
     * ("NextTest"), or premium (twin: CustomizationAdapter.showCustomizationDialog).
     */
    public final void showUnlockDialog(Typing_activity activity, String name) {
        // Typing is paused before the offer appears.
        if (isStarted) {
            stopTyping();
        }
        rewardAdDialog = new Dialog(activity);
        rewardAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardAdDialog.setContentView(R.layout.custom_settings_dialog_layout);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Objects.requireNonNull(rewardAdDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        rewardAdDialog.setCancelable(false);
        TextView titleView = rewardAdDialog.findViewById(R.id.dialog_title);
        TextView message = rewardAdDialog.findViewById(R.id.dialog_message);
        TextView moreInfo = rewardAdDialog.findViewById(R.id.more_info);
        Button watchAd = rewardAdDialog.findViewById(R.id.option_premium_button);
        Button getPremium = rewardAdDialog.findViewById(R.id.option_cancel_button);
        View close = rewardAdDialog.findViewById(R.id.custom_close_button);
        // The "NextTest" title uses level + 1, so level must parse as an integer; level "4" gives
        // "Level 5 is Premium!".
        if (name.equals("NextTest")) {
            titleView.setText("Level " + (Integer.parseInt(level) + 1) + " is Premium!");
            message.setText("Watch an Ad to open the next level test once, or Get Premium for all levels.");
        } else {
            String what = name.equals("Char") ? "Characters" : name.equals("Word") ? "Words" : "Sentences";
            titleView.setText(what + " Customization are Premium!");
            message.setText("Watch an Ad to apply these customization once, or Get Premium.");
        }
        SpannableString span = new SpannableString("Know More about Premium");
        // Only the first nine characters, "Know More", form the link; LinkMovementMethod lets the
        // TextView pass taps to it.
        span.setSpan(new PremiumLinkSpan2(this, this), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moreInfo.setText(span);
        moreInfo.setMovementMethod(LinkMovementMethod.getInstance());
        watchAd.setText("Watch Ad");
        // The watch and close buttons both get an AdGateClickListener with the name, but with the
        // arguments in a different order, which selects different constructors.
        watchAd.setOnClickListener(new AdGateClickListener(this, this, name));
        getPremium.setText("Get Premium");
        getPremium.setOnClickListener(new ActionClickListener(2, this, this));
        close.setOnClickListener(new AdGateClickListener(this, name, this));
        try {
            rewardAdDialog.show();
        } catch (Exception ignored) {
        }
    }

    public final void showRewardedInterstitialAd(Context context, String name) {
        // The loading dialog is dismissed and made cancelable again before the ad covers the
        // screen.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.setCancelable(true);
        }
        // Precondition: AdManager.rewardedInterstitialAd is loaded. Both callbacks get kind 1
        // here; the second variant passes 0 to the reward callback and sets no full-screen
        // callback.
        AdManager.rewardedInterstitialAd.setFullScreenContentCallback(new AdActionCallback(this, context, name, 1));
        AdManager.rewardedInterstitialAd.show(this, new SettingsSaveRewardCallback(this, name, context, 1));
    }

    public final void showRewardedInterstitialAdSecond(Context context, String name) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.setCancelable(true);
        }
        AdManager.rewardedInterstitialAdSecond.show(this, new SettingsSaveRewardCallback(this, name, context, 0));
    }

    /** After a run: the time-up ad when one is loaded, else now and then the in-app review. */
    public static void showRatingPrompt(Typing_activity activity) {
        // A loaded rewarded ad wins: adPending is set, the waiting dialog is shown, and
        // DispatchRunnable 29 is posted to the main thread with that dialog after
        // AdManager.progressDelayTimeInMillis. With no ad and fewer than 30 counted shows, nothing
        // happens.
        if (AdManager.rewardedAd != null) {
            activity.adPending = true;
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_install_game_rating_container);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(29, activity, dialog), AdManager.progressDelayTimeInMillis.intValue());
        } else if (activity.reviewShowCount >= 30) {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            // The review flow is requested, and CallbackDispatcher 15 receives the completed
            // request together with the manager.
            manager.requestReviewFlow().addOnCompleteListener(new CallbackDispatcher(15, activity, manager));
        }
    }

    // ---------------------------------------------------------------- text to type

    private static List<String> readLines(Context context, int rawId) {
        // Lines are trimmed and blank ones dropped. An IOException returns whatever was read so
        // far, possibly nothing; try-with-resources closes the reader either way.
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException ignored) {
        }
        return lines;
    }

    /** Builds the units to type from the level (tests) or the customisation (practice). */
    private void buildText() {
        // The static lists are read on the first call only.
        if (wordList == null) {
            wordList = readLines(this, R.raw.typing_words);
            sentenceList = readLines(this, R.raw.typing_sentences);
        }
        // Both lists are cleared together and the index is rewound, so the new text starts at its
        // first unit.
        units.clear();
        unitStates.clear();
        currentIndex = 0;
        appendText();
    }

    private void appendText() {
        // Any levelType other than "Character" and "Word" takes the sentence path.
        List<String> more;
        if (levelType.equals("Character")) {
            more = mode.equals("Test") ? levelCharacters() : practiceCharacters();
        } else if (levelType.equals("Word")) {
            more = mode.equals("Test") ? levelWords() : practiceWords();
        } else {
            more = mode.equals("Test") ? levelSentences() : practiceSentences();
        }
        for (String unit : more) {
            units.add(unit);
            unitStates.add(0);
        }
    }

    private List<String> levelCharacters() {
        // Levels count from 1, so level "1" reads element 0; 200 characters are drawn from that
        // row uniformly, with repeats.
        String keys = getResources().getStringArray(R.array.typing_char_levels)[Integer.parseInt(level) - 1];
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            list.add(String.valueOf(keys.charAt(random.nextInt(keys.length()))));
        }
        return list;
    }

    private String letterKeys(boolean left, boolean right, boolean home, boolean top, boolean bottom) {
        // Example: the left hand with home and top rows gives "asdfgqwert"; no hand or no row
        // gives "".
        StringBuilder keys = new StringBuilder();
        if (left && home) keys.append(LEFT_HOME);
        if (left && top) keys.append(LEFT_TOP);
        if (left && bottom) keys.append(LEFT_BOTTOM);
        if (right && home) keys.append(RIGHT_HOME);
        if (right && top) keys.append(RIGHT_TOP);
        if (right && bottom) keys.append(RIGHT_BOTTOM);
        return keys.toString();
    }

    private List<String> practiceCharacters() {
        String letters = letterKeys(isLeftHandSelect, isRightHandSelect, isHomeRowSelect, isTopRowSelect, isBottomRowSelect);
        StringBuilder keys = new StringBuilder();
        // Small letters are also used when capitals are off, so turning both cases off still
        // yields small letters.
        if (isSmallLetterSelect || !isCapitalLetterSelect) keys.append(letters);
        if (isCapitalLetterSelect) keys.append(letters.toUpperCase(Locale.US));
        // Digits and symbols come only from the chosen hands.
        if (isNumbersSelect) keys.append(isLeftHandSelect ? LEFT_NUMBERS : "").append(isRightHandSelect ? RIGHT_NUMBERS : "");
        if (isSymbolsSelected) keys.append(isLeftHandSelect ? LEFT_SYMBOLS : "").append(isRightHandSelect ? RIGHT_SYMBOLS : "");
        // An empty key set falls back to the home rows of both hands, so nextInt is never given 0.
        if (keys.length() == 0) keys.append(LEFT_HOME).append(RIGHT_HOME);
        ArrayList<String> list = new ArrayList<>();
        // Order is random unless random is off and an alphabetical order is on.
        if (isRandomlySelect || (!isAlphabeticallySelect && !isAlphabeticallyZASelect)) {
            for (int i = 0; i < 200; i++) {
                list.add(String.valueOf(keys.charAt(random.nextInt(keys.length()))));
            }
        } else {
            // Sorting is by char code, so digits and most symbols come before capitals, and
            // capitals before small letters; Z-A reads the same array backwards. Whole passes
            // repeat until 200 is reached, so 23 keys give 9 passes and 207 units.
            char[] sorted = keys.toString().toCharArray();
            java.util.Arrays.sort(sorted);
            while (list.size() < 200) {
                for (int i = 0; i < sorted.length; i++) {
                    list.add(String.valueOf(sorted[isAlphabeticallyZASelect ? sorted.length - 1 - i : i]));
                }
            }
        }
        return list;
    }

    private List<String> levelWords() {
        int level = Integer.parseInt(this.level);
        // Example: level 10 gives maxLength 3 + 9 / 3 = 6 and minLength 3; levels 1 to 3 allow 1
        // to 3 letters. The pool must not be empty, because the modulo below divides by its size.
        int maxLength = 3 + (level - 1) / 3;
        int minLength = Math.max(1, maxLength - 3);
        ArrayList<String> pool = new ArrayList<>();
        for (String word : wordList) {
            if (word.length() >= minLength && word.length() <= maxLength) pool.add(word);
        }
        Collections.shuffle(pool, random);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // When the pool holds fewer than 100 words, i % pool.size() cycles through it again.
            String word = pool.get(i % pool.size());
            // Higher levels mix in capital letters and punctuation.
            if (level > 15 && i % 3 == 0) word = capitalise(word);
            // Example at level 25: i = 0 is capitalised, i = 1 gets a comma, and i = 3 gets both.
            if (level > 24 && i % 4 == 1) word = word + ",";
            list.add(word);
        }
        return list;
    }

    private boolean lengthAllowed(int length, boolean l13, boolean l4, boolean l5, boolean l6, boolean l7, boolean l8,
                                  boolean l9, boolean l10, boolean l1115) {
        // Lengths 3 and below fall under the 1–3 switch, and every length from 11 up, past 15
        // included, falls under 11–15.
        return (length <= 3 && l13) || (length == 4 && l4) || (length == 5 && l5) || (length == 6 && l6) || (length == 7 && l7)
                || (length == 8 && l8) || (length == 9 && l9) || (length == 10 && l10) || (length >= 11 && l1115);
    }

    private static boolean madeOf(String word, String keys) {
        // The word is lower-cased first, so a capitalised list word still fits small keys; any
        // digit or mark not in keys excludes it.
        for (char c : word.toLowerCase(Locale.US).toCharArray()) {
            if (keys.indexOf(c) < 0) return false;
        }
        return true;
    }

    private String falseWord(String keys, int length) {
        // Characters are drawn uniformly with repeats; keys must not be empty.
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < length; i++) {
            word.append(keys.charAt(random.nextInt(keys.length())));
        }
        return word.toString();
    }

    private static String capitalise(String word) {
        return word.isEmpty() ? word : word.substring(0, 1).toUpperCase(Locale.US) + word.substring(1);
    }

    private List<String> practiceWords() {
        String keys = letterKeys(isLeftHandSelectWord, isRightHandSelectWord, isHomeRowSelectWord, isTopRowSelectWord, isBottomRowSelectWord);
        if (keys.isEmpty()) keys = LEFT_HOME + RIGHT_HOME;
        ArrayList<String> pool = new ArrayList<>();
        for (String word : wordList) {
            if (madeOf(word, keys) && lengthAllowed(word.length(), is1_3letterWordSelect, is4letterWordSelect, is5letterWordSelect,
                    is6letterWordSelect, is7letterWordSelect, is8letterWordSelect, is9letterWordSelect, is10letterWordSelect, is11_15letterWordSelect)) {
                pool.add(word);
            }
        }
        // No-meaning words when chosen, or when too few real words fit the keys.
        if (isFalseWordSelected || pool.size() < 10) {
            // Up to 40 tries with lengths 2 to 7; each adds a word when its length is allowed or
            // while the pool holds fewer than 10, so afterwards the pool holds at least 10.
            for (int i = 0; i < 40; i++) {
                int length = 2 + random.nextInt(6);
                if (lengthAllowed(length, is1_3letterWordSelect, is4letterWordSelect, is5letterWordSelect, is6letterWordSelect,
                        is7letterWordSelect, is8letterWordSelect, is9letterWordSelect, is10letterWordSelect, is11_15letterWordSelect) || pool.size() < 10) {
                    pool.add(falseWord(keys, length));
                }
            }
        }
        // Adds 15 digit groups of 2 to 4 digits from the chosen hands, or from both hands when
        // neither is chosen; these skip the length filter.
        if (isNumbersSelectWord) {
            String digits = (isLeftHandSelectWord ? LEFT_NUMBERS : "") + (isRightHandSelectWord ? RIGHT_NUMBERS : "");
            if (digits.isEmpty()) digits = LEFT_NUMBERS + RIGHT_NUMBERS;
            for (int i = 0; i < 15; i++) {
                pool.add(falseWord(digits, 2 + random.nextInt(3)));
            }
        }
        // Random is the default; Alphabetical is a plain string sort, and the 1–15 order sorts by
        // length first, then alphabetically.
        if (isRandomlySelectWord || (!isAlphabeticallySelectWord && !isAlphabetically1_15SelectWord)) {
            Collections.shuffle(pool, random);
        } else if (isAlphabeticallySelectWord) {
            Collections.sort(pool);
        } else {
            pool.sort((a, b) -> a.length() != b.length() ? a.length() - b.length() : a.compareTo(b));
        }
        // Each word takes a form drawn at random from the enabled ones, with small when none is
        // on. Example for "tree": CAPITAL gives "TREE", Capital gives "Tree", sMALL gives "tREE".
        ArrayList<String> forms = new ArrayList<>();
        if (isSmallSelectWord) forms.add("small");
        if (isCapitalSelectWord) forms.add("CAPITAL");
        if (isCapitalSmallSelectWord) forms.add("Capital");
        if (isSmallCapitalSelectWord) forms.add("sMALL");
        if (forms.isEmpty()) forms.add("small");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // Lower-casing before the form is applied makes the form decide every letter's case.
            String word = pool.get(i % pool.size()).toLowerCase(Locale.US);
            String form = forms.get(random.nextInt(forms.size()));
            if (form.equals("CAPITAL")) word = word.toUpperCase(Locale.US);
            else if (form.equals("Capital")) word = capitalise(word);
            else if (form.equals("sMALL")) word = word.charAt(0) + word.substring(1).toUpperCase(Locale.US);
            // Every fourth word (i = 3, 7, 11 and so on) gets one mark from RIGHT_SYMBOLS.
            if (isSymbolsSelectedWord && i % 4 == 3) {
                word = word + RIGHT_SYMBOLS.charAt(random.nextInt(RIGHT_SYMBOLS.length()));
            }
            list.add(word);
        }
        return list;
    }

    private static int wordCount(String sentence) {
        // Splits on single spaces, so "Go home now." counts 3.
        return sentence.split(" ").length;
    }

    private List<String> levelSentences() {
        int level = Integer.parseInt(this.level);
        // Example: level 9 gives maxWords 8 and minWords 2; level 1 gives 4 and 1.
        int maxWords = 4 + level / 2;
        int minWords = Math.max(1, maxWords - 6);
        ArrayList<String> pool = new ArrayList<>();
        for (String sentence : sentenceList) {
            int count = wordCount(sentence);
            if (count >= minWords && count <= maxWords) pool.add(sentence);
        }
        // When no sentence fits the range, every sentence is used.
        if (pool.isEmpty()) pool.addAll(sentenceList);
        Collections.shuffle(pool, random);
        ArrayList<String> list = new ArrayList<>();
        // Whole sentences are added until there are at least 120 words, so the list can pass 120.
        for (int i = 0; list.size() < 120; i++) {
            Collections.addAll(list, pool.get(i % pool.size()).split(" "));
        }
        return list;
    }

    private List<String> practiceSentences() {
        int minWords = 1, maxWords;
        // Ranges: Easy 1–8, Normal 7–14 and Hard 13–40 words; without paragraph mode 1 to 6, 10 or
        // 15 words, with 10 as the default.
        if (isParagraphModeEnable) {
            // Easy paragraphs are made of short sentences, hard ones of long sentences.
            if (isEasyParaMode) {
                maxWords = 8;
            } else if (isHardParaMode) {
                minWords = 13;
                maxWords = 40;
            } else {
                minWords = 7;
                maxWords = 14;
            }
        } else {
            maxWords = is1_6wordSentSelect ? 6 : is1_15wordSentSelect ? 15 : 10;
        }
        // Stored sentences are used only when every key group and every length range is on; any
        // narrower choice builds sentences from the words that fit.
        boolean allKeys = isLeftHandSelectSent && isRightHandSelectSent && isHomeRowSelectSent && isTopRowSelectSent && isBottomRowSelectSent;
        boolean allLengths = is1_3letterSentSelect && is4letterSentSelect && is5letterSentSelect && is6letterSentSelect && is7letterSentSelect
                && is8letterSentSelect && is9letterSentSelect && is10letterSentSelect && is11_15letterSentSelect;
        ArrayList<String> pool = new ArrayList<>();
        if (allKeys && allLengths) {
            for (String sentence : sentenceList) {
                int count = wordCount(sentence);
                if (count >= minWords && count <= maxWords) pool.add(sentence);
            }
        } else {
            // Sentences made of the words that fit the chosen keys and lengths.
            String keys = letterKeys(isLeftHandSelectSent, isRightHandSelectSent, isHomeRowSelectSent, isTopRowSelectSent, isBottomRowSelectSent);
            if (keys.isEmpty()) keys = LEFT_HOME + RIGHT_HOME;
            ArrayList<String> words = new ArrayList<>();
            for (String word : wordList) {
                if (madeOf(word, keys) && lengthAllowed(word.length(), is1_3letterSentSelect, is4letterSentSelect, is5letterSentSelect,
                        is6letterSentSelect, is7letterSentSelect, is8letterSentSelect, is9letterSentSelect, is10letterSentSelect, is11_15letterSentSelect)) {
                    words.add(word);
                }
            }
            // Random words of 2 to 5 letters pad the list to at least 10, so generated sentences
            // always have words to draw from.
            while (words.size() < 10) {
                words.add(falseWord(keys, 2 + random.nextInt(4)));
            }
            for (int s = 0; s < 20; s++) {
                // The word count is uniform from minWords to maxWords inclusive; Normal gives 7 to
                // 14.
                int count = minWords + random.nextInt(maxWords - minWords + 1);
                StringBuilder sentence = new StringBuilder();
                for (int w = 0; w < count; w++) {
                    sentence.append(w == 0 ? "" : " ").append(words.get(random.nextInt(words.size())));
                }
                // Each generated sentence gets a capital first letter and a closing period.
                pool.add(capitalise(sentence.toString()) + ".");
            }
        }
        if (pool.isEmpty()) pool.addAll(sentenceList);
        Collections.shuffle(pool, random);
        ArrayList<String> forms = new ArrayList<>();
        if (isSmallSelectWSent) forms.add("small");
        if (isCapitalSelectWSent) forms.add("CAPITAL");
        if (isCapitalSmallSelectWSent) forms.add("Capital");
        // Capital leaves the sentence as stored; only small and CAPITAL change the case.
        if (forms.isEmpty()) forms.add("Capital");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; list.size() < 120; i++) {
            String sentence = pool.get(i % pool.size());
            // Without symbols only letters, digits, spaces and periods stay; "Yes, it's here!"
            // becomes "Yes its here".
            if (!isSymbolsSelectSent) sentence = sentence.replaceAll("[^A-Za-z0-9 .]", "");
            String form = forms.get(random.nextInt(forms.size()));
            if (form.equals("small")) sentence = sentence.toLowerCase(Locale.US);
            else if (form.equals("CAPITAL")) sentence = sentence.toUpperCase(Locale.US);
            for (String word : sentence.split(" ")) {
                // Empty tokens from double spaces or stripped marks are skipped.
                if (word.isEmpty()) continue;
                // About one word in five becomes a random word from the home and top rows of both
                // hands, with the same length but at least 2 letters.
                if (isFalseWordSelectSent && random.nextInt(5) == 0) {
                    word = falseWord(LEFT_HOME + RIGHT_HOME + LEFT_TOP + RIGHT_TOP, Math.max(2, word.length()));
                }
                list.add(word);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- live checking

    private boolean colourResults() {
        // Character results are always coloured; words and sentences follow their colour setting.
        return levelType.equals("Character") || (levelType.equals("Word") ? isCheckColorWord : isCheckColorSent);
    }

    private boolean highlightCurrent() {
        // Only sentence text can turn the current-unit highlight off; any other levelType always
        // highlights.
        return !levelType.equals("Sentence") || isHighlightWordSent;
    }

    /** Shows the text with typed units coloured and the current unit highlighted. */
    private void showText() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The whole text is rebuilt on each call; characters are separated by two spaces, words by
        // one.
        String separator = levelType.equals("Character") ? "  " : " ";
        for (int i = 0; i < units.size(); i++) {
            int start = text.length();
            text.append(units.get(i));
            int state = unitStates.get(i);
            // Correct units show in dark green and wrong ones in red.
            if (state != 0 && colourResults()) {
                text.setSpan(new ForegroundColorSpan(state == 1 ? Color.rgb(0, 140, 0) : Color.RED), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i == currentIndex && highlightCurrent()) {
                text.setSpan(new BackgroundColorSpan(Color.YELLOW), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(separator);
        }
        originalText.setText(text);
    }

    /**
     * Checks the input: a character at a time in Character mode, a word when space is typed (or,
     * with "change word with space" off, as soon as the word has its length) otherwise.
     */
    private void checkTyping(Editable s) {
        // Programmatic clears and input after time-up are ignored.
        if (ignoreWatcher || isTimeUpDialogShown) {
            return;
        }
        String typed = s.toString();
        // Each shrink counts once, so deleting a selection of three characters adds one backspace.
        if (typed.length() < lastLength) {
            backSpaceCount++;
        }
        lastLength = typed.length();
        // Input that is empty after a deletion has nothing to check.
        if (typed.isEmpty()) {
            return;
        }
        // The first typed character starts the run and its clock.
        if (!isStarted) {
            startTyping();
        }
        boolean checked = false;
        if (levelType.equals("Character")) {
            // Every non-space character is checked in order, so pasting "ab" checks two units;
            // input made only of spaces is cleared unchecked.
            for (char c : typed.toCharArray()) {
                if (c != ' ' && c != '\n') {
                    checkUnit(String.valueOf(c));
                    checked = true;
                }
            }
            if (!checked) {
                clearInput();
            }
        } else if (typed.endsWith(" ") || typed.endsWith("\n")) {
            // A lone space or newline clears the input without checking a unit.
            if (!typed.trim().isEmpty()) {
                checkUnit(typed.trim());
            }
            checked = true;
        } else if (levelType.equals("Word") && !isChangeWordWithSpace && typed.length() >= units.get(currentIndex).length()) {
            checkUnit(typed);
            checked = true;
        }
        // A partly typed word stays in the input until a check consumes it.
        if (checked) {
            clearInput();
            updateCounters();
            showText();
        }
    }

    private void clearInput() {
        ignoreWatcher = true;
        typingInput.setText("");
        ignoreWatcher = false;
        lastLength = 0;
    }

    private void checkUnit(String typed) {
        // The comparison is exact and case-sensitive, so "Tree" against "tree" counts as wrong.
        String expected = units.get(currentIndex);
        originalString = originalString + expected + " ";
        typedTotalString = typedTotalString + typed + " ";
        int start = typeSpan.length();
        typeSpan.append(typed);
        if (typed.equals(expected)) {
            correctWordCount++;
            correctTypedString = correctTypedString + typed + " ";
            unitStates.set(currentIndex, 1);
        } else {
            wrongWordCount++;
            wrongTypedString = wrongTypedString + typed + " ";
            typeSpan.setSpan(new ForegroundColorSpan(Color.RED), start, typeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            unitStates.set(currentIndex, 2);
        }
        typeSpan.append(" ");
        currentIndex++;
        // More text is added before the end is reached, so the run never runs out of text.
        if (currentIndex >= units.size() - 5) {
            // Example: with 200 characters, reaching index 195 appends another 200, which keeps
            // currentIndex inside units.
            appendText();
        }
    }

    /** Elapsed typing seconds of this run (the countdown length at most). */
    private int elapsedSeconds() {
        // The live stretch is added only while started; a countdown caps the total at its length,
        // so 61200 ms in a 60-second countdown counts as 60000.
        long millis = runMillis + (isStarted ? SystemClock.elapsedRealtime() - startedAt : 0);
        if (isCountdownRunning) {
            millis = Math.min(millis, timeInSec * 1000L);
        }
        // Rounds to whole seconds, so 1499 ms gives 1 and 1500 ms gives 2.
        return (int) Math.round(millis / 1000.0);
    }

    /**
     * Writes the counters in the forms TimeUpTimer parses: "Speed: NN WPM" (CPM for characters) and
     * "Accuracy : NN%". Below one minute the speed is the count itself.
     */
    public final void updateCounters() {
        int seconds = elapsedSeconds();
        // Example: after 45 s with 40 correct, speed shows 40; after 120 s with 90 correct, it
        // shows 90 × 60 / 120 = 45. The under-60 branch also avoids dividing by zero seconds.
        int speed = seconds < 60 ? correctWordCount : correctWordCount * 60 / seconds;
        int total = correctWordCount + wrongWordCount;
        // With 90 correct and 10 wrong, accuracy is 9000 / 100 = 90; with nothing typed it is 0.
        int accuracy = total == 0 ? 0 : correctWordCount * 100 / total;
        String unit = levelType.equals("Character") ? " CPM" : " WPM";
        // %02d pads to two digits, so a speed of 5 reads "Speed: 05 WPM".
        speedText.setText(String.format(Locale.US, "Speed: %02d%s", speed, unit));
        accuracyText.setText(String.format(Locale.US, "Accuracy : %02d%%", accuracy));
        correctText.setText(String.format(Locale.US, "Correct: %02d", correctWordCount));
        wrongText.setText(String.format(Locale.US, "Wrong : %02d", wrongWordCount));
    }
}
