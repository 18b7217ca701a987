package com.belvonix.boardgame;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 将所选棋子设为大炮的点击监听
 *
 */

final class PickDapaoListener implements View.OnClickListener {
	private PieceSelectListener listener;
	private final TwoButtonDialog dialog;

	PickDapaoListener(PieceSelectListener parameterListener,
			TwoButtonDialog parameterDialog) {
		listener = parameterListener;
		dialog = parameterDialog;
	}
	
	public final void onClick(View view) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		// A recorded state of 1 blocks this choice, and the dialog stays open.
		if(listener.activity.selectedPieceType != 1) {
			// The old slot is cleared before cannonImageIndex moves, so reselecting the same piece
			// still ends with it set to 2.
			listener.activity.adapter.pieces.put(GameConfig.cannonImageIndex, 0);
			GameConfig.cannonImageIndex = listener.activity.selectedPosition;
			listener.activity.adapter.pieces.put(listener.activity.selectedPosition, 2);
			listener.activity.adapter.notifyDataSetChanged();
			listener.activity.listView.invalidate();
			dialog.dismiss();
		}
	}
}
