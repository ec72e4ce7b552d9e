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
        try {
            MainActivity.permissionPending = true;
            // Uses the static MainActivity.instance when no activity was given to the constructor.
            MainActivity mainActivity = (this.activity!=null) ? this.activity : MainActivity.instance;
            try {
                activity.iabHelper.launchPurchaseFlow(mainActivity, "premiumadsok2", 10001,
                        activity.purchaseFinishedListener, "");
            } catch (Exception e) {
                activity.iabHelper.launchPurchaseFlow((Activity) arg0.getContext(), "premiumadsok2", 10001,
                        activity.purchaseFinishedListener, "");
            }
        } catch (IabException e) {
            activity.reportError(
                    "Error launching purchase flow. Another async operation in progress.");
        }
    }
}
