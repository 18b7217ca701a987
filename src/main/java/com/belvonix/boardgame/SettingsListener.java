/*
 * Plays the click sound and opens SetActivity from the stored DphxbActivity with an explicit
 * Intent that carries no extras.
 */
package com.belvonix.boardgame;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 点击查看设置的响应监听
 * 
 */
final class SettingsListener implements android.view.View.OnClickListener {

	private DphxbActivity activity;

	SettingsListener(DphxbActivity paramDphxbActivity) {
		this.activity = paramDphxbActivity;
	}

	public final void onClick(View v) {
		DphxbActivity.playClickSound();
		Intent intent = new Intent(activity, SetActivity.class);
		activity.startActivity(intent);
	}

}
