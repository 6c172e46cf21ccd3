// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.PurchaseHistoryResponseListener).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
