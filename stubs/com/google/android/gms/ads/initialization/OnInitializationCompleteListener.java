// Stand-in for Google Mobile Ads SDK / AdMob (not served by Maven Central): listener of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
