package app.listeners;

/**
 * Variant 0 owns rewardedInterstitialAd, other values own rewardedInterstitialAdSecond. Both
 * outcomes clear the matching loading flag, so the gate stops waiting and may request a new load.
 */
public final class InterstitialAdCallback extends t2.d_2 {
    public final int variant;

    public InterstitialAdCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (variant) {
            case 0:
                AdManager.rewardedInterstitialAd = (t2.c_2) obj;
                AdManager.rewardedInterstitialLoading = false;
                return;
            default:
                AdManager.rewardedInterstitialAdSecond = (t2.c_2) obj;
                AdManager.rewardedInterstitialLoadingSecond = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(Z1.n_2 error) {
        switch (variant) {
            case 0:
                // A failed load leaves the slot empty, so a later gate click asks for a new load.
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
