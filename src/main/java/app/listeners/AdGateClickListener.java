/*
 * Handles a click on a watch-ad button in the typing screen, and does one of two things depending
 * on which constructor built it. The ad flow first refreshes the ad-click count from the
 * "AdClickCounter" preferences. It then schedules a DelayedTestStarter to show a ready rewarded
 * ad, waits for one that is still loading, or requests a load and explains by toast why nothing is
 * shown. Portrait uses AdManager's first rewarded interstitial slot with starter variants 0 and 1,
 * and landscape uses the second slot with variants 2 and 3. The other flow closes the reward
 * dialog and, unless the name is "NextTest", reloads that test type's settings and starts typing.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Typing_activity;

public final class AdGateClickListener implements View.OnClickListener {
    /**
     * 0 selects the ad flow and 1 the dialog-closing flow; only the constructor overload chosen
     * sets it.
     */
    public final int variant;

    public final Typing_activity activity;
    public final String testName;
    public final Context context;


    /**
     * The parameter order (activity, Context, String) selects variant 0, while the overload below
     * takes the same values as (activity, String, Context) and selects variant 1, so swapping two
     * arguments changes what a click does.
     */
    public AdGateClickListener(Typing_activity typing_activity, Context context, String name) {
        this.variant = 0;
        this.activity = typing_activity;
        this.context = context;
        this.testName = name;
    }

    public AdGateClickListener(Typing_activity typing_activity, String name, Context context) {
        this.variant = 1;
        this.activity = typing_activity;
        this.testName = name;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Every path in case 0 ends in return, so it never falls into the default branch.
        switch (variant) {
            case 0: {
                Typing_activity typing_activity = this.activity;
                Context context = this.context;
                String name = this.testName;
                // Landscape uses the second rewarded ad slot.
                if (context.getResources().getConfiguration().orientation == 2) {
                    SharedPreferences sharedPreferences = typing_activity.getSharedPreferences("AdClickCounter", 0);
                    typing_activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // A missing ExpireTime reads as -1, which is below any current time, so a
                    // count with no stored expiry is treated as expired and reset to 0.
                    if (sharedPreferences.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                        edit.putInt("adClickCount", 0);
                        edit.apply();
                        // apply() updates the in-memory preferences at once, so this re-read
                        // yields 0 even before the disk write finishes.
                        typing_activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    }
                    // The ad is already loaded, so the loading dialog is shown and starter variant
                    // 2 runs after 600 ms; that variant shows the ad without checking the slot
                    // again.
                    if (AdManager.rewardedInterstitialAdSecond != null) {
                        try {
                            // Any exception from showing the dialog is ignored, so the ad is still
                            // scheduled.
                            typing_activity.loadingDialog.show();
                        } catch (Exception ignored) {
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTestStarter(typing_activity, name, context, 2), 600L);
                        return;
                    } else if (AdManager.rewardedInterstitialLoadingSecond) {
                        try {
                            typing_activity.loadingDialog.show();
                            typing_activity.loadingDialog.setCancelable(false);
                            Toast.makeText(context, "Please Wait 10 Seconds for loading Ad.", 0).show();
                        } catch (Exception ignored) {
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTestStarter(typing_activity, name, context, 3), 12000L);
                        return;
                    } else {
                        // Loads are requested only below five clicks in the current window; with a
                        // stored count of 4 a request is made, with 5 only the toast appears.
                        if (typing_activity.adClickCount < 5) {
                            AdManager.loadRewardedAd(context);
                        }
                        // isPlacedAdLimit only picks which message is shown; both ways end the
                        // click without an ad.
                        if (!AdManager.isPlacedAdLimit) {
                            Toast.makeText(context, "Ad Not Ready Yet, Please Try Again after few Seconds.", 0).show();
                            return;
                        } else {
                            Toast.makeText(context, "Watch Ad Feature Not Works for a Few Days due to Ad Provider.", 0).show();
                            return;
                        }
                    }
                } else {
                    // This is the same reset as the landscape branch; the two branches differ only
                    // in the AdManager slot, loading flag, load method and starter variants 0 and
                    // 1.
                    SharedPreferences sharedPreferences = typing_activity.getSharedPreferences("AdClickCounter", 0);
                    typing_activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (sharedPreferences.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                        edit.putInt("adClickCount", 0);
                        edit.apply();
                        typing_activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    }
                    if (AdManager.rewardedInterstitialAd != null) {
                        try {
                            typing_activity.loadingDialog.show();
                        } catch (Exception ignored) {
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTestStarter(typing_activity, name, context, 0), 600L);
                        return;
                    } else if (AdManager.rewardedInterstitialLoading) {
                        try {
                            typing_activity.loadingDialog.show();
                            typing_activity.loadingDialog.setCancelable(false);
                            Toast.makeText(context, "Please Wait 10 Seconds for loading Ad.", 0).show();
                        } catch (Exception ignored) {
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTestStarter(typing_activity, name, context, 1), 12000L);
                        return;
                    } else {
                        if (typing_activity.adClickCount < 5) {
                            // Portrait requests loadRewardedInterstitialAd where landscape
                            // requests loadRewardedAd, the same pairing RewardAdTask uses when it
                            // clears a slot.
                            AdManager.loadRewardedInterstitialAd(context);
                        }
                        if (!AdManager.isPlacedAdLimit) {
                            Toast.makeText(context, "Ad Not Ready Yet, Please Try Again after few Seconds.", 0).show();
                            return;
                        } else {
                            Toast.makeText(context, "Watch Ad Feature Not Works for a Few Days due to Ad Provider.", 0).show();
                            return;
                        }
                    }
                }
            }
            default: {
                Typing_activity typing_activity = this.activity;
                String name = this.testName;
                Context context = this.context;
                // "NextTest" only closes the reward dialog; no settings are reloaded and typing is
                // not restarted.
                if (name.equals("NextTest")) {
                    typing_activity.rewardAdDialog.dismiss();
                } else {
                    if (name.equals("Char")) {
                        typing_activity.loadCharacterSettings();
                    } else if (name.equals("Word")) {
                        typing_activity.loadWordSettings();
                    } else {
                        typing_activity.loadSentenceSettings();
                    }
                    typing_activity.rewardAdDialog.dismiss();
                    typing_activity.startTyping();
                    Toast.makeText(context, "Not Applied these Customization!", 0).show();
                }
                return;
            }
        }
    }
}
