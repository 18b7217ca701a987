/*
 * Plays the click sound and dismisses the dialog it was given; the click changes no game state or
 * setting.
 */
package com.belvonix.boardgame;

import android.view.View;

/**
 * 
 * 播放点击音效并关闭对话框的点击监听
 *
 */

final class ResetListener implements View.OnClickListener {
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	ResetListener(DphxbActivity parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		dialog.dismiss();
		}
	
}
