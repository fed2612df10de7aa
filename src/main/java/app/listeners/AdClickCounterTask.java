/*
 * Reacts to full-screen ad events for the own-text typing screen, with mode choosing the ad it
 * serves: 0 for the rewarded ad, any other value for the interstitial. A click raises the
 * activity's click count and saves it with an expiry time in the AdClickCounter preferences.
 * Dismissal or a failed show clears the matching static ad in AdManager, and in mode 0 also resets
 * the activity's isTextChanged flag. Impressions change nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class AdClickCounterTask extends FullScreenContentCallback {
    public final int mode;
    public final OwnTextTyping_activity activity;

    public AdClickCounterTask(OwnTextTyping_activity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    private final void doNothing() {}

    private final void doNothingElse() {}

    @Override
    public final void onAdClicked() {
        // Both branches do the same work, so mode has no effect on clicks. The in-memory count is
        // raised first and then written, which keeps the field and the stored value equal; apply()
        // writes the preferences asynchronously.
        switch (this.mode) {
            case 0:
                OwnTextTyping_activity ownTextActivity = this.activity;
                ownTextActivity.adClickCount++;
                SharedPreferences preferences = ownTextActivity.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("adClickCount", ownTextActivity.adClickCount);
                long currentTime = System.currentTimeMillis();
                int minutesUntilExpire = 1440;
                long expireTimeMillis = TimeUnit.MINUTES.toMillis(minutesUntilExpire);
                // ExpireTime is reset on every click to now plus 1440 minutes, which is 86,400,000
                // ms; a click at time T stores T + 86,400,000, one day later.
                long futureTimeMillis = currentTime + expireTimeMillis;
                editor.putLong("ExpireTime", futureTimeMillis);
                editor.apply();
                break;
            default:
                OwnTextTyping_activity ownTextActivity2 = this.activity;
                ownTextActivity2.adClickCount++;
                SharedPreferences preferences2 = ownTextActivity2.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = preferences2.edit();
                editor2.putInt("adClickCount", ownTextActivity2.adClickCount);
                long currentTime2 = System.currentTimeMillis();
                int minutesUntilExpire2 = 1440;
                long expireTimeMillis2 = TimeUnit.MINUTES.toMillis(minutesUntilExpire2);
                long futureTimeMillis2 = currentTime2 + expireTimeMillis2;
                editor2.putLong("ExpireTime", futureTimeMillis2);
                editor2.apply();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Setting the static reference to null drops the ad that was just shown, so later checks
        // of AdManager find none until another one is stored there.
        switch (this.mode) {
            case 0:
                AdManager.rewardedAd = null;
                this.activity.isTextChanged = false;
                break;
            default:
                AdManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is handled exactly like a dismissal.
        switch (this.mode) {
            case 0:
                AdManager.rewardedAd = null;
                this.activity.isTextChanged = false;
                break;
            default:
                AdManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
        }
    }
}
