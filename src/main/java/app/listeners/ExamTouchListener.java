/*
 * On any touch, stops the exam typing session and clears one activity flag. Mode 0 clears
 * isCdTimerStarted; any other mode clears isParaSpinnerItemSelect.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

public final class ExamTouchListener implements View.OnTouchListener {
    public final int mode;
    public final OwnExamTyping_Activity examActivity;
    public ExamTouchListener(OwnExamTyping_Activity examActivity , int i) {
        this.mode = i;
        this.examActivity = examActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OwnExamTyping_Activity examActivity = this.examActivity;
        switch (this.mode){
            case 0:
                // This runs for every motion event in a gesture (down, move, up), so stopTyping
                // can be called several times for one touch.
                examActivity.stopTyping();
                examActivity.isCdTimerStarted = false;
                break;
            default:
                examActivity.stopTyping();
                examActivity.isParaSpinnerItemSelect = false;
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
