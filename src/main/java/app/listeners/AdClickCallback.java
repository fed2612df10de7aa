/*
 * Reacts to full-screen ad events for one of two screens. Mode 0 or 1 casts the target to
 * OwnExamTyping_Activity and any other mode casts it to Learn_activity, so a mode that does not
 * match the target's type makes the cast throw ClassCastException. A click raises the screen's
 * in-memory adClickCount and writes it, with an expiry stamp, to the "AdClickCounter" preferences.
 * When the ad closes or fails to show, the matching shared AdManager reference is cleared: the
 * rewarded ad for mode 0 and the interstitial ad otherwise.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.englishtypingplus.Learn_activity;
import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class AdClickCallback extends FullScreenContentCallback {

    /**
     * Picks the branch in every callback; mode 0 is also the only mode that clears the rewarded ad
     * and resets the exam screen's isTextReset flag.
     */
    public final int mode;
    public final AppCompatActivity target;

    public AdClickCallback(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Counts the click and keeps the counter for one day
    @Override
    public void onAdClicked() {
        switch (mode) {
            case 0:
                OwnExamTyping_Activity own = (OwnExamTyping_Activity) target;
                // The in-memory count is raised first and that new total is what gets stored, so
                // the preference holds the activity's latest count.
                own.adClickCount++;
                SharedPreferences.Editor ownEditor = own.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE).edit();
                ownEditor.putInt("adClickCount", own.adClickCount);
                // 1440 minutes is 86,400,000 ms, so a click at time T stores T + 86,400,000 as
                // ExpireTime; each later click overwrites it and pushes the expiry out again.
                long expiresAt1 = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440);
                ownEditor.putLong("ExpireTime", expiresAt1);
                // apply() queues the write in the background, so the ad callback does not wait on
                // disk.
                ownEditor.apply();
                break;
            case 1:
                own = (OwnExamTyping_Activity) target;
                own.adClickCount++;
                ownEditor = own.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE).edit();
                ownEditor.putInt("adClickCount", own.adClickCount);
                long expiresAt2 = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440);
                ownEditor.putLong("ExpireTime", expiresAt2);
                ownEditor.apply();
                break;
            default:
                Learn_activity learn = (Learn_activity) target;
                learn.adClickCount++;
                SharedPreferences.Editor learnEditor = learn.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE).edit();
                learnEditor.putInt("adClickCount", learn.adClickCount);
                long expiresAt3 = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440);
                learnEditor.putLong("ExpireTime", expiresAt3);
                learnEditor.apply();
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                // Nulling the shared reference stops the ad that was just shown from being reached
                // again through AdManager.
                AdManager.rewardedAd = null;
                ((OwnExamTyping_Activity) target).isTextReset = false;
                break;
            case 1:
                AdManager.interstitialAd = null;
                break;
            default:
                AdManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                // A failure to show is handled exactly like a dismissal, so the same resets happen
                // whether or not the ad ever appeared.
                AdManager.rewardedAd = null;
                ((OwnExamTyping_Activity) target).isTextReset = false;
                break;
            case 1:
                AdManager.interstitialAd = null;
                break;
            default:
                AdManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public void onAdImpression() {

    }
}
