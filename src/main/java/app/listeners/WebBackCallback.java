package app.listeners;

import android.app.Activity;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.belrirex.englishtypingplus.Know_More_Activity;
import com.belrirex.englishtypingplus.PrivacyPolicyActivity;

/**
 * Back handler of the info pages: goes back in the page history while there is one, otherwise
 * closes the screen. Mode 2 is Know_More_Activity, any other mode PrivacyPolicyActivity.
 */
public final class WebBackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public WebBackCallback(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        WebView webView = mode == 2 ? ((Know_More_Activity) activity).webView
                : ((PrivacyPolicyActivity) activity).policyWebView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
