/*
 * Stand-in for the Google Mobile Ads interstitial, which no registry here serves. It is not the
 * ad service: no ad is ever loaded, so callers that check isLoaded() never reach show().
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/** Nothing goes over the network. */
	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
