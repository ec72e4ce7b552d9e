/*
 * Stand-in for Google Play services' location settings API, the type of
 * com.google.android.gms.location.b_2.d: Play services is not here, so the check asks the
 * device's LocationManager whether the GPS provider is on.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.u;

public class SettingsApi {

    public SettingsApi() {}

    // Checks the settings: status 0 when GPS is on, 6 (resolution required) when it is not.
    public PendingResult a(u client, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOn = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return new PendingResult(new e(new Status(gpsOn ? 0 : 6)));
    }
}
