package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 将所选棋子设为小兵的点击监听
 * 
 *
 */

final class PickXiaobingListener implements View.OnClickListener {
	private PieceSelectListener activity;
	private final TwoButtonDialog dialog;

	PickXiaobingListener(PieceSelectListener parameterActivity,
			TwoButtonDialog parameterDialog) {
		activity = parameterActivity;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		// A recorded state of 2 blocks this choice, and the dialog stays open.
		if(activity.activity.pendingCount != 2) {
			// The old slot is cleared before soldierImageIndex moves, so reselecting the same piece
			// still ends with it set to 1.
			activity.activity.adapter.pieces.put(GameConfig.soldierImageIndex, 0);
			GameConfig.soldierImageIndex = activity.activity.pendingIndex;
			activity.activity.adapter.pieces.put(activity.activity.pendingIndex, 1);
			activity.activity.adapter.notifyDataSetChanged();
			activity.activity.listView.invalidate();

			dialog.dismiss();
		}
	}
	
}
