package com.belrirex.englishtypingplus;

import P.h0_2;
import P.j0_2;
import P.k0_2;

import T0.k_2;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.x_2;

import app.listeners.PrivacyWebViewClient;

import g.h;

import java.util.Objects;

/**
 * Shows the privacy policy page in a WebView with a progress bar.
 */
public class PrivacyPolicyActivity extends h {
    public ProgressBar loadingBar;
    public WebView policyWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        // Inside this check sdkInt is always at least 35, so the k0_2 branch is the one taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = getWindow();
            k_2 keyboardController = new k_2(getWindow().getDecorView());
            int sdkInt = Build.VERSION.SDK_INT;
            U2.h controller = sdkInt >= 35 ? new k0_2(window, keyboardController)
                    : sdkInt >= 30 ? new j0_2(window, keyboardController) : new h0_2(window, keyboardController);
            controller.I(true);
        }

        // requireNonNull makes a null result from q() fail here with a NullPointerException rather
        // than on the next call.
        Objects.requireNonNull(q()).o0(true);
        q().q0("Privacy Policy");

        loadingBar  = (ProgressBar) findViewById(R.id.progressbar);

        policyWebView = findViewById(R.id.policy_webView);
        policyWebView.loadUrl("https://policy.example/home");
        policyWebView.setWebViewClient(new PrivacyWebViewClient(PrivacyPolicyActivity.this, 1));
        i().a(this, new x_2(this, 6));
    }

    @Override
    public final boolean r() {
        i().b();
        return true;
    }

}
