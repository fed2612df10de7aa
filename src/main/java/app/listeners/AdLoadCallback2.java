package app.listeners;

import b2.a_2;
import b2.b_2;
import Z1.n_2;

import java.util.Date;

/**
 * Stores the result of an app-open ad load back into the AdLoadState that started it.
 */
public final class AdLoadCallback2 extends a_2 {

    public final AdLoadState owner;

    public AdLoadCallback2(AdLoadState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object nullable) {
        b_2 loadedAd = (b_2) nullable;
        this.owner.loadedAd = loadedAd;
        this.owner.isLoading = false;
        this.owner.lastLoadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(n_2 adError) {
        // Only clears the flag, so a later loadAdIfEligible call can retry.
        this.owner.isLoading = false;
    }

}
