/*
 * Shows the basics lesson screen and, for users not marked premium in User_Details, banner and
 * interstitial ads. In landscape the system bars and the action bar are hidden, and scroll changes
 * go to a ScrollAdListener. A banner is requested only while the stored click counter is below
 * four and the shared ad unit id passes a suffix check; once loaded, it replaces the container's
 * contents. On a fresh creation, a preloaded interstitial held by AdManager is shown. A
 * NetworkMonitor runs between start and stop, but only for non-premium users.
 */
package com.belrirex.englishtypingplus;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.AdManager;
import app.listeners.AdClickCallback;
import app.listeners.NetworkMonitor;
import app.listeners.ScrollAdListener;

import java.util.Objects;

public class Learn_activity extends AppCompatActivity {

	public RelativeLayout adContainer;
	/**
	 * Click count read from the AdClickCounter preferences; it is reset to 0 once the stored
	 * ExpireTime has passed.
	 */
	public int adClickCount;
	public ScrollView scrollView;
	public boolean isPremiumUser;
	public NetworkMonitor connectionHelper;
	public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);

        final ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Basics Learn");

		if (Build.VERSION.SDK_INT >= 35) {
			Window window = getWindow();
			WindowInsetsControllerCompat edgeToEdgeController = WindowCompat.getInsetsController(window, window.getDecorView());
			edgeToEdgeController.setAppearanceLightStatusBars(true);
		}

        scrollView = findViewById(R.id.scrollView);

        //----------------------------------------------------------------------------------------
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Window window = getWindow();
			WindowInsetsControllerCompat edgeToEdgeController = WindowCompat.getInsetsController(window, window.getDecorView());
			edgeToEdgeController.hide(WindowInsetsCompat.Type.systemBars());
			edgeToEdgeController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            Objects.requireNonNull(actionBar);
            if(actionBar.isShowing()) {
                getSupportActionBar().hide();
            }
            // Only the landscape layout gets the scroll listener, with flag 1.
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
			if (AdManager.isBannerAnalysisLayoutShow) {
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

			// A missing ExpireTime reads as -1, which is always earlier than now, so a counter
			// with no expiry is reset as well. The re-read after apply already sees the 0.
			if (sharedPrefForClickCounter.getLong("ExpireTime", -1) < System.currentTimeMillis()) {
				editor.putInt("adClickCount", 0);
				editor.apply();
				adClickCount = sharedPrefForClickCounter.getInt("adClickCount", 0);
			}

			// At four or more clicks before expiry, no banner is requested on this creation.
			if (adClickCount < 4) {

				// A unit id ending in 0000 skips the banner entirely.
				if (! AdManager.rewardedAdUnitId.endsWith("0000")) {
					AdView adView = new AdView(this);
					DisplayMetrics metrics = getResources().getDisplayMetrics();
					// Width in dp is pixels divided by density, capped at 950; for example, 1080
					// px at density 2.75 gives 392 dp.
					adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (Math.min(950, (int) (metrics.widthPixels / metrics.density)))));
					adView.setAdUnitId(AdManager.rewardedAdUnitId);
					adView.loadAd(new AdRequest.Builder().build());
					// On load the banner is put into the ad container.
					adView.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							adContainer.removeAllViews();
							adContainer.addView(adView);
						}
					});
				}

			}
		}
		//------------------------------------------------------------------------------------------

		// if premium user not used ad block
		if (!isPremiumUser && savedInstanceState == null) {
			// Because savedInstanceState is null, this runs only on a fresh launch; rotation or
			// recreation does not show the interstitial again. The callback with flag 2 is
			// attached right after show.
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

		// Premium users get no monitoring, but the monitor object is still created, so onStop can
		// read its flag.
		if (! isPremiumUser && !connectionHelper.monitoring) {
			connectionHelper.startMonitoring();
		}
		super.onStart();
	}

	@Override
	public final void onStop() {
		// Reads the monitor created in onStart and stops it only if it was started.
		if (connectionHelper.monitoring) {
			connectionHelper.stopMonitoring();
		}
		super.onStop();
	}

	@Override
	public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
		return true;
    }
}
