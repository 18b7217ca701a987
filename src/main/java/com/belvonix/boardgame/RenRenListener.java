package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 人人对战选项的点击响应
 * 
 */
final class RenRenListener implements android.view.View.OnClickListener {
	
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	RenRenListener(DphxbActivity paramDphxbActivity, TwoButtonDialog paramTwoButtonDialog) {
		this.activity = paramDphxbActivity;
		this.dialog = paramTwoButtonDialog;
	}

	public final void onClick(View v) {
		// humanPiece keeps its old value. GameHandler does not read it while againstAi is
		// false.
		GameConfig.againstAi = false;
		DphxbActivity.playClickSound();
		dialog.dismiss();
		activity.checkMountAndOffer();
	}
	
}
