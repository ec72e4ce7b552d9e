/*
 * Stand-in for Facebook Audience Network's Ad type: the SDK is not served here; this marks
 * what the listener callbacks receive.
 */
package com.facebook.ads;

public interface Ad {}
