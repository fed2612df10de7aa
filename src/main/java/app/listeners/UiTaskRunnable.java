/*
 * Runs one of six small UI jobs chosen by kind, casting payload to the type that job needs. The
 * jobs are a one-second tick of the typing timer in two activities, opening the main screen from
 * the splash activity, and hiding an action bar. A payload of the wrong type for its kind throws
 * ClassCastException at the cast, and kinds other than 0 to 5 do nothing.
 */
package app.listeners;

import android.widget.TextView;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.Splash_screen_activity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Typing_activity;

import java.util.Locale;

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
                // The payload is the timer task, not the activity; the activity is reached through
                // the task's target.
                TypingTimerTask timerTask = (TypingTimerTask) obj;
                OwnTextTyping_activity ownTextActivity = (OwnTextTyping_activity) timerTask.target;
                // Each run counts as one second, so time equals the number of runs.
                ownTextActivity.time = ownTextActivity.time + 1.0D;
                TextView timerView = ownTextActivity.timerText;
                int elapsedSeconds = (int) Math.round(ownTextActivity.time);

                // Hours are dropped; only minutes and seconds are shown
                int minutes = (elapsedSeconds % 86400 % 3600) / 60;
                int seconds = (elapsedSeconds % 86400 % 3600) % 60;

                // For 3725 runs: 3725 % 3600 = 125, which gives minutes 2 and seconds 5, so the
                // text is 02:05.
                StringBuilder timerText = new StringBuilder();
                // Because formatting uses the default locale, the digits follow the device's
                // locale.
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
                // Same as kind 1, but the splash activity is reached through an ActivityHolder.
                ActivityHolder activityHolder = (ActivityHolder) obj;
                Splash_screen_activity splashActivity2 = activityHolder.activity;
                splashActivity2.openMainActivity();
                break;
            case 3:
                Test_Score_Analysis_Activity testAnalysisActivity = (Test_Score_Analysis_Activity) obj;
                // Kinds 3 and 4 hide the support action bar of the analysis and typing screens; a
                // bar that is already hidden is left as it is.
                if (testAnalysisActivity.getSupportActionBar().isShowing()) {
                    testAnalysisActivity.getSupportActionBar().hide();
                }
                break;
            case 4:
                Typing_activity typingActivity = (Typing_activity) obj;
                if (typingActivity.getSupportActionBar().isShowing()) {
                    typingActivity.getSupportActionBar().hide();
                }
                break;
            case 5:
                // Kind 5 repeats kind 0 for Typing_activity, counting in elapsedTime instead of
                // time.
                TypingTimerTask timerTask2 = (TypingTimerTask) obj;
                Typing_activity typingActivity2 = (Typing_activity) timerTask2.target;
                typingActivity2.elapsedTime = typingActivity2.elapsedTime + 1.0D;
                TextView timerView2 = typingActivity2.timerText;
                int elapsedSeconds2 = (int) Math.round(typingActivity2.elapsedTime);

                int minutes2 = (elapsedSeconds2 % 86400 % 3600) / 60;
                int seconds2 = (elapsedSeconds2 % 86400 % 3600) % 60;

                StringBuilder timerText2 = new StringBuilder();
                timerText2.append(String.format(Locale.getDefault(), "%02d", minutes2));
                timerText2.append(":");
                timerText2.append(String.format(Locale.getDefault(), "%02d", seconds2));
                timerView2.setText(timerText2.toString());
                break;
        }
    }
}
