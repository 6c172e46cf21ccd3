// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.ProductDetailsResponseListener).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
