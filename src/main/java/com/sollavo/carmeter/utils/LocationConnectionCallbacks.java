/*
 * Listener passed to the client built in LocationHelper.checkLocationSettings; the Bundle overload
 * does nothing and the int overload ignores its argument and shows the GPS dialog.
 */
package com.sollavo.carmeter.utils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.s;

final class LocationConnectionCallbacks implements s {
    final Activity activity;
    LocationConnectionCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bundle connectionHint) {}

    @Override
    public void a(int cause) {    // connection suspended: ask the user to turn on GPS
        LocationHelper.showGpsDialog(activity);
    }
}
