/*
 * Keeps app-wide ad state in static fields: loaded ad objects, loading flags, retry counters with
 * their deadlines, ad unit ids and a set of timing and feature values read elsewhere. The three
 * throttled load methods share one pattern. Once the stored deadline is in the past, the counter
 * resets. A load starts only while the counter is under its cap. Every attempt, started or
 * skipped, bumps the counter and pushes the deadline forward. Results go to AdLoadCallback or
 * InterstitialAdCallback, whose integer argument tells which slot the result is for.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class AdManager {

    /**
     * Set to true just before a load starts; nothing in this class sets it back to false.
     */
    public static boolean interstitialLoading = false;
    public static RewardedAd rewardedInterstitialAd = null;
    public static boolean rewardedInterstitialLoading = false;
    public static int interstitialRetries = 0;
    public static int rewardedInterstitialRetries = 0;
    /**
     * A value of -1, or any time already past, makes the next load call clear the matching retry
     * counter; the initial -1 is always below the clock, so the first call starts from zero.
     */
    public static long interstitialRetryTime = -1L;
    public static long rewardedInterstitialRetryTime = -1L;

    public static InterstitialAd interstitialAd = null;

    public static String interstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String rewardedAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String appOpenAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static boolean rewardedInterstitialLoadingThird = false;
    public static RewardedAd rewardedInterstitialAdSecond = null;
    public static boolean rewardedInterstitialLoadingSecond = false;
    public static int rewardedInterstitialRetriesSecond = 0;
    public static long rewardedInterstitialRetryTimeSecond = -1L;

    public static String rewardedInterstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String interstitialAdUnitIdLogin = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String splashAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String rewardedInterstitialUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String nativeAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static InterstitialAd rewardedAd = null;

    public static Integer adCounter = 1;

    /**
     * Length in seconds of the retry window that loadInterstitialAd uses.
     */
    public static Integer interstitialIntervalSeconds = 60;
    public static Integer rewardedIntervalSeconds = 60;

    public static Boolean isBannerAnalysisLayoutShow = false;
    public static Boolean isBannerMainLayoutShow = false;
    public static Boolean isBannerTypingLayoutShow = false;
    public static Boolean isNotificationActivate = false;
    public static Boolean isPlacedAdLimit = false;

    public static Integer progressDelayTimeInMillis = 800;
    public static Integer readLoginUserDataEveryTAfter = 180;
    public static Integer writeTestScoreAfterMinutes = 60;
    public static Integer userExpireIfNotLoginAfterDays = 183;

    /**
     * Returns true only when an active network exists and reports a Wi-Fi, cellular, Ethernet or
     * Bluetooth transport; no active network, null capabilities or any other transport gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    /**
     * Allows at most 2 attempts per window and loads from interstitialAdUnitIdLogin. Example with
     * the default 60 s: calls at 0 s and 10 s both load, and the second moves the deadline to 70
     * s. A call at 50 s is dropped because the counter is at its cap. A call at 71 s is past the
     * deadline, so it resets the counter and loads again.
     */
    public static void loadInterstitialAd(MainActivity activity) {
        if (interstitialRetryTime < System.currentTimeMillis()) {
            interstitialRetryTime = -1L;
            interstitialRetries = 0;
        }
        if (interstitialRetries < 2) {
            // ad unit ids ending in "0000" are skipped
            if (!interstitialAdUnitIdLogin.endsWith("0000")) {
                interstitialLoading = true;
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(activity, interstitialAdUnitIdLogin, request, new AdLoadCallback(0));
            }
            // The counter and deadline advance even when the id check skipped the load, so a
            // skipped unit still uses up attempts.
            interstitialRetries++;
            long currentTime = System.currentTimeMillis();
            interstitialRetryTime = currentTime + 1000L * interstitialIntervalSeconds;
        }
    }

    /**
     * Unthrottled: each call with a usable splashAdUnitId starts a new interstitial load without
     * touching any flag or counter, and AdLoadCallback(1) gets the result.
     */
    public static void loadSplashAd(Context context) {
        if (!splashAdUnitId.endsWith("0000")) {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(context, splashAdUnitId, request, new AdLoadCallback(1));
        }
    }

    /**
     * Same throttle as loadInterstitialAd but capped at 3 attempts in a fixed 30 s window; it
     * loads a RewardedAd from rewardedInterstitialUnitId into InterstitialAdCallback(0).
     */
    public static void loadRewardedInterstitialAd(Context context) {
        if (rewardedInterstitialRetryTime < System.currentTimeMillis()) {
            rewardedInterstitialRetryTime = -1L;
            rewardedInterstitialRetries = 0;
        }
        if (rewardedInterstitialRetries < 3) {
            if (!rewardedInterstitialUnitId.endsWith("0000")) {
                rewardedInterstitialLoading = true;
                AdRequest request = new AdRequest.Builder().build();
                RewardedAd.load(context, rewardedInterstitialUnitId, request, new InterstitialAdCallback(0));
            }
            rewardedInterstitialRetries++;
            rewardedInterstitialRetryTime = System.currentTimeMillis() + 1000L * 30;    // 30s
        }
    }

    /**
     * Second rewarded slot: loads a RewardedAd from nativeAdUnitId with callback kind 1, tracked
     * by the Second counter and deadline, capped at 2 attempts per 30 s window.
     */
    public static void loadRewardedAd(Context context) {
        if (rewardedInterstitialRetryTimeSecond < System.currentTimeMillis()) {
            rewardedInterstitialRetryTimeSecond = -1L;
            rewardedInterstitialRetriesSecond = 0;
        }
        if (rewardedInterstitialRetriesSecond < 2) {
            if (!nativeAdUnitId.endsWith("0000")) {
                rewardedInterstitialLoadingSecond = true;
                AdRequest request = new AdRequest.Builder().build();
                RewardedAd.load(context, nativeAdUnitId, request, new InterstitialAdCallback(1));
            }
            rewardedInterstitialRetriesSecond++;
            rewardedInterstitialRetryTimeSecond = System.currentTimeMillis() + 1000L * 30;    // 30s
        }
    }

}
