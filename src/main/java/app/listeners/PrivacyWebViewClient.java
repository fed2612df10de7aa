package app.listeners;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrirex.englishtypingplus.Know_More_Activity;
import com.belrirex.englishtypingplus.PrivacyPolicyActivity;

/**
 * WebViewClient of the info pages: hides the screen's loading bar once the page has loaded.
 * Mode 0 is Know_More_Activity, any other mode PrivacyPolicyActivity.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final Activity activity;
    public final int mode;

    public PrivacyWebViewClient(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mode == 0) {
            ((Know_More_Activity) activity).loadingBar.setVisibility(View.GONE);
        } else {
            ((PrivacyPolicyActivity) activity).loadingBar.setVisibility(View.GONE);
        }
    }
}
