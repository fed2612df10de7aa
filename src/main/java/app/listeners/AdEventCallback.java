/*
 * Handles full-screen ad events for one of four ad slots, chosen by the mode number; each slot's
 * ad object is a static field on AdManager. A click from any slot adds one to the learn activity's
 * adClickCount and saves it in the "AdClickCounter" preferences, along with an expiry time one day
 * after that click. When an ad is dismissed or fails to show, the slot's static reference is set
 * to null. Modes 1 and 2 then request a new load. The default slot instead clears the activity's
 * isFullScreenAdShowing flag. Impressions change nothing in any mode.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

/**
 * The mode picks the ad slot: 0 is interstitialAd, 1 rewardedInterstitialAd, 2
 * rewardedInterstitialAdSecond, and any other rewardedAd.
 */
public final class AdEventCallback extends FullScreenContentCallback {
    /**
     * Selects the slot; it is fixed at construction, so each ad needs its own instance.
     */
    public final int mode;
    /**
     * The activity whose adClickCount and isFullScreenAdShowing fields these callbacks change.
     */
    public final Advance_Learn_activity learnActivity;
    public AdEventCallback(Advance_Learn_activity learnActivity, int i) {
        super();
        this.mode = i;
        this.learnActivity = learnActivity;
    }

    @Override
    public void onAdImpression() {
        // Every branch is empty, so an impression has no effect for any slot.
        switch (this.mode){
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClicked() {
        // All four branches run the same steps, so the click count is shared across slots rather
        // than kept per slot.
        switch (this.mode){
            case 0: {
                Advance_Learn_activity learnActivity = this.learnActivity;
                // The in-memory count goes up first so that the value written below includes this
                // click.
                learnActivity.adClickCount++;
                SharedPreferences.Editor edit = learnActivity.getSharedPreferences("AdClickCounter", 0).edit();
                edit.putInt("adClickCount", learnActivity.adClickCount);
                // The expiry is 1440 minutes, which is 86,400,000 ms after the current time. Each
                // click rewrites it, so the day is counted from the most recent click.
                edit.putLong("ExpireTime", (TimeUnit.MINUTES.toMillis(1440L) + System.currentTimeMillis()));
                // apply() commits the edit asynchronously, so the UI thread does not wait for the
                // disk write.
                edit.apply();
                break;
            }
            case 1: {
                Advance_Learn_activity learnActivity = this.learnActivity;
                learnActivity.adClickCount++;
                SharedPreferences.Editor edit = learnActivity.getSharedPreferences("AdClickCounter", 0).edit();
                edit.putInt("adClickCount", learnActivity.adClickCount);
                edit.putLong("ExpireTime", (TimeUnit.MINUTES.toMillis(1440L) + System.currentTimeMillis()));
                edit.apply();
                break;
            }
            case 2: {
                Advance_Learn_activity learnActivity = this.learnActivity;
                learnActivity.adClickCount++;
                SharedPreferences.Editor edit = learnActivity.getSharedPreferences("AdClickCounter", 0).edit();
                edit.putInt("adClickCount", learnActivity.adClickCount);
                edit.putLong("ExpireTime", (TimeUnit.MINUTES.toMillis(1440L) + System.currentTimeMillis()));
                edit.apply();
                break;
            }
            default: {
                Advance_Learn_activity learnActivity = this.learnActivity;
                learnActivity.adClickCount++;
                SharedPreferences.Editor edit = learnActivity.getSharedPreferences("AdClickCounter", 0).edit();
                edit.putInt("adClickCount", learnActivity.adClickCount);
                edit.putLong("ExpireTime", (TimeUnit.MINUTES.toMillis(1440L) + System.currentTimeMillis()));
                edit.apply();
                break;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissed and failed-to-show run identical steps for each mode.
        switch (this.mode){
            case 0:
                // The interstitial slot is only cleared; nothing here loads a replacement for it.
                AdManager.interstitialAd = null;
                break;
            case 1:
                AdManager.rewardedInterstitialAd = null;
                // The reference is cleared before the reload starts, so the slot is empty until
                // the new ad arrives.
                AdManager.loadRewardedInterstitialAd(learnActivity);
                break;
            case 2:
                AdManager.rewardedInterstitialAdSecond = null;
                // Mode 2 clears the second rewarded interstitial but starts a load through
                // loadRewardedAd.
                AdManager.loadRewardedAd(learnActivity);
                break;
            default:
                AdManager.rewardedAd = null;
                // Only the default slot resets isFullScreenAdShowing; modes 0 to 2 leave the flag
                // as it is.
                learnActivity.isFullScreenAdShowing = false;
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same steps as onAdDismissedFullScreenContent, so the slot is freed whether or not the ad
        // ever appeared.
        switch (this.mode){
            case 0:
                AdManager.interstitialAd = null;
                break;
            case 1:
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(learnActivity);
                break;
            case 2:
                AdManager.rewardedInterstitialAdSecond = null;
                AdManager.loadRewardedAd(learnActivity);
                break;
            default:
                AdManager.rewardedAd = null;
                learnActivity.isFullScreenAdShowing = false;
                break;
        }
    }
}
