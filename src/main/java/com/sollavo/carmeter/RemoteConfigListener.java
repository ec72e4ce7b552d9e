/*
 * Receives a fetch request. When its d() returns true, reads the enable_admob_mInterstitialAd
 * remote value and asks MainActivity to reload its ad request if that value is exactly 1.
 */
package com.sollavo.carmeter;

import android.util.Log;

// The callback for remote configurations of Firebase
class RemoteConfigListener implements b.b.b.a.n.a_2 {

    private final MainActivity activity;

    RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.b.a.n.e task) {
        try {
            if (task.d()) {
                com.google.firebase.k.a_2.b().a();
                long interstitialFlag = com.google.firebase.k.a_2.b().a("enable_admob_mInterstitialAd");
                // Reload the AdMob ad when the remote flag enables it
                if (interstitialFlag == 1) {
                    activity.reloadAdRequest();
                }
            }
        } catch (Exception e) {
            Log.e("RPM","Exception:",e);
        }
    }
}
