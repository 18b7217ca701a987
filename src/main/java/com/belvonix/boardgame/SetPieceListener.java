/*
 * Settings-screen button that opens SelectQiZi: plays clickSound directly only when musicEnabled
 * is set, then starts SelectQiZi from the SetActivity with an explicit Intent.
 */
package com.belvonix.boardgame;

import android.content.Intent;
import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 修改棋子的响应监听类
 *
 */

final class SetPieceListener implements View.OnClickListener {
	private SetActivity activity;

	SetPieceListener(SetActivity parameterActivity) {
		activity = parameterActivity;
	}

	public final void onClick(View v) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		Intent intent = new Intent(activity, SelectQiZi.class);
		activity.startActivity(intent);
	}
}
