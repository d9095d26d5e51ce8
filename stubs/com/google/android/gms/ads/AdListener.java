/*
 * Stand-in for the Google Mobile Ads listener, which no registry here serves.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when an ad is closed; does nothing by default. */
	public void onAdClosed() {
	}
}
