/*
 * Button listener for a dialog owned by a SelectBgConfirmListener: plays the click sound when
 * music is on, passes listener.owner to com.waps.ai.a and its c method, then dismisses the dialog.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 选择背景对话框中调用 com.waps 接口的点击监听
 * 
 */
final class OfferPurchaseListener implements View.OnClickListener {
	private SelectBgConfirmListener listener;
	private final TwoButtonDialog dialog;

	OfferPurchaseListener(SelectBgConfirmListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if (GameConfig.musicEnabled) {
			DphxbActivity.clickSound.start();
		}
		com.waps.ai.a(this.listener.owner).c(this.listener.owner);
		dialog.dismiss();
	}
	
}
