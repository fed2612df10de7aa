/*
 * Runs one of four deferred ad actions against a CustomizationAdapter for the stored type string.
 * Codes 0 and 2 show a rewarded or an interstitial ad straight away. Code 1 and any other code
 * first check a preloaded ad slot in AdManager. If that slot is empty, they close the adapter's ad
 * dialog and show an error toast instead.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 calls showRewardedAd, 1 calls it only if
     * rewardedInterstitialAd is loaded, 2 calls showInterstitialAd, and any other value calls it
     * only if rewardedInterstitialAdSecond is loaded.
     */
    public final int action;
    public final CustomizationAdapter adapter;
    public final String type;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                adapter.showRewardedAd(type);
                return;
            case 1: {
                RewardedAd premiumStatus = AdManager.rewardedInterstitialAd;
                CustomizationAdapter customizationAdapter = adapter;
                if (premiumStatus != null) {
                    customizationAdapter.showRewardedAd(type);
                    return;
                }
                // With no ad loaded, the ad dialog is dismissed only if it is still showing, and
                // it is made cancelable again; the toast uses duration 0, which is
                // Toast.LENGTH_SHORT.
                if (customizationAdapter.adDialog.isShowing()) {
                    customizationAdapter.adDialog.dismiss();
                    customizationAdapter.adDialog.setCancelable(true);
                }
                Toast.makeText(customizationAdapter.context, "Something Went Wrong, Try Again.", 0).show();
                return;
            }
            case 2:
                adapter.showInterstitialAd(type);
                return;
            default: {
                // Reads the second ad slot but calls showInterstitialAd, matching case 2 rather
                // than case 0.
                RewardedAd premiumStatus = AdManager.rewardedInterstitialAdSecond;
                CustomizationAdapter customizationAdapter = adapter;
                if (premiumStatus != null) {
                    customizationAdapter.showInterstitialAd(type);
                    return;
                }
                if (customizationAdapter.adDialog.isShowing()) {
                    customizationAdapter.adDialog.dismiss();
                    customizationAdapter.adDialog.setCancelable(true);
                }
                Toast.makeText(customizationAdapter.context, "Something Went Wrong, Try Again.", 0).show();
                return;
            }
        }
    }

    public DeferredActionRunnable(CustomizationAdapter customizationAdapter, String str, int action) {
        this.action = action;
        this.adapter = customizationAdapter;
        this.type = str;
    }
}
