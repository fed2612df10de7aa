/*
 * Click handlers for the own-exam screen, chosen by mode. Mode 0 opens
 * Test_Score_Analysis_Activity with a title and a preferences name for the current paragraph
 * source. Mode 1 starts or stops typing depending on isPlaying. Any other mode stops a running
 * session and shows the typing view in place of the paragraph view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;

public final class ExamStartListener implements View.OnClickListener {
    public final int mode;
    public final OwnExamTyping_Activity examActivity;
    public ExamStartListener(OwnExamTyping_Activity examActivity , int i) {
        this.mode = i;
        this.examActivity = examActivity;
    }

    @Override
    public void onClick(View v) {
        OwnExamTyping_Activity examActivity = this.examActivity;
        switch (this.mode){
            case 0:
                //opening score analysis

                Intent examIntent = new Intent(examActivity, Test_Score_Analysis_Activity.class);

                // For practice, the spinner position names the paragraph. The title has "/45 -"
                // replaced by ".", and the preferences suffix counts from 1: position 0 gives
                // "ExamMode_Practice_SH_1".
                if (examActivity.isParagraphPracticeExam) {
                    examIntent.putExtra("Title", examActivity.paragraphList.get(examActivity.paraSpinner.getSelectedItemPosition()).replace("/45 -", "."));
                    examIntent.putExtra("Preferences", "ExamMode_Practice_SH_" + (examActivity.paraSpinner.getSelectedItemPosition() + 1));
                } else {
                    examIntent.putExtra("Title", "Paste Own Paragraph");
                    examIntent.putExtra("Preferences", "PasteOwnText_Practice_SH");
                }
                examActivity.startActivity(examIntent);
                break;
            case 1:
                // Mode 1 acts as one start/stop button, with isPlaying choosing which call to
                // make.
                if (examActivity.isPlaying) {
                    examActivity.stopTyping();
                } else {
                    examActivity.startTyping();
                }
                break;
            default:
                // Stop typing if it is running
                if (examActivity.isPlaying) {
                    examActivity.stopTyping();
                }

                // Hide the paragraph view and show the typing view
                examActivity.paragraphScrollView.setVisibility(View.GONE);
                // The typing view becomes visible only after any running session has been stopped.
                examActivity.typingScrollView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
