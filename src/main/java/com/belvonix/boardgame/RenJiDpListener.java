package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 人机对战（大炮）选项的点击响应
 * 
 */
final class RenJiDpListener implements android.view.View.OnClickListener {
	
	private DphxbActivity activity;
	private final TwoButtonDialog dialog;

	RenJiDpListener(DphxbActivity paramDphxbActivity, TwoButtonDialog paramTwoButtonDialog) {
		this.activity = paramDphxbActivity;
		this.dialog = paramTwoButtonDialog;
	}

	/**
	 * humanPiece 2 makes statusOneStuck the youget outcome in GameHandler. It is set before
	 * checkMountAndOffer runs.
	 */
	public final void onClick(View v) {
			GameConfig.againstAi = true;
			GameConfig.humanPiece = 2;
			DphxbActivity.playClickSound();
			dialog.dismiss();

		activity.checkMountAndOffer();
	}
	
}
