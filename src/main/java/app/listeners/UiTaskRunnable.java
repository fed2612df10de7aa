package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.Splash_screen_activity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Typing_activity;

import i5.M1_2;
import i5.N1_2;

import java.util.Locale;

/**
 * One Runnable for many posted tasks. kind selects the branch, and payload must be the type that
 * branch casts to, or run() throws ClassCastException.
 */
public final class UiTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public UiTaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object obj = payload;
        switch (kind) {
            case 0:
                TypingTimerTask timerTask = (TypingTimerTask) obj;
                OwnTextTyping_activity ownTextActivity = (OwnTextTyping_activity) timerTask.target;
                // Each run counts as one second, so elapsedTime equals the number of runs.
                ownTextActivity.elapsedTime = ownTextActivity.elapsedTime + 1.0D;
                TextView timerView = ownTextActivity.timerTextView;
                int elapsedSeconds = (int) Math.round(ownTextActivity.elapsedTime);

                // Hours are dropped; only minutes and seconds are shown
                int minutes = (elapsedSeconds % 86400 % 3600) / 60;
                int seconds = (elapsedSeconds % 86400 % 3600) % 60;

                // Example: 3725 s leaves 125 after % 3600, which is shown as 02:05.
                StringBuilder timerText = new StringBuilder();
                // Formatting uses the default locale, so the digits follow the device language.
                timerText.append(String.format(Locale.getDefault(), "%02d", minutes));
                timerText.append(":");
                timerText.append(String.format(Locale.getDefault(), "%02d", seconds));
                timerView.setText(timerText.toString());
                break;
            case 1:
                Splash_screen_activity splashActivity = (Splash_screen_activity) obj;
                splashActivity.openMainActivity();
                break;
            case 2:
                E2.i activityHolder = (E2.i) obj;
                Splash_screen_activity splashActivity2 = (Splash_screen_activity) activityHolder.a;
                splashActivity2.openMainActivity();
                break;
            case 3:
                Test_Score_Analysis_Activity testAnalysisActivity = (Test_Score_Analysis_Activity) obj;
                if (testAnalysisActivity.q().P()) {
                    testAnalysisActivity.q().I();
                }
                break;
            case 4:
                Typing_activity typingActivity = (Typing_activity) obj;
                if (typingActivity.q().P()) {
                    typingActivity.q().I();
                }
                break;
            case 5:
                TypingTimerTask timerTask2 = (TypingTimerTask) obj;
                Typing_activity typingActivity2 = (Typing_activity) timerTask2.target;
                typingActivity2.elapsedTime = typingActivity2.elapsedTime + 1.0D;
                TextView timerView2 = typingActivity2.timerTextView;
                int elapsedSeconds2 = (int) Math.round(typingActivity2.elapsedTime);

                // Same arithmetic as kind 0, applied to Typing_activity.
                int minutes2 = (elapsedSeconds2 % 86400 % 3600) / 60;
                int seconds2 = (elapsedSeconds2 % 86400 % 3600) % 60;

                StringBuilder timerText2 = new StringBuilder();
                timerText2.append(String.format(Locale.getDefault(), "%02d", minutes2));
                timerText2.append(":");
                timerText2.append(String.format(Locale.getDefault(), "%02d", seconds2));
                timerView2.setText(timerText2.toString());
                break;
            case 6:
                i5.i watcher = (i5.i) obj;
                V1.i remoteConfig = watcher.d;
                if (remoteConfig != null) {
                    g5.n0_2 state = (g5.n0_2) remoteConfig.b;
                    if (!state.c && !state.b) {
                        remoteConfig.e();
                    }
                }
                // watcher.c is cleared whether or not e() ran.
                watcher.c = null;
                break;
            case 7:
                i5.i1_2 consentController = (i5.i1_2) obj;
                consentController.e();
                break;
            case 8:
                M1_2 processorHolder = (M1_2) obj;
                N1_2 processor = processorHolder.b;
                processor.e.a(new g.D_2(processor, 21));
                break;
            case 9:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                carouselLayoutManager.l0();
                break;
            case 10:
                View view = (View) obj;
                InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(view, 1);
                break;
            // Every kind from 11 up lands here and treats payload as a Logger. With no drawer set,
            // nothing happens.
            default:
                Logger logger = (Logger) obj;
                y3.c_2 drawerController = (y3.c_2) logger.drawer;
                if (drawerController != null) {
                    y3.b_2 item = (y3.b_2) logger.item;
                    NavigationView navView = (NavigationView) logger.navView;
                    drawerController.b(item, navView, true);
                }
                break;
        }
    }
}
