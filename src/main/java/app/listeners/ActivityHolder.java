package app.listeners;

import com.belrirex.englishtypingplus.Splash_screen_activity;

/**
 * App-open ad outcome for the splash: skipped, dismissed or failed, the splash moves on to the
 * main screen (UiTaskRunnable 2).
 */
public final class ActivityHolder implements AdOutcomeListener {
    public final Splash_screen_activity activity;

    public ActivityHolder(Splash_screen_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        activity.runOnUiThread(new UiTaskRunnable(this, 2));
    }

    @Override
    public void onDismissed() {
        activity.runOnUiThread(new UiTaskRunnable(this, 2));
    }

    @Override
    public void onFailed() {
        activity.runOnUiThread(new UiTaskRunnable(this, 2));
    }
}
