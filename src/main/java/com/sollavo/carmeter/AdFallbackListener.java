/*
 * Ad listener for MainActivity that can ask for a new ad request from either of its callbacks.
 */
package com.sollavo.carmeter;

import com.unity3d.ads.UnityAds;

// AdMob listener that reloads the ad request unless Unity Ads is ready
class AdFallbackListener extends com.google.android.gms.ads.a_2 {

    private final MainActivity activity;

    AdFallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The no-argument callback always reloads, whatever else is ready.
     */
    @Override
    public void a() {
        activity.reloadAdRequest();
    }

    @Override
    public void a(int error) {
        // When Unity Ads reports ready, every error code is ignored; otherwise only codes 0, 1 and
        // 3 lead to a reload.
        if (UnityAds.isReady())
            return;
        switch (error) {
            case 0:
            case 1:
            case 3:
                activity.reloadAdRequest();
                break;
        }
    }
}
