/*
 * Told by IabHelper.startSetup whether the store supports in-app billing.
 */
package com.sollavo.carmeter.billing;

public interface OnSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
}
