// Stand-in for Google Play Billing Library (not served by Maven Central): details of a product. The stand-in client
// returns none (queryProductDetailsAsync answers an empty list) unless a test added one with createForTest.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private String productId;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;

    private ProductDetails() {
    }

    public String getProductId() { return productId; }

    // Test hook (the app never calls it): a subscription with one offer of one pricing phase, for
    // BillingClient.addProductDetailsForTest.
    public static ProductDetails createForTest(String productId, String offerToken, String billingPeriod, String formattedPrice) {
        PricingPhase phase = new PricingPhase();
        phase.billingPeriod = billingPeriod;
        phase.formattedPrice = formattedPrice;
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails();
        offer.offerToken = offerToken;
        offer.pricingPhases = new PricingPhases();
        offer.pricingPhases.pricingPhaseList = java.util.Collections.singletonList(phase);
        ProductDetails details = new ProductDetails();
        details.productId = productId;
        details.subscriptionOfferDetails = java.util.Collections.singletonList(offer);
        return details;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    public static final class SubscriptionOfferDetails {
        private String offerToken;
        private PricingPhases pricingPhases;

        private SubscriptionOfferDetails() {
        }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        private PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class PricingPhase {
        private String formattedPrice;
        private String billingPeriod;

        private PricingPhase() {
        }

        public String getFormattedPrice() { return formattedPrice; }

        public String getBillingPeriod() { return billingPeriod; }
    }
}
