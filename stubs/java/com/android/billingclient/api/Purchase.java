// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api.Purchase): read from the
// purchase's JSON, as the real one is.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    Purchase(JSONObject json) {
        this.json = json;
    }

    public String getOriginalJson() {
        return json.toString();
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    /**
     * Only the single productId key is read, so the list always has one entry, empty when the key
     * is absent; Play Billing also reads a productIds array.
     */
    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /** The JSON keeps the store's own code: 4 is pending, anything else purchased. */
    public int getPurchaseState() {
        return json.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
