// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.AcknowledgePurchaseResponseListener).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
