/*
 * Drives each practice screen the way a user reaches it: a fresh main screen is built, a row of
 * its level grid is tapped, and the intent it starts is checked and used to build the target
 * screen. The `opened` controller keeps that screen so a test can recreate it. Results are read
 * back from the named SharedPreferences files and from the dialogs and toasts the screens raise.
 * The main looper is idled after taps so posted work runs before assertions. Preference files are
 * written before a screen opens, since each screen reads its options when it starts.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.listeners.LessonUnlockReward;

/** The practice screens opened from the main grid: Basics, Advance, exam paragraphs, paste, own text. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScreensTest {

    @Before
    public void sounds() {
        // The two key-press tones are plain wav files; the media shadow needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the test reads the same files the screens write.
     */
    private SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    /**
     * Set by openFromGrid, so a test can recreate the screen it last opened through the same
     * controller.
     */
    private ActivityController<? extends Activity> opened;

    /** Taps the grid row as the user does and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openFromGrid(int row, Class<T> screen) {
        // A new main screen per call keeps the started-intent queue free of earlier taps, so
        // getNextStartedActivity returns this tap's intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.levelGrid);
        grid.performItemClick(null, row, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the grid row leads to a different screen than the test expects, for
        // example when exam options pick the own-text screen instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(screen, intent).setup();
        // Runs work the new screen posted during setup, such as loading lesson text, before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        // The unchecked cast holds because the controller was built from the same class that was
        // passed in.
        return (T) opened.get();
    }

    /** Types word by word, letting the screen draw between words as a keyboard does. */
    private void type(EditText input, String... words) {
        for (String word : words) {
            // Each word is followed by a space, which the screens take as the end of a word.
            input.append(word + " ");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void tapText(View root, String text) {
        // Depth-first over the view tree; every button whose label matches is clicked, not only
        // the first.
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void basicsLearnOpensAndScrolls() {
        Learn_activity learn = openFromGrid(0, Learn_activity.class);
        assertEquals("Basics Learn", learn.getSupportActionBar().getTitle().toString());
        assertTrue(learn.getSupportActionBar().isShowing());
        // After scrolling 200 pixels down, the ad container is asserted hidden.
        learn.scrollView.scrollTo(0, 200);
        assertEquals(View.GONE, learn.adContainer.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void basicsLearnInLandscapeHidesTheActionBar() {
        Learn_activity learn = openFromGrid(0, Learn_activity.class);
        assertFalse(learn.getSupportActionBar().isShowing());
    }

    @Test
    public void advanceLessonCountsRightAndWrongPressesAndMovesOn() {
        Advance_Learn_activity advance = openFromGrid(1, Advance_Learn_activity.class);
        // At least 300 characters are needed so the later steps never run off the lesson's end.
        assertTrue(advance.lessonText.length() >= 300);
        // Typing exactly the expected character counts as one correct press and moves to the next
        // character, so currentChar becomes the lesson's second character.
        advance.inputEditText.setText(advance.currentChar);
        assertEquals("Correct Press: 01", advance.correctTextView.getText().toString());
        assertEquals(advance.lessonText.substring(1, 2), advance.currentChar);
        // A character that is not in the lesson gives one wrong press; the input is cleared
        // afterwards, as the assertion below shows.
        advance.inputEditText.setText("\u00e9");
        assertEquals("Wrong Press: 01", advance.wrongTextView.getText().toString());
        // "Highlight wrong text" is on by default: the missed character is skipped.
        assertEquals(2, advance.currentIndex);
        assertEquals("", advance.inputEditText.getText().toString());

        // The next icon moves to lesson 1, saves that choice as selectedSpinnerItem, and resets
        // the index and the counters.
        advance.findViewById(R.id.advNextIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs("AdvanceLearn_dialog").getInt("selectedSpinnerItem", -1));
        assertEquals(0, advance.currentIndex);
        assertEquals("Correct Press: 00", advance.correctTextView.getText().toString());
    }

    @Test
    public void advanceLessonCompleteOffersThisOrNextLesson() {
        Advance_Learn_activity advance = openFromGrid(1, Advance_Learn_activity.class);
        // Each loop types the current character, so the index rises by one per pass until the
        // whole lesson is typed and the completion dialog appears.
        while (advance.currentIndex < advance.lessonText.length()) {
            advance.inputEditText.setText(advance.currentChar);
        }
        android.app.AlertDialog done = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the one that moves on: the spinner is expected on lesson 1 with
        // the index back at 0.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, advance.lessonSpinner.getSelectedItemPosition());
        assertEquals(0, advance.currentIndex);
    }

    @Test
    public void advanceLockedLessonOpensOnlyByEarnedReward() {
        Advance_Learn_activity advance = openFromGrid(1, Advance_Learn_activity.class);
        // FREE_LESSONS used as an index is the first lesson past the free ones, so it opens
        // locked: lock view shown, input disabled, lesson dialog up.
        advance.openLesson(Advance_Learn_activity.FREE_LESSONS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, advance.lessonLockView.getVisibility());
        assertFalse(advance.inputEditText.isEnabled());
        assertTrue(advance.lessonDialog.isShowing());

        // Rewarding with a null reward item is enough to unlock: the lock hides, input is enabled
        // again and the lesson dialog closes.
        new LessonUnlockReward(advance, 0).onUserEarnedReward(null);
        assertEquals(View.GONE, advance.lessonLockView.getVisibility());
        assertTrue(advance.inputEditText.isEnabled());
        assertFalse(advance.lessonDialog.isShowing());
    }

    @Test
    public void advanceSettingsDialogSavesTheFiveSwitches() {
        Advance_Learn_activity advance = openFromGrid(1, Advance_Learn_activity.class);
        shadowOf(advance).clickMenuItem(R.id.advSettings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One click turns the keyboard-layout switch off; the sound switch is untouched, so it
        // saves as true.
        dialog.findViewById(R.id.adv_show_keyboard_layout_switch).performClick();
        dialog.findViewById(R.id.adv_save_button).performClick();
        assertFalse(prefs("AdvanceLearn_dialog").getBoolean("isShowKeyboardLayout", true));
        assertTrue(prefs("AdvanceLearn_dialog").getBoolean("isCorrectPressSoundOn", false));
        // Saving applies at once to the open screen: the keyboard text is hidden without reopening
        // it.
        assertEquals(View.GONE, advance.keyboardText.getVisibility());
    }

    @Test
    public void examParagraphIsCheckedScoredAnalysedAndStartsAgain() {
        // Auto-scroll off: under Robolectric the paragraph is laid out on one line.
        prefs("Exam_Mode_dialog").edit().putBoolean("isSubmitTestParagraphExam", true).putBoolean("isAutoScrollExam", false).commit();
        // The exam grid tile is row 2; with paragraph practice on by default it opens the exam
        // screen on one of 45 paragraphs.
        OwnExamTyping_Activity exam = openFromGrid(2, OwnExamTyping_Activity.class);
        assertEquals(45, exam.paragraphList.size());
        String[] words = exam.wordList.clone();
        // Only the first word is wrong, so a paragraph of n words scores n-1 correct and 1 wrong.
        words[0] = "wrong";
        // The time text set here is the one saved on submit: 01:30 is 1*60+30 = 90 seconds.
        exam.placeholderText.setText("01:30");
        type(exam.typingInput, words);

        SharedPreferences latest = prefs("ExamMode_Practice_SH_1");
        assertEquals(words.length - 1, latest.getInt("correctWordsInt", -1));
        assertEquals(1, latest.getInt("wrongWordsInt", -1));
        assertEquals(90, latest.getInt("timeInSecond", -1));
        // On the first run the latest score is also the best, so both files must hold the same
        // SaveScore text.
        assertEquals(latest.getString("SaveScore", "latest"), prefs("ExamMode_Practice_SH_1_High").getString("SaveScore", "best"));
        // Two seconds after submit the screen starts the analysis, passing the name of the file it
        // saved to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent analysis = shadowOf(exam).getNextStartedActivity();
        assertEquals("ExamMode_Practice_SH_1", analysis.getStringExtra("Preferences"));
        // The submitted paragraph starts again: a word typed next is its first word.
        type(exam.typingInput, exam.wordList[0]);
        assertEquals(1, exam.incrementAZ);
    }

    @Test
    public void pastedParagraphNeeds250CharactersAndIsScored() {
        prefs("Exam_Mode_dialog").edit().putBoolean("isParagraphPracticeExam", false)
                .putBoolean("isPasteParagraphExam", true).putBoolean("isSubmitTestParagraphExam", true)
                .putBoolean("isAutoScrollExam", false).commit();
        OwnExamTyping_Activity exam = openFromGrid(2, OwnExamTyping_Activity.class);
        // Nine characters is under the 250-character rule, so focusing the input only shows the
        // warning toast.
        exam.pasteEditText.setText("too short");
        exam.typingInput.requestFocus();
        assertEquals("For Start Typing \nPaste More Than 50 Words or 250 Characters!", ShadowToast.getTextOfLatestToast());

        // Twelve copies of a four-word phrase give 48 words; each copy is 23 characters, so after
        // trimming the text is 12*23-1 = 275 characters, over 250.
        String text = new String(new char[12]).replace("\0", "alpha beta gamma delta ").trim();
        exam.pasteEditText.setText(text);
        // Focusing the typing input is what accepts the pasted text and splits it into the word
        // list.
        exam.typingInput.requestFocus();
        assertEquals(48, exam.wordList.length);
        exam.placeholderText.setText("01:00");
        // Every word is typed correctly, so all 48 count as correct in the paste file.
        type(exam.typingInput, exam.wordList);
        assertEquals(48, prefs("PasteOwnText_Practice_SH").getInt("correctWordsInt", -1));
    }

    @Test
    public void pasteScreenTurnedBeforeAnythingIsPastedStillTakesAPaste() {
        prefs("Exam_Mode_dialog").edit().putBoolean("isParagraphPracticeExam", false)
                .putBoolean("isPasteParagraphExam", true).commit();
        openFromGrid(2, OwnExamTyping_Activity.class);
        // The screen is recreated before anything is pasted, as on a rotation; the rebuilt screen
        // must still accept a paste.
        OwnExamTyping_Activity exam = (OwnExamTyping_Activity) opened.recreate().get();
        String text = new String(new char[12]).replace("\0", "alpha beta gamma delta ").trim();
        exam.pasteEditText.setText(text);
        exam.typingInput.requestFocus();
        assertEquals(48, exam.wordList.length);
    }

    @Test
    public void examModeDialogSavesOptionsAndSwitchesToYourText() {
        OwnExamTyping_Activity exam = openFromGrid(2, OwnExamTyping_Activity.class);
        shadowOf(exam).clickMenuItem(R.id.action_mode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Turning on your-text-new turns paragraph practice off, as the saved values show; the
        // skip-words switch is clicked off.
        dialog.findViewById(R.id.exam_your_text_new_switch).performClick();
        dialog.findViewById(R.id.exam_skip_words_switch).performClick();
        dialog.findViewById(R.id.exam_save_button).performClick();
        SharedPreferences saved = prefs("Exam_Mode_dialog");
        assertTrue(saved.getBoolean("isYourTextNewExam", false));
        assertFalse(saved.getBoolean("isParagraphPracticeExam", true));
        assertFalse(saved.getBoolean("isSkipWordModeExam", true));
        // Saving with a different source closes this screen and starts the one titled for the new
        // source.
        assertTrue(exam.isFinishing());
        assertEquals("Your Texts Practice (New)", shadowOf(exam).getNextStartedActivity().getStringExtra("Title"));
    }

    @Test
    public void ownTextCountsWordsCopiesAndSavesOnTimeUp() {
        prefs("Exam_Mode_dialog").edit().putBoolean("isParagraphPracticeExam", false)
                .putBoolean("isYourTextNewExam", true).putInt("TimerSpinnerPosition", 1).commit();
        OwnTextTyping_activity own = openFromGrid(2, OwnTextTyping_activity.class);
        // Typing only counts once play is pressed and isPlaying is set.
        own.findViewById(R.id.playImg).performClick();
        assertTrue(own.isPlaying);
        type(own.newModeInput, "hello", "world");
        // Two words typed, each followed by a space, give a count of 2, shown with two digits.
        assertEquals("Total Words: 02", own.totalWordsText.getText().toString());
        own.findViewById(R.id.clipboardImageView).performClick();
        ClipboardManager clipboard = (ClipboardManager) own.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard icon copies the typed text as it is, trailing space included.
        assertEquals("hello world ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Calling onFinish directly stands in for the timer running out: the score is saved and
        // the result dialog is shown.
        own.countDownTimer.onFinish();
        // Two correct words are saved as 02 WPM; the accuracy is saved as 00%.
        assertEquals("02 WPM with 00% Accuracy", prefs("OwnTextNew_Practice_SH").getString("SaveScore", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backPressAsksBeforeLeavingEachScreen() {
        Advance_Learn_activity advance = openFromGrid(1, Advance_Learn_activity.class);
        advance.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(advance.isFinishing());

        OwnExamTyping_Activity exam = openFromGrid(2, OwnExamTyping_Activity.class);
        exam.getOnBackPressedDispatcher().onBackPressed();
        // The exam screen's leave dialog has custom buttons, so they are found by label; Resume
        // keeps the screen, Leave finishes it.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Resume");
        assertFalse(exam.isFinishing());
        exam.getOnBackPressedDispatcher().onBackPressed();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave");
        assertTrue(exam.isFinishing());
    }
}
