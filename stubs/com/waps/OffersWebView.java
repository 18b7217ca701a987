/*
 * Stand-in for the com.waps ad/offers SDK, which can't be had here.
 * OffersWebView is the offers screen: a plain, empty Activity.
 */
package com.waps;

import android.app.Activity;
import android.os.Bundle;

public class OffersWebView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
