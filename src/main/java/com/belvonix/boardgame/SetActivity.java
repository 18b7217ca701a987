/*
 * Settings screen with three buttons. The sound button goes to SoundToggleListener, and the
 * background and piece buttons go to SetBgListener and SetPieceListener, each given this activity.
 */
package com.belvonix.boardgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class SetActivity extends Activity {
	/**
	 * Kept as a field, unlike the other two buttons, so it stays reachable through the activity
	 * after onCreate.
	 */
	Button soundButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.setactiviy);
		this.soundButton = (Button) findViewById(R.id.bt_set_sound);
		soundButton.setOnClickListener(new SoundToggleListener(this));
		Button button = (Button) findViewById(R.id.bt_set_selectbg);
		button.setOnClickListener(new SetBgListener(this));
		button = (Button) findViewById(R.id.bt_set_selectqizi);
		button.setOnClickListener(new SetPieceListener(this));
	}
}
