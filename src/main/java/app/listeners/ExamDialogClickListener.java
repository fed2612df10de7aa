/*
 * Button handler for the exam-mode dialog. Mode 0 saves the activity's eleven exam flags into the
 * "Exam_Mode_dialog" preferences, confirms with a toast, closes the dialog and reapplies the mode
 * visibility. Any other mode calls loadExamSettings and closes the dialog without writing
 * anything.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;

public final class ExamDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final OwnTextTyping_activity activity;
    public final Dialog dialog;

    public ExamDialogClickListener(OwnTextTyping_activity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog d1 = dialog;
        switch (mode) {
            case 0:
                OwnTextTyping_activity ownTextType = activity;
                // Each flag is stored under a key equal to its field name, so any code that reads
                // these preferences must use the same strings.
                SharedPreferences examPrefs = ownTextType.getSharedPreferences("Exam_Mode_dialog", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = examPrefs.edit();
                editor.putBoolean("isParagraphPracticeExam", ownTextType.isParagraphPracticeExam);
                editor.putBoolean("isPasteParagraphExam", ownTextType.isPasteParagraphExam);
                editor.putBoolean("isYourTextNewExam", ownTextType.isYourTextNewExam);
                editor.putBoolean("isYourTextOldExam", ownTextType.isYourTextOldExam);
                editor.putBoolean("isBackSpaceCountExam", ownTextType.isBackSpaceCountExam);
                editor.putBoolean("isWordHighlightExam", ownTextType.isWordHighlightExam);
                editor.putBoolean("isCorrectWrongHighlightExam", ownTextType.isCorrectWrongHighlightExam);
                editor.putBoolean("isTestModeExam", ownTextType.isTestModeExam);
                editor.putBoolean("isSkipWordModeExam", ownTextType.isSkipWordModeExam);
                editor.putBoolean("isAutoScrollExam", ownTextType.isAutoScrollExam);
                editor.putBoolean("isSubmitTestParagraphExam", ownTextType.isSubmitTestParagraphExam);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the steps below do not wait on storage.
                editor.apply();

                Toast.makeText(ownTextType, "Applied Successfully", Toast.LENGTH_SHORT).show();
                d1.dismiss();
                // Visibility is refreshed only after the dialog is closed, once the new flags have
                // been stored.
                ownTextType.applyModeVisibility();
                break;
            default:
                OwnTextTyping_activity activity1 = activity;
                activity1.loadExamSettings();
                d1.dismiss();
                break;
        }
    }
}
