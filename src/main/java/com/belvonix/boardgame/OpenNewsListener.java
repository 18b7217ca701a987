/*
 * Right button of the about dialog built by AboutListener: plays the click sound, starts NewsWeb
 * from that listener's activity with an explicit Intent, then dismisses the dialog.
 */
package com.belvonix.boardgame;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 打开News页面的点击监听
 * 
 *
 */
final class OpenNewsListener implements View.OnClickListener {
	private AboutListener listener;
	private final TwoButtonDialog dialog;

	OpenNewsListener(AboutListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		Intent intent = new Intent(); 
    	intent.setClass(listener.activity, NewsWeb.class); 
    	listener.activity.startActivity(intent); 
		dialog.dismiss();
		}
	
}
