/*
 * Checks the customisation dialogs opened from the gear icon of each main-grid tile: how their
 * switches limit one another, what each one saves to SharedPreferences, and how saving differs
 * between free and premium users. launch builds the main screen, first recording a one-time
 * purchase through the billing client when a premium user is wanted. gear inflates a tile from the
 * grid's adapter, clicks its gear and returns the latest dialog, which click and sw then operate
 * on. A free user's save opens a second offer dialog, and the settings are only stored after a
 * rewarded ad held in AdManager's static field has been shown. tearDown clears that static field
 * and the recorded purchases, so one test's premium state or ad does not carry into the next.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.time.Duration;

import org.json.JSONException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.AdManager;

/** The customisation dialogs behind the gear icons of the main grid. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    /**
     * Rebuilt by launch in every test, so tile and gear always use the grid of the current main
     * screen.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        // A static field outlives the test's activities, so it is reset here.
        AdManager.rewardedInterstitialAd = null;
        BillingClient.clearPurchasesForTest();
    }

    private void launch(boolean premium) {
        // A premium user has a one-time purchase that billing reports to the main screen's check.
        if (premium) {
            try {
                // The purchase is recorded before the main screen is built, so the check the main
                // screen runs at startup already sees it.
                BillingClient.addPurchaseForTest(BillingClient.ProductType.INAPP, new Purchase("{\"productId\":\"one_time\"}", ""));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    private View tile(int row) {
        GridView grid = main.findViewById(R.id.levelGrid);
        // Passing null as the convert view makes the adapter build a new tile view each call; its
        // gear still opens the dialog.
        return grid.getAdapter().getView(row, null, grid);
    }

    /** Taps the gear of a grid tile, as the user does, and returns the dialog it opens. */
    private Dialog gear(int row) {
        tile(row).findViewById(R.id.customization_settings_icon).performClick();
        // The latest dialog is the one the gear just opened, because nothing else is shown in
        // between.
        return ShadowDialog.getLatestDialog();
    }

    private static SwitchCompat sw(Dialog d, int id) {
        return d.findViewById(id);
    }

    private static void click(Dialog d, int... ids) {
        // Clicks run in the order given, which matters where one switch changes another.
        for (int id : ids) d.findViewById(id).performClick();
    }

    @Test
    public void advanceOptionsSaveForAFreeUser() {
        launch(false);
        Dialog d = gear(1);
        // Advance options save at once for a free user too: the two switches clicked save off,
        // highlight-wrong keeps its default on, and the dialog closes.
        click(d, R.id.adv_show_keyboard_layout_switch, R.id.adv_key_press_sound_switch, R.id.adv_save_button);
        SharedPreferences p = prefs("AdvanceLearn_dialog");
        assertFalse(p.getBoolean("isShowKeyboardLayout", true));
        assertFalse(p.getBoolean("isCorrectPressSoundOn", true));
        assertTrue(p.getBoolean("isHighlightWrongTxt", false));
        assertFalse(d.isShowing());
    }

    @Test
    public void examChoiceIsSavedAndPicksTheScreenOfTheExamTile() {
        launch(false);
        Dialog d = gear(2);
        // Turning on your-text-new turns paragraph practice off, as the next assertion shows.
        click(d, R.id.exam_your_text_new_switch, R.id.exam_test_mode_switch);
        assertFalse(sw(d, R.id.exam_paragraph_switch).isChecked());
        click(d, R.id.exam_your_text_new_switch); // the only source cannot be switched off
        assertTrue(sw(d, R.id.exam_your_text_new_switch).isChecked());
        click(d, R.id.exam_save_button);
        SharedPreferences p = prefs("Exam_Mode_dialog");
        assertTrue(p.getBoolean("isYourTextNewExam", false));
        assertFalse(p.getBoolean("isParagraphPracticeExam", true));
        assertTrue(p.getBoolean("isTestModeExam", false));

        GridView grid = main.findViewById(R.id.levelGrid);
        // The grid click uses the saved exam choice, so the tile now opens the own-text screen
        // with its title.
        grid.performItemClick(tile(2), 2, 0);
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OwnTextTyping_activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Your Texts Practice (New)", next.getStringExtra("Title"));
    }

    @Test
    public void characterRulesDefaultAndPremiumSave() {
        launch(true);
        Dialog d = gear(3);
        // Left is turned off, then right; the assertion shows left is on again afterwards, so both
        // sides are never off together.
        click(d, R.id.char_left_hand_switch, R.id.char_right_hand_switch); // a pair keeps one side on
        assertTrue(sw(d, R.id.char_left_hand_switch).isChecked());
        // Any change turns the default switch off.
        assertFalse(sw(d, R.id.char_default_switch).isChecked());
        click(d, R.id.char_symbols_switch, R.id.char_alphabetical_switch); // A-Z clears random and symbols
        assertFalse(sw(d, R.id.char_random_switch).isChecked());
        assertFalse(sw(d, R.id.char_symbols_switch).isChecked());
        // Premium users save straight away: right hand off, alphabetical on, random off.
        click(d, R.id.char_save_button);
        SharedPreferences p = prefs("Character_dialog");
        assertFalse(p.getBoolean("isRightHandSelect", true));
        assertTrue(p.getBoolean("isAlphabeticallySelect", false));
        assertFalse(p.getBoolean("isRandomlySelect", true));

        d = gear(3);
        // The default switch shows the preset choices; turning it off again brings back what was
        // last saved.
        click(d, R.id.char_default_switch); // on: the preset
        assertTrue(sw(d, R.id.char_right_hand_switch).isChecked());
        assertTrue(sw(d, R.id.char_random_switch).isChecked());
        click(d, R.id.char_default_switch); // off: the saved choice again
        assertFalse(sw(d, R.id.char_right_hand_switch).isChecked());
        assertTrue(sw(d, R.id.char_alphabetical_switch).isChecked());
    }

    @Test
    public void wordRulesAndPremiumSave() {
        launch(true);
        Dialog d = gear(4);
        click(d, R.id.word_left_hand_switch, R.id.word_right_hand_switch, R.id.word_home_row_switch,
                R.id.word_top_row_switch); // bottom row only: no-meaning words come in
        // With only the bottom row left on, the no-meaning-words switch is turned on, as asserted.
        assertTrue(sw(d, R.id.word_false_words_switch).isChecked());
        click(d, R.id.word_alphabetical_switch);
        assertFalse(sw(d, R.id.word_random_switch).isChecked());
        // All nine length switches are clicked off in order; the last one, 11-15, stays on because
        // at least one length must remain.
        click(d, R.id.word_length_1_3_switch, R.id.word_length_4_switch, R.id.word_length_5_switch,
                R.id.word_length_6_switch, R.id.word_length_7_switch, R.id.word_length_8_switch,
                R.id.word_length_9_switch, R.id.word_length_10_switch, R.id.word_length_11_15_switch);
        assertTrue(sw(d, R.id.word_length_11_15_switch).isChecked()); // one length stays
        click(d, R.id.word_save_button);
        SharedPreferences p = prefs("Words_dialog");
        assertTrue(p.getBoolean("isFalseWordSelected", false));
        assertTrue(p.getBoolean("isAlphabeticallySelectWord", false));
        assertFalse(p.getBoolean("isTopRowSelectWord", true));
        // The 10-letter length was switched off and saved as false.
        assertFalse(p.getBoolean("is10letterWordSelect", true));
        assertTrue(p.getBoolean("is11_15letterWordSelect", false));
    }

    @Test
    public void sentenceRulesAndPremiumSave() {
        launch(true);
        Dialog d = gear(5);
        click(d, R.id.sent_left_hand_switch, R.id.sent_right_hand_switch, R.id.sent_home_row_switch,
                R.id.sent_top_row_switch); // bottom row only: no paragraphs, no-meaning words on
        // With only the bottom row left, paragraph mode goes off and the normal-mode options are
        // shown in its place.
        assertFalse(sw(d, R.id.sent_paragraph_mode_switch).isChecked());
        assertEquals(View.VISIBLE, d.findViewById(R.id.Normal_Mode_Linear1).getVisibility());
        assertTrue(sw(d, R.id.sent_false_words_switch).isChecked());
        // Choosing 1-6 words turns 1-10 off, so only one sentence length is active.
        click(d, R.id.sent_words_1_6_switch);
        assertFalse(sw(d, R.id.sent_words_1_10_switch).isChecked());
        click(d, R.id.sent_save_button);
        SharedPreferences p = prefs("Sentences_dialog");
        assertFalse(p.getBoolean("isParagraphModeEnable", true));
        assertTrue(p.getBoolean("isFalseWordSelectSent", false));
        assertTrue(p.getBoolean("is1_6wordSentSelect", false));
        // Since the choices differ from the preset, the default flag is saved off.
        assertFalse(p.getBoolean("isDefaultSelectSent", true));

        d = gear(5);
        // Default on restores the preset: paragraph mode back on with its layout shown and
        // no-meaning words off.
        click(d, R.id.sent_default_switch);
        assertTrue(sw(d, R.id.sent_paragraph_mode_switch).isChecked());
        assertEquals(View.VISIBLE, d.findViewById(R.id.paragraph_mode_linear1).getVisibility());
        assertFalse(sw(d, R.id.sent_false_words_switch).isChecked());
    }

    @Test
    public void freeUserSaveWaitsForAnEarnedReward() {
        launch(false);
        // A free user's save opens the offer dialog instead of storing the settings.
        click(gear(3), R.id.char_left_hand_switch, R.id.char_save_button);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("For Apply Character Customization",
                ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Watch Ad", ((TextView) offer.findViewById(R.id.option_premium_button)).getText().toString());
        // Nothing is written yet: the key is not even present in the file.
        assertFalse(prefs("Character_dialog").contains("isLeftHandSelect"));

        // With no ad loaded, pressing Watch Ad stores nothing, even after 13 seconds of looper
        // time.
        click(offer, R.id.option_premium_button); // no ad has loaded: nothing is saved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertFalse(prefs("Character_dialog").contains("isLeftHandSelect"));

        // A test ad is placed in the static field; once it is shown and 13 seconds pass, the
        // pending left-hand setting is saved as off.
        AdManager.rewardedInterstitialAd = RewardedAd.createForTest(1, "reward");
        click(offer, R.id.option_premium_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertFalse(prefs("Character_dialog").getBoolean("isLeftHandSelect", true));
    }

    @Test
    public void cancelAndCloseDismissWithoutSaving() {
        launch(false);
        Dialog d = gear(4);
        // Cancel closes the dialog and stores nothing.
        click(d, R.id.word_left_hand_switch, R.id.word_cancel_button);
        assertFalse(d.isShowing());
        click(gear(4), R.id.word_left_hand_switch, R.id.word_save_button);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Closing the offer drops the pending change and says so with a toast.
        click(offer, R.id.custom_close_button);
        assertFalse(offer.isShowing());
        assertEquals("Not Applied these Customization!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("Words_dialog").contains("isLeftHandSelectWord"));
        // Reopening the dialog shows the stored value again, so the switch that was clicked off is
        // back on.
        assertTrue(gear(4).<SwitchCompat>findViewById(R.id.word_left_hand_switch).isChecked());
    }
}
