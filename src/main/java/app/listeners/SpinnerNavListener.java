/*
 * Previous and next buttons for the lesson spinner of the learn activity. Each click reads the
 * saved index "selectedSpinnerItem" from the given preferences, with 0 as the default. It moves
 * the index by one within the bounds of lessonList, clears selectionHandled and selects the new
 * spinner item. Mode 0 steps back; any other mode steps forward.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class SpinnerNavListener implements View.OnClickListener {
    public final int mode;
    public final Advance_Learn_activity learnActivity;
    public final SharedPreferences preferences;

    public SpinnerNavListener(Advance_Learn_activity learnActivity, SharedPreferences preferences, int i) {
        this.mode = i;
        this.learnActivity = learnActivity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        Advance_Learn_activity learnActivity = this.learnActivity;
        SharedPreferences preferences = this.preferences;
        switch (this.mode){
            case 0:
                // The saved value replaces the in-memory index on every click, so the step starts
                // from what was last stored.
                learnActivity.selectedSpinnerItem = preferences.getInt("selectedSpinnerItem", 0);

                //step back unless already at the first item
                if (learnActivity.selectedSpinnerItem > 0) {
                    learnActivity.selectedSpinnerItem--;
                    // selectionHandled is cleared before setSelection, so it is already false when
                    // the spinner reacts to the new selection.
                    learnActivity.selectionHandled = false;
                    // Only the spinner and the in-memory field change here; nothing is written
                    // back to preferences.
                    learnActivity.lessonSpinner.setSelection(learnActivity.selectedSpinnerItem);
                }
                break;
            default:
                learnActivity.selectedSpinnerItem = preferences.getInt("selectedSpinnerItem", 0);
                // The forward step stops at the last lesson. With 10 lessons, index 9 stays at 9.
                // With an empty list the bound is -1, so the index never moves.
                if (learnActivity.selectedSpinnerItem < learnActivity.lessonList.size() - 1) {
                    learnActivity.selectedSpinnerItem++;
                    learnActivity.selectionHandled = false;
                    learnActivity.lessonSpinner.setSelection(learnActivity.selectedSpinnerItem);
                }
                break;
        }
    }
}
