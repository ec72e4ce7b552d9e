/*
 * Stand-in for Google Play services' location settings request, as c_2 builds it: Play services
 * is not here; it holds the requests and the always-show flag.
 */
package com.google.android.gms.location;

import java.util.List;

public class LocationSettingsRequest {

    final List<LocationRequest> requests;
    final boolean alwaysShow;

    LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
    }
}
