/*
 * Stand-in for Google Play services' result callback (com.google.android.gms.common.api.c0):
 * Play services is not here.
 */
package com.google.android.gms.common.api;

public interface c0 {

    void a(b0 result);
}
