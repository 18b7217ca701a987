/*
 * Turns message codes from GameConfig into screen changes on the thread whose looper it was built
 * on. menuMessage shows the main menu and gameMessage shows the game view. statusOneStuck and
 * statusTwoStuck both open a new cancelable two-button result dialog, whose text depends on
 * againstAi and humanPiece and whose buttons restart the game or go back to the menu. Any other
 * code is ignored.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 游戏对局过程中的消息处理器
 * 
 *
 */
 final class GameHandler extends Handler {

	/**
	 * Package-visible: AgainListener and BackMenuListener reach winSound and the screen methods
	 * through it.
	 */
	final DphxbActivity activity;

	GameHandler(DphxbActivity paramDphxbActivity) {
			this.activity = paramDphxbActivity;
	}

	public final void handleMessage(Message paramMessage)
        {
          if(paramMessage.what == GameConfig.menuMessage)
            activity.showMainMenu();
          else if(paramMessage.what == GameConfig.gameMessage){
        	  activity.showGameView();
          } else if((paramMessage.what == GameConfig.statusTwoStuck)||
        		  	(paramMessage.what == GameConfig.statusOneStuck)) {
        	  	
        		// Built per message, so two stuck messages in a row stack two dialogs.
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
      			// With againstAi set, humanPiece 1 gives youget on statusTwoStuck, while 2
      			// gives youget on statusOneStuck. Any other humanPiece sets no text.
      			if(paramMessage.what == GameConfig.statusTwoStuck) {
      				if(GameConfig.againstAi) {
  						if(GameConfig.humanPiece == 1) {
  							// Only the two human-win branches make the com.waps.ai.a(...).b call;
  							// the loss and two-player branches go straight to the text.
  							com.waps.ai.a((Context) this.activity).b(this.activity);
  							exittxt.setText(R.string.youget);
  						}
  						else if(GameConfig.humanPiece == 2) {
  							exittxt.setText(R.string.youlose);
  						}
  					} else {
  						// Two-player mode needs no humanPiece: statusTwoStuck always reads xbwin
  						// here.
  						exittxt.setText(R.string.xbwin);
  					}
  				} else if(paramMessage.what == GameConfig.statusOneStuck) {
  					if(GameConfig.againstAi) {
  						if(GameConfig.humanPiece == 2) {
  							com.waps.ai.a((Context) this.activity).b(this.activity);
  							exittxt.setText(R.string.youget);
  						}
  						else if(GameConfig.humanPiece == 1) {
  							exittxt.setText(R.string.youlose);
  						}
  					} else {
  						// Without againstAi, the soldiers have no piece left: the cannons won.
  						exittxt.setText(R.string.dpwin);
  					}
  				}
      			// Both stuck codes share these buttons: again leads to AgainListener and backmenu
      			// to BackMenuListener, each given this handler and the dialog to dismiss.
      			Button leftButton = (Button) exitdialog
      					.findViewById(R.id.dialog_layout_twobutton_leftbutton);
      			leftButton.setText(R.string.again);
      			leftButton
      					.setOnClickListener(new AgainListener(this, exitdialog));
      
      			Button rightButton = (Button) exitdialog
      					.findViewById(R.id.dialog_layout_twobutton_rightbutton);
      			rightButton.setText(R.string.backmenu);
      			rightButton
      					.setOnClickListener(new BackMenuListener(this, exitdialog));
          }
        }
	
}
