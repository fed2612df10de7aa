// Stand-in for Google Mobile Ads SDK / AdMob (not served by Maven Central): a load failure. Here every load fails with no fill (code 3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
