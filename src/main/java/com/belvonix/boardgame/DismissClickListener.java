/*
 * Click handler that plays the shared click sound when music is enabled and then dismisses the
 * dialog it was built with.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 点击后关闭对话框
 */
final class DismissClickListener implements View.OnClickListener {
	private final TwoButtonDialog dialog;
	private SelectBgConfirmListener owner;
	DismissClickListener(SelectBgConfirmListener owner, TwoButtonDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();//播放选择提示音乐
		}
			dialog.dismiss();
	}
}
