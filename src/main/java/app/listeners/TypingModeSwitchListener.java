/*
 * Click handler that keeps four typing-source flags on an OwnTextTyping_activity, and the four
 * switches showing them, mutually exclusive with at least one on. The mode index picks the flag
 * the clicked switch drives: 0 isPasteParagraphExam, 1 isYourTextNewExam, 2 isYourTextOldExam,
 * anything else isParagraphPracticeExam. Each click copies the switch state into that flag,
 * re-checks it if it was the only source left, and then clears the other three.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;

public final class TypingModeSwitchListener implements View.OnClickListener {
    public final int mode;
    public final OwnTextTyping_activity activity;
    public final SwitchCompat wordSwitch;
    /**
     * The three other switches are paired with different flags per mode. In mode 0, sentenceSwitch
     * is cleared with isParagraphPracticeExam, paragraphSwitch with isYourTextNewExam and
     * letterSwitch with isYourTextOldExam. Callers must therefore order them to match each case.
     */
    public final SwitchCompat sentenceSwitch;
    public final SwitchCompat paragraphSwitch;
    public final SwitchCompat letterSwitch;

    public TypingModeSwitchListener(OwnTextTyping_activity activity, SwitchCompat wordSwitch, SwitchCompat sentenceSwitch, SwitchCompat paragraphSwitch, SwitchCompat letterSwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.wordSwitch = wordSwitch;
        this.sentenceSwitch = sentenceSwitch;
        this.paragraphSwitch = paragraphSwitch;
        this.letterSwitch = letterSwitch;
    }

    @Override
    public final void onClick(View it) {
        SwitchCompat letterSwitch = this.letterSwitch;
        SwitchCompat paragraphSwitch = this.paragraphSwitch;
        SwitchCompat sentenceSwitch = this.sentenceSwitch;
        SwitchCompat wordSwitch = this.wordSwitch;
        OwnTextTyping_activity activity = this.activity;

        // wordSwitch is the clicked switch; the other three are switched off when it is on
        switch (mode) {
            case 0: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isPasteParagraphExam = wordSwitch.isChecked();
                // Unchecking the only active source is undone: with the other three flags false,
                // the switch is checked again and the flag restored. Example: paste is on alone
                // and the user unchecks it; the flag becomes false, this test passes, and paste is
                // turned back on.
                if (!activity.isParagraphPracticeExam
                        && !activity.isYourTextNewExam
                        && !activity.isYourTextOldExam) {
                    wordSwitch.setChecked(true);
                    activity.isPasteParagraphExam = true;
                }

                // Runs both when the user turned the switch on and when the guard above restored
                // it. Each other switch is cleared together with its flag, so view and flag never
                // differ. If the user turned it off while another source was on, nothing else
                // changes and that source stays active.
                if (activity.isPasteParagraphExam) {
                    sentenceSwitch.setChecked(false);
                    activity.isParagraphPracticeExam = false;
                    paragraphSwitch.setChecked(false);
                    activity.isYourTextNewExam = false;
                    letterSwitch.setChecked(false);
                    activity.isYourTextOldExam = false;
                }
                break;
            }

            case 1: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isYourTextNewExam = wordSwitch.isChecked();
                if (!activity.isParagraphPracticeExam
                        && !activity.isPasteParagraphExam
                        && !activity.isYourTextOldExam) {
                    wordSwitch.setChecked(true);
                    activity.isYourTextNewExam = true;
                }

                // Here paragraphSwitch pairs with isPasteParagraphExam, unlike in mode 0.
                if (activity.isYourTextNewExam) {
                    sentenceSwitch.setChecked(false);
                    activity.isParagraphPracticeExam = false;
                    paragraphSwitch.setChecked(false);
                    activity.isPasteParagraphExam = false;
                    letterSwitch.setChecked(false);
                    activity.isYourTextOldExam = false;
                }
                break;
            }

            case 2: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isYourTextOldExam = wordSwitch.isChecked();
                if (!activity.isParagraphPracticeExam
                        && !activity.isPasteParagraphExam
                        && !activity.isYourTextNewExam) {
                    wordSwitch.setChecked(true);
                    activity.isYourTextOldExam = true;
                }

                if (activity.isYourTextOldExam) {
                    sentenceSwitch.setChecked(false);
                    activity.isParagraphPracticeExam = false;
                    paragraphSwitch.setChecked(false);
                    activity.isPasteParagraphExam = false;
                    letterSwitch.setChecked(false);
                    activity.isYourTextNewExam = false;
                }
                break;
            }

            // Every mode outside 0 to 2, negatives included, is handled as paragraph practice.
            default: {
                int defaultMode = OwnTextTyping_activity.DEFAULT_MODE;
                activity.getClass();
                activity.isParagraphPracticeExam = wordSwitch.isChecked();
                if (!activity.isPasteParagraphExam
                        && !activity.isYourTextNewExam
                        && !activity.isYourTextOldExam) {
                    wordSwitch.setChecked(true);
                    activity.isParagraphPracticeExam = true;
                }

                if (activity.isParagraphPracticeExam) {
                    sentenceSwitch.setChecked(false);
                    activity.isPasteParagraphExam = false;
                    paragraphSwitch.setChecked(false);
                    activity.isYourTextNewExam = false;
                    letterSwitch.setChecked(false);
                    activity.isYourTextOldExam = false;
                }
            }
        }
    }
}
