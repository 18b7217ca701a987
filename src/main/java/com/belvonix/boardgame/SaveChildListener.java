package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 保存所选背景的点击监听类
 * 
 *
 */
final class SaveChildListener implements View.OnClickListener {
	private SelectBgConfirmListener listener;
	private final TwoButtonDialog dialog;

	SaveChildListener(SelectBgConfirmListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if (GameConfig.musicEnabled) {
			DphxbActivity.clickSound.start();
		}
		// Stores the flipper's current child index, counted from 0, as backgroundIndex. The index is
		// taken at click time.
		GameConfig.backgroundIndex = listener.owner.flipper.getDisplayedChild();

		dialog.dismiss();
	}
}
