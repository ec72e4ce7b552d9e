/*
 * Stand-in for Google Play services' location settings request builder
 * (com.google.android.gms.location.c_2): Play services is not here.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private final List<LocationRequest> requests = new ArrayList<>();
    private boolean alwaysShow;

    public c_2() {}

    public c_2 a(LocationRequest request) {
        requests.add(request);
        return this;
    }

    public c_2 a(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    // Builds the request.
    public LocationSettingsRequest a() {
        return new LocationSettingsRequest(new ArrayList<>(requests), alwaysShow);
    }
}
