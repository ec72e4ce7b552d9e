package com.sollavo.carmeter.utils;

import android.app.Activity;

import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.u;
import com.google.android.gms.location.LocationRequest;

public class LocationHelper {

    public static void showGpsDialog(Activity activity) {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise.
        activity.runOnUiThread(new GpsDialogRunnable(activity));
    }

    /**
     * Connects a client, then requests a settings check; failures, suspensions and settings
     * results go to the listener classes in this package.
     */
    public static void checkLocationSettings(Activity activity) {
        r gapii = new r(activity);
        gapii.a(com.google.android.gms.location.b_2.c);
        gapii.a(new LocationConnectionCallbacks(activity));
        gapii.a(new LocationConnectionFailedListener(activity));
        u built = gapii.a();
        built.c();

        LocationRequest lr = new LocationRequest();
        lr.a(100); // high accuracy
        lr.b(30000L);
        lr.a(5000L);

        com.google.android.gms.location.c_2 lsr = new com.google.android.gms.location.c_2();
        lsr.a(lr);
        lsr.a(true);
        com.google.android.gms.location.b_2.d.a(built, lsr.a()).a(new LocationSettingsCallback(activity));
    }
}
