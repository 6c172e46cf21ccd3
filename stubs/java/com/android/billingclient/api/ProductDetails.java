// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.ProductDetails): a catalogue
// entry for the product asked for; a subscription has one offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        // Every subscription gets exactly one offer, its token made from the product ID, unlike
        // Play Billing, where offers and tokens come from the store's catalogue.
        this.subscriptionOfferDetails = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId))
                : null;
    }

    public String getProductId() {
        return productId;
    }

    /** The subscription offers; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
