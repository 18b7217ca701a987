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
	private PieceSelectListener listener;
	private final TwoButtonDialog dialog;

	PickXiaobingListener(PieceSelectListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}

	public final void onClick(View v) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		// A recorded state of 2 blocks this choice, and the dialog stays open.
		if(listener.activity.selectedPieceType != 2) {
			// The old slot is cleared before soldierImageIndex moves, so reselecting the same piece
			// still ends with it set to 1.
			listener.activity.adapter.pieces.put(GameConfig.soldierImageIndex, 0);
			GameConfig.soldierImageIndex = listener.activity.selectedPosition;
			listener.activity.adapter.pieces.put(listener.activity.selectedPosition, 1);
			listener.activity.adapter.notifyDataSetChanged();
			listener.activity.listView.invalidate();

			dialog.dismiss();
		}
	}
	
}
