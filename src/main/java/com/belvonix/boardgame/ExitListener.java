/*
 * Handles the exit choice: plays the click sound, then ends the whole process through System.exit
 * with status 0.
 */
package com.belvonix.boardgame;

import android.view.View;

/**
 * 
 * 退出程序的点击监听
 * 
 *
 */

final class ExitListener implements View.OnClickListener {
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	ExitListener(DphxbActivity parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		System.exit(0);
		activity.finish();
		dialog.dismiss();
		}
	
}
