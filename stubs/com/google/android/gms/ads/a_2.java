/*
 * Stand-in for AdMob's ad listener base class (com.google.android.gms.ads.a_2): there is no ad
 * network here; subclasses override the callbacks they need, both are empty by default.
 */
package com.google.android.gms.ads;

public class a_2 {

    // The ad was closed.
    public void a() {}

    // The ad failed to load.
    public void a(int errorCode) {}
}
