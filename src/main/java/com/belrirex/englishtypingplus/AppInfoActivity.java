package com.belrirex.englishtypingplus;

import insets.LegacyInsetsController;
import insets.Api30InsetsController;
import insets.Api35InsetsController;

import decor.DecorViewWrapper;

import appbar.AppBar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import base.ActivityBase;

import windowcontrol.EdgeToEdgeController;

import java.util.Objects;

public class AppInfoActivity extends ActivityBase {

	@SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);

		// Light status and navigation bar icons are only requested on API 35 and above.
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

        final AppBar actionBar = getAppBar();
        // Fails fast with a NullPointerException if the layout provides no app bar.
        Objects.requireNonNull(actionBar);
        actionBar.setHomeAsUpEnabled(true);
        getAppBar().setTitleText("App Information");
    }

	/**
	 * Up is sent through the back dispatcher so it acts like the back button; returning true marks
	 * it handled.
	 */
	@Override
	public final boolean handleNavigateUp() {
		getBackDispatcher().handleBack();
		return true;
	}
}
