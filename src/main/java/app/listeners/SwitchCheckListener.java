/*
 * Click handler that copies one SwitchCompat's checked state into one boolean option flag of an
 * OwnTextTyping_activity, chosen by the index fixed at construction. Each instance is bound to one
 * switch and one index, so that switch always drives the same flag.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;

public final class SwitchCheckListener implements View.OnClickListener {
    public final int index;
    public final OwnTextTyping_activity activity;
    /**
     * The switch whose state is read; the clicked view passed to onClick is ignored.
     */
    public final SwitchCompat switchView;

    public SwitchCheckListener(OwnTextTyping_activity activity, SwitchCompat switchView, int index) {
        this.index = index;
        this.activity = activity;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(View it) {
        SwitchCompat switchView = this.switchView;
        OwnTextTyping_activity activity = this.activity;

        // Indices 0 to 5 each write their own flag. Any index outside that range, negatives
        // included, lands in default and writes isSubmitTestParagraphExam.
        switch (index) {
            case 0: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                // getClass() dereferences activity, so a null activity throws NullPointerException
                // before the flag is written.
                activity.getClass();
                // Nothing else is touched. Unlike the typing-mode switches, these options are
                // independent, and any combination may be on.
                activity.isBackSpaceCountExam = switchView.isChecked();
                break;
            }
            case 1: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isWordHighlightExam = switchView.isChecked();
                break;
            }
            case 2: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isCorrectWrongHighlightExam = switchView.isChecked();
                break;
            }
            case 3: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isTestModeExam = switchView.isChecked();
                break;
            }
            case 4: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isSkipWordModeExam = switchView.isChecked();
                break;
            }
            case 5: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isAutoScrollExam = switchView.isChecked();
                break;
            }
            default: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isSubmitTestParagraphExam = switchView.isChecked();
            }
        }
    }
}
