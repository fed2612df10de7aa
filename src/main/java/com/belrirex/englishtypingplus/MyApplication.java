/*
 * Handles application-wide setup and app-open ads. onCreate clears an expired ad click counter and
 * starts a DelayedTask on a new thread when the stored consent is NotRequired or Obtained. It then
 * builds an empty AdLoadState for app-open ads and registers itself for activity lifecycle
 * callbacks. The started and stopped callbacks keep a count of started activities, which decides
 * when to start writeUserDataService. showAppOpenAd shows the cached ad, or reloads it when the ad
 * is missing or stale.
 */
package com.belrirex.englishtypingplus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.listeners.AdActionCallback;
import app.listeners.AdLoadState;
import app.listeners.AdOutcomeListener;
import app.listeners.AdManager;
import app.tasks.DelayedTask;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

	/**
	 * Set to true by every stop except one that starts the service. Nothing in this class clears
	 * it.
	 */
	public boolean isBackgroundPending;
	/**
	 * Raised in onActivityStarted and lowered in onActivityStopped; 0 means no activity is
	 * currently started.
	 */
	public int activityStartCount;
	public AdLoadState appOpenAdHolder;
	public String consentStatus;
	public static final int defaultFlag = 0;

	@Override
	public final void onCreate() {
        super.onCreate();

		SharedPreferences sharedPreferences = this.getSharedPreferences("User_Details", Context.MODE_PRIVATE);

		sharedPreferences.getBoolean("isPremiumUser", false);
		sharedPreferences.getInt("appOpenCount", 0);
		consentStatus = sharedPreferences.getString("ConsentInfo", "Unknown");

		// Resets the ad click counter once it has expired.
		SharedPreferences prefsForRewardedAds1 = this.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE);
		prefsForRewardedAds1.getInt("adClickCount", 0);
		SharedPreferences.Editor editor = prefsForRewardedAds1.edit();
		// Clearing the whole file removes both the count and ExpireTime. Since a missing
		// ExpireTime reads as -1, this branch runs on every launch until an expiry is stored.
		if (prefsForRewardedAds1.getLong("ExpireTime", -1) < System.currentTimeMillis()) {
			editor.clear();
			editor.apply();
			prefsForRewardedAds1.getInt("adClickCount", 0);
		}

		// The task gets flag 25 and runs off the main thread; with consent Unknown or any other
		// value it is not started.
		if ((consentStatus.equals("NotRequired") || consentStatus.equals("Obtained"))) {
			new Thread(new DelayedTask(this, 25)).start();
		}

		// Starts with no ad, a load time of 0 and both flags false, so the first showAppOpenAd
		// call always triggers a load.
		AdLoadState adLoadState = new AdLoadState();
		adLoadState.lastLoadTime = 0L;
		adLoadState.loadedAd = null;
		adLoadState.isLoading = false;
		adLoadState.isShowingAd = false;
		appOpenAdHolder = adLoadState;
		registerActivityLifecycleCallbacks(this);
	}

	@Override
	public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

	}

	@Override
	public final void onActivityDestroyed(@NonNull Activity activity) {

	}

	@Override
	public final void onActivityStarted(Activity activity) {
		// An Activity Has Started. Increment The Counter
		activityStartCount++;
	}

	@Override
	public final void onActivityResumed(@NonNull Activity activity) {

	}

	@Override
	public final void onActivityPaused(@NonNull Activity activity) {

	}

	@Override
	public final void onActivityStopped(Activity activity) {
		// An Activity Has Stopped. Decrement The Counter
		activityStartCount --;
		// The service starts only when the last started activity stops and the pending flag is
		// already set. For example, with a single activity, the first trip to the background only
		// sets the flag, and the second starts the service.
		if (activityStartCount == 0 && isBackgroundPending) {

			// The App Is In Background
			Context context = activity;
			Class<?> serviceClass = writeUserDataService.class;
			Intent intent = new Intent(
					context,
					serviceClass
			);
			startService(intent);
		} else {
			isBackgroundPending = true;
		}
	}

	/**
	 * Returns at once while an ad is showing. With no cached ad, or one loaded 14400000 ms (4
	 * hours) ago or more, it reports a skip to the listener and requests a new load. Otherwise it
	 * attaches an AdActionCallback and shows the cached ad.
	 */
	public final void showAppOpenAd(Activity loadedActivity, AdOutcomeListener listener) {

		if (this.appOpenAdHolder.isShowingAd) {
			return;
		}

		if (this.appOpenAdHolder.loadedAd == null || new Date().getTime() - this.appOpenAdHolder.lastLoadTime >= 14400000) {
			listener.onAdSkipped();
			// The unit id is read at load time, after the splash and the remote config have set it.
			this.appOpenAdHolder.adUnitId = AdManager.interstitialAdUnitId;
			this.appOpenAdHolder.loadAdIfEligible(loadedActivity);
		} else {
			this.appOpenAdHolder.loadedAd.setFullScreenContentCallback(new AdActionCallback(
					this.appOpenAdHolder,
					listener,
					loadedActivity,
					defaultFlag
			));
			// The flag is set before show, so a second call made during display returns early.
			this.appOpenAdHolder.isShowingAd = true;
			this.appOpenAdHolder.loadedAd.show(loadedActivity);
		}
	}
}
