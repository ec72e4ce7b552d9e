/*
 * Stand-in for Google Play services' API token, the type of
 * com.google.android.gms.location.b_2.c: Play services is not here; the location API is the
 * only one a client can add, so the token carries nothing.
 */
package com.google.android.gms.common.api;

public final class Api {

    public Api() {}
}
