// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.PurchasesResponseListener).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
