/*
 * Continues billing setup once the helper reports its result. On success, while iabHelper is still
 * present, it registers MainActivity's broadcast receiver for purchase-update broadcasts. It then
 * starts an asynchronous inventory query answered by activity.inventoryListener. A failed setup
 * returns silently and leaves adsHidden untouched.
 */
package com.sollavo.carmeter;

import android.content.IntentFilter;
import android.util.Log;

import com.sollavo.carmeter.billing.IabBroadcastReceiver;
import com.sollavo.carmeter.billing.IabException;
import com.sollavo.carmeter.billing.IabResult;
import com.sollavo.carmeter.billing.OnSetupFinishedListener;

// Listens for Google Play billing process setup
class SetupFinishedHandler implements OnSetupFinishedListener {

    private final MainActivity activity;

    SetupFinishedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.d("carmeter.MainActivity", "Setup finished.");

        if (!result.isSuccess()) {
            // Oh well, billing cannot be setup properly
            return;
        }

        // With no helper left there is nothing to query, so neither the receiver nor the query is
        // set up.
        if (activity.iabHelper == null) {
            return;
        }

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        activity.broadcastReceiver = new IabBroadcastReceiver(activity);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.broadcastReceiver, broadcastFilter);

        Log.d("carmeter.MainActivity", "Setup successful. Querying inventory.");
        try {
            // An IabException from starting the query is dropped, and setup just ends without any
            // message.
            activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (IabException e) {
            return;
        }
    }
}
