/*
 * Runs a free-typing practice screen where the user types their own text into one of two input
 * layouts, while word count and speed are shown and a count-up timer or a countdown runs. onCreate
 * reads stored exam settings and ad state, wires the spinner, play button, focus listeners and
 * text watchers, and applyModeVisibility picks the layout or hands off to the exam activity.
 * startTyping and stopTyping start and stop whichever timer isCountdownStarted selects, and the
 * listener classes read and write this activity's public fields directly. Counters and timer state
 * survive recreation through onSaveInstanceState and onRestoreInstanceState, which detach and
 * reattach the text watchers around the framework's view restore.
 */
package com.belrirex.englishtypingplus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.TypingModeSwitchListener;
import app.listeners.SwitchCheckListener;
import app.listeners.ClipboardClickListener;
import app.listeners.NetworkMonitor;
import app.listeners.FocusStartListener;
import app.listeners.ExamDialogClickListener;
import app.listeners.TypingTextWatcher;
import app.listeners.AdClickCounterTask;
import app.listeners.AdManager;
import app.listeners.DialogButtonListener;
import app.listeners.TypingTimerTask;
import app.listeners.ScrollAdListener;
import app.listeners.SpinnerItemListener;
import app.listeners.TimeUpTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

public class OwnTextTyping_activity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    public NestedScrollView oldModeScroll, newModeScroll;
    public EditText oldModeInput, newModeInput;
    public TextView totalWordsText, speedText, typedTextsText, timerText,typedHintText;
    /**
     * Line counters for the two input layouts, saved under "reachedLinesTxtOri" and
     * "reachedLinesTxtEdt" and zeroed whenever the counters reset.
     */
    public int reachedLinesOriginal = 0;
    public int reachedLinesEdited = 0;
    public Timer timer;
    public TypingTimerTask timerTask;
    public int adClickCount;
    public boolean isParagraphPracticeExam, isPasteParagraphExam, isYourTextOldExam, isYourTextNewExam, isCorrectWrongHighlightExam, isTestModeExam;
    public boolean isBackSpaceCountExam, isWordHighlightExam, isAutoScrollExam, isSubmitTestParagraphExam, isSkipWordModeExam;
    /**
     * wordCount is saved under the key "incrementTotal", so the save and restore keys must be
     * changed together.
     */
    public int wordCount, backSpaceCount;
    public int lastSize = 0;
    public double time = 0.0;
    public String typedString, title;
    public int timeInSec;
    /**
     * startTyping passes timeLeftMillis to TimeUpTimer each time a countdown run starts, so it
     * holds the length the next run uses.
     */
    public long timeLeftMillis;
    public Spinner timerSpinner;
    public CountDownTimer countDownTimer;
    /**
     * isCountdownStarted chooses between the countdown and the count-up Timer in startTyping and
     * stopTyping; isTimerMenuItemClick tracks whether the timer row is shown.
     */
    public boolean isCountdownStarted, isCdTimerStarted, isTimerMenuItemClick, isTimeUpDialogShow;
    public boolean isPlaying;
    public ImageView playImg;
    public RelativeLayout timeLay, adLay;
    public boolean isPremiumUser;
    public NetworkMonitor appOpenAdHelper;
    public int reviewShowCount;
    public ScrollView scrollMain;

    public boolean isTextChanged, isAdShown;
    /**
     * Spinner labels; onRestoreInstanceState maps an item's index to a countdown length, so their
     * order matters.
     */
    public final ArrayList timerOptions = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translsation);
        // On API 35 and later the status bar is given dark icons to suit a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(true);
        }
        scrollMain = findViewById(R.id.main);

        // The title and the Up arrow are set only when the launching intent carries extras; a null
        // action bar throws here through requireNonNull.
        Bundle bndlanimation = getIntent().getExtras();
        if (bndlanimation != null) {
            title = bndlanimation.getString("Title");
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }

        // Premium status and review count come from the "User_Details" preferences; a missing key
        // means not premium.
        SharedPreferences sessionManagerFlag = getSharedPreferences("User_Details", Context.MODE_PRIVATE);
        isPremiumUser = sessionManagerFlag.getBoolean("isPremiumUser", false);
        reviewShowCount = sessionManagerFlag.getInt("ReviewShowCount", 0);

        int orientation = getResources().getConfiguration().orientation;
        // In landscape the system bars and action bar are hidden, a swipe brings the bars back
        // briefly, and a scroll listener of kind 4 is attached to the main scroll view.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (Objects.requireNonNull(getSupportActionBar()).isShowing()) {
                getSupportActionBar().hide();
            }
            scrollMain.setOnScrollChangeListener(new ScrollAdListener(this,4));
            Toast.makeText(this, "Connect External Physical (Real) Keyboard with OTG Cable Or Bluetooth!", Toast.LENGTH_SHORT).show();
        }

       adLay = (RelativeLayout) findViewById(R.id.adLay);
        // The banner container is visible only for non-premium users while
        // AdManager.isBannerTypingLayoutShow is set, and gone in every other case.
        if (!isPremiumUser)
        {
            if (AdManager.isBannerTypingLayoutShow) {
                adLay.setVisibility(View.VISIBLE);
            } else {
                adLay.setVisibility(View.GONE);
            }
        }else {
            adLay.setVisibility(View.GONE);
        }

        if (!isPremiumUser) {
            SharedPreferences sharedpref = getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
            adClickCount = sharedpref.getInt("adClickCount", 0);
            SharedPreferences.Editor spfEditor = sharedpref.edit();
            // A missing expiry reads as -1, which is before the current time, so a first run also
            // resets the stored click count to zero.
            if (sharedpref.getLong("ExpireTime", -1) < System.currentTimeMillis()) {
                spfEditor.putInt("adClickCount", 0);
                spfEditor.apply();
                adClickCount = sharedpref.getInt("adClickCount", 0);
            }
            // The interstitial is shown only below five counted clicks and only on a fresh start,
            // so recreation after rotation does not show it again.
            if (adClickCount < 5) {
                if (savedInstanceState == null) {
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(OwnTextTyping_activity.this);
                        // AdClickCounterTask of kind 1 receives the interstitial's full-screen
                        // events.
                        AdManager.interstitialAd.setFullScreenContentCallback(new AdClickCounterTask(this, 1));
                    }
                }
            }
        }

        playImg = (ImageView) findViewById(R.id.playImg);
        timeLay = (RelativeLayout) findViewById(R.id.timeLay);
        totalWordsText = (TextView) findViewById(R.id.totalWordsStroke);
        speedText = (TextView) findViewById(R.id.speed);
        typedTextsText = (TextView) findViewById(R.id.typedWords);
        timerSpinner = (Spinner) findViewById(R.id.timerSpinner);
        timerText = (TextView) findViewById(R.id.timerTxt);
        oldModeScroll = (NestedScrollView) findViewById(R.id.oldMode);
        newModeInput = (EditText) findViewById(R.id.newModeEditText);
        newModeScroll = (NestedScrollView) findViewById(R.id.newMode);
        oldModeInput = (EditText) findViewById(R.id.oldModeEditText);
        typedHintText = (TextView) findViewById(R.id.typedWordsHint);
        ((ImageView) findViewById(R.id.clipboardImageView)).setOnClickListener(new ClipboardClickListener(this,0));

        // Exam flags must be loaded before the layout choice below and before applyModeVisibility,
        // since both read them.
        loadExamSettings();

        // This layout choice runs on every creation, while applyModeVisibility, which also resets
        // counters, runs only on a fresh start so restored counts are kept.
        if (isYourTextNewExam) {
            oldModeScroll.setVisibility(View.GONE);
            oldModeInput.setVisibility(View.GONE);
            typedHintText.setVisibility(View.GONE);
            newModeScroll.setVisibility(View.VISIBLE);
        } else {
            oldModeScroll.setVisibility(View.VISIBLE);
            oldModeInput.setVisibility(View.VISIBLE);
            typedHintText.setVisibility(View.VISIBLE);
            newModeScroll.setVisibility(View.GONE);
        }

        if (savedInstanceState == null) {
            applyModeVisibility();
        }
        speedText.setText("Speed: 00 WPM");
       // SPINNER CODE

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

        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.spinner_dropdown_item, timerOptions);
        timerSpinner.setAdapter(adapter);
        // Touching the timer spinner pauses typing, as on the exam screen.
        timerSpinner.setOnTouchListener((v, event) -> {
            stopTyping();
            isCdTimerStarted = false;
            // Returning false lets the spinner still open its list after the pause.
            return false;
        });
        // Selection changes go to SpinnerItemListener kind 2.
        timerSpinner.setOnItemSelectedListener(new SpinnerItemListener(OwnTextTyping_activity.this,2));

        SharedPreferences preferences = getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE);
        // The last timer choice is restored from "Exam_Mode_dialog"; position 0 selects "Practice
        // Timer".
        int timSelect = preferences.getInt("TimerSpinnerPosition", 0);
        timerSpinner.setSelection(timSelect);

        playImg.setImageResource(R.drawable.play_button);
        playImg.setOnClickListener(new ClipboardClickListener(this,1));

        // Focus on either input goes to FocusStartListener, kind 0 for the old layout and kind 1
        // for the new.
        oldModeInput.setOnFocusChangeListener(new FocusStartListener(this, 0));
        newModeInput.setOnFocusChangeListener(new FocusStartListener(this, 1));

        // Typed text and its preview are cleared only on a fresh start; after recreation
        // onRestoreInstanceState fills them.
        if (savedInstanceState == null) {
            typedString = "";
            typedTextsText.setText("No Your Typed Texts");
            newModeInput.setText("");
        }

        // Both watchers share one "mm:ss" formatter in Locale.US and a Date parsed from "00:00" as
        // their zero time; a parse failure is rethrown unchecked, so creation fails rather than
        // running without it.
        final SimpleDateFormat mSDF = new SimpleDateFormat("mm:ss", Locale.US);
        final Date dateTime;

        try {
            dateTime = mSDF.parse("00:00");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        oldModeWatcher = new TypingTextWatcher(this, mSDF, dateTime, 0);
        newModeWatcher = new TypingTextWatcher(this, mSDF, dateTime, 1);
        // On recreation the watchers are attached later in onRestoreInstanceState, after the
        // framework has put the saved text back, so restoring that text does not run them.
        if (savedInstanceState == null) {
            oldModeInput.addTextChangedListener(oldModeWatcher);
            newModeInput.addTextChangedListener(newModeWatcher);
        }

        // Back asks before leaving; "Yes" finishes through DialogButtonListener kind 1.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Typing is paused before the dialog appears, so choosing No leaves the session
                // paused.
                stopTyping();
                new AlertDialog.Builder(OwnTextTyping_activity.this).setTitle("Leave Practice?")
                        .setMessage("Do you want to leave this practice?")
                        .setPositiveButton("Yes", new DialogButtonListener(OwnTextTyping_activity.this, 1))
                        .setNegativeButton("No", null).show();
            }
        });
    }

    /**
     * Watchers are kept as fields so the same instances can be removed in onSaveInstanceState and
     * attached again later.
     */
    public TypingTextWatcher oldModeWatcher;
    public TypingTextWatcher newModeWatcher;

    /**
     * Static helper taking the activity explicitly: it builds an anchored adaptive banner and
     * places it into adLay once loaded, and builds nothing when the ad unit id ends with "0000".
     */
    public static void loadBannerAd(OwnTextTyping_activity ownTextTypingActivity) {
        if (!AdManager.rewardedInterstitialAdUnitId.endsWith("0000")) {
            // Banner Ad
            AdView adView = new AdView(ownTextTypingActivity);
            DisplayMetrics displayMetrics = ownTextTypingActivity.getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            int adWidth = (int) (displayMetrics.widthPixels / density);
            // Width is the screen width in dp, capped at 950: 1080 px at density 2.75 gives 392 dp
            // after the int cast, and 392 is used.
            int adWidthLimit = Math.min(950, adWidth);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ownTextTypingActivity, adWidthLimit));
            adView.setAdUnitId(AdManager.rewardedInterstitialAdUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            // On load the banner is put into the ad layout.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Any earlier view in adLay is removed so only the newly loaded banner shows.
                    ownTextTypingActivity.adLay.removeAllViews();
                    ownTextTypingActivity.adLay.addView(adView);
                }
            });
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so each start makes a new Timer and
     * TypingTimerTask of kind 2, run at once and then every 1000 ms.
     */
    public final void startTimer() {

        timer = new Timer();
        timerTask = new TypingTimerTask(this, 2);
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_exam_mode, menu);
        // Building the menu flips isTimerMenuItemClick once: from the first-start false it becomes
        // true with the row shown, and after recreation it turns the inverted saved value back
        // into the state before the save.
        toggleTimerMenu(menu.findItem(R.id.stop));
        return super.onCreateOptionsMenu(menu);
    }   // Create ActionBar Menu

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key press while an own-text mode is active and no time-up dialog is shown moves
        // focus back to that input with the cursor at the end of its text.
        if (!oldModeInput.isFocused() && isYourTextOldExam && !isTimeUpDialogShow) {
            oldModeInput.requestFocus();
            oldModeInput.setSelection(oldModeInput.getText().length());
        }
        if (!newModeInput.isFocused() && isYourTextNewExam && !isTimeUpDialogShow) {
            newModeInput.requestFocus();
            newModeInput.setSelection(newModeInput.getText().length());
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same refocus rule as onKeyUp, applied on key down as well.
        if (!oldModeInput.isFocused() && isYourTextOldExam && !isTimeUpDialogShow) {
            oldModeInput.requestFocus();
            oldModeInput.setSelection(oldModeInput.getText().length());
        }
        if (!newModeInput.isFocused() && isYourTextNewExam && !isTimeUpDialogShow) {
            newModeInput.requestFocus();
            newModeInput.setSelection(newModeInput.getText().length());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected (@NonNull MenuItem item){
        final int id = item.getItemId();
        // The stop item only toggles the timer row and icon; it does not pause typing.
        if (id == R.id.stop) {
              toggleTimerMenu(item);
        } else if (id == R.id.exammode) {
            // Typing is paused before the settings dialog; in landscape the dialog wraps its
            // content, in portrait it spans the width, and touches outside do not close it.
            stopTyping();
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exam_settings);

            Window window = dialog.getWindow();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.setCanceledOnTouchOutside(false);

            SwitchCompat paragraphPracticeSwitch = dialog.findViewById(R.id.exam_paragraph_switch);
            SwitchCompat  pasteNewParagraphSwitch = dialog.findViewById(R.id.exam_paste_paragraph_switch);
            SwitchCompat  yourTextNewSwitch = dialog.findViewById(R.id.exam_your_text_new_switch);
            SwitchCompat  yourTextOldSwitch = dialog.findViewById(R.id.exam_your_text_old_switch);
            SwitchCompat  backspaceSwitch = dialog.findViewById(R.id.exam_backspace_count_switch);
            SwitchCompat  wordHighlightSwitch = dialog.findViewById(R.id.exam_word_highlight_switch);
            SwitchCompat  correctWrongSwitch = dialog.findViewById(R.id.exam_correct_wrong_highlight_switch);
            SwitchCompat  testModeSwitch = dialog.findViewById(R.id.exam_test_mode_switch);
            SwitchCompat  skipWordSwitch = dialog.findViewById(R.id.exam_skip_words_switch);
            SwitchCompat  autoScrollSwitch = dialog.findViewById(R.id.exam_auto_scroll_switch);
            SwitchCompat  submitTextSwitch = dialog.findViewById(R.id.exam_submit_paragraph_switch);
            Button applyBtn = dialog.findViewById(R.id.exam_save_button);
            Button cancelBtn = dialog.findViewById(R.id.exam_cancel_button);

            {
                // Settings are reloaded from preferences before the switches are set from them.
                loadExamSettings();
                paragraphPracticeSwitch.setChecked(isParagraphPracticeExam);
                pasteNewParagraphSwitch.setChecked(isPasteParagraphExam);
                yourTextNewSwitch.setChecked(isYourTextNewExam);
                yourTextOldSwitch.setChecked(isYourTextOldExam);
                backspaceSwitch.setChecked(isBackSpaceCountExam);
                wordHighlightSwitch.setChecked(isWordHighlightExam);
                correctWrongSwitch.setChecked(isCorrectWrongHighlightExam);
                testModeSwitch.setChecked(isTestModeExam);
                skipWordSwitch.setChecked(isSkipWordModeExam);
                autoScrollSwitch.setChecked(isAutoScrollExam);
                submitTextSwitch.setChecked(isSubmitTestParagraphExam);
            }

            // Each of the four mode switches gets the other three, so its listener can change them
            // along with the tapped one; their kinds are 3, 0, 1 and 2.
            paragraphPracticeSwitch.setOnClickListener(new TypingModeSwitchListener(OwnTextTyping_activity.this,paragraphPracticeSwitch, pasteNewParagraphSwitch, yourTextNewSwitch, yourTextOldSwitch,3));
            pasteNewParagraphSwitch.setOnClickListener(new TypingModeSwitchListener(OwnTextTyping_activity.this,pasteNewParagraphSwitch, paragraphPracticeSwitch, yourTextNewSwitch, yourTextOldSwitch,0));
            yourTextNewSwitch.setOnClickListener(new TypingModeSwitchListener(OwnTextTyping_activity.this,yourTextNewSwitch, paragraphPracticeSwitch, pasteNewParagraphSwitch, yourTextOldSwitch,1));
            yourTextOldSwitch.setOnClickListener(new TypingModeSwitchListener(OwnTextTyping_activity.this,yourTextOldSwitch, paragraphPracticeSwitch, pasteNewParagraphSwitch, yourTextNewSwitch,2));
            // The remaining switches each get SwitchCheckListener with its own kind from 0 to 6.
            backspaceSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,backspaceSwitch,0));
            wordHighlightSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,wordHighlightSwitch,1));
            correctWrongSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,correctWrongSwitch,2));
            testModeSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,testModeSwitch,3));
            skipWordSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,skipWordSwitch,4));
            autoScrollSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,autoScrollSwitch,5));
            submitTextSwitch.setOnClickListener(new SwitchCheckListener(OwnTextTyping_activity.this,submitTextSwitch,6));

            // Save is kind 0 and cancel kind 1 of ExamDialogClickListener, each given the dialog
            // so it can act on it.
            applyBtn.setOnClickListener(new ExamDialogClickListener(OwnTextTyping_activity.this,dialog,0));
            cancelBtn.setOnClickListener(new ExamDialogClickListener(OwnTextTyping_activity.this,dialog,1));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }    // Actionbar Menu Click Events Listener

    @Override
    public final void onRestart() {
        super.onRestart();
        oldModeInput.addTextChangedListener(oldModeWatcher);
        newModeInput.addTextChangedListener(newModeWatcher);
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // super restores the views first, then counters and flags come back; each key must match
        // the one written in onSaveInstanceState.
        super.onRestoreInstanceState(savedInstanceState);

        backSpaceCount = savedInstanceState.getInt("backSpaceCount");
        lastSize = savedInstanceState.getInt("lastSize");
        wordCount = savedInstanceState.getInt("incrementTotal");
        reachedLinesOriginal = savedInstanceState.getInt("reachedLinesTxtOri");
        reachedLinesEdited = savedInstanceState.getInt("reachedLinesTxtEdt");
        typedString = savedInstanceState.getString("typeEnterString");
        time = savedInstanceState.getDouble("time");
        timeInSec = savedInstanceState.getInt("timeInSec");
        timeLeftMillis = savedInstanceState.getLong("mTimeLeftInMillis");
        isCountdownStarted = savedInstanceState.getBoolean("isCountdownTimerStart");
        isCdTimerStarted = savedInstanceState.getBoolean("isCdTimerStart");
        isTimerMenuItemClick = savedInstanceState.getBoolean("isTimerMenuItemClick");
        isTimeUpDialogShow = savedInstanceState.getBoolean("isTimeUpDialogShow");
        isPlaying = savedInstanceState.getBoolean("isPlay");

        String totalWordNumText;
        // Counts below ten get a leading zero: 7 gives "Total Words: 07", while 12 gives "Total
        // Words: 12".
        totalWordNumText = wordCount < 10 ? "Total Words: 0" + wordCount : "Total Words: " + wordCount;
        totalWordsText.setText(totalWordNumText);
        speedText.setText(savedInstanceState.getString("speed"));
        timerText.setText(savedInstanceState.getString("timerText"));

        oldModeInput.addTextChangedListener(oldModeWatcher);
        newModeInput.addTextChangedListener(newModeWatcher);

        // An empty saved text shows a placeholder instead of the typed preview.
        if (typedString.isEmpty()) {
            typedTextsText.setText("No Your Typed Words");
        } else {
            typedTextsText.setText(typedString);
        }

        // A time-up dialog open at save time is not shown again; the countdown restarts from the
        // full length of the selected spinner item and typing resumes. Index 4, "05 Minutes",
        // gives startCountdown(300, "05:00") and a timeLeftMillis of 300000, while index 0 starts
        // no countdown.
        if (isTimeUpDialogShow) {
            isTimeUpDialogShow = false;
            if (timerSpinner.getSelectedItemPosition() == 1) {
                startCountdown(60,"01:00");
            } else if (timerSpinner.getSelectedItemPosition() == 2) {
                startCountdown(120,"02:00");
            } else if (timerSpinner.getSelectedItemPosition() == 3) {
                startCountdown(180,"03:00");
            } else if (timerSpinner.getSelectedItemPosition() == 4) {
                startCountdown(300,"05:00");
            } else if (timerSpinner.getSelectedItemPosition() == 5) {
                startCountdown(480,"08:00");
            } else if (timerSpinner.getSelectedItemPosition() == 6) {
                startCountdown(600,"10:00");
            } else if (timerSpinner.getSelectedItemPosition() == 7) {
                startCountdown(720,"12:00");
            }else if (timerSpinner.getSelectedItemPosition() == 8) {
                startCountdown(900,"15:00");
            }else if (timerSpinner.getSelectedItemPosition() == 9) {
                startCountdown(1200,"20:00");
            }else if (timerSpinner.getSelectedItemPosition() == 10) {
                startCountdown(1500,"25:00");
            }else if (timerSpinner.getSelectedItemPosition() == 11) {
                startCountdown(1800,"30:00");
            }

            isCdTimerStarted = true;
            startTyping();
        }
        if (!isPlaying) {
            startTyping();
        }

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Any spinner choice other than "Practice Timer" marks the countdown timer as started
        // before it is saved.
        super.onSaveInstanceState(outState);
        if (timerSpinner.getSelectedItemPosition() > 0) {
            isCdTimerStarted = true;
        }
        // Watchers are detached before saving so later text changes, such as text restored on
        // recreation, do not reach them.
        oldModeInput.removeTextChangedListener(oldModeWatcher);
        newModeInput.removeTextChangedListener(newModeWatcher);
        outState.putInt("incrementTotal", wordCount);
        outState.putInt("backSpaceCount", backSpaceCount);
        outState.putInt("lastSize", lastSize);
        outState.putInt("reachedLinesTxtOri", reachedLinesOriginal);
        outState.putInt("reachedLinesTxtEdt", reachedLinesEdited);
        outState.putString("speed", speedText.getText().toString());
        outState.putString("timerText", timerText.getText().toString());
        outState.putString("typeEnterString", typedString);
        outState.putDouble("time", time);
        outState.putInt("timeInSec", timeInSec);
        outState.putLong("mTimeLeftInMillis", timeLeftMillis);
        outState.putBoolean("isCountdownTimerStart", isCountdownStarted);
        outState.putBoolean("isCdTimerStart", isCdTimerStarted);
        // Stored inverted because onCreateOptionsMenu flips it once after recreation, which brings
        // back the value held before the save.
        outState.putBoolean("isTimerMenuItemClick", !isTimerMenuItemClick);
        outState.putBoolean("isTimeUpDialogShow", isTimeUpDialogShow);
        outState.putBoolean("isPlay", isPlaying);
        // Typing is paused only after saving, so the saved "isPlay" value is the one from before
        // the pause.
        if (isPlaying) {
            stopTyping();
        }
    }

    @Override
    public final void onStart() {
        // A new NetworkMonitor is made on each start and started only for non-premium users;
        // onStop stops it only if it is monitoring.
        appOpenAdHelper = new NetworkMonitor(OwnTextTyping_activity.this);
        if (!isPremiumUser) {
            if (!appOpenAdHelper.monitoring) {
                appOpenAdHelper.startMonitoring();
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (appOpenAdHelper.monitoring) {
            appOpenAdHelper.stopMonitoring();
        }
        super.onStop();
        // Leaving the screen always pauses typing and its timers.
        stopTyping();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final void loadExamSettings() {
        // Reads the eleven exam flags from "Exam_Mode_dialog"; with nothing stored, paragraph
        // practice, backspace count, word highlight, correct/wrong highlight, auto scroll and skip
        // word are on and the other five off.
        SharedPreferences sharedPreferences = getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE);
        isParagraphPracticeExam = sharedPreferences.getBoolean("isParagraphPracticeExam", true);
        isPasteParagraphExam = sharedPreferences.getBoolean("isPasteParagraphExam", false);
        isYourTextNewExam = sharedPreferences.getBoolean("isYourTextNewExam", false);
        isYourTextOldExam = sharedPreferences.getBoolean("isYourTextOldExam", false);
        isBackSpaceCountExam = sharedPreferences.getBoolean("isBackSpaceCountExam", true);
        isWordHighlightExam = sharedPreferences.getBoolean("isWordHighlightExam", true);
        isCorrectWrongHighlightExam = sharedPreferences.getBoolean("isCorrectWrongHighlightExam", true);
        isAutoScrollExam = sharedPreferences.getBoolean("isAutoScrollExam", true);
        isSkipWordModeExam = sharedPreferences.getBoolean("isSkipWordModeExam", true);
        isTestModeExam = sharedPreferences.getBoolean("isTestModeExam", false);
        isSubmitTestParagraphExam = sharedPreferences.getBoolean("isSubmitTestParagraphExam", false);
    }

    /**
     * Only arms the countdown by setting its length, display and cleared counters; startTyping
     * starts the TimeUpTimer from timeLeftMillis. The long literal keeps the product in long
     * arithmetic, so 120 seconds gives 120000 ms.
     */
    public final void startCountdown(int seconds,String typingTime) {
        timeInSec = seconds;
        isCountdownStarted = true;
        timeLeftMillis = seconds * 1000L;
        timerText.setText(typingTime);
        resetCounters();
    }

    @SuppressLint("SetTextI18n")
    public final void applyModeVisibility() {
        // Either paragraph mode hands off to the exam activity and finishes this one; the checks
        // below still run on this instance.
        if (isParagraphPracticeExam || isPasteParagraphExam) {
            this.finish();
            Intent i = new Intent(OwnTextTyping_activity.this, OwnExamTyping_Activity.class);
            i.putExtra("Title", "Examination Mode Practice");
            startActivity(i);
        }
        // New layout: only the new input is shown, counts and text are cleared, and the input gets
        // a minimum height of ten lines.
        if (isYourTextNewExam) {
            oldModeScroll.setVisibility(View.GONE);
            oldModeInput.setVisibility(View.GONE);
            typedHintText.setVisibility(View.GONE);
            newModeScroll.setVisibility(View.VISIBLE);
            wordCount = 0;
            totalWordsText.setText("Total Words: 00");
            speedText.setText("Speed: 00 WPM");
            typedTextsText.setText("No Your Typed Texts");
            newModeInput.setText("");
            newModeInput.setMinimumHeight(10 * newModeInput.getLineHeight());
            typedString = "";
            reachedLinesOriginal = 0;
            reachedLinesEdited = 0;
        }
        // Old layout: the old input and its typed-text preview are shown and the preview gets the
        // ten-line minimum height; if both flags are set both branches run and the old layout is
        // left visible.
        if (isYourTextOldExam) {
            oldModeScroll.setVisibility(View.VISIBLE);
            oldModeInput.setVisibility(View.VISIBLE);
            typedHintText.setVisibility(View.VISIBLE);
            newModeScroll.setVisibility(View.GONE);
            wordCount = 0;
            totalWordsText.setText("Total Words: 00");
            speedText.setText("Speed: 00 WPM");
            typedTextsText.setText("No Your Typed Texts");
            newModeInput.setText("");

            typedTextsText.setMinimumHeight(10 * typedTextsText.getLineHeight());
            typedString = "";
            reachedLinesOriginal = 0;
            reachedLinesEdited = 0;
        }
        if (isTestModeExam) {
            playImg.setVisibility(View.GONE);
        } else {
            playImg.setVisibility(View.VISIBLE);
        }
    }

    public final void stopTyping() {
        // Pausing hides the soft keyboard from the focused view and clears focus from the active
        // input. The countdown is cancelled in countdown mode, the count-up task otherwise, and
        // the Timer in both cases; each is null-checked because it may never have started.
        playImg.setImageResource(R.drawable.play_button);
        isPlaying = false;
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (isYourTextNewExam) {
            newModeInput.clearFocus();
        }
        if (isYourTextOldExam) {
            oldModeInput.clearFocus();
        }
        if (isCountdownStarted) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void startTyping() {
        // Focus and keyboard go to the active input; if both mode flags are set the old input wins
        // because it is assigned last.
        playImg.setImageResource(R.drawable.pause_button);
        isPlaying = true;
        EditText editText = null;
        if (isYourTextNewExam) {
            newModeInput.requestFocus();
            editText = newModeInput;
        }
        if (isYourTextOldExam) {
            oldModeInput.requestFocus();
            editText = oldModeInput;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }

        // In countdown mode a new TimeUpTimer of kind 1 runs from timeLeftMillis; otherwise a
        // fresh count-up Timer starts.
        if (isCountdownStarted) {
            countDownTimer = new TimeUpTimer(this, timeLeftMillis,1).start();
        } else {
            startTimer();
        }
    }

    /**
     * Zeroes every counter and text the watchers build on and scrolls both layouts back;
     * startCountdown calls it so each timed run starts from nothing.
     */
    public final void resetCounters() {
        wordCount = 0;
        totalWordsText.setText("Total Words: 00");
        speedText.setText("Speed: 00 WPM");
        typedTextsText.setText("No Your Typed Texts");
        newModeInput.setText("");
        typedString = "";
        backSpaceCount = 0;
        lastSize = 0;
        reachedLinesOriginal = 0;
        reachedLinesEdited = 0;
        newModeScroll.scrollTo(0, newModeScroll.getTop());
        oldModeScroll.scrollTo(0, oldModeScroll.getTop());
        isTextChanged = false;
    }

    /**
     * Flips the timer row and the menu icon together with isTimerMenuItemClick; true means the row
     * is shown with the timer-on icon.
     */
    public final void toggleTimerMenu(MenuItem item) {
        if (isTimerMenuItemClick) {
            item.setIcon(R.drawable.ic_timer_off);
            timeLay.setVisibility(View.GONE);
            isTimerMenuItemClick = false;
        } else {
            item.setIcon(R.drawable.ic_timer_on);
            timeLay.setVisibility(View.VISIBLE);
            isTimerMenuItemClick = true;
        }
    }
}
