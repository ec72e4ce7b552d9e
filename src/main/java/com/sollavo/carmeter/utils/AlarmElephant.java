/*
 * BroadcastReceiver subclass whose onReceive and start both have empty bodies, so neither call has
 * any effect.
 */
package com.sollavo.carmeter.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmElephant extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void start()
    {
    }
}
