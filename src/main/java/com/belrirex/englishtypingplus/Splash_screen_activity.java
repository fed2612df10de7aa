/*
 * Shows the splash screen and prepares ad settings before the app moves on. It forces day mode and
 * adjusts the system bars. It then copies stored values from the "AdUnitIdsNew" preferences into
 * static AdManager fields, registers a Firebase listener on the node of the same name, and shows
 * the installed version name. Users not marked premium go through MyApplication.showAppOpenAd.
 * Premium users get a main-thread task posted after three seconds, guarded by the static
 * AdManager.rewardedInterstitialLoadingThird flag, which openMainActivity clears when it starts
 * MainActivity and finishes this screen.
 */
package com.belrirex.englishtypingplus;

import app.listeners.ActivityHolder;
import app.listeners.AdManager;
import app.listeners.AdUnitIdsListener;
import app.listeners.UiTaskRunnable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.database.FirebaseDatabase;

public class Splash_screen_activity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the app-wide default to day mode regardless of the system setting, and does so
        // before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_splash_screen_activity);
        // Use dark status bar icons on Android 15+
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
        // Orientation is checked only here, when the activity is created, so a rotation affects
        // the bars only if it recreates the activity.
        Configuration configuration =getResources().getConfiguration();
        if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hide the system bars in landscape; they can be revealed by swiping
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        // Each read below falls back to the value already held in the AdManager field, so an
        // absent key leaves that field unchanged. On a first launch with empty preferences, every
        // field keeps its default. Each field receives exactly the key named on its own line.
        SharedPreferences adUnitPrefs = getSharedPreferences("AdUnitIdsNew", MODE_PRIVATE);
        AdManager.interstitialAdUnitId = adUnitPrefs.getString("AppOpenAdUnitId", AdManager.interstitialAdUnitId);
        AdManager.rewardedAdUnitId = adUnitPrefs.getString("BannerAnalysisAdUnitId", AdManager.rewardedAdUnitId);
        AdManager.appOpenAdUnitId = adUnitPrefs.getString("BannerMainAdUnitId", AdManager.appOpenAdUnitId);
        AdManager.rewardedInterstitialAdUnitId = adUnitPrefs.getString("BannerTypingAdUnitId", AdManager.rewardedInterstitialAdUnitId);
        AdManager.interstitialAdUnitIdLogin = adUnitPrefs.getString("InterstitialOpenAdUnitId", AdManager.interstitialAdUnitIdLogin);
        AdManager.splashAdUnitId  = adUnitPrefs.getString("InterstitialTimeUpAdUnitId", AdManager.splashAdUnitId);
        AdManager.bannerAdUnitId = adUnitPrefs.getString("NativeAnalysisAdUnitId", AdManager.bannerAdUnitId);
        AdManager.rewardedInterstitialUnitId  = adUnitPrefs.getString("RewardPortraitAdUnitId", AdManager.rewardedInterstitialUnitId);
        AdManager.nativeAdUnitId = adUnitPrefs.getString("RewardLandscapeAdUnitId", AdManager.nativeAdUnitId);
        // These are read with getInt, which throws a ClassCastException if a key was stored under
        // another type.
        AdManager.adCounter = adUnitPrefs.getInt("afterAppOpenAdShow", AdManager.adCounter);
        AdManager.interstitialIntervalSeconds = adUnitPrefs.getInt("afterResendAdRequest", AdManager.interstitialIntervalSeconds);
        AdManager.rewardedIntervalSeconds = adUnitPrefs.getInt("afterResendMBannerAdRequest", AdManager.rewardedIntervalSeconds );
        // Boolean flags follow the same rule: a missing key keeps the current AdManager value.
        AdManager.isBannerAnalysisLayoutShow = adUnitPrefs.getBoolean("isBannerAnalysisLayoutShow", AdManager.isBannerAnalysisLayoutShow);
        AdManager.isBannerMainLayoutShow = adUnitPrefs.getBoolean("isBannerMainLayoutShow", AdManager.isBannerMainLayoutShow);
        AdManager.isBannerTypingLayoutShow = adUnitPrefs.getBoolean("isBannerTypingLayoutShow", AdManager.isBannerTypingLayoutShow);
        AdManager.isNotificationActivate = adUnitPrefs.getBoolean("isNotificationActivate", AdManager.isNotificationActivate);
        AdManager.isPlacedAdLimit = adUnitPrefs.getBoolean("isPlacedAdLimit",  AdManager.isPlacedAdLimit);
        AdManager.progressDelayTimeInMillis = adUnitPrefs.getInt("progressDelayTimeInMillis", AdManager.progressDelayTimeInMillis);
        AdManager.readLoginUserDataEveryTAfter = adUnitPrefs.getInt("ReadLoginUserDataEveryTAfter", AdManager.readLoginUserDataEveryTAfter);
        AdManager.writeTestScoreAfterMinutes = adUnitPrefs.getInt("WriteTestScoreAfterMinutes", AdManager.writeTestScoreAfterMinutes);
        AdManager.userExpireIfNotLoginAfterDays = adUnitPrefs.getInt("UserExpireIfNotLoginAfterDays", AdManager.userExpireIfNotLoginAfterDays);

        // Register a listener on the AdUnitIdsNew node of the default database
        FirebaseDatabase.getInstance().getReference("AdUnitIdsNew").addValueEventListener(new AdUnitIdsListener(this, 21));

        TextView versionNameTextView = findViewById(R.id.versionNameTextView);

        // Get app version info using PackageInfo
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for no extra package details; only versionName is used below.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; if it does, the checked
            // exception is rethrown unchecked and onCreate aborts.
            throw new RuntimeException(e);
        }
        // For example, a versionName of "2.1" displays as "Version : 2.1".
        versionNameTextView.setText("Version : "+ packageInfo.versionName);

        // The cast assumes the manifest's application class is MyApplication; any other class
        // throws a ClassCastException here.
        final MyApplication myApplication = (MyApplication) this.getApplication();
        final SharedPreferences sharedPreferenceUser = getSharedPreferences("User_Details",MODE_PRIVATE);
        // A missing key reads as false, so a fresh install without stored user details takes the
        // ad path.
        boolean isPremiumUser = sharedPreferenceUser.getBoolean("isPremiumUser", false);
        if (!isPremiumUser) {
            // On this path the next step is left to MyApplication, which receives this activity
            // and an ActivityHolder wrapping it.
            myApplication.showAppOpenAd(this, new ActivityHolder(this));
        }
        else {
            // While the static flag is set, no further delayed task is posted. This stops a second
            // splash created in the same process from scheduling again until openMainActivity
            // clears the flag.
            if (!AdManager.rewardedInterstitialLoadingThird) {
                AdManager.rewardedInterstitialLoadingThird = true;
                // Continue after a 3 second delay
                new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(this,1), 3000);
            }
        }

    }
    /**
     * Starts MainActivity, then finishes the splash so it is not left on the back stack.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(Splash_screen_activity.this, MainActivity.class);
        startActivity(intent);
        Splash_screen_activity.this.finish();
        // Clearing the flag lets a later premium splash schedule its delayed task again.
        AdManager.rewardedInterstitialLoadingThird = false;
    }

}
