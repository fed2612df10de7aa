/*
 * Shows the app information screen with an up arrow and the title App Information. Tapping the
 * arrow goes through the back dispatcher, so it behaves like a system back press.
 */
package com.belrirex.englishtypingplus;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import java.util.Objects;

public class AppInfoActivity extends AppCompatActivity {

	@SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);

		// Light status bar icons are only requested on API 35 and above.
		if (Build.VERSION.SDK_INT >= 35) {
			Window window = getWindow();
			WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
		}

        final ActionBar actionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the theme supplies no action bar, before the
        // up arrow is enabled.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("App Information");
    }

	@Override
	public final boolean onSupportNavigateUp() {
		// Routing through the dispatcher lets any registered back callbacks run first. Returning
		// true marks the up event as handled.
		getOnBackPressedDispatcher().onBackPressed();
		return true;
	}
}
