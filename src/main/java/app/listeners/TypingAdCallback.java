/*
 * Handles full-screen events for ads shown on the typing screen. actionType 0 is the rewarded ad
 * and any other value the interstitial, both held statically in AdManager. Dismissal or failure to
 * show clears the matching AdManager reference; for the rewarded ad it also clears the activity's
 * adPending flag. Clicks of either kind raise the daily click count that AdLoadState reads.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.belrirex.englishtypingplus.Typing_activity;

import java.util.concurrent.TimeUnit;

public final class TypingAdCallback extends FullScreenContentCallback {

    public final int actionType;
    public final Typing_activity activity;

    public TypingAdCallback(Typing_activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.actionType) {
            case 0: {
                // Unlike AdActionCallback, no reload is started here; the reference is only
                // cleared.
                AdManager.rewardedAd = null;
                this.activity.adPending = false;
                break;
            }
            default: {
                AdManager.interstitialAd = null;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.actionType) {
            case 0: {
                Typing_activity activity = this.activity;
                // Both branches do the same work: bump the count and move the 24-hour expiry
                // forward from this click. For example, a click at noon keeps the count until noon
                // the next day unless a later click extends it.
                activity.adClickCount++;
                SharedPreferences.Editor editor = activity.getSharedPreferences(
                        "AdClickCounter", Context.MODE_PRIVATE).edit();
                editor.putInt("adClickCount", activity.adClickCount);
                editor.putLong(
                        "ExpireTime",
                        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(24 * 60)
                );
                editor.apply();
                break;
            }
            default: {
                Typing_activity activity = this.activity;
                activity.adClickCount++;
                SharedPreferences.Editor editor = activity.getSharedPreferences(
                        "AdClickCounter", Context.MODE_PRIVATE).edit();
                editor.putInt("adClickCount", activity.adClickCount);
                editor.putLong(
                        "ExpireTime",
                        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(24 * 60)
                );
                editor.apply();
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.actionType) {
            case 0: {
                // Failure to show is treated the same as dismissal.
                AdManager.rewardedAd = null;
                this.activity.adPending = false;
                break;
            }
            default: {
                AdManager.interstitialAd = null;
            }
        }
    }

    private final void doNothingOne() {
    }

    private final void doNothingTwo() {
    }

    @Override
    public final void onAdImpression() {
        switch (this.actionType) {
            default: {
            }
        }
    }

}
