/*
 * Stand-in for the Unity Ads SDK: it is not served here and nothing loads a Unity ad, so no ad
 * is ever ready.
 */
package com.unity3d.ads;

public final class UnityAds {

    private UnityAds() {}

    public static boolean isReady() {
        return false;
    }
}
