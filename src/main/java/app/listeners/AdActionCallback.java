/*
 * Reacts to full-screen ad events for two kinds of ad, chosen by actionType. Value 0 handles an
 * app-open ad kept in an AdLoadState; any other value handles the rewarded interstitial held
 * statically in AdManager. The three Object fields are cast differently in each branch, so a
 * caller must pass objects that match actionType. For 0, target is the AdLoadState, context an
 * AdOutcomeListener and extra the Activity. For click counting (1) and the default, target is a
 * Typing_activity and context a Context. The default also casts extra to a mode String. On
 * dismissal or failure the spent ad is cleared and a new load is started.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.belrirex.englishtypingplus.Typing_activity;

import java.util.concurrent.TimeUnit;

public final class AdActionCallback extends FullScreenContentCallback {

    /**
     * Selects the branch in each callback and decides which runtime types the three Object fields
     * must hold; a mismatch fails with ClassCastException.
     */
    public final int actionType;
    public final Object target;
    public final Object context;
    public final Object extra;

    public AdActionCallback(Object target, Object context, Object extra, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.actionType) {
            case 0: {
                AdLoadState owner = (AdLoadState) this.target;
                AdOutcomeListener listener = (AdOutcomeListener) this.context;
                Activity activity = (Activity) this.extra;
                // Clearing loadedAd is what lets the reload below proceed, because
                // loadAdIfEligible skips loading while a cached ad is present and still young.
                owner.loadedAd = null;
                owner.isShowingAd = false;
                listener.onDismissed();
                owner.loadAdIfEligible(activity);
                break;
            }
            default: {
                Context context = (Context) this.context;
                String mode = (String) this.extra;
                // The static reference is dropped and a fresh load requested right away, so later
                // callers see either null or a newly loaded ad.
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(context);
                // Only the "NextTest" mode advances the level, and mode must be non-null here or
                // equals throws.
                if (mode.equals("NextTest")) {
                    Typing_activity activity = (Typing_activity) this.target;
                    // Advances only when the unlocked level is exactly one past the current one;
                    // for example, level "3" with unlockedLevel 4 moves to "4". level must parse
                    // as an int or NumberFormatException is thrown.
                    if (activity.unlockedLevel == Integer.parseInt(activity.level) + 1) {
                        activity.isWatchRewardAd = false;
                        activity.level = String.valueOf(Integer.parseInt(activity.level) + 1);
                        // The activity restarts itself with its own Intent, so the new level and
                        // the reward flag are written into that Intent before finish and
                        // startActivity.
                        activity.getIntent().putExtra("LevelNo", activity.level);
                        activity.getIntent().putExtra("isWatchRewardAd", true);
                        activity.finish();
                        activity.startActivity(activity.getIntent());
                        Toast.makeText(activity, "Level No. : " + activity.level, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        // Only actionType 1 counts clicks; other values ignore them.
        switch (this.actionType) {
            case 1: {
                Typing_activity activity = (Typing_activity) this.target;
                Context context = (Context) this.context;
                // Bumps the in-memory count and stores it with an expiry 1440 minutes (24 hours)
                // after this click. AdLoadState wipes the store once that time passes and stops
                // loading app-open ads at 6 clicks.
                activity.adClickCount++;
                SharedPreferences.Editor editor = context.getSharedPreferences(
                        "AdClickCounter", Context.MODE_PRIVATE).edit();
                editor.putInt("adClickCount", activity.adClickCount);
                editor.putLong(
                        "ExpireTime",
                        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(24 * 60)
                );
                editor.apply();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.actionType) {
            case 0: {
                AdLoadState owner = (AdLoadState) this.target;
                AdOutcomeListener listener = (AdOutcomeListener) this.context;
                Activity activity = (Activity) this.extra;
                owner.loadedAd = null;
                owner.isShowingAd = false;
                listener.onFailed();
                owner.loadAdIfEligible(activity);
                break;
            }
            default: {
                Context context = (Context) this.context;
                // Failure to show is handled like dismissal but never advances the level.
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(context);
                break;
            }
        }
    }

    private final void doNothingOne() {
    }

    private final void doNothingTwo() {
    }

    @Override
    public final void onAdImpression() {
        switch (this.actionType) {
            default: {
            }
        }
    }

}
