/*
 * Next button on the background picker: plays the shared click sound when music is on, then shows
 * the next image, wrapping after the last.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

final class SelectBgNextListener implements View.OnClickListener {
	private SelectBg owner;
      SelectBgNextListener(SelectBg sb){
      	this.owner=sb;
      } 
	public final void onClick(View v) {  
		if(GameConfig.musicEnabled)DphxbActivity.clickSound.start();
		owner.flipper.showNext();
	}
}
