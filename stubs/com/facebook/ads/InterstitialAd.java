/*
 * Stand-in for Facebook Audience Network's InterstitialAd: the SDK is not served here and there
 * is no ad network, so a load fills and reports onAdLoaded, posted to the main looper so that
 * it never comes from inside loadAd() itself.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    // No network to ask, so neither the context nor the placement id is needed.
    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoaded(this);
        });
    }
}
