/*
 * Receives, on the main thread, the result of IabHelper.queryInventoryAsync and the Inventory of
 * owned purchases.
 */
package com.sollavo.carmeter.billing;

public interface OnInventoryQueriedListener {
    void onInventoryQueried(IabResult result, Inventory inventory);
}
