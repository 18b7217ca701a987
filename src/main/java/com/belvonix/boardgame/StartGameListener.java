package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 通过消息处理器切换界面的点击监听
 * 
 *
 */

final class StartGameListener implements View.OnClickListener {
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	StartGameListener(DphxbActivity parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		// GameHandler maps menuMessage to showMainMenu. The message is queued, not handled inline.
		activity.handler.sendEmptyMessage(GameConfig.menuMessage);
		dialog.dismiss();
		}
	
}
