/*
 * Acts on the status of the settings request from LocationHelper.checkLocationSettings and falls
 * back to the GPS dialog when the status cannot be acted on; codes other than the three listed are
 * ignored.
 */
package com.sollavo.carmeter.utils;

import android.app.Activity;
import android.content.IntentSender;

import com.sollavo.carmeter.MainActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b0;
import com.google.android.gms.common.api.c0;

final class LocationSettingsCallback implements c0 {
    final Activity activity;
    LocationSettingsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b0 locationSettingsResult) {
        final Status status = ((com.google.android.gms.location.e)locationSettingsResult)
            .a();
        switch(status.g()) {
        case 0: // success
            break;
        case 6: // resolution required: prompt the user to turn on gps
            try {
                // The flag is set before status.a is called, so it stays set even when that call
                // throws and the dialog fallback runs.
                MainActivity.permissionPending = true;
                status.a(activity, 1000);
            } catch(IntentSender.SendIntentException e) {
                LocationHelper.showGpsDialog(activity);
            }
            break;
        case 8502: // settings change unavailable
            LocationHelper.showGpsDialog(activity);
            break;
        }
    }
}
