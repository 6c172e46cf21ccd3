// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.PurchaseHistoryRecord): read
// from the purchase's JSON, as the real one is.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final JSONObject json;

    PurchaseHistoryRecord(JSONObject json) {
        this.json = json;
    }

    public String getOriginalJson() {
        return json.toString();
    }

    /**
     * Only productId is read; Play Billing also reads a productIds array.
     */
    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }
}
