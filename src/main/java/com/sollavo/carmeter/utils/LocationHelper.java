/*
 * Entry points for the GPS prompt: checkLocationSettings builds a client with both connection
 * listeners, submits a settings request holding one LocationRequest and routes the result to
 * LocationSettingsCallback, while showGpsDialog is the fallback that every one of those listeners
 * calls.
 */
package com.sollavo.carmeter.utils;

import android.app.Activity;

import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.u;
import com.google.android.gms.location.LocationRequest;

public class LocationHelper {

    public static void showGpsDialog(Activity activity) {
        // runOnUiThread lets the listeners call this from any thread, because the dialog has to be
        // built on the UI thread.
        activity.runOnUiThread(new GpsDialogRunnable(activity));
    }

    public static void checkLocationSettings(Activity activity) {
        r clientBuilder = new r(activity);
        clientBuilder.a(com.google.android.gms.location.b_2.c);
        clientBuilder.a(new LocationConnectionCallbacks(activity));
        clientBuilder.a(new LocationConnectionFailedListener(activity));
        u client = clientBuilder.a();
        client.c();

        LocationRequest request = new LocationRequest();
        request.a(100); // high accuracy
        request.b(30000L);
        request.a(5000L);

        com.google.android.gms.location.c_2 settingsBuilder = new com.google.android.gms.location.c_2();
        settingsBuilder.a(request);
        settingsBuilder.a(true);
        com.google.android.gms.location.b_2.d.a(client, settingsBuilder.a()).a(new LocationSettingsCallback(activity));
    }
}
