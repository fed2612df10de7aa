/*
 * Copies the checked state of one switch into one of seven exam option flags on the activity.
 * Modes 0 to 5 pick a flag, and any other value sets auto-scroll. Nothing is saved here; mode 0 of
 * ExamDialogClickListener2 writes these fields to preferences.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

public final class ExamToggleListener implements View.OnClickListener {
    public final int mode;
    public final OwnExamTyping_Activity examActivity;
    public final SwitchCompat toggle;
    public ExamToggleListener(OwnExamTyping_Activity examActivity, SwitchCompat toggle, int i) {
        this.mode = i;
        this.examActivity = examActivity;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        OwnExamTyping_Activity examActivity = this.examActivity;
        SwitchCompat toggle = this.toggle;
        // A switch toggles before its click listener runs, so isChecked() already returns the new
        // state.
        switch (this.mode){
            case 0:
                examActivity.isSubmitTestParagraphExam = toggle.isChecked();
                break;
            case 1:
                examActivity.isBackSpaceCountExam = toggle.isChecked();
                break;
            case 2:
                examActivity.isWordHighlightExam = toggle.isChecked();
                break;
            case 3:
                examActivity.isCorrectWrongHighlightExam = toggle.isChecked();
                break;
            case 4:
                examActivity.isTestModeExam = toggle.isChecked();
                break;
            case 5:
                examActivity.isSkipWordModeExam = toggle.isChecked();
                break;
            // Any mode outside 0 to 5, including a negative one, sets auto-scroll.
            default:
                examActivity.isAutoScrollExam = toggle.isChecked();
                break;
        }
    }
}
