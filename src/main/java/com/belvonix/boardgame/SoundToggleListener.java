/*
 * Flips musicEnabled on each click and brings the shared static players and the sound button in
 * line with the new value.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 设置界面点击打开或者关闭音效的点击监听
 * 
 *
 */

final class SoundToggleListener implements View.OnClickListener {
	private SetActivity activity;

	SoundToggleListener(SetActivity parameterActivity) {
		activity = parameterActivity;
	}

	public final void onClick(View v) {
		GameConfig.musicEnabled = !GameConfig.musicEnabled;
		if(GameConfig.musicEnabled) {
			// Starts only when not already playing; the pause on disable keeps the position, so
			// turning sound back on resumes the music.
			if(!DphxbActivity.backgroundMusic.isPlaying()) {
				DphxbActivity.backgroundMusic.start();
			}
			// Runs after the flag flip, so the click sound plays only when turning sound on.
			DphxbActivity.clickSound.start();
			// The button shows closesoundbntconfig while sound is on and opensoundbntconfig while
			// it is off.
			activity.soundButton.setBackgroundResource(R.drawable.closesoundbntconfig);
		} else {
			if(DphxbActivity.backgroundMusic.isPlaying()) {
				DphxbActivity.backgroundMusic.pause();
			}
			activity.soundButton.setBackgroundResource(R.drawable.opensoundbntconfig);
		}
	}
}
