/*
 * Plays the click sound and starts the Help activity from the stored activity with an explicit
 * Intent that carries no extras.
 */
package com.belvonix.boardgame;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 查看帮助的响应监听
 *
 */
final class HelpListener implements android.view.View.OnClickListener
{
  private DphxbActivity activity;

  HelpListener(DphxbActivity paramDphxbActivity)
  {
    this.activity = paramDphxbActivity;
  }

  public final void onClick(View v)
  {
	DphxbActivity.playClickSound();
	 // 跳转到帮助界面
	Intent intent = new Intent(this.activity, Help.class ); 
    this.activity.startActivity(intent);
  }
  
}
