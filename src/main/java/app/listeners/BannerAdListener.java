package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Main-screen banner: a loaded banner is put into the ad container; a failed load holds back the
 * next request for afterResendMBannerAdRequest seconds.
 */
public final class BannerAdListener extends AdListener {
    public final MainActivity activity;
    public final AdView adView;

    public BannerAdListener(MainActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        activity.adRetryTime = System.currentTimeMillis() + 1000L * AdManager.rewardedIntervalSeconds;
    }
}
