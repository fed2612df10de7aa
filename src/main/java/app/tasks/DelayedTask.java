package app.tasks;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.google.android.gms.ads.MobileAds;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import app.listeners.TimeUpTimer;
import app.listeners.TypingTimerTask;

/**
 * One Runnable for several posted tasks; kind selects the branch and payload must be the type it
 * casts to. 23: advance the main screen's image slider one page (wrapping after the last);
 * 25: initialise the ads SDK (run on a background thread); 27: the exam screen after a time-up
 * whose dialog failed; 28: the exam screen's count-up clock
 * tick (one second, shown as mm:ss).
 */
public final class DelayedTask implements Runnable {
    public final Object payload;
    public final int kind;

    public DelayedTask(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                MainActivity activity = (MainActivity) ((TypingTimerTask) payload).target;
                activity.viewPager.setCurrentItem((activity.viewPager.getCurrentItem() + 1) % activity.imageIds.size());
                break;
            }
            case 25:
                MobileAds.initialize((Context) payload);
                break;
            case 27: {
                // After a time-up whose dialog could not be shown: the exam restarts with the
                // chosen duration and its analysis opens (as "See Analysis" does, DispatchRunnable 27).
                OwnExamTyping_Activity activity = (OwnExamTyping_Activity) ((TimeUpTimer) payload).host;
                activity.isTimeUpDialogShown = false;
                activity.stopTyping();
                int position = activity.timerSpinner.getSelectedItemPosition();
                if (position == 0) {
                    activity.time = 0;
                    activity.placeholderText.setText("00:00");
                } else if (position <= 11) {
                    int[] seconds = {60, 120, 180, 300, 480, 600, 720, 900, 1200, 1500, 1800};
                    int s = seconds[position - 1];
                    activity.startCountdown(s, String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60));
                }
                activity.isCdTimerStarted = true;
                activity.startTyping();
                Intent intent = new Intent(activity, Test_Score_Analysis_Activity.class);
                if (activity.isParagraphPracticeExam) {
                    intent.putExtra("Title", activity.paragraphList.get(activity.paraSpinner.getSelectedItemPosition()).replace("/45 -", "."));
                    intent.putExtra("Preferences", "ExamMode_Practice_SH_" + (activity.paraSpinner.getSelectedItemPosition() + 1));
                } else {
                    intent.putExtra("Title", "Paste Own Paragraph");
                    intent.putExtra("Preferences", "PasteOwnText_Practice_SH");
                }
                activity.startActivity(intent);
                break;
            }
            case 28: {
                OwnExamTyping_Activity activity = (OwnExamTyping_Activity) ((TypingTimerTask) payload).target;
                activity.time = activity.time + 1.0D;
                int seconds = (int) Math.round(activity.time);
                activity.placeholderText.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds % 3600 / 60, seconds % 60));
                break;
            }
        }
    }
}
