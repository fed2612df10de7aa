/*
 * Advances an Advance_Learn_activity lesson spinner to the next lesson when a dialog button is
 * clicked. It reads the saved "selectedSpinnerItem" preference into the activity's
 * selectedSpinnerItem. If that position is not the last lesson, it increments the position, clears
 * selectionHandled and sets the spinner to it. Both switch branches perform this same forward
 * step.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class SpinnerAdvanceClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch in onClick; case 0 and the default branch both move one lesson
     * forward.
     */
    public final int action;
    public final AdvanceLearnHolder holder;
    public final SharedPreferences preferences;

    public SpinnerAdvanceClickListener(AdvanceLearnHolder advanceLearnHolder, SharedPreferences sharedPreferences, int action) {
        this.action = action;
        this.holder = advanceLearnHolder;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                AdvanceLearnHolder advanceLearnHolder = this.holder;
                advanceLearnHolder.getClass();
                // A missing key yields 0, and the value replaces selectedSpinnerItem even when no
                // move follows.
                int savedPosition = this.preferences.getInt("selectedSpinnerItem", 0);
                Advance_Learn_activity advance_Learn_activity = advanceLearnHolder.activity;
                advance_Learn_activity.selectedSpinnerItem = savedPosition;
                // With 10 lessons, a saved 9 is the last index and nothing changes, while a saved
                // 4 moves to 5; an empty list gives a bound of -1, so nothing moves.
                if (savedPosition < advance_Learn_activity.lessonList.size() - 1) {
                    int nextPosition = advance_Learn_activity.selectedSpinnerItem + 1;
                    advance_Learn_activity.selectedSpinnerItem = nextPosition;
                    // Cleared before setSelection, so the spinner's selection callback runs with
                    // the flag false; the new position is not written back to preferences here.
                    advance_Learn_activity.selectionHandled = false;
                    advance_Learn_activity.lessonSpinner.setSelection(nextPosition);
                    return;
                }
                return;
            }
            default: {
                AdvanceLearnHolder advanceLearnHolder = this.holder;
                advanceLearnHolder.getClass();
                int savedPosition = this.preferences.getInt("selectedSpinnerItem", 0);
                Advance_Learn_activity advance_Learn_activity = advanceLearnHolder.activity;
                advance_Learn_activity.selectedSpinnerItem = savedPosition;
                if (savedPosition < advance_Learn_activity.lessonList.size() - 1) {
                    int nextPosition = advance_Learn_activity.selectedSpinnerItem + 1;
                    advance_Learn_activity.selectedSpinnerItem = nextPosition;
                    advance_Learn_activity.selectionHandled = false;
                    advance_Learn_activity.lessonSpinner.setSelection(nextPosition);
                    return;
                }
                return;
            }
        }
    }
}
