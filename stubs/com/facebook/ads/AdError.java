/*
 * Stand-in for Facebook Audience Network's AdError: the SDK is not served here, and no load
 * fails, so an error carries nothing.
 */
package com.facebook.ads;

public class AdError {

    public AdError() {}
}
