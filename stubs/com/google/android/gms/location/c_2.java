/*
 * Stand-in for Google Play services' location settings request builder
 * (com.google.android.gms.location.c_2): Play services is not here. The stand-in's settings check
 * asks only whether GPS is on, so nothing set here is kept.
 */
package com.google.android.gms.location;

public class c_2 {

    public c_2 a(LocationRequest request) {
        return this;
    }

    public c_2 a(boolean alwaysShow) {
        return this;
    }

    // Builds the request.
    public LocationSettingsRequest a() {
        return new LocationSettingsRequest();
    }
}
