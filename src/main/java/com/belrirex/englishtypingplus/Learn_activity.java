package com.belrirex.englishtypingplus;

import insets.LegacyInsetsController;
import insets.Api30InsetsController;
import insets.Api35InsetsController;

import decor.DecorViewWrapper;

import ads.AdRequestBuilder;
import ads.AdSizeHelper;
import ads.BannerAdView;
import ads.AdRequest;

import appbar.AppBar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.result.c_2;

import com.google.ads.mediation.e;

import listeners.AdManager;
import app.listeners.AdClickCallback;
import app.listeners.NetworkMonitor;
import app.listeners.ScrollAdListener;

import base.ActivityBase;

import windowcontrol.EdgeToEdgeController;

import java.util.Objects;

public class Learn_activity extends ActivityBase {

	public RelativeLayout adContainer;
	public int adClickCount;
	public ScrollView scrollView;
	public boolean isPremiumUser;
	public NetworkMonitor connectionHelper;
	public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);

        final AppBar actionBar = getAppBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeAsUpEnabled(true);
        getAppBar().setTitleText("Basics Learn");

		if (Build.VERSION.SDK_INT >= 35) {
			Window window = getWindow();
			DecorViewWrapper decorViewWrapper = new DecorViewWrapper(getWindow().getDecorView());
			int sdkInt = Build.VERSION.SDK_INT;
			EdgeToEdgeController edgeToEdgeController = sdkInt >= 35
					? new Api35InsetsController(window, decorViewWrapper)
					: sdkInt >= 30
							? new Api30InsetsController(window, decorViewWrapper)
							: new LegacyInsetsController(window, decorViewWrapper);
			edgeToEdgeController.setLightBars(true);
		}

        scrollView = findViewById(R.id.scrollView);

        //----------------------------------------------------------------------------------------
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Window window = getWindow();
			DecorViewWrapper decorViewWrapper = new DecorViewWrapper(getWindow().getDecorView());
			int sdkInt = Build.VERSION.SDK_INT;
			EdgeToEdgeController edgeToEdgeController = sdkInt >= 35
					? new Api35InsetsController(window, decorViewWrapper)
					: sdkInt >= 30
							? new Api30InsetsController(window, decorViewWrapper)
							: new LegacyInsetsController(window, decorViewWrapper);
			edgeToEdgeController.hideSystemBars();
			edgeToEdgeController.showBarsOnSwipe();

            Objects.requireNonNull(actionBar);
            if(actionBar.isShowing()) {
                getAppBar().hide();
            }
            scrollView.setOnScrollChangeListener(new ScrollAdListener(
					this,
					1
			));
		}
		//----------------------------------------------------------------------------------------

		SharedPreferences sharedPreferences = this.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
		isPremiumUser = sharedPreferences.getBoolean("isPremiumUser", false);
		sharedPreferences.getInt("ReviewShowCount", 0);

		adContainer = findViewById(R.id.adContainer);

		// The ad container is only shown to non-premium users while the ad flag is set
		if (!isPremiumUser) {
			if (AdManager.adFlagM) {
				adContainer.setVisibility(View.VISIBLE);
			}
			else {
				adContainer.setVisibility(View.GONE);
			}
		}
		else {
			adContainer.setVisibility(View.GONE);
		}

		//------------------------------------------------------------------------------------------
		// This Code Are Used for Ads Creation Only Admob (Manually Add Ads).
		if (!isPremiumUser) {
			SharedPreferences sharedPrefForClickCounter = this.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
			adClickCount = sharedPrefForClickCounter.getInt("adClickCount", 0);
			SharedPreferences.Editor editor = sharedPrefForClickCounter.edit();

			// A missing ExpireTime reads as -1, so a device with no stored expiry always counts as
			// expired.
			if (sharedPrefForClickCounter.getLong("ExpireTime", -1) < System.currentTimeMillis()) {
				adClickCount = c_2.g(editor, sharedPrefForClickCounter, "adClickCount", 0);
			}

			// At 4 or more recorded clicks, no banner is loaded at all.
			if (adClickCount < 4) {

				// Unit ids ending in "0000" skip banner loading.
				if (! AdManager.rewardedAdUnitId.endsWith("0000")) {
					BannerAdView adView = new BannerAdView(this);
					DisplayMetrics metrics = getResources().getDisplayMetrics();
					// Width in dp is capped at 950. For example, 1080 px at density 2.625 gives
					// 411, and 2560 px at density 2 gives 1280, which is capped to 950.
					adView.setAdSize(AdSizeHelper.getAdaptiveSize(this, (Math.min(950, (int) (metrics.widthPixels / metrics.density)))));
					adView.setAdUnitId(AdManager.rewardedAdUnitId);
					AdRequestBuilder adRequestBuilder = new AdRequestBuilder(2);
					adView.loadAd(new AdRequest(adRequestBuilder));
					adView.setAdListener(new e(
							this,
							adView,
							2
					));
				}

			}
		}
		//------------------------------------------------------------------------------------------

		// if premium user not used ad block
		if (!isPremiumUser && savedInstanceState == null) {
			// The interstitial shows only on first creation, not when the activity is recreated
			// from saved state.
			if (AdManager.interstitialAd != null) {
				AdManager.interstitialAd.show(this);
				AdManager.interstitialAd.setFullScreenContentCallback(new AdClickCallback(
						this,
						2
				));
			}
		}
	}

	@Override
	public final void onStart() {
		connectionHelper = new NetworkMonitor(this);

		// Premium users never register the monitor; onStop unregisters only when it was
		// registered.
		if (! isPremiumUser && !connectionHelper.isRegistered) {
			connectionHelper.register();
		}
		super.onStart();
	}

	@Override
	public final void onStop() {
		if (connectionHelper.isRegistered) {
			connectionHelper.unregister();
		}
		super.onStop();
	}

	@Override
	public final boolean handleNavigateUp() {
        getBackDispatcher().handleBack();
		return true;
    }
}
