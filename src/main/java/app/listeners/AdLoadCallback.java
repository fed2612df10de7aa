package app.listeners;

/**
 * Variant 0 fills interstitialAd and clears interstitialLoading. Other values fill rewardedAd,
 * which has no loading flag.
 */
public final class AdLoadCallback extends m2.b_2 {
    public final int variant;

    public AdLoadCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (variant) {
            case 0:
                AdManager.interstitialAd = (m2.a_2) obj;
                AdManager.interstitialLoading = false;
                return;
            default:
                AdManager.rewardedAd = (m2.a_2) obj;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(Z1.n_2 error) {
        switch (variant) {
            case 0:
                // A failed load empties the slot so callers see no ad.
                AdManager.interstitialAd = null;
                AdManager.interstitialLoading = false;
                return;
            default:
                AdManager.rewardedAd = null;
                return;
        }
    }
}
