/*
 * Stand-in for Google Play services' connection result (com.google.android.gms.common.a_2):
 * Play services is not on the device or build path here, and connecting never fails, so a
 * result carries nothing.
 */
package com.google.android.gms.common;

public class a_2 {

    public a_2() {}
}
