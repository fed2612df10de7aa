/*
 * A java.util.TimerTask whose run() posts work to the UI thread of the activity it holds, because
 * TimerTask runs on the timer's own thread. Kind decides both the activity class the target is
 * cast to and the runnable posted: DelayedTask 23 or 28 for kinds 0 and 1, UiTaskRunnable 0 for
 * kind 2 and UiTaskRunnable 5 for any other kind.
 */
package app.listeners;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.Typing_activity;

import androidx.appcompat.app.AppCompatActivity;
import app.tasks.DelayedTask;

import java.util.TimerTask;

public final class TypingTimerTask extends TimerTask {
    public final int kind;
    public final AppCompatActivity target;

    public TypingTimerTask(AppCompatActivity base, int i) {
        this.kind = i;
        this.target = base;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The task passes itself to the runnable. A target of the wrong activity class for
                // its kind throws ClassCastException on the timer thread.
                DelayedTask task = new DelayedTask(this, 23);
                ((MainActivity) this.target).runOnUiThread(task);
                return;
            case 1:
                DelayedTask task2 = new DelayedTask(this, 28);
                ((OwnExamTyping_Activity) this.target).runOnUiThread(task2);
                return;
            case 2:
                UiTaskRunnable uiTask = new UiTaskRunnable(this, 0);
                ((OwnTextTyping_activity) this.target).runOnUiThread(uiTask);
                return;
            default:
                UiTaskRunnable uiTask2 = new UiTaskRunnable(this, 5);
                ((Typing_activity) this.target).runOnUiThread(uiTask2);
        }
    }
}
