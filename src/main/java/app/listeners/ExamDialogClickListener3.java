package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

// This class implements the OnClickListener interface to handle click events for a timer dialog.
public final class ExamDialogClickListener3 implements View.OnClickListener {
    /**
     * 0 closes the dialog and the exam screen; any other value starts the exam with the chosen
     * time.
     */
    public final int kind; // Integer to determine the specific behavior of the click event
    /**
     * Its host must be an OwnExamTyping_Activity, because both branches cast it to that type.
     */
    public final TimeUpTimer owner; // Reference to the holder for managing activity or dialog
    public final Dialog dialog; // Dialog instance associated with this listener

    public ExamDialogClickListener3(TimeUpTimer activityHolder, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = activityHolder;
        this.dialog = dialog;
    }

    @Override // Handles click events
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Dismisses the dialog and closes the activity
                this.dialog.dismiss();
                ((OwnExamTyping_Activity) this.owner.host).finish();
                return;
            }
            default: {
                // Handles timer selection and starts the countdown
                OwnExamTyping_Activity idle = (OwnExamTyping_Activity) this.owner.host;
                // Cleared before the new countdown starts.
                idle.isTimeUpDialogShown = false;
                // Spinner positions 1 to 11 map to seconds and a matching "MM:00" label. For
                // example, position 4 gives 5 × 60 = 300 and "05:00". Change the seconds and the
                // label together.
                if (idle.timerSpinner.getSelectedItemPosition() == 1) {
                    // Sets a 1-minute timer
                    idle.startCountdown(60, "01:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 2) {
                    // Sets a 2-minute timer
                    idle.startCountdown(120, "02:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 3) {
                    // Sets a 3-minute timer
                    idle.startCountdown(180, "03:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 4) {
                    // Sets a 5-minute timer
                    idle.startCountdown(300, "05:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 5) {
                    // Sets an 8-minute timer
                    idle.startCountdown(480, "08:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 6) {
                    // Sets a 10-minute timer
                    idle.startCountdown(600, "10:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 7) {
                    // Sets a 12-minute timer
                    idle.startCountdown(720, "12:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 8) {
                    // Sets a 15-minute timer
                    idle.startCountdown(900, "15:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 9) {
                    // Sets a 20-minute timer
                    idle.startCountdown(1200, "20:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 10) {
                    // Sets a 25-minute timer
                    idle.startCountdown(1500, "25:00");
                } else if (idle.timerSpinner.getSelectedItemPosition() == 11) {
                    // Sets a 30-minute timer
                    idle.startCountdown(1800, "30:00");
                }
                // Set even when the position is 0 or above 11 and no countdown was started; typing
                // still begins then.
                idle.isCdTimerStarted = true; // Marks the timer as started
                idle.startTyping(); // Starts the typing process
                this.dialog.dismiss(); // Dismisses the dialog
                return;
            }
        }
    }
}
