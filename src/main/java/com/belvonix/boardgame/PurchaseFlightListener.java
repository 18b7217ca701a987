/*
 * Left button of the short-points dialog from PieceSelectListener: plays the click sound when
 * music is on and dismisses the dialog, leaving points and piece choices unchanged.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 积分不足对话框左侧按钮的点击监听，仅关闭对话框
 * 
 *
 */
final class PurchaseFlightListener implements View.OnClickListener {
	private PieceSelectListener listener;
	private final TwoButtonDialog dialog;

	PurchaseFlightListener(PieceSelectListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if (GameConfig.musicEnabled) {
			DphxbActivity.clickSound.start();
		}
		dialog.dismiss();
	}
	
}
