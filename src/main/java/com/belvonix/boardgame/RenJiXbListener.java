package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 人机对战（小兵）选项的点击响应
 * 
 */
final class RenJiXbListener implements android.view.View.OnClickListener {
	
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	RenJiXbListener(DphxbActivity paramDphxbActivity, TwoButtonDialog paramTwoButtonDialog) {
		this.activity = paramDphxbActivity;
		this.dialog = paramTwoButtonDialog;
	}

	/**
	 * Flags are set before checkMountAndOffer runs. humanPiece 1 makes statusTwoStuck the youget
	 * outcome in GameHandler.
	 */
	public final void onClick(View v) {
		GameConfig.againstAi = true;
		GameConfig.humanPiece = 1;
		DphxbActivity.playClickSound();
		dialog.dismiss();
		
		activity.checkMountAndOffer();
	}
	
}
