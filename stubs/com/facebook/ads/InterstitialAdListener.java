/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener: the SDK is not served here;
 * these are the callbacks the app's listener overrides.
 */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onLoggingImpression(Ad ad);
}
