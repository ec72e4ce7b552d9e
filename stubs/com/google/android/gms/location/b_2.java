/*
 * Stand-in for Google Play services' location services entry point
 * (com.google.android.gms.location.b_2): Play services is not here; c is the location API token
 * a client adds and d the settings API.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class b_2 {

    public static final Api c = new Api();
    public static final SettingsApi d = new SettingsApi();

    private b_2() {}
}
