package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 返回主菜单的点击监听
 * 
 *
 */
final class BackMenuListener implements View.OnClickListener {
	private GameHandler handler;
	private final TwoButtonDialog dialog;

	BackMenuListener(GameHandler parameterHandler,
			TwoButtonDialog parameterDialog) {
		handler = parameterHandler;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		// Pauses winSound only when music is on and winSound is playing. Pause keeps the playback
		// position.
		if(GameConfig.musicEnabled && handler.activity.winSound.isPlaying()){
			handler.activity.winSound.pause();	//暂停音效
		}
		handler.activity.showMainMenu();
		dialog.dismiss();
	}
	
}
