/*
 * Right button of the short-points dialog built by PieceSelectListener: plays the click sound when
 * music is on, passes that listener's activity to com.waps.ai.a and its c method, then dismisses
 * the dialog.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 积分不足对话框右侧按钮的点击监听，调用 com.waps 接口
 * 
 *
 */
final class LoadOfferListener implements View.OnClickListener {
	private PieceSelectListener listener;
	private final TwoButtonDialog dialog;

	LoadOfferListener(PieceSelectListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if (GameConfig.musicEnabled) {
			DphxbActivity.clickSound.start();
		}

		com.waps.ai.a((Context) listener.activity).c(listener.activity);
		dialog.dismiss();
	}
	
}
