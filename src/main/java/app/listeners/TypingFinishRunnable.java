/*
 * Resets a finished typing session and opens its score analysis, on the typing activity reached
 * through the TimeUpTimer's host. Both kinds clear the time-up flag, call resetTyping, set the
 * countdown again from the time spinner and mark it started. They then launch
 * Test_Score_Analysis_Activity with the title and a preferences name. Kind 0 serves level tests,
 * with spinner positions 2 to 4 and a per-level name. Any other kind serves practice, with
 * positions 1 to 11 and a fixed name for each level type.
 */
package app.listeners;

import android.content.Intent;

import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Typing_activity;


public final class TypingFinishRunnable implements Runnable {
    public final int kind;
    public final TimeUpTimer owner;

    public TypingFinishRunnable(TimeUpTimer activityHolder, int i) {
        this.kind = i;
        this.owner = activityHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Typing_activity typing_activity = (Typing_activity) this.owner.host;
                typing_activity.isTimeUpDialogShown = false;
                // setTimer is called after resetTyping, so the spinner's time is the last value
                // applied here.
                typing_activity.resetTyping();
                // Only positions 2, 3 and 4 are handled, as in kind 0 of
                // TypingDialogClickListener. Example: position 4 gives 300 seconds shown as
                // "05:00".
                if (typing_activity.timeSpinner.getSelectedItemPosition() == 2) {
                    typing_activity.setTimer(120, "02:00");
                } else if (typing_activity.timeSpinner.getSelectedItemPosition() == 3) {
                    typing_activity.setTimer(180, "03:00");
                } else if (typing_activity.timeSpinner.getSelectedItemPosition() == 4) {
                    typing_activity.setTimer(300, "05:00");
                }
                typing_activity.isCdTimerStarted = true;
                Intent intent = new Intent(typing_activity, Test_Score_Analysis_Activity.class);
                intent.putExtra("Title", typing_activity.title);
                // The name built here matches the one from ScoreAnalysisClickListener kind 0.
                // Example: levelType "Character" with level "2" gives "Character_Level_SH_2".
                if (typing_activity.levelType.equals("Character")) {
                    intent.putExtra("Preferences", "Character_Level_SH_" + typing_activity.level);
                } else if (typing_activity.levelType.equals("Word")) {
                    intent.putExtra("Preferences", "Word_Level_SH_" + typing_activity.level);
                } else {
                    intent.putExtra("Preferences", "Sentence_Level_SH_" + typing_activity.level);
                }
                // The typing activity starts the analysis screen without finishing, so it stays on
                // the back stack with its timer already set.
                typing_activity.startActivity(intent);
                return;
            default:
                Typing_activity typing_activity2 = (Typing_activity) this.owner.host;
                typing_activity2.isTimeUpDialogShown = false;
                typing_activity2.resetTyping();
                // Practice offers positions 1 to 11, as the practice retry re-arms them.
                if (typing_activity2.timeSpinner.getSelectedItemPosition() == 1) {
                    // Example: position 1 sets 60 seconds with the label "01:00", while position 0
                    // matches no branch and keeps the current timer.
                    typing_activity2.setTimer(60, "01:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 2) {
                    typing_activity2.setTimer(120, "02:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 3) {
                    typing_activity2.setTimer(180, "03:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 4) {
                    typing_activity2.setTimer(300, "05:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 5) {
                    typing_activity2.setTimer(480, "08:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 6) {
                    typing_activity2.setTimer(600, "10:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 7) {
                    typing_activity2.setTimer(720, "12:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 8) {
                    typing_activity2.setTimer(900, "15:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 9) {
                    typing_activity2.setTimer(1200, "20:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 10) {
                    typing_activity2.setTimer(1500, "25:00");
                } else if (typing_activity2.timeSpinner.getSelectedItemPosition() == 11) {
                    typing_activity2.setTimer(1800, "30:00");
                }
                typing_activity2.isCdTimerStarted = true;
                Intent intent2 = new Intent(typing_activity2, Test_Score_Analysis_Activity.class);
                intent2.putExtra("Title", typing_activity2.title);
                // Any level type other than "Character" or "Word" falls through to the sentences
                // name.
                if (typing_activity2.levelType.equals("Character")) {
                    intent2.putExtra("Preferences", "Characters_Practice_SH");
                } else if (typing_activity2.levelType.equals("Word")) {
                    intent2.putExtra("Preferences", "Words_Practice_SH");
                } else {
                    intent2.putExtra("Preferences", "Sentences_Practice_SH");
                }
                typing_activity2.startActivity(intent2);
                return;
        }
    }
}
