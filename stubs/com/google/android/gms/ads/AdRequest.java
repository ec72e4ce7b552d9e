/*
 * Stand-in for AdMob's AdRequest: there is no ad network here, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest() {}
}
