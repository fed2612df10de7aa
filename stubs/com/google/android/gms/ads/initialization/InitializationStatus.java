// Stand-in for Google Mobile Ads SDK / AdMob (not served by Maven Central): start-up state handed to the
// initialization listener (the app reads nothing from it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
