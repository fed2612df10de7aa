/*
 * Focus listener that starts the typing session on the own-text screen when a view gains focus
 * while nothing is playing. Both mode branches run the same steps, so mode does not change the
 * outcome.
 */
package app.listeners;

import android.view.View;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.R;

public final class FocusStartListener implements View.OnFocusChangeListener {
    public final int mode;
    public final OwnTextTyping_activity activity;

    public FocusStartListener(OwnTextTyping_activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OwnTextTyping_activity oc = activity;
        switch (mode) {
            case 0:
                if (hasFocus) {
                    // The isPlaying guard keeps repeated focus events from starting a second timer
                    // over one that is already running.
                    if (!oc.isPlaying) {
                        // Any spinner choice past position 0 marks the countdown timer as started.
                        if (oc.timerSpinner.getSelectedItemPosition() > 0) {
                            oc.isCdTimerStarted = true;
                        }
                        oc.playImg.setImageResource(R.drawable.pause_button);
                        oc.isPlaying = true;
                        // A countdown already under way is resumed by a fresh TimeUpTimer built
                        // from the remaining timeLeftMillis. Otherwise the activity's startTimer
                        // is used.
                        if (oc.isCountdownStarted) {
                            oc.countDownTimer = new TimeUpTimer(oc, oc.timeLeftMillis, 1).start();
                        } else {
                            oc.startTimer();
                        }
                    }
                }
                break;
            default:
                if (hasFocus) {
                    if (!oc.isPlaying) {
                        if (oc.timerSpinner.getSelectedItemPosition() > 0) {
                            oc.isCdTimerStarted = true;
                        }
                        oc.playImg.setImageResource(R.drawable.pause_button);
                        oc.isPlaying = true;
                        if (oc.isCountdownStarted) {
                            oc.countDownTimer = new TimeUpTimer(oc, oc.timeLeftMillis, 1).start();
                        } else {
                            oc.startTimer();
                        }
                    }
                }
                break;
        }
    }
}
