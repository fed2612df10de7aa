// Stand-in for Google Mobile Ads SDK / AdMob (not served by Maven Central): media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
