/*
 * Starts the purchase of one subscription plan in two asynchronous steps, and the same object
 * serves as both billing callbacks. When the billing connection reports OK (response code 0),
 * onBillingSetupFinished asks the screen's billingClient for the details of activity.productId as
 * a subscription and passes itself as the listener for the answer. onProductDetailsResponse then
 * walks every offer of every returned product and launches the billing flow for the first offer
 * whose recurring period maps to periodIndex. A failed setup, a failed query or an offer list with
 * no match ends the flow, and nothing is shown to the user.
 */
package billingstate;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;

import java.util.Collections;
import java.util.List;

/**
 * Buy button flow of the premium screen: once billing is connected, it looks up the subscription's
 * offers and starts the purchase of the offer whose billing period maps to periodIndex (see
 * Get_Premiums_Activity.periodToIndex). The result of the purchase reaches the screen's
 * PremiumPurchaseListener.
 */
public final class ConnectionStateListener implements BillingClientStateListener, ProductDetailsResponseListener {
    /**
     * The screen that owns billingClient and productId; it is also the Activity the billing flow
     * is launched from.
     */
    public final Get_Premiums_Activity activity;
    public final int periodIndex;
    public final int mode;

    public ConnectionStateListener(Get_Premiums_Activity activity, int periodIndex, int mode) {
        this.activity = activity;
        this.periodIndex = periodIndex;
        this.mode = mode;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any code other than 0 (OK) ends here, with no retry and no message;
        // onBillingServiceDisconnected below is also empty.
        if (billingResult.getResponseCode() == 0) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(activity.productId)
                    .setProductType("subs")
                    .build();
            // Passing this as the listener is what brings the answer back to
            // onProductDetailsResponse in this object.
            activity.billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                    this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // A failed query or a null list means no purchase starts.
        if (billingResult.getResponseCode() != 0 || productDetailsList == null) {
            return;
        }
        for (ProductDetails productDetails : productDetailsList) {
            // Products without subscription offer details are skipped.
            if (productDetails.getSubscriptionOfferDetails() == null) {
                continue;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : productDetails.getSubscriptionOfferDetails()) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                // The last phase is the recurring one; its period names the plan.
                String period = phases.get(phases.size() - 1).getBillingPeriod();
                // Offers are checked in list order, so when two offers map to the same index, the
                // one listed first is bought.
                if (Get_Premiums_Activity.periodToIndex(activity, period) == periodIndex) {
                    BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offer.getOfferToken())
                            .build();
                    // The flow is launched for one product and offer pair, identified by the offer
                    // token, with the screen as the host Activity.
                    activity.billingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                    // Returning here stops later matching offers from launching a second flow.
                    return;
                }
            }
        }
    }
}
