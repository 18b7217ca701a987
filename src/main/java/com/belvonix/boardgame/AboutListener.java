/*
 * Opens the about dialog: plays the click sound, shows a cancelable two-button dialog with
 * about_ditail at text size 18, then wires the left button to OffersDialogListener and the right
 * one to OpenNewsListener.
 */
package com.belvonix.boardgame;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * 
 * 显示关于信息对话框的点击响应监听
 * 
 *
 */

final class AboutListener implements View.OnClickListener {
	/**
	 * Package-visible so OpenNewsListener can read it through the listener passed to it as this.
	 */
	final DphxbActivity activity;
	
	AboutListener (DphxbActivity parameterActivity) {
		activity = parameterActivity;
	}
	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		
		TwoButtonDialog exitdialog = new TwoButtonDialog(
				activity,
				R.layout.dialog_layout_twobutton);
		exitdialog.getWindow().setAttributes(new WindowManager.LayoutParams());
		exitdialog.setCancelable(true);
		exitdialog.show();

		//设置对话框的提示文字
		TextView exittxt = (TextView) exitdialog
				.findViewById(R.id.dialog_layout_twobutton_textview);
		exittxt.setTextSize(18);//设置字体大小
		exittxt.setText(R.string.about_ditail);

		Button leftButton = (Button) exitdialog
				.findViewById(R.id.dialog_layout_twobutton_leftbutton);
		leftButton.setText(R.string.iknow);
		leftButton
				.setOnClickListener(new OffersDialogListener(this, exitdialog));

		Button rightButton = (Button) exitdialog
				.findViewById(R.id.dialog_layout_twobutton_rightbutton);
		rightButton.setText(R.string.gohome);
		// OpenNewsListener reads activity from this listener to start NewsWeb, then dismisses this
		// dialog.
		rightButton
				.setOnClickListener(new OpenNewsListener(this, exitdialog));
		}
	
}
