/*
 * Stand-in for the Google Play Billing Library, which is not served here: it connects, reports no
 * purchases, lists no products and ends every purchase flow as cancelled, so it always answers unpaid.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase, read from its JSON: "productIds" (array), "purchaseState" (1 purchased, 4 pending),
 * "acknowledged" and "purchaseToken". The stand-in never makes one itself.
 */
public class Purchase {
    private final List<String> products = new ArrayList<>();
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        JSONArray productIds = json.optJSONArray("productIds");
        if (productIds != null) {
            for (int i = 0; i < productIds.length(); i++) {
                products.add(productIds.getString(i));
            }
        }
        switch (json.optInt("purchaseState")) {
            case 1:
                purchaseState = PurchaseState.PURCHASED;
                break;
            case 4:
                purchaseState = PurchaseState.PENDING;
                break;
            default:
                purchaseState = PurchaseState.UNSPECIFIED_STATE;
        }
        acknowledged = json.optBoolean("acknowledged");
        purchaseToken = json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Values of getPurchaseState(). */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
