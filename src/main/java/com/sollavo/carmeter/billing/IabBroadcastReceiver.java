/*
 * Receives the store's purchase-update broadcasts (registered for
 * com.android.vending.billing.PURCHASES_UPDATED) and tells its listener, which then queries the
 * inventory again.
 */
package com.sollavo.carmeter.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.receivedBroadcast();
    }
}
