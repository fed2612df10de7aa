/*
 * Rewarded ad load callback that fills one of AdManager's two rewarded interstitial slots: variant
 * 0 fills the first, and any other value fills the second.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class InterstitialAdCallback extends RewardedAdLoadCallback {
    public final int variant;

    public InterstitialAdCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        switch (variant) {
            case 0:
                AdManager.rewardedInterstitialAd = obj;
                // Both outcomes clear the matching loading flag, so AdGateClickListener stops
                // taking its waiting branch once a result arrives. On failure the slot is also
                // nulled, so the click handler falls through to requesting a new load.
                AdManager.rewardedInterstitialLoading = false;
                return;
            default:
                AdManager.rewardedInterstitialAdSecond = obj;
                AdManager.rewardedInterstitialLoadingSecond = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0:
                AdManager.rewardedInterstitialAd = null;
                AdManager.rewardedInterstitialLoading = false;
                return;
            default:
                AdManager.rewardedInterstitialAdSecond = null;
                AdManager.rewardedInterstitialLoadingSecond = false;
                return;
        }
    }
}
