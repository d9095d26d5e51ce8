/*
 * Stand-in for the Google Mobile Ads banner view, which no registry here serves. It is not the
 * ad service: it shows a plain solid strip where the banner goes and requests nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	/** Nothing goes over the network; the strip stays as it is. */
	public void loadAd(AdRequest adRequest) {
	}
}
