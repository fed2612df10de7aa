/*
 * Receives Play Billing callbacks for the premium screen. Successful purchase updates are passed
 * one by one to the activity's handlePurchase. Other outcomes either clear the stored premium flag
 * or show a toast. Once a purchase acknowledgement succeeds, two PremiumActivationTask runs share
 * this listener's activity and editor: one stores the premium state off the main thread and the
 * other updates the plan card on it.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PremiumPurchaseListener implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    public final Get_Premiums_Activity activity;
    public final SharedPreferences.Editor prefsEditor;

    public PremiumPurchaseListener(Get_Premiums_Activity activity, SharedPreferences.Editor prefsEditor) {
        this.activity = activity;
        this.prefsEditor = prefsEditor;
    }

    // Billing response codes: 0 OK, 8 item not owned, 1 user canceled, 12 network error
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int defaultFlag = Get_Premiums_Activity.defaultFlag;

        // A success code that comes with a null list fails this test, matches none of the later
        // codes and ends in the generic error toast.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase p : list) {
                activity.handlePurchase(p);
            }
        } else if (billingResult.getResponseCode() == 8) {
            // Within this listener, this is the only branch that changes stored state; the cancel,
            // network and other failure branches only show a toast.
            prefsEditor.putBoolean("isPremiumUser", false);
            prefsEditor.apply();
        }
        else if (billingResult.getResponseCode() == 1) {
            Toast.makeText(activity, "For Access All Premium Features: Get Premium", Toast.LENGTH_SHORT).show();
        }
        else if (billingResult.getResponseCode() == 12) {
            Toast.makeText(activity, "Check Internet or Wifi Connection And Try again", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(activity, "Something Went Wrong: Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    // On success, activate premium in the background and refresh the plan card
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int defaultFlag = Get_Premiums_Activity.defaultFlag;

        // Any other acknowledgement code is ignored here, with no toast and no preference change.
        if (billingResult.getResponseCode() == 0) {
            // A new single-thread executor is created for each successful acknowledgement to run
            // the mode 0 preference writes.
            ExecutorService executorActive = Executors.newSingleThreadExecutor();
            executorActive.execute(new PremiumActivationTask(activity, prefsEditor,0));

            // Mode 1 changes views, so it is posted to the UI thread; it does not wait for the
            // mode 0 task to finish.
            activity.runOnUiThread(new PremiumActivationTask(activity, prefsEditor,1));
        }
    }

}
