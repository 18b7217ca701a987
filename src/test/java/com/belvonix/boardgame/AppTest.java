package com.belvonix.boardgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ai;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Plays the host's part for the app's tests: media info for the players, the surface callbacks
 * and a canvas for the draw threads, and the main looper's turns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceViewShadow.class)
public abstract class AppTest {
	private static DphxbActivity launched;

	@Before
	public void freshState() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		GameConfig.points = 40;
		GameConfig.twoToMove = true;
		GameConfig.oneToMove = false;
		GameConfig.status = 0;
		GameConfig.musicEnabled = true;
		GameConfig.backgroundIndex = 0;
		GameConfig.soldierImageIndex = 1;
		GameConfig.cannonImageIndex = 0;
		GameConfig.againstAi = false;
		GameConfig.humanPiece = 2;
		ai.setBalanceForTests(0);
	}

	/** Ends the surface still showing, as the host does when the app goes away. */
	@After
	public void endSurface() {
		if (launched != null && content(launched) instanceof SurfaceView) {
			surfaceDestroyed(content(launched));
		}
		launched = null;
	}

	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void surfaceCreated(View view) {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	static void surfaceDestroyed(View view) {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs one task of the main looper, if one is queued, after a short wait for other threads. */
	static void step() throws InterruptedException {
		Thread.sleep(20);
		if (!shadowOf(Looper.getMainLooper()).isIdle()) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	/** Steps the main looper until the condition holds, for five seconds at most. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			step();
		}
	}

	/** Runs the main looper until the content is no longer the given view, as the host swaps surfaces. */
	static View waitForNewContent(Activity activity, View old) throws InterruptedException {
		waitUntil(() -> content(activity) != old);
		View now = content(activity);
		assertTrue("content did not change", now != old);
		if (old instanceof SurfaceView) {
			surfaceDestroyed(old);
			idle();
			now = content(activity);
		}
		if (now instanceof SurfaceView) {
			surfaceCreated(now);
		}
		return now;
	}

	/** Launches the app as the host does, through the splash, to the main menu. */
	static DphxbActivity launch() throws InterruptedException {
		DphxbActivity activity = Robolectric.setupActivity(DphxbActivity.class);
		launched = activity;
		View start = content(activity);
		surfaceCreated(start);
		waitForNewContent(activity, start);
		return activity;
	}

	/** Runs the main looper until a dialog other than the given one shows. */
	static Dialog waitForDialog(Dialog old) throws InterruptedException {
		waitUntil(() -> ShadowDialog.getLatestDialog() != old);
		assertTrue("no new dialog", ShadowDialog.getLatestDialog() != old);
		return ShadowDialog.getLatestDialog();
	}

	static String dialogText(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.dialog_layout_twobutton_textview)).getText().toString();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}

	/** Taps the board at a row and column. */
	static void tap(View board, int row, int col) {
		int size = GameConfig.screenWidth / 6;
		float x = size / 2 + size * col;
		float y = size / 2 + size * row;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		board.dispatchTouchEvent(down);
		down.recycle();
	}

	/** Plays moves written as fromRow fromCol toRow toCol, four digits each. */
	static void play(View board, String moves) {
		for (String move : moves.split(" ")) {
			tap(board, move.charAt(0) - '0', move.charAt(1) - '0');
			tap(board, move.charAt(2) - '0', move.charAt(3) - '0');
		}
	}
}
