/*
 * Stand-in for Google Play services' LocationRequest: Play services is not here; it holds the
 * values set on it.
 */
package com.google.android.gms.location;

public class LocationRequest {

    private int priority;
    private long interval;
    private long fastestInterval;

    public LocationRequest() {}

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest b(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest a(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
