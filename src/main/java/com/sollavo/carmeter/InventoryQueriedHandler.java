/*
 * Decides from the inventory query whether ads stay hidden. adsHidden is reset to false first. It
 * becomes true only when a successful query finds a premiumadsok2 purchase that
 * MainActivity.handlePurchase accepts. Every path ends with updateAdVisibility, so the shown ads
 * always follow the final flag.
 */
package com.sollavo.carmeter;

import android.util.Log;

import com.sollavo.carmeter.billing.IabResult;
import com.sollavo.carmeter.billing.Inventory;
import com.sollavo.carmeter.billing.OnInventoryQueriedListener;
import com.sollavo.carmeter.billing.Purchase;

// Handles the Google Play query of whether the user has already done a purchase
class InventoryQueriedHandler implements OnInventoryQueriedListener {

    private final MainActivity activity;

    InventoryQueriedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(IabResult result, Inventory inventory) {
        Log.d("carmeter.MainActivity", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        activity.adsHidden = false;
        // Because of the reset above, a missing helper or a failed query shows ads, even if an
        // earlier purchase had hidden them.
        if (activity.iabHelper == null) {
            activity.updateAdVisibility();
            return;
        }

        // Is it a failure?
        if (!result.isSuccess()) {
            activity.updateAdVisibility();
            return;
        }

        Log.d("carmeter.MainActivity", "Query inventory was successful.");

        // Do we have the premium upgrade?
        Purchase premium = inventory.getPurchase("premiumadsok2");
        // The && short-circuits, so handlePurchase is called only when a premium purchase exists.
        activity.adsHidden = (premium != null && activity.handlePurchase(premium));

        Log.d("carmeter.MainActivity", "User is " + (activity.adsHidden ? "PREMIUM" : "NOT PREMIUM"));
        activity.updateAdVisibility();
        Log.d("carmeter.MainActivity", "Initial inventory query finished; enabling main UI.");
    }
}
