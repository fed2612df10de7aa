// Stand-in for Google Play Billing Library (not served by Maven Central): the client.
// Connects at once; answers UNPAID: no purchases unless a test adds one with addPurchaseForTest,
// no product details, launchBillingFlow fails (BILLING_UNAVAILABLE), acknowledgePurchase never OK.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases the store reports, by product type. Empty unless a test adds one. */
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    /** Test-only hook: makes queryPurchasesAsync(productType) report this purchase. */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        testPurchaseTypes.add(productType);
        testPurchases.add(purchase);
    }

    /** Test-only hook: forgets the purchases added by tests. */
    public static synchronized void clearPurchasesForTest() {
        testPurchaseTypes.clear();
        testPurchases.clear();
        testProductDetails.clear();
    }

    private static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> out = new ArrayList<>();
        for (int i = 0; i < testPurchases.size(); i++) {
            if (testPurchaseTypes.get(i).equals(productType)) out.add(testPurchases.get(i));
        }
        return out;
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready is set at once and OK is posted to the main looper, whereas Play Billing binds to
        // the store service first and can report a failed setup.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Purchase queries are answered off the main thread, as Play Billing can answer them. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Filters only by product type; any other setting of the query is ignored.
        List<Purchase> list = purchasesOf(params.getProductType());
        Thread answer = new Thread(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list), "billing-query");
        answer.setDaemon(true);
        answer.start();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        // Ignores the requested products and reports only details added by tests, unlike Play
        // Billing, which asks the store for them.
        List<ProductDetails> none = productDetailsOf();
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), none));
    }

    // Test hook (the app never calls it): product details queryProductDetailsAsync reports; buying still never pays.
    private static final List<ProductDetails> testProductDetails = new ArrayList<>();

    public static synchronized void addProductDetailsForTest(ProductDetails details) {
        testProductDetails.add(details);
    }

    private static synchronized List<ProductDetails> productDetailsOf() {
        return new ArrayList<>(testProductDetails);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is ever shown; the activity and params are ignored.
        BillingResult r = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available here");
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(r, null));
        }
        return r;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Ignores the params, including the purchase token.
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(
                result(BillingResponseCode.ERROR, "Purchase cannot be acknowledged here")));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Accepted and ignored; build() here does not demand this call, as Play Billing does.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
