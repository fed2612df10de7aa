/*
 * Displays the page whose address arrives in the WebAddress intent extra, inside a WebView with
 * JavaScript and DOM storage enabled. Page events go to a PrivacyWebViewClient and back presses go
 * to a WebBackCallback, both built with this activity. In landscape the system bars are hidden
 * until the user swipes them back in. The up arrow goes through the same back dispatcher, so it
 * reaches that callback too.
 */
package com.belrirex.englishtypingplus;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.listeners.PrivacyWebViewClient;
import app.listeners.WebBackCallback;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Objects;

public class Know_More_Activity extends AppCompatActivity {

	public WebView webView;
	public ProgressBar loadingBar;
    /**
     * Stays empty when the intent carries no extras.
     */
    public String webAddress = "";

	@SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_know_more);

        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // If the extras lack WebAddress, getString returns null and webAddress becomes null.
            webAddress = (String) data.getString("WebAddress");
        }

        final ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("English Typing Plus");

        //----------------------------------------------------------------------------------------
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Hides the status and navigation bars in landscape; a swipe shows them briefly.
			WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
			insetsController.hide(WindowInsetsCompat.Type.systemBars());
			insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
		}
		//----------------------------------------------------------------------------------------

		loadingBar = findViewById(R.id.loadingBar);
		webView = findViewById(R.id.web_view);
		// JavaScript and DOM storage apply to every page loaded in this view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl(webAddress);
		webView.setWebViewClient(new PrivacyWebViewClient(
				this,
				0
		));

		// Registered with this activity as the lifecycle owner, so the callback is removed when
		// the activity is destroyed. While it is enabled, it takes back presses ahead of the
		// default handling.
		getOnBackPressedDispatcher().addCallback(this, new WebBackCallback(
				this,
				2
		));
	}

 	@Override
 	public final boolean onSupportNavigateUp() {
 		// Sends the up arrow to the dispatcher, so the WebBackCallback handles it like a back
 		// press.
 		getOnBackPressedDispatcher().onBackPressed();
 		return true;
 	}
}
