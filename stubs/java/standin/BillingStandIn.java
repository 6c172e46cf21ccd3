// Test switch for the Google Play Billing stand-in (com.android.billingclient.api): the store holds the
// purchases a test adds here and nothing else sets them, so without a test's own call it answers unpaid.
// The billing stand-in reads the store through the methods below reset().
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingStandIn {
    private static final List<Map<String, Object>> owned = new ArrayList<>();
    private static Map<String, Object> nextFlowPurchase;

    private BillingStandIn() {
    }

    /**
     * Adds a subscription purchase of productId. With completesNextFlow false the user owns it now
     * (queryPurchasesAsync and queryPurchaseHistoryAsync return it); with true the next purchase flow
     * ends with it (onPurchasesUpdated(OK, [it])) and the user owns it from then on.
     */
    public static synchronized void addPurchase(String productId, String orderId, long purchaseTimeMillis,
                                                boolean completesNextFlow) {
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("orderId", orderId);
        purchase.put("productId", productId);
        purchase.put("purchaseTime", purchaseTimeMillis);
        purchase.put("purchaseState", 0);
        purchase.put("purchaseToken", UUID.randomUUID().toString());
        purchase.put("autoRenewing", true);
        purchase.put("acknowledged", false);
        if (completesNextFlow) {
            nextFlowPurchase = purchase;
        } else {
            owned.add(purchase);
        }
    }

    /** Empties the store: no purchases, and purchase flows end cancelled. */
    public static synchronized void reset() {
        owned.clear();
        nextFlowPurchase = null;
    }

    /** Copies of the owned purchases' JSON fields. */
    public static synchronized List<Map<String, Object>> ownedPurchases() {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> purchase : owned) {
            copies.add(new LinkedHashMap<>(purchase));
        }
        return copies;
    }

    /** The purchase a flow ends with, now owned (a copy of its fields); null when the flow is cancelled. */
    public static synchronized Map<String, Object> takeFlowPurchase() {
        Map<String, Object> purchase = nextFlowPurchase;
        if (purchase == null) {
            return null;
        }
        nextFlowPurchase = null;
        owned.add(purchase);
        return new LinkedHashMap<>(purchase);
    }

    /** Marks the owned purchase with this token acknowledged; false when the user owns none. */
    public static synchronized boolean acknowledge(String purchaseToken) {
        for (Map<String, Object> purchase : owned) {
            if (purchase.get("purchaseToken").equals(purchaseToken)) {
                purchase.put("acknowledged", true);
                return true;
            }
        }
        return false;
    }
}
