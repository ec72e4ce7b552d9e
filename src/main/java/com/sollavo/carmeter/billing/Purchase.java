/*
 * One purchase, read from the purchase data (a JSON object) that the store returns: the product id
 * (sku), the purchase state (0 means purchased) and the developer payload that the app sent with
 * the buy. productId and purchaseState must be present; otherwise a JSONException is thrown.
 */
package com.sollavo.carmeter.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String originalJson;
    private final String sku;
    private final int purchaseState;
    private final String developerPayload;

    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        originalJson = json;
        sku = o.getString("productId");
        purchaseState = o.getInt("purchaseState");
        developerPayload = o.optString("developerPayload");
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
