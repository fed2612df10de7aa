/*
 * Full-screen ad callback shared by two ad slots, chosen by the constructor's int: 0 is the slot
 * held in AdManager.rewardedInterstitialAd, and any other value is the one in
 * rewardedInterstitialAdSecond. A click raises the adapter's pendingCount and writes it, with a
 * one-day expiry, to the "AdClickCounter" preferences. A dismissal or a failed show clears that
 * slot's static ad field and asks AdManager to load a replacement for the same slot.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Slot selector. Only 0 is matched explicitly, so in the handlers that have a default branch
     * every other value takes the second slot's path.
     */
    public final int i;
    public final CustomizationAdapter activity;

    public AdCallback(CustomizationAdapter activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public void onAdImpression() {
        switch (i) {
            case 0:
                CustomizationAdapter homeActivity = activity;
                break;
            case 1:
                CustomizationAdapter ci = activity;
                break;
        }
    }

    // counts the ad click and stores it with an expiry one day ahead
    @Override
    public void onAdClicked() {
        switch (i) {
            case 0:
                CustomizationAdapter homeActivity = activity;
                // The counter is raised in memory first and the stored value is then overwritten
                // with it, so the saved count follows pendingCount rather than being added to what
                // is already on disk.
                homeActivity.pendingCount++;
                SharedPreferences prefs = homeActivity.context.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("adClickCount", homeActivity.pendingCount);
                long currentTime = System.currentTimeMillis();
                // 1440 minutes is 86,400,000 ms, so a click at time T stores T plus 24 hours, and
                // each later click pushes the expiry forward again.
                long expireTime = currentTime + TimeUnit.MINUTES.toMillis(1440L);

                editor.putLong("ExpireTime", expireTime);
                editor.apply();
                break;
            default:
                CustomizationAdapter ci = activity;
                ci.pendingCount++;
                SharedPreferences prefs2 = ci.context.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putInt("adClickCount", ci.pendingCount);
                long currentTime2 = System.currentTimeMillis();
                long expireTime2 = currentTime2 + TimeUnit.MINUTES.toMillis(1440L);

                editor2.putLong("ExpireTime", expireTime2);
                editor2.apply();
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (i) {
            case 0:
                // The used ad is dropped before a new one is requested. Dismissed and
                // failed-to-show take the same steps.
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(activity.context);
                break;
            // Every slot other than 0 reloads through loadRewardedAd, not through the interstitial
            // loader.
            default:
                AdManager.rewardedInterstitialAdSecond = null;
                AdManager.loadRewardedAd(activity.context);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (i) {
            case 0:
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(activity.context);
                break;
            default:
                AdManager.rewardedInterstitialAdSecond = null;
                AdManager.loadRewardedAd(activity.context);
                break;
        }
    }
}
