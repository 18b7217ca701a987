/*
 * Plays the click sound when music is on, passes the stored activity to com.waps.ai.a and its c
 * method, then dismisses the dialog; LoadOfferListener makes the same call chain.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 调用 com.waps 接口并关闭对话框的点击监听
 * 
 *
 */
final class ShareListener implements View.OnClickListener {
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	ShareListener(DphxbActivity parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if (GameConfig.musicEnabled) {
			DphxbActivity.clickSound.start();
		}
		com.waps.ai.a((Context) activity).c(activity);

		dialog.dismiss();
	}
	
}
