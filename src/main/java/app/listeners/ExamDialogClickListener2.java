/*
 * Handles the buttons in the own-exam screen's dialogs; the mode number picks the action. Mode 0
 * saves eleven exam flags to the "Exam_Mode_dialog" preferences and shows a toast. It then closes
 * the dialog and calls applyModeVisibility. Mode 1 calls loadExamPrefs and closes the dialog
 * without saving anything. Mode 2 may start typing, and any other mode closes the dialog and
 * finishes the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

public final class ExamDialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final OwnExamTyping_Activity examActivity;
    public final Dialog dialog;
    public ExamDialogClickListener2(OwnExamTyping_Activity examActivity, Dialog dialog , int i){
        this.mode = i;
        this.examActivity = examActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        OwnExamTyping_Activity examActivity = this.examActivity;
        switch (this.mode){
            case 0:
                // The first four keys are the paragraph-source flags and the rest are option
                // flags. Each key matches the name of the activity field it stores.
                SharedPreferences.Editor spf1 = examActivity.getSharedPreferences("Exam_Mode_dialog", 0).edit();
                spf1.putBoolean("isParagraphPracticeExam", examActivity.isParagraphPracticeExam);
                spf1.putBoolean("isPasteParagraphExam", examActivity.isPasteParagraphExam);
                spf1.putBoolean("isYourTextNewExam", examActivity.isYourTextNewExam);
                spf1.putBoolean("isYourTextOldExam", examActivity.isYourTextOldExam);

                spf1.putBoolean("isBackSpaceCountExam", examActivity.isBackSpaceCountExam);
                spf1.putBoolean("isWordHighlightExam", examActivity.isWordHighlightExam);
                spf1.putBoolean("isCorrectWrongHighlightExam", examActivity.isCorrectWrongHighlightExam);
                spf1.putBoolean("isTestModeExam", examActivity.isTestModeExam);
                spf1.putBoolean("isSkipWordModeExam", examActivity.isSkipWordModeExam);
                spf1.putBoolean("isAutoScrollExam", examActivity.isAutoScrollExam);
                spf1.putBoolean("isSubmitTestParagraphExam", examActivity.isSubmitTestParagraphExam);

                // Nothing is stored until apply(), which writes asynchronously.
                spf1.apply();

                Toast toast = Toast.makeText(examActivity, "Applied Successfully", Toast.LENGTH_SHORT);
                toast.show();

                dialog.dismiss();

                // Visibility is reapplied after the dialog closes, using the flags that were just
                // saved.
                examActivity.applyModeVisibility();
                break;
            case 1:
                // Unlike mode 0, this branch writes nothing; it calls loadExamPrefs before
                // dismissing.
                examActivity.loadExamPrefs();
                dialog.dismiss();
                break;
            case 2:
                // In paste mode, typing starts only after text is set. For example, if
                // isPasteParagraphExam is true and isSetPasteText is false, the dialog closes and
                // typing does not start. Outside paste mode, typing always starts.
                if (!examActivity.isPasteParagraphExam || examActivity.isSetPasteText) {
                    examActivity.startTyping();
                }
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                // The dialog is dismissed before the activity finishes.
                examActivity.finish();
                break;
        }
    }
}
