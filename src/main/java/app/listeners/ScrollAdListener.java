/*
 * When a scroll view returns to the very top, shows the host's hidden action bar again and posts a
 * task to the main thread to run 4000 ms later. The mode picks the task. Modes 1, 3 and 4 hide the
 * bar again through hideActionBar. Mode 0 posts AdvanceLearnRunnable, and mode 2 posts
 * MainStartupTask. Mode 5 posts UiTaskRunnable with 3, and any other mode with 4. Modes 0 and 2
 * cast the host, so the caller must pass an Advance_Learn_activity or a MainActivity respectively.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.Objects;

public final class ScrollAdListener implements View.OnScrollChangeListener {
    public final int mode;
    /**
     * The activity whose support action bar is shown, and which the delayed tasks receive.
     */
    public final AppCompatActivity host;
    public ScrollAdListener(AppCompatActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AppCompatActivity host = this.host;
        switch (mode){
            case 0:
                // Only an exact top position triggers anything; every other scroll event is
                // ignored.
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    // If the host has no support action bar, this throws NullPointerException.
                    Objects.requireNonNull(actionBar);
                    // The bar is shown and a task posted only when the bar is hidden. Further
                    // scroll events at the top while the bar is visible therefore queue nothing
                    // more.
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        // The cast throws ClassCastException if the host is not an
                        // Advance_Learn_activity.
                        new Handler(Looper.getMainLooper()).postDelayed(new AdvanceLearnRunnable((Advance_Learn_activity) host, 0), 4000);
                    }
                }
                break;
            case 1:
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        // The lambda captures host and hides the bar 4 s after it was shown.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> hideActionBar(host), 4000);
                    }
                }
                break;
            case 2:
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        // The cast requires a MainActivity host.
                        new Handler(Looper.getMainLooper()).postDelayed(new MainStartupTask((MainActivity) host, 4), 4000);
                    }
                }
                break;
            case 3:
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> hideActionBar(host), 4000);
                    }
                }
                break;
            case 4:
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> hideActionBar(host), 4000);
                    }
                }
                break;
            case 5:
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        // Mode 5 passes 3 to UiTaskRunnable; the default branch passes 4.
                        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(host, 3), 4000);
                    }
                }
                break;
            default:
                if (scrollY == 0) {
                    ActionBar actionBar = host.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.isShowing()) {
                        ActionBar actionBar1 = host.getSupportActionBar();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.show();
                        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(host, 4), 4000);
                    }
                }
                break;
        }
    }

    /** Hides the action bar again if it is showing (Learn, own-exam and own-text screens). */
    private static void hideActionBar(AppCompatActivity host) {
        ActionBar actionBar = host.getSupportActionBar();
        // Unlike the scroll path, this checks for null. If the bar was hidden in the meantime,
        // nothing happens.
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
    }
}
