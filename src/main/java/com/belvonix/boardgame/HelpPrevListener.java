/*
 * Previous button on the Help screen: plays the shared click sound when music is on, then shows
 * the previous page, wrapping before the first.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

final class HelpPrevListener implements View.OnClickListener {
		private Help owner;
		HelpPrevListener(Help sb){
			this.owner=sb;
		}
		public final void onClick(View v) {
			if(GameConfig.musicEnabled)DphxbActivity.clickSound.start();
			owner.flipper.showPrevious();
		}
	}
