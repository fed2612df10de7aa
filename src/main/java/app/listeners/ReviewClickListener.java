/*
 * Handles the three buttons of the main screen's review dialog, picked by mode. The yes button
 * shows the loading dialog and asks Play for a review flow, which PurchaseCompleteListener case 0
 * carries on. Every other mode stores a later time in afterAskReview.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.concurrent.TimeUnit;

/**
 * Review dialog buttons: 0 "later" and 2 close postpone the prompt (afterAskReview); 1 "yes"
 * starts the Play in-app review flow.
 */
public final class ReviewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences prefs;
    public final int mode;

    public ReviewClickListener(MainActivity activity, SharedPreferences prefs, int mode) {
        this.activity = activity;
        this.prefs = prefs;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first in every mode, so the prompt closes whichever button was pressed.
        activity.reviewDialog.dismiss();
        if (mode == 1) {
            // A failure to show the loading dialog is ignored so that the review request still
            // goes ahead.
            try { activity.loadingDialog.show(); } catch (Exception ignored) {}
            ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            reviewManager.requestReviewFlow().addOnCompleteListener(new PurchaseCompleteListener(activity, reviewManager, prefs, 0));
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            // Three days from now, that is now plus 259,200,000 ms.
            editor.putLong("afterAskReview", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3));
            editor.apply();
        }
    }
}
