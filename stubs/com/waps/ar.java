/*
 * Stand-in for the com.waps ad/offers SDK, which can't be had here.
 * ar is the banner: it shows nothing.
 */
package com.waps;

import android.app.Activity;
import android.widget.LinearLayout;

public final class ar {
	public ar(Activity activity, LinearLayout layout) {
	}

	public void a() {
	}
}
