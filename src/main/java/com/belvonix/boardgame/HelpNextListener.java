/*
 * Next button on the Help screen: plays the shared click sound when music is on, then shows the
 * next page, wrapping after the last.
 */
package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

final class HelpNextListener implements View.OnClickListener {
		private Help owner;
		HelpNextListener(Help sb){
			this.owner=sb;
		}
		public final void onClick(View v) {
			if(GameConfig.musicEnabled)DphxbActivity.clickSound.start();
			owner.flipper.showNext();
		}
	}
