package app.listeners;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.List;

/**
 * Purchase queries of the main screen; only purchases billing reports as PURCHASED count.
 * 26 (owner BillingListener, "inapp"): a purchased one-time item makes the user premium; an
 * unacknowledged one is acknowledged (LoginCompleteListener). 27 (owner PlanStatusListener,
 * "subs"): the stored setProductId decides the prepaid plan flag. The answer comes while the UI
 * task waits, and that task saves the flags (PremiumCheckTask 1, StartupTask 1): StartupTask 1
 * reads the stored prepaid flag first, to tell an expired plan.
 */
public final class PurchaseResultListener implements PurchasesResponseListener {
    public final Object owner;
    public final int kind;

    public PurchaseResultListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        switch (kind) {
            case 26: {
                MainActivity activity = ((BillingListener) owner).activity;
                boolean purchased = false;
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()).build();
                            activity.billingClient.acknowledgePurchase(params, new LoginCompleteListener(activity));
                        }
                    }
                }
                activity.isOneTimeItemPurchase = purchased;
                if (purchased) {
                    activity.isPremiumUser = true;
                }
                return;
            }
            default: {
                MainActivity activity = ((PlanStatusListener) owner).activity;
                SharedPreferences prefs = activity.getSharedPreferences("User_Details", 0);
                String productId = prefs.getString("setProductId", "subscription_product_id_1");
                boolean subscribed = false;
                for (Purchase purchase : purchases) {
                    if (purchase.getProducts().get(0).equals(productId)
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        subscribed = true;
                    }
                }
                activity.isPremiumPending = subscribed;
                activity.isPremiumUser = subscribed || prefs.getBoolean("isOneTimeItemPurchase", false);
            }
        }
    }
}
