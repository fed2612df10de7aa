// Stand-in for Google Mobile Ads SDK / AdMob (not served by Maven Central): a rewarded ad. load() never fills: the callback gets
// onAdFailedToLoad(no fill, code 3) on the main looper, so the app never holds one and no reward is earned.
// Test-only hook: createForTest(amount, type) makes an ad whose show() reports shown, grants that reward, then
// dismissed (each posted to the main looper).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final RewardItem reward;
    private FullScreenContentCallback callback;

    RewardedAd(RewardItem reward) {
        this.reward = reward;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    /** Test-only: an ad that grants the given reward when shown. Never called by the app. */
    public static RewardedAd createForTest(int amount, String type) {
        return new RewardedAd(new RewardItem() {
            @Override
            public int getAmount() { return amount; }

            @Override
            public String getType() { return type; }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(reward);
        });
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
