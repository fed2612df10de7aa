/*
 * Runs character level tests and practice sessions on the typing screen and checks the score
 * files, result dialogs and analysis screen they lead to. Helpers open the typing screen from the
 * main screen's level list or practice grid, type the first shown units with a chosen number of
 * them wrong, and let looper time run past the timer so the time-up path runs. Scores are read
 * from SharedPreferences and from the history screen opened from the main screen. Level results
 * are worked as counts over time: 130 right keys in 2 minutes is 65 CPM, and 30 words with 3 wrong
 * in 1 minute is 27 WPM at 90%.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Level tests and practice on Typing_activity, and the score analysis screen. */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    private SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    /**
     * Looper time moves the screen's countdown forward, so waiting longer than the timer ends the
     * run.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Typing_activity start(Intent intent) {
        // Fails early if the tap led to a screen other than the typing screen.
        assertEquals(Typing_activity.class.getName(), intent.getComponent().getClassName());
        Typing_activity typing = Robolectric.buildActivity(Typing_activity.class, intent).setup().get();
        // One second lets the screen's posted start-up work run before typing begins.
        idle(1);
        return typing;
    }

    /** Taps a row of the main screen's character test list. */
    private Typing_activity openLevel(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.characterTestList);
        // The row view comes from the adapter, so the click carries the same view a real tap
        // would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** Taps a tile of the main screen's practice grid. */
    private Intent practiceIntent(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.levelGrid);
        grid.performItemClick(null, row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Types the first units shown, wrongly where asked (Character: one key, else a word and space). */
    private void type(Typing_activity typing, int count, int wrong) {
        // Units are the shown text split on whitespace; callers must not ask for more units than
        // are shown.
        String[] units = typing.originalText.getText().toString().trim().split("\\s+");
        // Character levels take one key per unit with no space; other types take a word plus a
        // space to finish it.
        boolean chars = typing.levelType.equals("Character");
        for (int i = 0; i < count; i++) {
            // The first `wrong` units are typed as text that cannot match, so exactly that many
            // count as wrong.
            String unit = i < wrong ? (chars ? "~" : "xq") : units[i];
            typing.typingInput.append(chars ? unit : unit + " ");
        }
    }

    /** The history row of a list, on the score history opened from the main screen ("show all activity"). */
    private String historyRow(int list, int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.showAllActivity).performClick();
        Your_Score_History_Activity h = Robolectric.buildActivity(Your_Score_History_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // List 0 is the character-level history; any other value picks the practice history.
        ListView view = list == 0 ? h.characterLevelListView : h.practiceListView;
        android.view.View item = view.getAdapter().getView(row, null, view);
        // The three labels are joined with single spaces, for example "65 CPM 100% Accuracy".
        return ((TextView) item.findViewById(R.id.Text_Wpm)).getText() + " "
                + ((TextView) item.findViewById(R.id.wpm_word_text)).getText() + " "
                + ((TextView) item.findViewById(R.id.acc_text)).getText();
    }

    /** Passes level 1 (2 minutes): 130 right keys give 65 CPM at 100%. */
    private Dialog passLevel(Typing_activity typing) {
        type(typing, 130, 0);
        // 121 seconds is one past the 2-minute timer, so time-up has run and its dialog is the
        // latest.
        idle(121);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void levelTestFromListRunsToTimeUpSavesAndUnlocksNextLevel() {
        Typing_activity typing = openLevel(0);
        assertEquals("Test", typing.mode);
        assertEquals("Character Level 01", typing.title);
        assertEquals("02:00", typing.timerText.getText().toString());
        Dialog result = passLevel(typing);

        assertEquals("Speed: 65 CPM", typing.speedText.getText().toString());
        assertEquals("Accuracy : 100%", typing.accuracyText.getText().toString());
        assertEquals("Time Up : This Level Complete", ((TextView) result.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals("65", ((TextView) result.findViewById(R.id.scoreTxt)).getText().toString());
        // A pass stores the unlock flag for level 2 and counts the attempt on level 1.
        assertTrue(prefs("Character_tests").getBoolean("charLevelOpenLock2", false));
        assertEquals(1, prefs("Character_tests").getInt("testAttemptCount1", 0));
        assertEquals("65 CPM with 100% Accuracy", prefs("Character_Level_SH_1").getString("SaveScore", ""));
        // The target saved beside the score is the level's pass mark; 65 CPM at 100% clears 60 CPM
        // at 95%.
        assertEquals("60 CPM 95% accuracy", prefs("Character_Level_SH_1").getString("TargetScore", ""));
        assertEquals(120, prefs("Character_Level_SH_1_High").getInt("timeInSecond", 0));
        assertEquals("65 CPM 100% Accuracy", historyRow(0, 0));
    }

    @Test
    public void failedLevelKeepsNextLevelLocked() {
        Typing_activity typing = openLevel(0);
        // 20 of 130 keys are wrong: 110 right over 2 minutes is 55 CPM, and 110/130 is 84.6%,
        // shown as 84%.
        type(typing, 130, 20);
        idle(121);
        assertEquals("Accuracy : 84%", typing.accuracyText.getText().toString());
        assertEquals("Time Up : Level Not Complete", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTxt)).getText().toString());
        // Missing the target leaves level 2 locked while the score is still stored under
        // charLevel1.
        assertFalse(prefs("Character_tests").getBoolean("charLevelOpenLock2", false));
        assertEquals("55 CPM with 84% Accuracy", prefs("Character_tests").getString("charLevel1", ""));
    }

    @Test
    public void practiceFromGridSavesLatestAndBest() {
        // Timer position 1 gives a one-minute run, as the timer text shows.
        prefs("Practice_Mode_dialog").edit().putInt("TimerSpinnerPosition", 1).apply();
        // Grid row 4 opens word practice.
        Typing_activity typing = start(practiceIntent(4));
        assertEquals("Practice", typing.mode);
        assertEquals("Word", typing.levelType);
        assertEquals("01:00", typing.timerText.getText().toString());
        // 30 words with 3 wrong leave 27 right in one minute: 27 WPM, and 27/30 is 90%.
        type(typing, 30, 3);
        idle(61);
        assertEquals("Speed: 27 WPM", typing.speedText.getText().toString());
        assertEquals("27 WPM with 90% Accuracy", prefs("User_Details").getString("highScoreWord", ""));
        assertEquals("27 WPM with 90% Accuracy", prefs("Words_Practice_SH").getString("SaveScore", ""));
        assertEquals(27, prefs("Words_Practice_SH_High").getInt("correctWordsInt", 0));
        assertEquals(60, prefs("Words_Practice_SH_High").getInt("timeInSecond", 0));
        // Practice runs have no pass mark, so the target score is stored empty.
        assertEquals("", prefs("Words_Practice_SH_High").getString("TargetScore", "x"));
        // Row 1 of the practice history is the word-practice row.
        assertEquals("27 WPM 90% Accuracy", historyRow(1, 1));
    }

    @Test
    public void pauseResumeRetryAndNextLevel() {
        Typing_activity typing = openLevel(0);
        // The play image toggles isStarted each tap: start, pause, resume.
        typing.playImg.performClick();
        assertTrue(typing.isStarted);
        typing.playImg.performClick();
        assertFalse(typing.isStarted);
        typing.playImg.performClick();
        assertTrue(typing.isStarted);

        Dialog result = passLevel(typing);
        // After a pass the try button starts the next level, here LevelNo 2 with a target of 62
        // CPM at 95%.
        result.findViewById(R.id.tryButton).performClick();
        Intent next = shadowOf(typing).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("LevelNo"));
        Typing_activity level2 = start(next);
        assertEquals("Character Level 02", level2.title);
        assertEquals("62 CPM 95% accuracy", level2.targetScore);

        // All ten keys wrong fails level 2; the try button then restarts it with counts, flags and
        // speed reset.
        type(level2, 10, 10);
        idle(121);
        ShadowDialog.getLatestDialog().findViewById(R.id.tryButton).performClick();
        assertEquals(0, level2.wrongWordCount);
        assertFalse(level2.isTimeUpDialogShown);
        assertEquals("Speed: 00 CPM", level2.speedText.getText().toString());

        level2.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(level2.isFinishing());
    }

    @Test
    public void levelTestOffersOnlyTheDurationsItsRetryArms() {
        Typing_activity typing = openLevel(0);
        ListAdapter timers = (ListAdapter) typing.timeSpinner.getAdapter();
        assertEquals(5, timers.getCount());
        // The two shortest durations are disabled on a level test, while the 5-minute one is
        // offered.
        assertFalse(timers.isEnabled(0));
        assertFalse(timers.isEnabled(1));
        assertTrue(timers.isEnabled(4));
        // Choosing "05 Minutes": a touch on the spinner, then the choice.
        typing.timeSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        typing.timeSpinner.setSelection(4);
        idle(1);
        type(typing, 20, 0);
        idle(301);
        // Retrying after the 5-minute run keeps the chosen 5 minutes instead of going back to 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tryButton).performClick();
        assertEquals("05:00", typing.timerText.getText().toString());
        type(typing, 20, 0);
        idle(301);
        // 20 keys over 5 minutes is 20/5 = 4 CPM.
        assertEquals("Speed: 04 CPM", typing.speedText.getText().toString());
    }

    @Test
    public void nextLevelAfterLevelThreeNeedsAdOrPremium() {
        // Level 3 is unlocked beforehand so row 2 opens it.
        prefs("Character_tests").edit().putBoolean("charLevelOpenLock3", true).apply();
        Typing_activity typing = openLevel(2);
        // 150 right keys over 2 minutes is 75 CPM, a pass that moves on toward level 4.
        type(typing, 150, 0);
        idle(121);
        ShadowDialog.getLatestDialog().findViewById(R.id.tryButton).performClick();
        assertTrue(typing.rewardAdDialog.isShowing());
        assertEquals("Level 4 is Premium!", ((TextView) typing.rewardAdDialog.findViewById(R.id.dialog_title)).getText().toString());
        // Instead of starting level 4, the screen shows the premium offer and starts nothing.
        assertEquals(null, shadowOf(typing).getNextStartedActivity());
    }

    @Test
    public void inTestCustomisationNeedsPremiumOrAd() {
        // Grid row 3 opens character practice.
        Typing_activity typing = start(practiceIntent(3));
        shadowOf(typing).clickMenuItem(R.id.typing_customize);
        Dialog settings = ShadowDialog.getLatestDialog();
        // The switch is looked up by its raw resource id; clicking it sets isNumbersSelect on the
        // screen at once.
        SwitchCompat numbers = settings.findViewById(2131296868);
        numbers.performClick();
        assertTrue(typing.isNumbersSelect);
        // The next click uses another raw id and brings up the reward offer for a free user
        // instead of saving.
        settings.findViewById(2131296368).performClick();
        // A free user gets the watch-ad offer and nothing is saved.
        assertTrue(typing.rewardAdDialog.isShowing());
        assertFalse(prefs("Character_dialog").contains("isNumbersSelect"));
        typing.rewardAdDialog.findViewById(R.id.custom_close_button).performClick();
        // Closing the offer rolls the in-screen flag back and shows the not-applied toast.
        assertFalse(typing.isNumbersSelect);
        assertEquals("Not Applied these Customization!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumCustomisationIsSavedAndBuildsTheText() {
        Intent intent = practiceIntent(3);
        // Premium is set after the grid tap but before the typing screen is built, so only the
        // typing screen sees it.
        prefs("User_Details").edit().putBoolean("isPremiumUser", true).apply();
        Typing_activity typing = start(intent);
        shadowOf(typing).clickMenuItem(R.id.typing_customize);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((SwitchCompat) settings.findViewById(2131296978)).performClick();
        ((SwitchCompat) settings.findViewById(2131296422)).performClick();
        // A premium user's choice is saved directly and the practice text is rebuilt from the
        // left-hand letters only.
        settings.findViewById(2131296368).performClick();
        assertFalse(prefs("Character_dialog").getBoolean("isRightHandSelect", true));
        assertTrue(typing.originalText.getText().toString().trim().matches("[qwertasdfgzxcvb ]+"));
    }

    @Test
    public void analysisShowsSavedRunAndResetsBest() {
        Typing_activity typing = openLevel(0);
        passLevel(typing).findViewById(R.id.analysisTxt).performClick();
        Intent intent = shadowOf(typing).getNextStartedActivity();
        assertEquals("Character_Level_SH_1", intent.getStringExtra("Preferences"));
        Test_Score_Analysis_Activity analysis = Robolectric.buildActivity(Test_Score_Analysis_Activity.class, intent).setup().get();
        assertEquals("Character Level 01", analysis.getSupportActionBar().getTitle().toString());
        assertEquals("65 CPM with 100% Accuracy", ((TextView) analysis.findViewById(R.id.latest_score)).getText().toString());
        assertEquals("Actual Speed : 65 CPM, Accuracy : 100%", ((TextView) analysis.findViewById(R.id.best_actual)).getText().toString());
        // Net speed converts 65 CPM at five characters per word: 65/5 = 13 WPM.
        assertEquals("Net Speed : 13 WPM, 65 CPM", ((TextView) analysis.findViewById(R.id.latest_net)).getText().toString());

        analysis.findViewById(R.id.latest_gross_help).performClick();
        TextView help = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Each help icon opens a plain message dialog explaining its measure.
        assertTrue(help.getText().toString().contains("KPH"));

        analysis.findViewById(R.id.analysis_reset).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(prefs("Character_Level_SH_1_High").getAll().isEmpty());
        assertNotNull(prefs("Character_Level_SH_1").getString("SaveScore", null));
    }
}
