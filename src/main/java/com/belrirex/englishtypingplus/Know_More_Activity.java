package com.belrirex.englishtypingplus;

import insets.LegacyInsetsController;
import insets.Api30InsetsController;
import insets.Api35InsetsController;

import decor.DecorViewWrapper;

import appbar.AppBar;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.x_2;

import app.listeners.PrivacyWebViewClient;

import base.ActivityBase;

import windowcontrol.EdgeToEdgeController;

import java.util.Objects;

public class Know_More_Activity extends ActivityBase {

	public WebView webView;
	public ProgressBar loadingBar;
    public String webAddress = "";

	@SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_know_more);

        // Light bar icons are only requested on API 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
			Window window = getWindow();
			DecorViewWrapper decorViewWrapper = new DecorViewWrapper(getWindow().getDecorView());
			int sdkInt = Build.VERSION.SDK_INT;
			EdgeToEdgeController edgeToEdgeController = sdkInt >= 35
					? new Api35InsetsController(window, decorViewWrapper)
					: sdkInt >= 30
							? new Api30InsetsController(window, decorViewWrapper)
							: new LegacyInsetsController(window, decorViewWrapper);
            edgeToEdgeController.setLightBars(true);
        }

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // If extras exist without this key, getString returns null and webAddress becomes
            // null; without extras it stays "".
            webAddress = (String) data.getString("WebAddress");
        }

        final AppBar actionBar = getAppBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeAsUpEnabled(true);
        getAppBar().setTitleText("English Typing Plus");

        //----------------------------------------------------------------------------------------
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Window window = getWindow();
			DecorViewWrapper decorViewWrapper = new DecorViewWrapper(getWindow().getDecorView());
			int sdkInt = Build.VERSION.SDK_INT;
			EdgeToEdgeController edgeToEdgeController = sdkInt >= 35
					? new Api35InsetsController(window, decorViewWrapper)
					: sdkInt >= 30
							? new Api30InsetsController(window, decorViewWrapper)
							: new LegacyInsetsController(window, decorViewWrapper);
			edgeToEdgeController.hideSystemBars();
			edgeToEdgeController.showBarsOnSwipe();
		}
		//----------------------------------------------------------------------------------------

		loadingBar = findViewById(R.id.loadingBar);
		webView = findViewById(R.id.web_view);
		// The loaded page gets JavaScript and DOM storage.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl(webAddress);
		webView.setWebViewClient(new PrivacyWebViewClient(
				this,
				0
		));

		getBackDispatcher().register(this, new x_2(
				this,
				2
		));
	}

 	@Override
 	public final boolean handleNavigateUp() {
 		// Sends Up through the back dispatcher, so it follows the same path as the back button,
 		// including the callback registered in onCreate.
 		getBackDispatcher().handleBack();
 		return true;
 	}
}
