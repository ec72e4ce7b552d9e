/*
 * Stand-in for Google Play services' connection failed listener
 * (com.google.android.gms.common.api.t): Play services is not here.
 */
package com.google.android.gms.common.api;

public interface t {

    void a(com.google.android.gms.common.a_2 result);
}
