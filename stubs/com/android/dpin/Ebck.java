package com.android.dpin;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad offer-wall service, which is not rebuilt here: it holds only the members
 * that the app calls, shows nothing and awards no gold.
 */
public class Ebck {

	private static Ebck instance;

	private Ebck() {
	}

	public static Ebck getInstance(Context context, String appSecret) {
		if (instance == null) {
			instance = new Ebck();
		}
		return instance;
	}

	public void show(Activity activity) {
	}
}
