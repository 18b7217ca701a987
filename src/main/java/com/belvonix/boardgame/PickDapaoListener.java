package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 将所选棋子设为大炮的点击监听
 *
 */

final class PickDapaoListener implements View.OnClickListener {
	private PieceSelectListener activity;
	private final TwoButtonDialog dialog;

	PickDapaoListener(PieceSelectListener parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}
	
	public final void onClick(View view) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		// A recorded state of 1 blocks this choice, and the dialog stays open.
		if(activity.activity.pendingCount != 1) {
			// The old slot is cleared before cannonImageIndex moves, so reselecting the same piece
			// still ends with it set to 2.
			activity.activity.adapter.pieces.put(GameConfig.cannonImageIndex, 0);
			GameConfig.cannonImageIndex = activity.activity.pendingIndex;
			activity.activity.adapter.pieces.put(activity.activity.pendingIndex, 2);
			activity.activity.adapter.notifyDataSetChanged();
			activity.activity.listView.invalidate();
			dialog.dismiss();
		}
	}
}
