/*
 * Handles two billing answers for the premium screen in one class, and what target holds depends
 * on which callback runs. onQueryPurchasesResponse treats target as the screen and, on OK (code
 * 0), passes each returned purchase in turn to handlePurchase. onProductDetailsResponse treats
 * target as a Logger that carries the screen and a SharedPreferences editor. It sorts the
 * recurring price of each offer into one of four plan slots, saves them with a single apply, then
 * refreshes the four price labels on the UI thread.
 */
package callbacks;

import android.content.SharedPreferences;

import app.listeners.Logger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;

import java.util.List;

/**
 * Billing answers for the premium screen. 24: the subscriptions query of onResume (target the
 * screen), each purchase goes to handlePurchase. 25: the subscription's product details (target
 * the screen's Logger), the price of each plan is stored under priceStr1M/3M/6M/1Y and shown.
 */
public final class QueryResultListener implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final Object target;
    public final int caseId;

    public QueryResultListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Precondition: target must be the screen whenever this callback is used.
        Get_Premiums_Activity activity = (Get_Premiums_Activity) target;
        // On a non-OK code the purchases are ignored; an empty list simply runs the loop zero
        // times.
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                activity.handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Here target must be a Logger; its one editor gathers every price so they are written
        // together.
        Logger logger = (Logger) target;
        Get_Premiums_Activity activity = logger.activity;
        SharedPreferences.Editor editor = logger.editor;
        // If the query fails or the list is null, nothing is saved and the labels keep their
        // current text.
        if (billingResult.getResponseCode() != 0 || productDetailsList == null) {
            return;
        }
        for (ProductDetails productDetails : productDetailsList) {
            if (productDetails.getSubscriptionOfferDetails() == null) {
                continue;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : productDetails.getSubscriptionOfferDetails()) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                // The last pricing phase is the recurring one, so any introductory phase before it
                // is never stored or shown.
                ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                String price = phase.getFormattedPrice();
                // Any index that is not the 1M, 3M or 6M index falls into the yearly slot, so an
                // unmatched period overwrites price1YStr and priceStr1Y.
                int index = Get_Premiums_Activity.periodToIndex(activity, phase.getBillingPeriod());
                if (index == activity.period1MIndex) {
                    activity.price1MStr = price;
                    editor.putString("priceStr1M", price);
                } else if (index == activity.period3MIndex) {
                    activity.price3MStr = price;
                    editor.putString("priceStr3M", price);
                } else if (index == activity.period6MIndex) {
                    activity.price6MStr = price;
                    editor.putString("priceStr6M", price);
                } else {
                    activity.price1YStr = price;
                    editor.putString("priceStr1Y", price);
                }
            }
        }
        // A single apply after the loop writes all the stored prices at once, off the calling
        // thread.
        editor.apply();
        // Views may only be changed on the UI thread, so the labels are set through runOnUiThread.
        activity.runOnUiThread(() -> {
            // Every ".00" in the string is removed, so a formatted price such as "4.00" is shown
            // as "4".
            activity.price1MText.setText(activity.price1MStr.replace(".00", ""));
            activity.price3MText.setText(activity.price3MStr.replace(".00", ""));
            activity.price6MText.setText(activity.price6MStr.replace(".00", ""));
            activity.price1YText.setText(activity.price1YStr.replace(".00", ""));
        });
    }
}
