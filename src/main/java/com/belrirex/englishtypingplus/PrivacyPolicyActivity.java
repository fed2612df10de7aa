/*
 * Shows the privacy policy in a WebView under an action bar titled "Privacy Policy" with an Up
 * arrow. The loading bar and web view are kept in public fields, while PrivacyWebViewClient kind 1
 * handles page events and WebBackCallback kind 6 handles back presses.
 */
package com.belrirex.englishtypingplus;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import app.listeners.PrivacyWebViewClient;
import app.listeners.WebBackCallback;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public ProgressBar loadingBar;
    public WebView policyWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        // On API 35 and later the status bar gets dark icons for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }

        // requireNonNull makes a null result from getSupportActionBar() fail here with a
        // NullPointerException rather than on the next call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Privacy Policy");

        loadingBar  = (ProgressBar) findViewById(R.id.progressbar);

        policyWebView = findViewById(R.id.policy_webView);
        policyWebView.loadUrl("https://policy.example/home");
        policyWebView.setWebViewClient(new PrivacyWebViewClient(PrivacyPolicyActivity.this, 1));
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new WebBackCallback(this, 6));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

}
