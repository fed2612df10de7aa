/*
 * Takes the result of a task that yields a ReviewInfo and, if the task succeeded with a non-null
 * result, starts the in-app review flow on the held MainActivity through the ReviewManager. The
 * flow's own completion goes to a ReviewPromptListener2 that shares the same SharedPreferences.
 * The mode given here therefore decides which mode that next listener runs in.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.belrirex.englishtypingplus.MainActivity;

/**
 * Handles a finished task in two ways. Mode 0 also dismisses the loading dialog and chains
 * ReviewPromptListener2 with mode 1. Every other mode chains it with mode 0.
 */
public final class PurchaseCompleteListener implements OnCompleteListener {
    public final int mode;
    public final MainActivity activity;
    public final SharedPreferences prefs;
    public final ReviewManager handler;

    public PurchaseCompleteListener(MainActivity activity, ReviewManager handler, SharedPreferences prefs, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
        this.prefs = prefs;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewInfo purchaseResult;

        switch (this.mode) {
            case 0:
                // The loading dialog is dismissed whether or not the task succeeded.
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                // getResult is read only after isSuccessful, because the Tasks API throws when the
                // result of a failed task is read. A failed task or a null ReviewInfo ends the
                // call without a review flow.
                if (task.isSuccessful() && (purchaseResult = (ReviewInfo) task.getResult()) != null) {
                    this.handler.launchReviewFlow(this.activity, purchaseResult).addOnCompleteListener(new ReviewPromptListener2(this.prefs, 1));
                    return;
                }
                return;

            // Modes other than 0 leave the loading dialog as it is.
            default:
                if (task.isSuccessful()) {
                    ReviewInfo purchaseResult2 = (ReviewInfo) task.getResult();
                    if (purchaseResult2 != null) {
                        this.handler.launchReviewFlow(this.activity, purchaseResult2).addOnCompleteListener(new ReviewPromptListener2(this.prefs, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
