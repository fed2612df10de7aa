/*
 * Takes the remote ad and timing config from the "AdUnitIdsNew" database node and applies it in
 * two places. Every fetched value, null ones included, is written into the static AdManager fields
 * that the rest of the app reads. The same values are then either stored in the splash's
 * "AdUnitIdsNew" preferences or that file is wiped, depending on the remote save flag. A missing
 * node or a cancelled read changes neither AdManager nor the stored file.
 */
package app.listeners;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belrirex.englishtypingplus.Splash_screen_activity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Remote ad config (database node "AdUnitIdsNew"): the values go into AdManager, by the same keys
 * the splash reads from the "AdUnitIdsNew" prefs, and are saved there only when
 * isSaveAdUnitsOnDevice is TRUE; otherwise that file is cleared.
 */
public final class AdUnitIdsListener implements ValueEventListener {
    /**
     * Used only as the Context that opens the "AdUnitIdsNew" preferences file.
     */
    public final Splash_screen_activity activity;
    public final int id;

    public AdUnitIdsListener(Splash_screen_activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A node that is not there yet (nothing published) keeps the cached values.
        if (!snapshot.exists()) {
            return;
        }
        // getValue returns null for a child that is absent, so any missing remote key becomes null
        // here rather than failing.
        String appOpenAdUnitId = snapshot.child("AppOpenAdUnitId").getValue(String.class);
        String bannerAnalysisAdUnitId = snapshot.child("BannerAnalysisAdUnitId").getValue(String.class);
        String bannerMainAdUnitId = snapshot.child("BannerMainAdUnitId").getValue(String.class);
        String bannerTypingAdUnitId = snapshot.child("BannerTypingAdUnitId").getValue(String.class);
        String interstitialOpenAdUnitId = snapshot.child("InterstitialOpenAdUnitId").getValue(String.class);
        String interstitialTimeUpAdUnitId = snapshot.child("InterstitialTimeUpAdUnitId").getValue(String.class);
        String nativeAnalysisAdUnitId = snapshot.child("NativeAnalysisAdUnitId").getValue(String.class);
        String rewardPortraitAdUnitId = snapshot.child("RewardPortraitAdUnitId").getValue(String.class);
        String rewardLandscapeAdUnitId = snapshot.child("RewardLandscapeAdUnitId").getValue(String.class);
        // The counts and timing values arrive as boxed Integer and Boolean, so an absent key stays
        // null until it is unboxed below.
        Integer afterAppOpenAdShow = snapshot.child("afterAppOpenAdShow").getValue(Integer.class);
        Integer afterResendAdRequest = snapshot.child("afterResendAdRequest").getValue(Integer.class);
        Integer afterResendMBannerAdRequest = snapshot.child("afterResendMBannerAdRequest").getValue(Integer.class);
        Boolean isBannerAnalysisLayoutShow = snapshot.child("isBannerAnalysisLayoutShow").getValue(Boolean.class);
        Boolean isBannerMainLayoutShow = snapshot.child("isBannerMainLayoutShow").getValue(Boolean.class);
        Boolean isBannerTypingLayoutShow = snapshot.child("isBannerTypingLayoutShow").getValue(Boolean.class);
        Boolean isNotificationActivate = snapshot.child("isNotificationActivate").getValue(Boolean.class);
        Boolean isPlacedAdLimit = snapshot.child("isPlacedAdLimit").getValue(Boolean.class);
        Boolean isSaveAdUnitsOnDevice = snapshot.child("isSaveAdUnitsOnDevice").getValue(Boolean.class);
        Integer progressDelayTimeInMillis = snapshot.child("progressDelayTimeInMillis").getValue(Integer.class);
        Integer readLoginUserDataEveryTAfter = snapshot.child("readLoginUserDataEveryTAfter").getValue(Integer.class);
        Integer writeTestScoreAfterMinutes = snapshot.child("writeTestScoreAfterMinutes").getValue(Integer.class);
        Integer userExpireIfNotLoginAfterDays = snapshot.child("userExpireIfNotLoginAfterDays").getValue(Integer.class);
        // The static config is always overwritten with the fetched values, whether or not they
        // are saved to the device.
        AdManager.interstitialAdUnitId = appOpenAdUnitId;
        // Each assignment pairs one remote key with the AdManager field on the same line. The
        // field names do not follow the key names, so when changing a key, trace it through these
        // lines rather than matching by name.
        AdManager.rewardedAdUnitId = bannerAnalysisAdUnitId;
        AdManager.appOpenAdUnitId = bannerMainAdUnitId;
        AdManager.rewardedInterstitialAdUnitId = bannerTypingAdUnitId;
        AdManager.interstitialAdUnitIdLogin = interstitialOpenAdUnitId;
        AdManager.splashAdUnitId = interstitialTimeUpAdUnitId;
        AdManager.bannerAdUnitId = nativeAnalysisAdUnitId;
        AdManager.rewardedInterstitialUnitId = rewardPortraitAdUnitId;
        AdManager.nativeAdUnitId = rewardLandscapeAdUnitId;
        // afterResendMBannerAdRequest lands in rewardedIntervalSeconds, which the main-screen
        // banner uses as its retry delay in seconds after a failed load.
        AdManager.adCounter = afterAppOpenAdShow;
        AdManager.interstitialIntervalSeconds = afterResendAdRequest;
        AdManager.rewardedIntervalSeconds = afterResendMBannerAdRequest;
        AdManager.isBannerAnalysisLayoutShow = isBannerAnalysisLayoutShow;
        AdManager.isBannerMainLayoutShow = isBannerMainLayoutShow;
        AdManager.isBannerTypingLayoutShow = isBannerTypingLayoutShow;
        AdManager.isNotificationActivate = isNotificationActivate;
        AdManager.isPlacedAdLimit = isPlacedAdLimit;
        AdManager.progressDelayTimeInMillis = progressDelayTimeInMillis;
        AdManager.readLoginUserDataEveryTAfter = readLoginUserDataEveryTAfter;
        AdManager.writeTestScoreAfterMinutes = writeTestScoreAfterMinutes;
        AdManager.userExpireIfNotLoginAfterDays = userExpireIfNotLoginAfterDays;
        // Mode 0 is MODE_PRIVATE. The editor gathers every change and writes nothing until apply
        // at the end, so the save and the clear each take effect as one step.
        SharedPreferences.Editor edit = activity.getSharedPreferences("AdUnitIdsNew", 0).edit();
        // Only an explicit TRUE saves the values. A null or false flag clears every stored ad
        // unit value instead.
        if (Boolean.TRUE.equals(isSaveAdUnitsOnDevice)) {
            // Storing a null String through the editor removes that key, so an ad unit missing
            // remotely is dropped from the file rather than kept.
            edit.putString("AppOpenAdUnitId", appOpenAdUnitId);
            edit.putString("BannerAnalysisAdUnitId", bannerAnalysisAdUnitId);
            edit.putString("BannerMainAdUnitId", bannerMainAdUnitId);
            edit.putString("BannerTypingAdUnitId", bannerTypingAdUnitId);
            edit.putString("InterstitialOpenAdUnitId", interstitialOpenAdUnitId);
            edit.putString("InterstitialTimeUpAdUnitId", interstitialTimeUpAdUnitId);
            edit.putString("NativeAnalysisAdUnitId", nativeAnalysisAdUnitId);
            edit.putString("RewardPortraitAdUnitId", rewardPortraitAdUnitId);
            edit.putString("RewardLandscapeAdUnitId", rewardLandscapeAdUnitId);
            // Every numeric and boolean child must be present whenever the save flag is TRUE,
            // because each one is unboxed with intValue or booleanValue here.
            edit.putInt("afterAppOpenAdShow", afterAppOpenAdShow.intValue());
            edit.putInt("afterResendAdRequest", afterResendAdRequest.intValue());
            edit.putInt("afterResendMBannerAdRequest", afterResendMBannerAdRequest.intValue());
            edit.putBoolean("isBannerAnalysisLayoutShow", isBannerAnalysisLayoutShow.booleanValue());
            edit.putBoolean("isBannerMainLayoutShow", isBannerMainLayoutShow.booleanValue());
            edit.putBoolean("isBannerTypingLayoutShow", isBannerTypingLayoutShow.booleanValue());
            edit.putBoolean("isNotificationActivate", isNotificationActivate.booleanValue());
            edit.putBoolean("isPlacedAdLimit", isPlacedAdLimit.booleanValue());
            edit.putInt("progressDelayTimeInMillis", progressDelayTimeInMillis.intValue());
            // These three stored keys start with a capital letter, unlike the remote keys they
            // come from; the splash reads the stored spelling.
            edit.putInt("ReadLoginUserDataEveryTAfter", readLoginUserDataEveryTAfter.intValue());
            edit.putInt("WriteTestScoreAfterMinutes", writeTestScoreAfterMinutes.intValue());
            edit.putInt("UserExpireIfNotLoginAfterDays", userExpireIfNotLoginAfterDays.intValue());
        } else {
            // Removes every key in the file, ad unit ids and timing values alike, so nothing
            // cached remains for later launches until a fetch arrives with the save flag TRUE.
            edit.clear();
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }

    /**
     * A cancelled read leaves both AdManager and the stored file as they were.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
