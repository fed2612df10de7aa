package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.Objects;

/**
 * Scroll listener shared by several screens. The mode chooses which delayed task is posted when
 * the view reaches its top.
 */
public final class ScrollAdListener implements View.OnScrollChangeListener {
    public final int mode;
    public final g.h host;
    public ScrollAdListener(g.h host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        g.h host = this.host;
        switch (mode){
            case 0:
                // Only a vertical offset of exactly 0, the top of the view, does anything. Every
                // other position is ignored.
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    // Throws NullPointerException right here if q() returns null.
                    Objects.requireNonNull(actionBar);
                    // The task is posted only while P() reports false, and u0() runs before it is
                    // posted.
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        // Mode 0 must be given an Advance_Learn_activity host, or this cast throws
                        // ClassCastException. The task runs on the main thread after 4000 ms,
                        // which is 4 seconds.
                        new Handler(Looper.getMainLooper()).postDelayed(new AdvanceLearnRunnable((Advance_Learn_activity) host, 0), 4000);
                    }
                }
                break;
            case 1:
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        new Handler(Looper.getMainLooper()).postDelayed(new E.a_2(host, 22), 4000);
                    }
                }
                break;
            case 2:
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        // Mode 2 must be given a MainActivity host, or this cast throws.
                        new Handler(Looper.getMainLooper()).postDelayed(new MainStartupTask((MainActivity) host, 4), 4000);
                    }
                }
                break;
            case 3:
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        new Handler(Looper.getMainLooper()).postDelayed(new E.a_2(host, 26), 4000);
                    }
                }
                break;
            case 4:
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        new Handler(Looper.getMainLooper()).postDelayed(new E.a_2(host, 29), 4000);
                    }
                }
                break;
            case 5:
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(host, 3), 4000);
                    }
                }
                break;
            // Every mode above 5 falls through to this branch.
            default:
                if (scrollY == 0) {
                    a.a_2 actionBar = host.q();
                    Objects.requireNonNull(actionBar);
                    if (!actionBar.P()) {
                        a.a_2 actionBar1 = host.q();
                        Objects.requireNonNull(actionBar1);
                        actionBar1.u0();
                        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(host, 4), 4000);
                    }
                }
                break;
        }
    }
}
