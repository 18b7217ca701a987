/*
 * Plays the click sound and dismisses the dialog it was built with, leaving every game setting as
 * it was.
 */
package com.belvonix.boardgame;

import android.view.View;

/**
 * 
 * 关闭dialog的点击监听类
 *
 */

final class CloseDialogListener implements View.OnClickListener {
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	CloseDialogListener(DphxbActivity parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		dialog.dismiss();
		}
	
}
