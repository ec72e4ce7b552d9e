/*
 * The purchases the user owns, by sku, as IabHelper's inventory query found them.
 */
package com.sollavo.carmeter.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    // Returns the owned purchase of the sku, or null when it isn't owned.
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
