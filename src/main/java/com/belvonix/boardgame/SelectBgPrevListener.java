/*
 * Previous button on the background picker: plays the shared click sound when music is on, then
 * shows the previous image, wrapping before the first.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

final class SelectBgPrevListener implements View.OnClickListener{
	private SelectBg owner;
	SelectBgPrevListener(SelectBg sb){
		this.owner=sb;
	}
	public final void onClick(View v) {
		if(GameConfig.musicEnabled)DphxbActivity.clickSound.start();
		owner.flipper.showPrevious();
	}
}
