/*
 * Handles the again button of the result dialog: plays the click sound, pauses winSound when music
 * is on and it is playing, shows the game view again, then dismisses the dialog.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 再次开始游戏的点击监听
 * 
 *
 */

final class AgainListener implements View.OnClickListener {
	private GameHandler handler;
	private final TwoButtonDialog dialog;

	AgainListener(GameHandler parameterHandler,
			TwoButtonDialog parameterDialog) {
		handler = parameterHandler;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		if(GameConfig.musicEnabled && handler.activity.winSound.isPlaying()){
			handler.activity.winSound.pause();//暂停音效
		}
		handler.activity.showGameView();
		
		dialog.dismiss();
	}
	
}
