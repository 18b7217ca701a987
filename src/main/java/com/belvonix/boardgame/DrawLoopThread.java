/*
 * Renders a GameView onto a SurfaceHolder in a loop. Each pass locks the canvas, draws while
 * holding the holder's monitor, posts the canvas, then sleeps frameDelay ms, until running is
 * cleared.
 */
package com.belvonix.boardgame;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class DrawLoopThread extends Thread{
	/**
	 * A 100 ms sleep holds the loop to at most about 10 frames per second, less when drawing takes
	 * time.
	 */
	private int frameDelay = 100;
	private GameView owner;
	private GameView drawView;
	/**
	 * volatile, so setRunning(false) from another thread ends the loop after the current pass.
	 */
	volatile boolean running = false;
	private SurfaceHolder holder;
	public DrawLoopThread(GameView view, SurfaceHolder holder,GameView drawView) {
		super();
		this.owner=view;
		this.holder = holder;
		this.drawView=drawView;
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
					this.drawView.onDraw(c);
				}
			} finally {
				// Unlock only a canvas that lockCanvas actually returned.
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
			try {
				Thread.sleep(frameDelay);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
