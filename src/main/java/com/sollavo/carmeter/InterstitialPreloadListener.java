/*
 * When the fetch request's d() returns true, reads the enable_admob_mInterstitialAd remote value.
 * When that value is 1, calls b() on admobInterstitial if it exists and its a() returns true;
 * otherwise it reloads the ad request.
 */
package com.sollavo.carmeter;

import android.util.Log;

// Remote config callback that shows the loaded interstitial or reloads the ad request
class InterstitialPreloadListener implements b.b.b.a.n.a_2 {

    private final MainActivity activity;

    InterstitialPreloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.b.a.n.e task) {
        try {
            if (task.d()) {
                com.google.firebase.k.a_2.b().a();
                long interstitialFlag = com.google.firebase.k.a_2.b().a("enable_admob_mInterstitialAd");
                if (interstitialFlag == 1) {
                    if (activity.admobInterstitial != null && activity.admobInterstitial.a())
                        activity.admobInterstitial.b();
                    else
                        activity.reloadAdRequest();
                }
            }
        } catch (Exception e) {
            // Any exception from these calls is logged under the RPM tag and dropped, so a failed
            // read changes nothing.
            Log.e("RPM","Exception:",e);
        }
    }
}
