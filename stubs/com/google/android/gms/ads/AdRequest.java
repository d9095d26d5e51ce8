/*
 * Stand-in for the Google Mobile Ads request, which no registry here serves. It carries nothing,
 * since no request leaves the app.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
