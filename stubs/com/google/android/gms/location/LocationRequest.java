/*
 * Stand-in for Google Play services' LocationRequest: Play services is not here. The app reads
 * fixes from LocationManager itself, so the priority and intervals set here are not kept.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public LocationRequest a(int priority) {
        return this;
    }

    public LocationRequest b(long interval) {
        return this;
    }

    public LocationRequest a(long fastestInterval) {
        return this;
    }
}
