/*
 * Runs one of five deferred actions on the learning activity, chosen by kind. Kind 0 hides the
 * action bar if it is showing, and kinds 1 and 3 show an interstitial or rewarded ad directly.
 * Kind 2 and the default first check the matching AdManager static field; if it is null, they
 * close the ad-loading dialog and show an error toast instead.
 */
package app.listeners;

import android.widget.Toast;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class AdvanceLearnRunnable implements Runnable {
    public final int kind;
    public final Advance_Learn_activity activity;

    public AdvanceLearnRunnable(Advance_Learn_activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Advance_Learn_activity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (activity.getSupportActionBar().isShowing()) {
                    activity.getSupportActionBar().hide();
                    return;
                }
                return;
            case 1:
                activity.showInterstitialAd();
                return;
            case 2:
                // When rewardedInterstitialAd is null, the loading dialog is dismissed only if it
                // is showing, and is made cancelable again before the error toast (duration 0 is
                // Toast.LENGTH_SHORT).
                if (AdManager.rewardedInterstitialAd != null) {
                    activity.showInterstitialAd();
                    return;
                }
                if (activity.adLoadingDialog.isShowing()) {
                    activity.adLoadingDialog.dismiss();
                    activity.adLoadingDialog.setCancelable(true);
                }
                Toast.makeText(activity, "Something Went Wrong, Try Again.", 0).show();
                return;
            case 3:
                activity.showRewardedAd();
                return;
            default:
                // Every kind above 3, and any negative kind, repeats the kind 2 pattern but checks
                // rewardedInterstitialAdSecond and calls showRewardedAd.
                if (AdManager.rewardedInterstitialAdSecond != null) {
                    activity.showRewardedAd();
                    return;
                }
                if (activity.adLoadingDialog.isShowing()) {
                    activity.adLoadingDialog.dismiss();
                    activity.adLoadingDialog.setCancelable(true);
                }
                Toast.makeText(activity, "Something Went Wrong, Try Again.", 0).show();
                return;
        }
    }
}
