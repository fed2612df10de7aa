/*
 * Runs after a delay posted by AdGateClickListener and shows a rewarded interstitial from one of
 * AdManager's two slots. Variants 0 and 2 are posted only when the first or second slot was filled
 * at click time, so they show the ad directly. Variants 1 and 3 are posted while an ad was still
 * loading; they re-check the slot and, if it is still empty, close the loading dialog and show a
 * failure toast.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Typing_activity;

public final class DelayedTestStarter implements Runnable {
    public final int variant;

    public final Typing_activity activity;
    public final Context context;
    public final String testName;


    public DelayedTestStarter(Typing_activity typing_activity, String name, Context context, int variant) {
        this.variant = variant;
        this.activity = typing_activity;
        this.testName = name;
        this.context = context;
    }

    @Override
    public final void run() {
        // Negative values and any value above 3 take the default branch, which re-checks the
        // second slot.
        switch (this.variant) {
            case 0: {
                Typing_activity typing_activity = this.activity;
                typing_activity.showRewardedInterstitialAd(this.context, this.testName);
                return;
            }
            case 1:
                if (AdManager.rewardedInterstitialAd != null) {
                    Typing_activity typing_activity = this.activity;
                    typing_activity.showRewardedInterstitialAd(this.context, this.testName);
                    return;
                }
                // setCancelable(true) undoes the lock the click handler set while waiting, so the
                // user can dismiss the dialog again.
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                    this.activity.loadingDialog.setCancelable(true);
                }
                Toast.makeText(this.context, "Something Went Wrong, Try Again.", 0).show();
                return;
            case 2: {
                Typing_activity typing_activity = this.activity;
                typing_activity.showRewardedInterstitialAdSecond(this.context, this.testName);
                return;
            }
            default:
                if (AdManager.rewardedInterstitialAdSecond != null) {
                    Typing_activity typing_activity = this.activity;
                    typing_activity.showRewardedInterstitialAdSecond(this.context, this.testName);
                    return;
                }
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                    this.activity.loadingDialog.setCancelable(true);
                }
                Toast.makeText(this.context, "Something Went Wrong, Try Again.", 0).show();
                return;
        }
    }
}
