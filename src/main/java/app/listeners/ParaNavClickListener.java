/*
 * Handles the previous and next paragraph buttons on the own-exam typing screen. The current
 * position comes from the "selectedParaSpinnerItem" preference, not from the activity's field, and
 * is copied into selectedParaPosition. If a step stays within paragraphList, typing is stopped,
 * the position moves by one and the paragraph spinner is set to it. Action 0 steps back and any
 * other value steps forward.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

public final class ParaNavClickListener implements View.OnClickListener {
    /**
     * 0 means previous paragraph; any other value means next paragraph.
     */
    public final int action;
    public final OwnExamTyping_Activity activity;
    public final SharedPreferences preferences;

    public ParaNavClickListener(OwnExamTyping_Activity ownExamTyping_Activity, SharedPreferences sharedPreferences, int action) {
        this.action = action;
        this.activity = ownExamTyping_Activity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = this.preferences;
        OwnExamTyping_Activity ownExamTyping_Activity = this.activity;
        switch (this.action) {
            case 0: {
                int mode = OwnExamTyping_Activity.DEFAULT_MODE;
                ownExamTyping_Activity.getClass();
                // A missing key yields 0, so the saved value overwrites selectedParaPosition even
                // when the move is then refused.
                int savedPosition = sharedPreferences.getInt("selectedParaSpinnerItem", 0);
                ownExamTyping_Activity.selectedParaPosition = savedPosition;
                // At position 0 nothing moves; a saved value of 3 stops typing and selects
                // paragraph 2.
                if (savedPosition > 0) {
                    ownExamTyping_Activity.stopTyping();
                    int newPosition = ownExamTyping_Activity.selectedParaPosition - 1;
                    ownExamTyping_Activity.selectedParaPosition = newPosition;
                    // Cleared before setSelection, so the spinner's selection callback runs with
                    // the flag already false.
                    ownExamTyping_Activity.isParaSpinnerItemSelect = false;
                    ownExamTyping_Activity.paraSpinner.setSelection(newPosition);
                    return;
                }
                return;
            }
            default: {
                int mode = OwnExamTyping_Activity.DEFAULT_MODE;
                ownExamTyping_Activity.getClass();
                int savedPosition = sharedPreferences.getInt("selectedParaSpinnerItem", 0);
                ownExamTyping_Activity.selectedParaPosition = savedPosition;
                // With 5 paragraphs, a saved 4 is the last index and nothing moves, while a saved
                // 2 moves to 3; an empty list gives a bound of -1, so nothing moves.
                if (savedPosition < ownExamTyping_Activity.paragraphList.size() - 1) {
                    ownExamTyping_Activity.stopTyping();
                    int newPosition = ownExamTyping_Activity.selectedParaPosition + 1;
                    ownExamTyping_Activity.selectedParaPosition = newPosition;
                    ownExamTyping_Activity.isParaSpinnerItemSelect = false;
                    ownExamTyping_Activity.paraSpinner.setSelection(newPosition);
                    return;
                }
                return;
            }
        }
    }
}
