/*
 * Runs the game's main screen. onCreate goes full screen, stores the display size in GameConfig,
 * and shows a StartView. showMainMenu and showGameView later replace the whole content view. The
 * back key opens a different two-button dialog depending on GameConfig.status. Static
 * backgroundMusic and clickSound are shared with other screens' listeners. Options menu items 0 to
 * 2 and checkMountAndOffer lead to calls on ai.
 */
package com.belvonix.boardgame;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ai;
import com.waps.aj;
import com.waps.ar;

/**
 * Main activity. It implements aj so that the a(int) callback below can store its value in
 * GameConfig.points.
 */
public class DphxbActivity extends Activity implements aj {
	MediaPlayer gameMusic,cannonMoveSound,soldierMoveSound,winSound;
	/**
	 * Static so other screens can reach it. showMainMenu calls isPlaying on it without a null
	 * check, so it must be assigned before the menu is shown.
	 */
	public static MediaPlayer backgroundMusic;
	/**
	 * Static and started directly by the help and background-picker listeners. playClickSound is
	 * the variant that checks it for null first.
	 */
	public static MediaPlayer clickSound;
	 /**
	  * Created during construction on the main thread, so messages sent from SplashThread and
	  * checkMountAndOffer are handled on that thread's looper.
	  */
	 Handler handler = new GameHandler(this); 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ai.a((Context) this);
		// getWidth and getHeight report pixels for the orientation at this moment. They are stored
		// once here, so a later rotation does not change the GameConfig values from this method.
		Display disp = getWindowManager().getDefaultDisplay();
		GameConfig.screenWidth=disp.getWidth();
		GameConfig.screenHeight=disp.getHeight();
		// The activity is passed twice, as Context and as owner. SplashThread reaches this
		// activity's handler through the view's activity field.
		this.setContentView(new StartView(this,this));
	}
	/**
	 * Returns false for every key without calling super. With a status that is neither 0 nor
	 * statusPlaying, the back key does nothing here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For status 0, the left button (ok) runs ExitListener and the right button (cancel)
			// runs ResetListener.
			if (GameConfig.status == 0) {
				final TwoButtonDialog cd=new TwoButtonDialog(this,R.layout.dialog_layout_twobutton);
				cd.getWindow().setAttributes(new WindowManager.LayoutParams());
				cd.setCancelable(true);
				// show() must come before findViewById, because TwoButtonDialog sets its layout in
				// onCreate, which runs during the first show. Calling it earlier would find no
				// views.
				cd.show();
				TextView tv=(TextView)cd.findViewById(R.id.dialog_layout_twobutton_textview);
				tv.setText(R.string.isexit);
				Button button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_leftbutton);
				button.setText(R.string.ok);
				button.setOnClickListener(new ExitListener(this,cd));
				button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_rightbutton);
				button.setText(R.string.cancel);
				button.setOnClickListener(new ResetListener(this,cd));
			} else if (GameConfig.status == GameConfig.statusPlaying) {
		        final TwoButtonDialog cd=new TwoButtonDialog(this,R.layout.dialog_layout_twobutton);
				cd.getWindow().setAttributes(new WindowManager.LayoutParams());
				cd.setCancelable(true);
				cd.show();
				TextView tv=(TextView)cd.findViewById(R.id.dialog_layout_twobutton_textview);
				tv.setText(R.string.areyouexit);
				Button button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_leftbutton);
				button.setText(R.string.goon);
				button.setOnClickListener(new CloseDialogListener(this,cd));
				button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_rightbutton);
				button.setText(R.string.sureexit);
				button.setOnClickListener(new StartGameListener(this,cd));
				
				
			}
		}
		return false;
	}
	/**
	 * Item ids 0, 1 and 2 are the cases matched in onOptionsItemSelected.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, R.string.updateversion);
		menu.add(0, 1, 0, R.string.yijian);
		menu.add(0, 2, 0, R.string.tjyz);
		return true;
	}
	/**
	 * Any other id returns false, so the framework goes on handling the selection.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		switch (item.getItemId()) {
		case 0: //获取应用更新
			ai.a((Context) this).b();
			break;
		case 1: //填写意见
			ai.a((Context) this).c();
			break;
		case 2://推荐应用
			ai.a((Context) this).c(this);
			break;
		default:
			flag = false;
		}
		return flag;
	}
	/**
	 * The only click-sound path that checks both the music flag and a null clickSound.
	 */
	public static void playClickSound(){
		if(GameConfig.musicEnabled&&DphxbActivity.clickSound!=null){
			DphxbActivity.clickSound.start();
		}
	}
	/**
	 * Builds a new GameView on every call. The previous content view is dropped.
	 */
	public final void showGameView(){
		this.setContentView(new GameView(this,this));
	}
	/**
	 * Loads the menu layout, attaches an ar to miniAdLinearLayout, and wires the four buttons to
	 * their listeners, each given this activity.
	 */
	public final void showMainMenu() {
		this.setContentView(R.layout.main);
		LinearLayout miniAdLinearLayout = (LinearLayout)findViewById(R.id.miniAdLinearLayout);//找到布局
		ar miniAdView = new ar(this, miniAdLinearLayout);//新建广告条实例
		miniAdView.a();//演示广告条
		
		Button button=(Button)this.findViewById(R.id.bt_startgame);
		button.setOnClickListener(new ModelDialogListener(this));
		button = (Button)this.findViewById(R.id.bt_setgame);
		button.setOnClickListener(new SettingsListener(this));
		button = (Button)this.findViewById(R.id.bt_helpgame);
		button.setOnClickListener(new HelpListener(this));
		button = (Button)this.findViewById(R.id.bt_about);
		button.setOnClickListener(new AboutListener(this));
		// The isPlaying test keeps a return to the menu from restarting music that is already
		// playing.
		if(GameConfig.musicEnabled&&!backgroundMusic.isPlaying()){
			backgroundMusic.start();
    	}
	}
	/**
	 * On every resume, ai.a is called with this context and then with this activity as the aj,
	 * both before super.onResume. a(int) below is the callback passed in.
	 */
	protected void onResume() {
		ai.a((Context) this);
		ai.a((aj) this);
		super.onResume();		
	}
	/**
	 * The value replaces GameConfig.points outright rather than adding to it.
	 */
	public final void a(int i) {		
		GameConfig.points = i;
	}
	protected void onDestroy() {
		ai.a((Context) this).finalize();
		super.onDestroy();
	}
		/**
		 * If points is above 5, calls ai's a with 5 when againstAi is set and 4 otherwise,
		 * then posts gameMessage to the handler. A balance of exactly 5 falls to the dialog
		 * instead.
		 */
		public final void checkMountAndOffer(){
		if(GameConfig.points>5){
			
			if(GameConfig.againstAi){
				ai.a((Context) this).a(5,this);
				}else{
					ai.a((Context) this).a(4, this);
				}
			handler.sendEmptyMessage(GameConfig.gameMessage);
		}else{
			final TwoButtonDialog cd=new TwoButtonDialog(this,R.layout.dialog_layout_twobutton);
			cd.getWindow().setAttributes(new WindowManager.LayoutParams());
			cd.setCancelable(true);
			cd.show();
			TextView tv=(TextView)cd.findViewById(R.id.dialog_layout_twobutton_textview);
			tv.setText(R.string.islessmount);
			Button button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_leftbutton);
			// The left button is disabled, so ShareListener on the right button is the only
			// action. The back key still closes the dialog because it is cancelable.
			button.setEnabled(false);
			button.setText(R.string.flightformount);
			button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_rightbutton);
			button.setText(R.string.loadformount);
			button.setOnClickListener(new ShareListener(this,cd));
			
		}
		
		
	}
	
}
