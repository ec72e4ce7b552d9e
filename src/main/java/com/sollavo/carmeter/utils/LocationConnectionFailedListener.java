/*
 * Listener registered in LocationHelper.checkLocationSettings; whatever result it receives, it
 * ignores it and shows the GPS dialog on the UI thread.
 */
package com.sollavo.carmeter.utils;

import android.app.Activity;

import com.google.android.gms.common.api.t;

final class LocationConnectionFailedListener implements t {
    final Activity activity;
    LocationConnectionFailedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.common.a_2 connectionResult) {
        LocationHelper.showGpsDialog(activity);
    }
}
