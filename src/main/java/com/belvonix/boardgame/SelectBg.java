/*
 * Background picker built on a ViewFlipper with nine images, paged by swipe or by buttons, with an
 * ar attached to miniAdLinearLayout. Swipes work as in Help: more than 120 px leftward goes
 * forward, more than 120 px rightward goes back, and both wrap at the ends.
 * SelectBgConfirmListener reads the displayed page into selectedIndex and checks it against
 * GameConfig.points. The local click sound is released in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ar;

public class SelectBg extends Activity implements GestureDetector.OnGestureListener {
  
    ViewFlipper flipper;
    private GestureDetector gestureDetector;
    private MediaPlayer clickSound;
    private int lastIndex=8;
    /**
     * Set by SelectBgConfirmListener from getDisplayedChild, so it ranges from 0 to 8. It starts
     * at 0.
     */
    int selectedIndex=0;

    private View createPageView(int drawable) {
        ImageView img = new ImageView(this);    
        img.setBackgroundResource(drawable);
        return img;
    }
      
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        setContentView(R.layout.selectbg);   
			LinearLayout miniAdLinearLayout = (LinearLayout)findViewById(R.id.miniAdLinearLayout);//找到布局
	       ar miniAdView = new ar(this, miniAdLinearLayout);//新建广告条实例
	       miniAdView.a();//演示广告条
        this.clickSound=MediaPlayer.create(this, R.raw.next);   
        clickSound.setLooping(false);
        gestureDetector=new GestureDetector(this);         
       flipper = ((ViewFlipper) this.findViewById(R.id.ViewFlipper01));     
       // The child index matches the file order: gamebg_01 is index 0 and gamebg_09 is index 8.
       // The confirm listener prices each background by this index.
       flipper.addView(this.createPageView(R.drawable.gamebg_01));
       flipper.addView(this.createPageView(R.drawable.gamebg_02));
       flipper.addView(this.createPageView(R.drawable.gamebg_03));
       flipper.addView(this.createPageView(R.drawable.gamebg_04));
       flipper.addView(this.createPageView(R.drawable.gamebg_05));
       flipper.addView(this.createPageView(R.drawable.gamebg_06));
       flipper.addView(this.createPageView(R.drawable.gamebg_07));
       flipper.addView(this.createPageView(R.drawable.gamebg_08));
       flipper.addView(this.createPageView(R.drawable.gamebg_09));
       Button button=(Button)this.findViewById(R.id.bt_selectbg);
       button.setOnClickListener(new SelectBgConfirmListener(this));
    button=(Button)this.findViewById(R.id.bt_left);
    button.setOnClickListener(new SelectBgPrevListener(this));
     button=(Button)this.findViewById(R.id.bt_right);
     button.setOnClickListener(new SelectBgNextListener(this));
    }
    @Override
    protected void onDestroy() {
        // Frees the MediaPlayer created in onCreate.
        clickSound.release();
        super.onDestroy();
    }
    public boolean onTouchEvent(MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
     }       
    /**
     * Required by OnGestureListener. onFling is the only gesture callback that acts.
     */
    public boolean onDown(MotionEvent e) {
        return false;
    }
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Swiping from x 300 to 100 gives 200 > 120, so the next page shows. Swiping from 300 to
        // 350 gives -50, which matches neither branch and returns false.
        if (e1.getX() - e2.getX() > 120) {
           // The animations chosen here stay on the flipper, so later button presses reuse them.
           if(GameConfig.musicEnabled)this.clickSound.start();
            this.flipper.setInAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.push_left_in));
            this.flipper.setOutAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.push_left_out));
            this.flipper.showNext();            
            return true;
        }else if(e1.getX() - e2.getX() < -120){
            if(GameConfig.musicEnabled)this.clickSound.start();
            this.flipper.setInAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.push_right_in));
            this.flipper.setOutAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.push_right_out));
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
