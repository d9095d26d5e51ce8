package com.obmevia.naatiserif;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain screen with the app's name and author.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
