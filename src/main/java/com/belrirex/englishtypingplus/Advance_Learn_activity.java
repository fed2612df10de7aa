/*
 * Runs one screen of touch-typing lessons: it picks the lesson, enforces the lock, shows ad and
 * review prompts, and provides the hint and text builders. onCreate reads premium and ad-click
 * state from preferences, builds 36 spinner entries, and wires the spinner, the previous/next
 * icons, the input watcher, the lock prompt and the back prompt. Choosing a lesson goes through
 * onLessonSelected, which resets per-lesson state and locks the lesson for free users;
 * highlightKey draws the keyboard and finger hint for one character. The static builders take the
 * activity as an argument and rewrite its lessonText. The five display flags live in the
 * "AdvanceLearn_dialog" preferences, and restoreSettings fills them before applySettings reads
 * them.
 */
package com.belrirex.englishtypingplus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.dispatch.DispatchRunnable;
import app.listeners.AdEventCallback;
import app.listeners.AdManager;
import app.listeners.AdvanceLearnClickListener;
import app.listeners.AdvanceLearnDialogClickListener;
import app.listeners.AdvanceLearnHolder;
import app.listeners.DialogButtonListener;
import app.listeners.LessonLinkSpan;
import app.listeners.LessonUnlockReward;
import app.listeners.NetworkMonitor;
import app.listeners.PremiumLinkSpan3;
import app.listeners.ScrollAdListener;
import app.listeners.SpinnerItemListener;
import app.listeners.SpinnerNavListener;
import app.listeners.SwitchToggleListener3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

/**
 * Advance lesson screen: 36 lessons picked on the lesson spinner (SpinnerItemListener kind 0 builds
 * their text). The highlighted character is typed into the hidden input (AdvanceLearnHolder), the
 * text slides along its line, and the keyboard and finger hints show the key to press. Lessons from
 * FREE_LESSONS on are locked for free users until premium or an earned reward opens them.
 */
public class Advance_Learn_activity extends AppCompatActivity {

    public static final int lessonCount = 0;
    /** Lessons 1 to 9 (positions 0 to 8, letters only) are free; later ones need premium or a reward. */
    public static final int FREE_LESSONS = 9;
    /** Keyboard rows of the hint, unshifted. */
    public static final String[] KEY_ROWS = {"` 1 2 3 4 5 6 7 8 9 0 - =", "q w e r t y u i o p [ ] \\", "a s d f g h j k l ; '", "z x c v b n m , . /"};
    /**
     * SHIFTED and UNSHIFTED are parallel: the character at index i of SHIFTED is Shift plus the
     * key at index i of UNSHIFTED. For example, '@' at index 2 maps to '2', and '?' at index 20
     * maps to '/'.
     */
    public static final String SHIFTED = "~!@#$%^&*()_+{}|:\"<>?";
    public static final String UNSHIFTED = "`1234567890-=[]\\;',./";
    /**
     * FINGERS[i] is the finger for every key in FINGER_KEYS[i]. A key found in no group, such as
     * the space, keeps the "Thumb" default in highlightKey.
     */
    public static final String[] FINGERS = {"Left Little", "Left Ring", "Left Middle", "Left Index", "Right Index", "Right Middle", "Right Ring", "Right Little"};
    public static final String[] FINGER_KEYS = {"`1qaz", "2wsx", "3edc", "45rtfgvb", "67yuhjnm", "8ik,", "9ol.", "0-=p[]\\;'/"};

    public RelativeLayout adContainer;
    public ScrollView scrollView;
    /**
     * A new tracker is created in every onStart; onStop stops it only if it is monitoring.
     */
    public NetworkMonitor sessionTracker;
    public boolean isPremium, bannerRequested, isFullScreenAdShowing;
    /**
     * adClickCount is the stored click count for the current window and is reset once ExpireTime
     * has passed; adShowCount starts at the same value.
     */
    public int sessionCount, adClickCount, adShowCount;

    public Spinner lessonSpinner;
    public final ArrayList<String> lessonList = new ArrayList<>();
    public int selectedSpinnerItem;
    /**
     * selectionHandled is cleared by a touch on the spinner and by openLesson, so that the next
     * selection is loaded.
     */
    public boolean selectionHandled, typingStarted;
    /**
     * onLessonSelected does not lock a position equal to this value; -1 matches no position, so
     * every locked position stays locked until this is set.
     */
    public int selectedLesson = -1;

    public String lessonText = "";
    public String currentChar = "";
    public SpannableString spannableText;
    public BackgroundColorSpan highlightSpan;
    /**
     * All three values are reset to 0 each time a lesson is selected.
     */
    public int currentIndex, visibleStart, halfLineLength;
    public int correctCount, wrongCount, typedCount;
    public final ArrayList<String> lessonWords = new ArrayList<>();
    public final ArrayList<String> commonWords = new ArrayList<>();

    public TextView lessonTextView, correctTextView, wrongTextView, hintText, keyboardText, fingerText;
    public EditText inputEditText;
    public TextWatcher inputWatcher;
    public MediaPlayer mediaPlayer;
    public View lessonLockView, nextButton;
    public Dialog lessonDialog, adLoadingDialog;

    /**
     * These flags are filled from preferences by restoreSettings and read by applySettings and the
     * settings dialog.
     */
    public boolean highlightWrongText, showCorrectWrongText, showKeyboardLayout, showFingerIndex, correctPressSoundOn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_learn);
        // requireNonNull fails at once if the theme has no action bar, and the later
        // getSupportActionBar calls rely on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Advance Learn");
        // On API 35 and above the status bar is asked for dark icons, the style used on a light
        // background.
        if (Build.VERSION.SDK_INT >= 35) {
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(true);
        }
        scrollView = findViewById(R.id.advScrollView);
        // Landscape is meant for a physical keyboard: bars hidden, the action bar comes back at the
        // top of the scroll for 4 s (ScrollAdListener mode 0 -> AdvanceLearnRunnable 0).
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            // With this behaviour a swipe shows the bars for a moment, and they hide again
            // afterwards.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (getSupportActionBar().isShowing()) {
                getSupportActionBar().hide();
            }
            scrollView.setOnScrollChangeListener(new ScrollAdListener(this, 0));
        }

        SharedPreferences userDetails = getSharedPreferences("User_Details", Context.MODE_PRIVATE);
        isPremium = userDetails.getBoolean("isPremiumUser", false);
        // sessionCount is compared with 30 in showLessonCompleteAd to decide on the review prompt.
        sessionCount = userDetails.getInt("ReviewShowCount", 0);

        adContainer = findViewById(R.id.advAdContainer);
        // The banner area appears only for free users when the AdManager flag allows it; otherwise
        // it is GONE and takes no space.
        if (!isPremium && AdManager.isBannerAnalysisLayoutShow) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        if (!isPremium) {
            SharedPreferences counter = getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
            // A missing ExpireTime reads as -1, which is always in the past, so the count is reset
            // to 0 in that case too.
            if (counter.getLong("ExpireTime", -1) < System.currentTimeMillis()) {
                counter.edit().putInt("adClickCount", 0).apply();
            }
            adClickCount = counter.getInt("adClickCount", 0);
            adShowCount = adClickCount;
            // The interstitial shows only on first creation and below five counted clicks.
            if (adClickCount < 5 && savedInstanceState == null && AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(this);
                AdManager.interstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 0));
            }
        }

        lessonTextView = findViewById(R.id.advLessonText);
        correctTextView = findViewById(R.id.advCorrectText);
        wrongTextView = findViewById(R.id.advWrongText);
        hintText = findViewById(R.id.advHintText);
        keyboardText = findViewById(R.id.advKeyboardText);
        fingerText = findViewById(R.id.advFingerText);
        inputEditText = findViewById(R.id.advInput);
        lessonLockView = findViewById(R.id.advLockView);
        // nextButton refers to the input field itself, so enabling or disabling it turns typing on
        // or off.
        nextButton = inputEditText;
        lessonSpinner = findViewById(R.id.advLessonSpinner);

        // These preferences hold the saved spinner position and the display flags; the navigation
        // and input listeners receive the same instance.
        SharedPreferences preferences = getSharedPreferences("AdvanceLearn_dialog", Context.MODE_PRIVATE);
        restoreSettings();
        applySettings();

        String[] groups = {"Letters", "Numbers", "Shift", "Numbers & Shift"};
        for (int i = 0; i < 36; i++) {
            // Group boundaries: positions 0–8 are Letters, 9–18 Numbers, 19–27 Shift and 28–35
            // Numbers & Shift. For example, i = 19 fails i < 19 and passes i < 28, so it gets
            // Shift.
            String group = groups[i < 9 ? 0 : i < 19 ? 1 : i < 28 ? 2 : 3];
            // Locale.US keeps the lesson number in ASCII digits; for a free user, position 9 reads
            // "Lesson 10 - Numbers (Locked)".
            lessonList.add(String.format(java.util.Locale.US, "Lesson %02d - %s", i + 1, group)
                    + (!isPremium && i >= FREE_LESSONS ? " (Locked)" : ""));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lessonList);
        lessonSpinner.setAdapter(adapter);
        // Restores the last saved lesson position, or the first lesson if none was saved.
        selectedSpinnerItem = preferences.getInt("selectedSpinnerItem", 0);
        lessonSpinner.setSelection(selectedSpinnerItem);
        // A touch on the spinner means the user picks the next selection, so it is loaded.
        lessonSpinner.setOnTouchListener((v, event) -> {
            selectionHandled = false;
            // Returning false leaves the touch to the spinner, so its dropdown still opens.
            return false;
        });
        lessonSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 0));
        // Mode 0 is the previous icon and mode 1 the next icon; both share the preferences so they
        // can save the position.
        findViewById(R.id.advPrevIcon).setOnClickListener(new SpinnerNavListener(this, preferences, 0));
        findViewById(R.id.advNextIcon).setOnClickListener(new SpinnerNavListener(this, preferences, 1));

        inputWatcher = new AdvanceLearnHolder(this, preferences);
        inputEditText.addTextChangedListener(inputWatcher);

        lessonDialog = new Dialog(this);
        lessonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lessonDialog.setContentView(R.layout.dialog_advance_lesson_lock);
        // Kinds 0, 1 and 2 of AdvanceLearnClickListener are the watch-ad, get-premium and close
        // buttons of the lock prompt.
        lessonDialog.findViewById(R.id.advWatchAdButton).setOnClickListener(new AdvanceLearnClickListener(this, 0));
        lessonDialog.findViewById(R.id.advGetPremiumButton).setOnClickListener(new AdvanceLearnClickListener(this, 1));
        lessonDialog.findViewById(R.id.advCloseButton).setOnClickListener(new AdvanceLearnClickListener(this, 2));
        TextView lockMessage = lessonDialog.findViewById(R.id.advLockMessage);
        lockMessage.setText(buildLockMessage());
        // LinkMovementMethod routes taps to the link spans in the message; without it the links
        // would not react.
        lockMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the lock overlay opens the prompt again.
        lessonLockView.setOnClickListener(v -> lessonDialog.show());

        // Both reward-ad methods close this loading dialog before the ad is shown.
        adLoadingDialog = new Dialog(this);
        adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adLoadingDialog.setContentView(R.layout.show_loading_dialog);

        // Back asks before leaving; "Yes" finishes through DialogButtonListener kind 0.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new AlertDialog.Builder(Advance_Learn_activity.this).setTitle("Leave Lesson?")
                        .setMessage("Do you want to leave this lesson?")
                        .setPositiveButton("Yes", new DialogButtonListener(Advance_Learn_activity.this, 0))
                        .setNegativeButton("No", null).show();
            }
        });
    }

    /** Text of the lock prompt: the free lessons as links, then the premium links. */
    public final CharSequence buildLockMessage() {
        // With FREE_LESSONS = 9 the text reads "Free lessons: 1, 2, …, 9." followed by the ad
        // sentence. Each number carries a LessonLinkSpan for its 0-based position, so tapping "3"
        // opens position 2.
        SpannableStringBuilder builder = new SpannableStringBuilder("This lesson is locked. Free lessons: ");
        for (int i = 0; i < FREE_LESSONS; i++) {
            int start = builder.length();
            builder.append(String.valueOf(i + 1));
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge does not join
            // the span.
            builder.setSpan(new LessonLinkSpan(this, i), start, builder.length(), 33);
            // The last number is followed by the closing sentence instead of a comma.
            builder.append(i < FREE_LESSONS - 1 ? ", " : ".\nWatch an ad to open this lesson, or ");
        }
        int start = builder.length();
        builder.append("Get Premium");
        // Kind 0 of PremiumLinkSpan3 is the Get Premium link, and kind 1 is the Know More link.
        builder.setSpan(new PremiumLinkSpan3(this, 0), start, builder.length(), 33);
        builder.append(" for all lessons. ");
        start = builder.length();
        builder.append("Know More");
        builder.setSpan(new PremiumLinkSpan3(this, 1), start, builder.length(), 33);
        return builder;
    }

    /**
     * Runs before SpinnerItemListener builds the lesson: resets the sliding window and the per-lesson
     * ad flags, and applies the lock for free users.
     */
    public final void onLessonSelected(int position) {
        selectedSpinnerItem = position;
        visibleStart = 0;
        halfLineLength = 0;
        isFullScreenAdShowing = false;
        bannerRequested = false;
        // The lesson is locked for a free user at position 9 or above, unless it equals
        // selectedLesson. For example, a free user picking position 12 with selectedLesson -1 gets
        // the overlay, disabled input, the hint "Lesson No. 13 is Locked." and the prompt.
        if (!isPremium && position >= FREE_LESSONS && position != selectedLesson) {
            lessonLockView.setVisibility(View.VISIBLE);
            nextButton.setEnabled(false);
            hintText.setText("* Lesson No. " + (position + 1) + " is Locked.");
            lessonDialog.show();
        } else {
            // Every other case removes the overlay and re-enables input, undoing an earlier lock.
            lessonLockView.setVisibility(View.GONE);
            nextButton.setEnabled(true);
            hintText.setText("* Connect Physical (Real) Keyboard");
        }
    }

    /** A lesson link in the lock prompt: close the prompt and load that lesson (a locked one shows it again). */
    public final void openLesson(int index) {
        // The prompt is closed first so it does not stay over the newly chosen lesson.
        if (lessonDialog.isShowing()) {
            lessonDialog.dismiss();
        }
        selectionHandled = false;
        // If index is already the current position, the spinner does not report a new selection,
        // so nothing is reloaded.
        lessonSpinner.setSelection(index);
    }

    /** Lights the key for the character on the keyboard hint and names the finger that presses it. */
    public final void highlightKey(String character) {
        // An empty string is treated as a space, which lights the space bar.
        char c = character.isEmpty() ? ' ' : character.charAt(0);
        // Shift is needed for capitals and for every character in SHIFTED. For example, 'A' gives
        // shift true with key 'a', and '?' gives shift true with key '/'.
        boolean shift = Character.isUpperCase(c) || SHIFTED.indexOf(c) >= 0;
        char key = SHIFTED.indexOf(c) >= 0 ? UNSHIFTED.charAt(SHIFTED.indexOf(c)) : Character.toLowerCase(c);
        SpannableStringBuilder keyboard = new SpannableStringBuilder();
        for (String row : KEY_ROWS) {
            int rowStart = keyboard.length();
            keyboard.append(row).append("\n");
            // Padding both the row and the key with spaces matches whole keys only, and the
            // position found equals the key's offset in the unpadded row. For example, key 's' in
            // "a s d …" is found in " a s d …" at 2, and 's' is at 2 in the row.
            int index = (" " + row + " ").indexOf(" " + key + " ");
            // A space would match any gap between keys, so it is left out here and lit on the
            // space bar below; characters found on no row light nothing.
            if (key != ' ' && index >= 0) {
                keyboard.setSpan(new BackgroundColorSpan(ContextCompat.getColor(this, R.color.highlightColor)), rowStart + index, rowStart + index + 1, 33);
            }
        }
        int spaceStart = keyboard.length();
        keyboard.append("[      space      ]");
        if (key == ' ') {
            keyboard.setSpan(new BackgroundColorSpan(ContextCompat.getColor(this, R.color.highlightColor)), spaceStart, keyboard.length(), 33);
        }
        keyboardText.setText(keyboard);
        // "Thumb" stays for the space and for any character outside FINGER_KEYS; if a key were in
        // several groups, the last match would win.
        String finger = "Thumb";
        for (int i = 0; i < FINGER_KEYS.length; i++) {
            if (FINGER_KEYS[i].indexOf(key) >= 0) {
                finger = FINGERS[i];
            }
        }
        // For '@' this reads "Finger: Left Ring + Shift   Key: @"; the label shows the character
        // itself, not the unshifted key.
        fingerText.setText("Finger: " + finger + (shift ? " + Shift" : "") + "   Key: " + (key == ' ' ? "Space" : String.valueOf(c)));
    }

    /** Shows or hides the hint views after the settings dialog saves. */
    public final void applySettings() {
        keyboardText.setVisibility(showKeyboardLayout ? View.VISIBLE : View.GONE);
        fingerText.setVisibility(showFingerIndex ? View.VISIBLE : View.GONE);
        // The correct and wrong counters share one flag.
        correctTextView.setVisibility(showCorrectWrongText ? View.VISIBLE : View.GONE);
        wrongTextView.setVisibility(showCorrectWrongText ? View.VISIBLE : View.GONE);
    }

    /** Reloads the five flags from "AdvanceLearn_dialog"; all default to on. */
    public final void restoreSettings() {
        // In onCreate and in the settings dialog this runs before the fields are read, so both see
        // the saved values.
        SharedPreferences preferences = getSharedPreferences("AdvanceLearn_dialog", Context.MODE_PRIVATE);
        highlightWrongText = preferences.getBoolean("isHighlightWrongTxt", true);
        showCorrectWrongText = preferences.getBoolean("isShowCorrectWrongTxt", true);
        showKeyboardLayout = preferences.getBoolean("isShowKeyboardLayout", true);
        showFingerIndex = preferences.getBoolean("isShowFingerIndex", true);
        correctPressSoundOn = preferences.getBoolean("isCorrectPressSoundOn", true);
    }

    /** Portrait reward ad: earning the reward opens the lesson (LessonUnlockReward). */
    public final void showInterstitialAd() {
        if (adLoadingDialog.isShowing()) {
            adLoadingDialog.dismiss();
        }
        // Expects a loaded ad in AdManager.rewardedInterstitialAd; LessonUnlockReward kind 0
        // receives the earned reward.
        AdManager.rewardedInterstitialAd.show(this, new LessonUnlockReward(this, 0));
        // AdEventCallback kind 1 receives this ad's full-screen content events.
        AdManager.rewardedInterstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 1));
    }

    /** Landscape reward ad, from the second slot. */
    public final void showRewardedAd() {
        if (adLoadingDialog.isShowing()) {
            adLoadingDialog.dismiss();
        }
        // Same steps as showInterstitialAd, but with the second slot and kinds 1 and 2.
        AdManager.rewardedInterstitialAdSecond.show(this, new LessonUnlockReward(this, 1));
        AdManager.rewardedInterstitialAdSecond.setFullScreenContentCallback(new AdEventCallback(this, 2));
    }

    /**
     * At the end of a lesson (free users): the loaded time-up ad after a short notice, otherwise the
     * in-app review once sessionCount reaches 30.
     */
    public static void showLessonCompleteAd(Advance_Learn_activity activity) {
        // The ad branch takes priority: the review is requested only when no rewarded ad is loaded
        // and sessionCount is at least 30. For example, sessionCount 30 with no ad loaded starts
        // the review request.
        if (AdManager.rewardedAd != null) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_install_game_rating_container);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Taps outside cannot close the notice while the delay runs.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // After AdManager.progressDelayTimeInMillis ms, DispatchRunnable 23 runs with the
            // activity and this dialog.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(23, activity, dialog), AdManager.progressDelayTimeInMillis.intValue());
        } else if (activity.sessionCount >= 30) {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            // launchReviewFlow needs the ReviewInfo produced by this request; if the request
            // fails, nothing is shown.
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(activity, task.getResult());
                }
            });
        }
    }

    /** Lesson text of about 300 characters: random words from the list, each followed by a space. */
    public static String buildLessonText(Advance_Learn_activity activity, String words) {
        // lessonWords is cleared first, so each lesson draws only from its own words.
        activity.lessonWords.clear();
        // Trimming and splitting on " +" removes repeated spaces, so the words are never empty.
        // The exception is an empty words string, which yields one empty word and a text of 300
        // spaces.
        activity.lessonWords.addAll(Arrays.asList(words.trim().split(" +")));
        Random random = new Random();
        StringBuilder text = new StringBuilder();
        // The loop stops at the first length of 300 or more, so the text always ends with a space
        // and can exceed 300. For example, at 297 characters, a six-letter word plus its space
        // gives 304.
        while (text.length() < 300) {
            text.append(activity.lessonWords.get(random.nextInt(activity.lessonWords.size()))).append(" ");
        }
        return text.toString();
    }

    /** Puts one of the symbols after about every third word of lessonText. */
    public static void insertSymbols(Advance_Learn_activity activity, String symbols) {
        Random random = new Random();
        StringBuilder text = new StringBuilder();
        // After each word a symbol is added with a 1-in-3 chance, then a space, so the result
        // keeps single spacing and a trailing space.
        for (String word : activity.lessonText.trim().split(" +")) {
            text.append(word);
            if (random.nextInt(3) == 0) {
                // Precondition: symbols must be non-empty, because nextInt(0) throws
                // IllegalArgumentException.
                text.append(symbols.charAt(random.nextInt(symbols.length())));
            }
            text.append(" ");
        }
        activity.lessonText = text.toString();
    }

    /** Puts a group of one to three digits (left- or right-hand set) after about every fourth word. */
    public static void insertNumbers(Advance_Learn_activity activity, String text, String leftDigits, String rightDigits) {
        // Digits from both hands are pooled, so each digit is drawn from the whole pool.
        String digits = leftDigits + rightDigits;
        Random random = new Random();
        StringBuilder result = new StringBuilder();
        // The words come from the text parameter, not from lessonText, but the result is written
        // to lessonText.
        for (String word : text.trim().split(" +")) {
            result.append(word).append(" ");
            if (random.nextInt(4) == 0) {
                // nextInt(3) gives 0 to 2 and the loop runs that value plus one times, so a group
                // has one to three digits; a draw of 2 gives three digits.
                for (int i = random.nextInt(3); i >= 0; i--) {
                    result.append(digits.charAt(random.nextInt(digits.length())));
                }
                result.append(" ");
            }
        }
        activity.lessonText = result.toString();
    }

    /** Shift practice: about every third word starts with a capital letter. */
    public static void applyShift(Advance_Learn_activity activity) {
        Random random = new Random();
        StringBuilder text = new StringBuilder();
        for (String word : activity.lessonText.trim().split(" +")) {
            // A blank lessonText yields one empty word, on which substring(0, 1) throws, so
            // lessonText must hold text first. toUpperCase uses the default locale.
            text.append(random.nextInt(3) == 0 ? word.substring(0, 1).toUpperCase() + word.substring(1) : word).append(" ");
        }
        activity.lessonText = text.toString();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_advance_learn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the settings item opens the dialog, but every item is still passed to super.
        if (item.getItemId() == R.id.advSettings) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_advance_learn_settings);
            dialog.setCanceledOnTouchOutside(false);
            SwitchCompat highlightWrong = dialog.findViewById(R.id.adv_highlight_wrong_text_switch);
            SwitchCompat correctWrong = dialog.findViewById(R.id.adv_show_correct_wrong_text_switch);
            SwitchCompat keyboard = dialog.findViewById(R.id.adv_show_keyboard_layout_switch);
            SwitchCompat finger = dialog.findViewById(R.id.adv_show_finger_index_switch);
            SwitchCompat sound = dialog.findViewById(R.id.adv_key_press_sound_switch);
            // Reloaded from preferences so the switches start from the saved values.
            restoreSettings();
            highlightWrong.setChecked(highlightWrongText);
            correctWrong.setChecked(showCorrectWrongText);
            keyboard.setChecked(showKeyboardLayout);
            finger.setChecked(showFingerIndex);
            sound.setChecked(correctPressSoundOn);
            // SwitchToggleListener3 kinds 0 to 4 are keyboard, finger, highlight, counters and
            // sound; this order differs from the order of the switch lookups above.
            keyboard.setOnClickListener(new SwitchToggleListener3(this, keyboard, 0));
            finger.setOnClickListener(new SwitchToggleListener3(this, finger, 1));
            highlightWrong.setOnClickListener(new SwitchToggleListener3(this, highlightWrong, 2));
            correctWrong.setOnClickListener(new SwitchToggleListener3(this, correctWrong, 3));
            sound.setOnClickListener(new SwitchToggleListener3(this, sound, 4));
            ((Button) dialog.findViewById(R.id.adv_save_button)).setOnClickListener(new AdvanceLearnDialogClickListener(this, dialog, 0));
            ((Button) dialog.findViewById(R.id.adv_cancel_button)).setOnClickListener(new AdvanceLearnDialogClickListener(this, dialog, 1));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys from a physical keyboard land in the input while the lesson is open.
        if (!inputEditText.isFocused() && lessonLockView.getVisibility() != View.VISIBLE) {
            inputEditText.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The same focus rule applies on key release; the event still goes to super, so normal key
        // handling continues.
        if (!inputEditText.isFocused() && lessonLockView.getVisibility() != View.VISIBLE) {
            inputEditText.requestFocus();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onStart() {
        // A premium user never starts monitoring.
        sessionTracker = new NetworkMonitor(this);
        if (!isPremium && !sessionTracker.monitoring) {
            sessionTracker.startMonitoring();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Only a tracker that is monitoring is stopped, so for premium users this step does
        // nothing.
        if (sessionTracker.monitoring) {
            sessionTracker.stopMonitoring();
        }
        super.onStop();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The Up arrow goes through the back dispatcher, so it shows the same leave prompt as
        // Back.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
