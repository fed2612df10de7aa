/*
 * Receives the result of an app-open load started by AdLoadState and writes it back into that
 * shared state. Either outcome clears isLoading so a later check may load again; only success
 * stores the ad and its load time for the age check.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdLoadState owner;

    public AdLoadCallback2(AdLoadState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        this.owner.loadedAd = loadedAd;
        this.owner.isLoading = false;
        this.owner.lastLoadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.owner.isLoading = false;
    }

}
