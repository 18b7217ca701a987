/*
 * Plays the click sound and opens the cancelable game-mode dialog from dialog_layout_model, then
 * gives each of its three buttons its own listener built with the activity and this dialog.
 */
package com.belvonix.boardgame;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * 进入游戏后的三个选项
 * 
 */
final class ModelDialogListener implements android.view.View.OnClickListener {
	private DphxbActivity activity;

	ModelDialogListener(DphxbActivity paramDphxbActivity) {
		this.activity = paramDphxbActivity;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		
		TwoButtonDialog exitdialog = new TwoButtonDialog(
				activity, R.layout.dialog_layout_model);
		exitdialog.getWindow().setAttributes(new WindowManager.LayoutParams());
		exitdialog.setCancelable(true);
		exitdialog.show();

		// bt_renren clears againstAi, bt_renji_dp sets it with humanPiece 2, and bt_renji_xb sets
		// it with humanPiece 1.
		Button rrButton = (Button) exitdialog
				.findViewById(R.id.bt_renren);
		// Each listener sets the mode flags, dismisses this shared dialog and then calls
		// checkMountAndOffer on the activity; cancelling with the back key runs none of them.
		rrButton.setOnClickListener(new RenRenListener(activity, exitdialog));
		Button rjdpButton = (Button) exitdialog
				.findViewById(R.id.bt_renji_dp);
		rjdpButton.setOnClickListener(new RenJiDpListener(activity, exitdialog));
		Button rjxbButton = (Button) exitdialog
				.findViewById(R.id.bt_renji_xb);
		rjxbButton.setOnClickListener(new RenJiXbListener(activity, exitdialog));
	}

}
