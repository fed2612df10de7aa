package app.listeners;

import android.content.Intent;

import com.belrirex.englishtypingplus.MainActivity;

/**
 * Closes the main screen's loading dialog, if showing, and starts the screen; the started screen
 * shows the interstitial. The id only tells the callers apart.
 */
public final class StartActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final Intent intent;
    public final int id;

    public StartActivityRunnable(MainActivity activity, Intent intent, int id) {
        this.activity = activity;
        this.intent = intent;
        this.id = id;
    }

    @Override
    public void run() {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.startActivity(intent);
    }
}
