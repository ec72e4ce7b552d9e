/*
 * Listener for MainActivity's Facebook interstitial. Its only action is to request a new ad after
 * a load error; all other events are ignored.
 */
package com.sollavo.carmeter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialCallback implements InterstitialAdListener {

	private final MainActivity activity;
	
	FacebookInterstitialCallback(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Reloads straight away with no delay or count, so each failed load starts another load.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
		// In case the loading has failed, just try again :)
		activity.facebookInterstitial.loadAd();
	}

	@Override
	public void onAdClicked(Ad ad) {}

	@Override
	public void onAdLoaded(Ad ad) {}

	@Override
	public void onInterstitialDismissed(Ad ad) {}

	@Override
	public void onInterstitialDisplayed(Ad ad) {}

	@Override
	public void onLoggingImpression(Ad ad) {}

}
