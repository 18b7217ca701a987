/*
 * Click handler for a TwoButtonDialog opened by AboutListener. It reaches the activity through
 * that listener's activity field.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.view.View;

import com.waps.ai;

final class OffersDialogListener implements View.OnClickListener{
	private AboutListener listener;
	private final TwoButtonDialog dialog;
	OffersDialogListener(AboutListener listener,TwoButtonDialog td){
		this.listener=listener;
		this.dialog=td;
	}
	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		// The dialog is dismissed before control passes to ai.
		dialog.dismiss();
		ai.a((Context) listener.activity).c(listener.activity);
	}
}
