package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 不使用所选背景的点击监听类
 * 
 *
 */
final class DismissChildListener implements View.OnClickListener {
	private SelectBgConfirmListener listener;
	private final TwoButtonDialog dialog;

	DismissChildListener(SelectBgConfirmListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	/**
	 * Changes no setting, so backgroundIndex keeps its value. Only the click sound and the dismiss
	 * happen.
	 */
	public final void onClick(View v) {
		if (GameConfig.musicEnabled) {
			DphxbActivity.clickSound.start();
		}
		dialog.dismiss();
	}

}
