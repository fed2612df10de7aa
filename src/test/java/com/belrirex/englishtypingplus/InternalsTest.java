/*
 * Calls two app callbacks directly: the exam screen's time-up ad flow, which shows the ad held in
 * AdManager's static slot and leaves the slot empty after dismissal, and the upload success
 * callback of CallbackDispatcher, which clears only the flag of the table it names and sets the
 * next upload hold in User_Details.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dispatch2.CallbackDispatcher;
import app.listeners.AdManager;

/** The app branches of the merged dispatchers: the time-up ad slot and the upload bookkeeping. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    @Test
    public void examTimeUpAdShowsTheLoadedSlotAndEmptiesIt() {
        // The exam screen needs a Title extra to start.
        Intent intent = new Intent().putExtra("Title", "Exam");
        OwnExamTyping_Activity exam = Robolectric.buildActivity(OwnExamTyping_Activity.class, intent).setup().get();
        // Puts a loaded ad into the static slot the prompt reads.
        AdManager.rewardedAd = InterstitialAd.createForTest();
        OwnExamTyping_Activity.showRatingPrompt(exam);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The prompt shows a progress dialog and acts after AdManager.progressDelayTimeInMillis;
        // advancing the looper clock by exactly that delay runs the delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.progressDelayTimeInMillis));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The shown ad was dismissed: its callback empties the same slot the screen checked.
        assertNull(AdManager.rewardedAd);
    }

    @Test
    public void uploadSuccessClearsTheFlagOfThatTableOnly() {
        writeUserDataService service = Robolectric.buildService(writeUserDataService.class).get();
        // The dispatcher writes through the service's own prefs, so the test reads the same file.
        SharedPreferences flags = service.getSharedPreferences("is_write_test_scores", Context.MODE_PRIVATE);
        flags.edit().putBoolean("isOwnTextOldPractice", true).putBoolean("isExamModePractice", true)
                .putBoolean("isPasteOwnTextPractice", true).commit();
        // The dispatcher gets the service and a prefs file name; on success it clears the flag
        // that belongs to that file.
        new CallbackDispatcher(16, service, "OwnTextOld_Practice_SH").onSuccess(null);
        assertFalse(flags.getBoolean("isOwnTextOldPractice", true));
        // The exam-mode flag is still set, so success for one table leaves the others alone.
        assertTrue(flags.getBoolean("isExamModePractice", false));
        new CallbackDispatcher(16, service, "PasteOwnText_Practice_SH").onSuccess(null);
        assertFalse(flags.getBoolean("isPasteOwnTextPractice", true));
        // After a success the stored writeTestScoreAfter lies in the future, which holds back the
        // next upload.
        assertTrue(service.getSharedPreferences("User_Details", Context.MODE_PRIVATE)
                .getLong("writeTestScoreAfter", 0) > System.currentTimeMillis());
    }
}
