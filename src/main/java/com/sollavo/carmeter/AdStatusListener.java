/*
 * On error codes 0, 1 and 3, builds a fresh request with buildAdRequest and passes it to adView.a;
 * other codes are ignored.
 */
package com.sollavo.carmeter;

// Listens for the status of Admob ad loading
class AdStatusListener extends com.google.android.gms.ads.a_2 {
	
	private final MainActivity activity;
	
	AdStatusListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int error) {
		switch (error) {
		case 0:
		case 1:
		case 3:
			activity.adView.a(activity.buildAdRequest());
			break;
					
		}
	}
}
