/*
 * Hands a new RemoteConfigListener to a call chain started with 86400L, then creates an
 * AlarmElephant and calls start; exceptions are logged under tag RPM rather than thrown.
 */
package com.sollavo.carmeter.utils;

import android.util.Log;

import com.sollavo.carmeter.MainActivity;

public class RemoteConfigFetchRunnable implements Runnable{
    @Override
    public void run() {
        try {
            try {
                // This inner catch keeps a config failure from skipping alarm.start().
                com.google.firebase.k.a_2.b().a(86400L).a(new RemoteConfigListener());
            } catch(Exception e) {
                Log.e("RPM", "Exception:", e);
            }
            AlarmElephant alarm = new AlarmElephant();
            // A null MainActivity.instance throws here, which the outer catch logs, and start is
            // then skipped.
            MainActivity.instance.getApplication();
            alarm.start();
        }
        catch(Exception e) {
            Log.e("RPM", "Exception:", e);
        }
    }
}
