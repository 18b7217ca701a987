/*
 * Drives the StartView splash. Each pass draws one frame while holding the holder's monitor,
 * records the time in owner.frameTime, waits out the remaining minimum, and posts to the handler.
 * The loop repeats until running is cleared.
 */
package com.belvonix.boardgame;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.belvonix.boardgame.config.GameConfig;

/**
 * Draws the start view, then makes sure at least 1.5 s have passed since owner.startTime before
 * posting menuMessage to the activity's handler.
 */
final class SplashThread extends Thread {
	private StartView owner;
	private StartView drawView;
	/**
	 * volatile, so setRunning(false) from another thread stops the loop after the current pass.
	 */
	private volatile boolean running = false;
	private SurfaceHolder holder;
	public SplashThread(StartView view, SurfaceHolder holder,StartView drawView) {
		super();
		this.owner=view;
		this.holder = holder;
		this.drawView = drawView;
	}
	public final void setRunning(boolean b) {
		running = b;
	}
	public final void run() {
		while (running) {
			Canvas c = null;
			try {
				c = holder.lockCanvas(null);
				synchronized (holder) {
					drawView.onDraw(c);
				}
			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
			// owner.startTime is read but never set in this class.
			owner.frameTime = System.currentTimeMillis();
			long elapsed = owner.frameTime - owner.startTime;
			// If startTime is 0 and the frame finishes at 400 ms, the thread sleeps 1100 ms. At
			// 2000 ms it does not sleep. Passes after the first normally exceed 1500 and post at
			// once.
			if (elapsed < 1500) {
				try {
					Thread.sleep(1500 - elapsed);// 启动画面至少显示1.5秒
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Sent on every pass while running is true, so the handler keeps receiving menuMessage
			// until setRunning(false) is called.
			owner.activity.handler.sendEmptyMessage(GameConfig.menuMessage);
		}
	}
}
