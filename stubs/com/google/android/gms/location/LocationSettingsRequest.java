/*
 * Stand-in for Google Play services' location settings request, as c_2 builds it: Play services
 * is not here, and the stand-in's settings check reads nothing from it.
 */
package com.google.android.gms.location;

public class LocationSettingsRequest {
}
