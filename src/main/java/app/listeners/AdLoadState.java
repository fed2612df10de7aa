/*
 * Holds the app-open ad state and decides whether to request a new ad. loadAdIfEligible refreshes
 * premium status, open count, consent and the daily click count from shared preferences, then
 * starts a load only when every gate passes. AdLoadCallback2 fills loadedAd and lastLoadTime and
 * clears isLoading. AdActionCallback clears loadedAd after the ad closes and calls back in.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadState {

    public AppOpenAd loadedAd;
    public boolean isLoading;
    public boolean isShowingAd;
    public boolean isPremium;
    public String adUnitId;
    public String consentInfo;
    public int adClickCount;
    public int appOpenCount;
    public long lastLoadTime;

    public final void loadAdIfEligible(Context context) {
        AdRequest adRequest;
        SharedPreferences userPrefs = context.getSharedPreferences("User_Details", 0);
        this.isPremium = userPrefs.getBoolean("isPremiumUser", false);
        this.appOpenCount = userPrefs.getInt("appOpenCount", 0);
        this.consentInfo = userPrefs.getString("ConsentInfo", "Unknown");
        SharedPreferences clickPrefs = context.getSharedPreferences("AdClickCounter", 0);
        this.adClickCount = clickPrefs.getInt("adClickCount", 0);
        SharedPreferences.Editor editor = clickPrefs.edit();
        // A missing ExpireTime reads as -1, which is always in the past, so a store without an
        // expiry is also cleared. apply updates the in-memory copy at once, so the re-read count
        // comes back as 0.
        if (clickPrefs.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
            this.adClickCount = clickPrefs.getInt("adClickCount", 0);
        }
        // Gates are checked in order: a unit id not ending in that suffix, not premium, network
        // available, fewer than 6 clicks, at least AdManager.adCounter app opens, consent
        // NotRequired or Obtained, and no load in flight.
        if (!AdManager.interstitialAdUnitId.endsWith("0000") && !this.isPremium) {
            if (AdManager.isNetworkAvailable(context)) {
                if (this.adClickCount < 6) {
                    if (this.appOpenCount >= AdManager.adCounter) {
                        if (this.consentInfo.equals("NotRequired") || this.consentInfo.equals("Obtained")) {
                            if (!this.isLoading) {
                                // Reload when nothing is cached or the cached ad is at least four hours old.
                                if (this.loadedAd == null || new Date().getTime() - this.lastLoadTime >= 14400000) {
                                    // Set before the asynchronous request so that a second call
                                    // before the result arrives does not start another load.
                                    this.isLoading = true;
                                    adRequest = new AdRequest.Builder().build();
                                    AdLoadCallback2 loadCallback = new AdLoadCallback2(this);
                                    AppOpenAd.load(context, AdManager.interstitialAdUnitId, adRequest, loadCallback);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
