/*
 * Handles the end of a Google Play purchase. Failures, and purchases that
 * MainActivity.handlePurchase rejects, are reported through reportError. An accepted premiumadsok2
 * purchase thanks the user, sets adsHidden and refreshes ad visibility.
 */
package com.sollavo.carmeter;

import android.util.Log;

import com.sollavo.carmeter.billing.IabResult;
import com.sollavo.carmeter.billing.OnPurchaseFinishedListener;
import com.sollavo.carmeter.billing.Purchase;

// Gets the result of Google Play's transaction
class PurchaseFinishedHandler implements OnPurchaseFinishedListener {

    private final MainActivity activity;

    PurchaseFinishedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("carmeter.MainActivity", "Purchase finished: " + result + ", purchase: " +
                purchase);
        // Once iabHelper is null, the result is dropped without any message to the user.
        if (activity.iabHelper == null) {
            return;
        }
        if (result.isSuccess()) {
            if (activity.handlePurchase(purchase)) {
                Log.d("carmeter.MainActivity", "Purchase successful.");
                // Other accepted products are only logged; only premiumadsok2 changes the ad
                // state.
                if (purchase.getSku().equals("premiumadsok2")) {
                    Log.d("carmeter.MainActivity", "Purchase is premium upgrade. " +
                            "Congratulating user.");
                    activity.showAlert("Thank you for upgrading to premium!");
                    // adsHidden is set before updateAdVisibility so that the refresh reads the new
                    // value.
                    activity.adsHidden = true;
                    activity.updateAdVisibility();
                }
            } else {
                activity.reportError("Error purchasing. Authenticity verification failed.");
            }
        } else {
            activity.reportError("Error purchasing: " + result);
        }
    }
}
