/*
 * Splash screen that draws the logo stretched over the full screen. In its constructor it creates
 * every MediaPlayer the game uses and stores them on DphxbActivity, some in static fields and some
 * in instance fields. The background music starts looping when the surface is created; a
 * SplashThread is started at that point and is stopped and joined when the surface is destroyed.
 * GameView and DismissClickListener play these players but do not create them.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 启动画面，显示logo并加载各音乐
 */
public final class StartView extends SurfaceView implements SurfaceHolder.Callback{
	private Bitmap bitmap;
	private RectF bounds;
	DphxbActivity activity;
	private SplashThread thread;
	long frameTime;
	long startTime = System.currentTimeMillis();
	public StartView(Context context, DphxbActivity activity) {
		super(context);
		this.activity = activity;
		getHolder().addCallback(this);
		thread = new SplashThread(this, getHolder(), this);
		bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.logo);
		bounds = new RectF(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		// backgroundMusic and clickSound are static on DphxbActivity, while the other players
		// belong to the activity instance passed in.
		DphxbActivity.backgroundMusic = MediaPlayer.create(activity, R.raw.startsound);
		DphxbActivity.backgroundMusic.setLooping(true);//循环
		activity.gameMusic = MediaPlayer.create(activity, R.raw.gamesound);
		activity.gameMusic.setLooping(true);
		activity.cannonMoveSound = MediaPlayer.create(activity, R.raw.dpgo);
		activity.cannonMoveSound.setLooping(false);
		activity.soldierMoveSound = MediaPlayer.create(activity, R.raw.xbgo);
		activity.soldierMoveSound.setLooping(false);
		activity.winSound = MediaPlayer.create(activity, R.raw.win);
		// The win sound loops, unlike the two move sounds; GameView starts it and pauses the game
		// music once a side is stuck.
		activity.winSound.setLooping(true);
		DphxbActivity.clickSound = MediaPlayer.create(activity, R.raw.select);
		DphxbActivity.clickSound.setLooping(false);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bitmap, null, bounds, new Paint());
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		DphxbActivity.backgroundMusic.start();
		// A thread runs once: a surface created again, when the user comes back, gets a new one.
		if (thread.getState() != Thread.State.NEW) {
			thread = new SplashThread(this, getHolder(), this);
		}
		thread.setRunning(true);//画图线程标志
		thread.start();//启动线程
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);//画图线程标志
		// Waits for the splash thread to end, retrying after interrupts, before the surface is
		// released.
		while (retry) {
			try {
				thread.join();//等待线程结束
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
