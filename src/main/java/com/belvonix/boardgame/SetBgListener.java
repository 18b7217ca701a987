/*
 * Settings-screen button that opens SelectBg: plays clickSound directly only when musicEnabled is
 * set, then starts SelectBg from the SetActivity with an explicit Intent.
 */
package com.belvonix.boardgame;

import android.content.Intent;
import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 修改背景的响应监听类
 *
 */

final class SetBgListener implements View.OnClickListener {
	private SetActivity activity;

	SetBgListener(SetActivity parameterActivity) {
		activity = parameterActivity;
	}

	public final void onClick(View v) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		Intent intent = new Intent(activity, SelectBg.class);
		activity.startActivity(intent);
	}
}
