/*
 * Interstitial load callback that, depending on variant, stores the loaded ad in one of two
 * AdManager fields or clears that field on failure.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 writes interstitialAd and clears interstitialLoading; any other value writes rewardedAd
     * and leaves every loading flag as it is.
     */
    public final int variant;

    public AdLoadCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (variant) {
            case 0:
                AdManager.interstitialAd = obj;
                AdManager.interstitialLoading = false;
                return;
            default:
                AdManager.rewardedAd = obj;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0:
                // Failure nulls the slot, so an ad stored there earlier is dropped as well.
                AdManager.interstitialAd = null;
                AdManager.interstitialLoading = false;
                return;
            default:
                AdManager.rewardedAd = null;
                return;
        }
    }
}
