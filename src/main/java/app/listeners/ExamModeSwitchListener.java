/*
 * Keeps the four paragraph-source switches of the own-exam screen mutually exclusive: practice,
 * paste, your text (new) and your text (old). Each mode owns one source flag. It copies that
 * source's switch into the flag, and turns the flag back on if no other source is on, so the user
 * cannot switch every source off. When its flag is on, it turns the other three switches and flags
 * off. If exactly one source was on before a tap, exactly one is on after it. firstSwitch must be
 * this mode's own switch, and the other three must be passed in the order each branch uses.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

public final class ExamModeSwitchListener implements View.OnClickListener {
    public final int mode;
    public final OwnExamTyping_Activity examActivity;
    /**
     * Always the switch for this mode's own flag. secondSwitch to fourthSwitch are the other
     * sources, and their order depends on the mode.
     */
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;
    public ExamModeSwitchListener(OwnExamTyping_Activity examActivity, SwitchCompat firstSwitch, SwitchCompat secondSwitch, SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, int i) {
        this.mode = i;
        this.examActivity = examActivity;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
    }

    @Override
    public void onClick(View v) {
        OwnExamTyping_Activity examActivity = this.examActivity;
        SwitchCompat firstSwitch = this.firstSwitch;
        SwitchCompat secondSwitch = this.secondSwitch;
        SwitchCompat thirdSwitch = this.thirdSwitch;
        SwitchCompat fourthSwitch = this.fourthSwitch;
        switch (this.mode){
            case 0:
                // Mode 0 owns the paste flag. Here secondSwitch is practice, thirdSwitch is new
                // text and fourthSwitch is old text.
                examActivity.isPasteParagraphExam = firstSwitch.isChecked();

                // Example: paste is the only source on and the user unchecks it. All three other
                // flags are false, so the switch is checked again and the flag stays true.
                if (!examActivity.isParagraphPracticeExam
                        && !examActivity.isYourTextNewExam
                        && !examActivity.isYourTextOldExam
                ){
                    firstSwitch.setChecked(true);
                    examActivity.isPasteParagraphExam = true;
                }

                // The other three switches and their flags are cleared together, so the switch
                // states and activity fields never differ.
                if (examActivity.isPasteParagraphExam) {
                    secondSwitch.setChecked(false);
                    examActivity.isParagraphPracticeExam = false;

                    thirdSwitch.setChecked(false);
                    examActivity.isYourTextNewExam = false;

                    fourthSwitch.setChecked(false);
                    examActivity.isYourTextOldExam = false;
                }
                break;
            case 1:
                // Mode 1 owns the new-text flag. Here secondSwitch is practice, thirdSwitch is
                // paste and fourthSwitch is old text.
                examActivity.isYourTextNewExam = firstSwitch.isChecked();

                if (!examActivity.isParagraphPracticeExam
                        && !examActivity.isPasteParagraphExam
                        && !examActivity.isYourTextOldExam
                ){
                    firstSwitch.setChecked(true);
                    examActivity.isYourTextNewExam = true;
                }

                if (examActivity.isYourTextNewExam){
                    secondSwitch.setChecked(false);
                    examActivity.isParagraphPracticeExam = false;

                    thirdSwitch.setChecked(false);
                    examActivity.isPasteParagraphExam = false;

                    fourthSwitch.setChecked(false);
                    examActivity.isYourTextOldExam = false;
                }
                break;
            case 2:
                // Mode 2 owns the old-text flag. Here secondSwitch is practice, thirdSwitch is
                // paste and fourthSwitch is new text.
                examActivity.isYourTextOldExam = firstSwitch.isChecked();

                if (!examActivity.isParagraphPracticeExam
                        && !examActivity.isPasteParagraphExam
                        && !examActivity.isYourTextNewExam
                ){
                    firstSwitch.setChecked(true);
                    examActivity.isYourTextOldExam = true;
                }

                if (examActivity.isYourTextOldExam){
                    secondSwitch.setChecked(false);
                    examActivity.isParagraphPracticeExam = false;

                    thirdSwitch.setChecked(false);
                    examActivity.isPasteParagraphExam = false;

                    fourthSwitch.setChecked(false);
                    examActivity.isYourTextNewExam = false;
                }
                break;
            default:
                // Any other mode owns the practice flag. Here secondSwitch is paste, thirdSwitch
                // is new text and fourthSwitch is old text.
                examActivity.isParagraphPracticeExam = firstSwitch.isChecked();

                if (!examActivity.isPasteParagraphExam
                        && !examActivity.isYourTextNewExam
                        && !examActivity.isYourTextOldExam
                ){
                    firstSwitch.setChecked(true);
                    examActivity.isParagraphPracticeExam = true;
                }

                if (examActivity.isParagraphPracticeExam) {
                    secondSwitch.setChecked(false);
                    examActivity.isPasteParagraphExam = false;

                    thirdSwitch.setChecked(false);
                    examActivity.isYourTextNewExam = false;

                    fourthSwitch.setChecked(false);
                    examActivity.isYourTextOldExam = false;
                }
                break;
        }

    }
}
