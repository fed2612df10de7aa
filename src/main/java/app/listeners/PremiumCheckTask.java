/*
 * Runnable for BillingListener with two jobs. Variant 0 runs on a worker thread: it asks the
 * activity's BillingClient for one-time purchases and hands the results to PurchaseResultListener.
 * Any other variant runs on the UI thread: it waits a second, saves the activity's premium flags
 * to the "User_Details" preferences, and updates the main screen based on isOneTimeItemPurchase.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.belrirex.englishtypingplus.MainActivity;

public final class PremiumCheckTask implements Runnable {
    public final int variant;

    public final BillingListener owner;


    public PremiumCheckTask(BillingListener billingListener, int variant) {
        this.variant = variant;
        this.owner = billingListener;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                BillingListener billingListener = this.owner;
                BillingClient billingClient = billingListener.activity.billingClient;
                // "inapp" limits the query to one-time products and leaves out subscriptions.
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();

                billingClient.queryPurchasesAsync(params, new PurchaseResultListener(billingListener, 26));
                return;
            }
            default: {
                BillingListener billingListener = this.owner;
                try {
                    // An interruption only shortens the wait; the flags are read either way.
                    Thread.sleep(1000L);
                } catch (InterruptedException ignored) {
                }
                MainActivity mainActivity = billingListener.activity;
                // The flags are saved before any screen change, whatever their values.
                SharedPreferences.Editor edit = mainActivity.getSharedPreferences("User_Details", 0).edit();
                edit.putBoolean("isPremiumUser", mainActivity.isPremiumUser);
                edit.putBoolean("isOneTimeItemPurchase", mainActivity.isOneTimeItemPurchase);
                edit.apply();
                // With a purchase, this hides the free-user container (8 is GONE), cancels the
                // timer, rebuilds the level grid adapter with the premium flag, and shows the
                // premium card (0 is VISIBLE).
                if (mainActivity.isOneTimeItemPurchase) {
                    mainActivity.freeUserContainer.setVisibility(8);
                    mainActivity.timer.cancel();
                    mainActivity.levelGrid.setAdapter(new CustomizationAdapter(mainActivity.texts, mainActivity.practiceIcons, mainActivity, mainActivity.isPremiumUser));
                    mainActivity.premiumCard.setVisibility(0);
                    return;
                } else if (mainActivity.isOneTimeItemPurchase) {
                    return;
                } else {
                    // Without a one-time purchase, the decision passes to the activity's
                    // onPurchaseNotFound.
                    mainActivity.onPurchaseNotFound();
                    return;
                }
            }
        }
    }
}
