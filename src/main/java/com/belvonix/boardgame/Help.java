/*
 * Help screen built on a ViewFlipper with six image pages. Pages change by horizontal swipe or by
 * the left and right buttons. Touch events go to a GestureDetector whose onFling does the paging;
 * the other gesture callbacks do nothing. A local click sound plays on swipes when
 * GameConfig.musicEnabled is set and is released in onDestroy.
 */
package com.belvonix.boardgame;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.belvonix.boardgame.config.GameConfig;

public class Help extends Activity implements GestureDetector.OnGestureListener{
	/**
	 * Package-private so HelpNextListener and HelpPrevListener can page it.
	 */
	ViewFlipper flipper;
	private GestureDetector gestureDetector;
	private MediaPlayer clickSound;

	private View createPageView(int drawableId){
		ImageView tv = new ImageView(this);
		tv.setBackgroundResource(drawableId);
		return tv;
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.help);
		clickSound = MediaPlayer.create(this, R.raw.next);
		clickSound.setLooping(false);
		gestureDetector = new GestureDetector(this);
		flipper = ((ViewFlipper)findViewById(R.id.ViewFlipper01));
		// The order of addView is the order showNext follows. ViewFlipper wraps from the last page
		// to the first and back.
		this.flipper.addView(createPageView(R.drawable.help1));
		this.flipper.addView(createPageView(R.drawable.help2));
		this.flipper.addView(createPageView(R.drawable.help3));
		this.flipper.addView(createPageView(R.drawable.help4));
		this.flipper.addView(createPageView(R.drawable.helpjf));
		this.flipper.addView(createPageView(R.drawable.help5));
		Button button = (Button)findViewById(R.id.bt_left);
		button.setOnClickListener(new HelpPrevListener(this));
		button = (Button)findViewById(R.id.bt_right);
		button.setOnClickListener(new HelpNextListener(this));
	}
	@Override
	protected void onDestroy() {
		// Frees the MediaPlayer created in onCreate. Nothing plays it after this point.
		clickSound.release();
		super.onDestroy();
	}
	public boolean onTouchEvent(MotionEvent event) {
		return this.gestureDetector.onTouchEvent(event);
	}
	public boolean onDown(MotionEvent e) {
		return false;
	}
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Velocity is ignored; only the horizontal distance counts. From x 400 to 250 the
		// difference is 150 > 120, so the next page shows. From 250 to 400 it is -150 < -120, so
		// the previous page shows. A move of 120 px or less either way returns false.
		if (e1.getX() - e2.getX() > 120) {
			// The animations set here stay on the flipper, so a later button press reuses the
			// direction of the last swipe.
			if(GameConfig.musicEnabled)this.clickSound.start();
			this.flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));
			this.flipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			if(GameConfig.musicEnabled)this.clickSound.start();
			this.flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
			this.flipper.showPrevious();
			return true;
		}
		return false;
	}
	public void onLongPress(MotionEvent e) {

	}
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	public void onShowPress(MotionEvent e) {

	}
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
