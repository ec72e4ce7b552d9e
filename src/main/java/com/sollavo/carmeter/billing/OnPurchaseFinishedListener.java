/*
 * Receives the outcome of a purchase started by IabHelper.launchPurchaseFlow; the purchase is null
 * when the result is a failure.
 */
package com.sollavo.carmeter.billing;

public interface OnPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
