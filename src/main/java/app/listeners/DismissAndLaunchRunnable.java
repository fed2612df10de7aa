/*
 * Closes the score history activity's dialog if it is still open, then starts the given intent
 * from that activity. Every mode runs the same two steps in the same order, so the mode number
 * does not change the result.
 */
package app.listeners;

import android.content.Intent;

import com.belrirex.englishtypingplus.Your_Score_History_Activity;

public final class DismissAndLaunchRunnable implements Runnable {
    public final int mode;
    public final Your_Score_History_Activity historyActivity;
    public final Intent launchIntent;
    /**
     * The intent is stored as given and is launched only when run() executes.
     */
    public DismissAndLaunchRunnable(Your_Score_History_Activity historyActivity, Intent launchIntent, int i) {
        this.mode = i;
        this.historyActivity = historyActivity;
        this.launchIntent = launchIntent;
    }

    @Override
    public void run() {
        Your_Score_History_Activity historyActivity = this.historyActivity;
        Intent launchIntent = this.launchIntent;
        // All five branches are identical; a mode outside 0 to 3 falls to the default, which
        // behaves the same way.
        switch (mode){
            case 0:
                // The dialog is dismissed only if it is showing, and always before the next
                // activity is started.
                if (historyActivity.dialog.isShowing()) {
                    historyActivity.dialog.dismiss();
                }
                // The launch happens whether or not the dialog was open.
                historyActivity.startActivity(launchIntent);
                break;
            case 1:
                if (historyActivity.dialog.isShowing()) {
                    historyActivity.dialog.dismiss();
                }
                historyActivity.startActivity(launchIntent);
                break;
            case 2:
                if (historyActivity.dialog.isShowing()) {
                    historyActivity.dialog.dismiss();
                }
                historyActivity.startActivity(launchIntent);
                break;
            case 3:
                if (historyActivity.dialog.isShowing()) {
                    historyActivity.dialog.dismiss();
                }
                historyActivity.startActivity(launchIntent);
                break;
            default:
                if (historyActivity.dialog.isShowing()) {
                    historyActivity.dialog.dismiss();
                }
                historyActivity.startActivity(launchIntent);
                break;
        }
    }
}
