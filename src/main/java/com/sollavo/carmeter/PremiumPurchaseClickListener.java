/*
 * Starts the Google Play purchase of the premiumadsok2 upgrade when the button is clicked. If the
 * billing helper refuses with an IabException, an error is reported instead.
 */
package com.sollavo.carmeter;

import android.app.Activity;
import android.view.View;

import com.sollavo.carmeter.billing.IabException;

// Handles the button click for the ad-free premium upgrade
class PremiumPurchaseClickListener implements View.OnClickListener {

    private final MainActivity activity;

    PremiumPurchaseClickListener(MainActivity main2) {
        this.activity = main2;
    }

    @Override
    public void onClick(View arg0) {
        // Uses the static MainActivity.instance when no activity was given to the constructor.
        MainActivity mainActivity = (this.activity!=null) ? this.activity : MainActivity.instance;
        try {
            MainActivity.permissionPending = true;
            try {
                mainActivity.iabHelper.launchPurchaseFlow(mainActivity, "premiumadsok2", 10001,
                        mainActivity.purchaseFinishedListener, "");
            } catch (Exception e) {
                mainActivity.iabHelper.launchPurchaseFlow((Activity) arg0.getContext(), "premiumadsok2", 10001,
                        mainActivity.purchaseFinishedListener, "");
            }
        } catch (IabException e) {
            mainActivity.reportError(
                    "Error launching purchase flow. Another async operation in progress.");
        }
    }
}
