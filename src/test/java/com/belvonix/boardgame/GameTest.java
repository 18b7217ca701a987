/*
 * Plays whole games through the launched activity. startGame goes from the menu's Start dialog to
 * the board, play taps moves onto it, and drawn renders the board once into a fresh canvas and
 * reads back the record of what was drawn. Turns, points and piece counts are checked in the
 * shared GameConfig fields, and the ai balance is set before launch because starting a game spends
 * points from it. Each game's end shows a dialog whose buttons lead back to the menu or to a new
 * board.
 */
package com.belvonix.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ai;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

public class GameTest extends AppTest {
	/** A two-player game in which the soldiers box the cannons in; cannons open. */
	static final String SOLDIERS_WIN = "4353 2232 5352 2131 4241 3242 5251 4252 4140 3141 4050 1121 5040 2030 4050 3040";
	/** A two-player game in which the cannons take all eighteen soldiers. */
	static final String CANNONS_WIN = "4222 2131 4323 2434 2220 3121 2325 1323 2523 1525 2303 2122 2022 1020 2220 1222 2000 "
			+ "2223 0323 1121 2325 2120 0020 0100 2000 3424 0002 2423 2505 2322 0222 1424 2224 0403 0503";

	/** Picks a mode from the main menu's Start dialog and returns the game board. */
	static View startGame(DphxbActivity activity, int modeButton) throws InterruptedException {
		View menu = content(activity);
		activity.findViewById(R.id.bt_startgame).performClick();
		click(ShadowDialog.getLatestDialog(), modeButton);
		return waitForNewContent(activity, menu);
	}

	static String drawn(View board) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		((GameView) board).onDraw(canvas);
		// Robolectric's legacy canvas keeps a text description of the draw calls that includes the
		// names of the bitmaps drawn, so tests search it for image names.
		return ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription();
	}

	@Test
	public void twoPlayerGameAlternatesTurnsAndEndsWithTheSoldiersWin() throws Exception {
		ai.setBalanceForTests(10);
		DphxbActivity activity = launch();
		View board = startGame(activity, R.id.bt_renren);
		assertTrue(board instanceof GameView);
		// A two-player game costs 4 points here: the balance of 10 becomes 6.
		assertEquals(6, GameConfig.points);
		assertTrue(drawn(board).contains("jd_dp"));
		// A soldiers' move made first is ignored, because the cannons open.
		play(board, "2030");
		assertTrue("soldiers may not open", GameConfig.twoToMove);
		play(board, "4353");
		assertTrue(GameConfig.oneToMove);
		assertTrue(drawn(board).contains("jd_xb"));
		assertFalse(drawn(board).contains("jd_dp"));
		// The user leaves and comes back: the surface ends and is created again, the turn kept.
		surfaceDestroyed(board);
		surfaceCreated(board);
		assertTrue(GameConfig.oneToMove);
		// Skips the first move, 4353 and its space, which was already played above.
		play(board, SOLDIERS_WIN.substring(5));
		Dialog over = waitForDialog(ShadowDialog.getLatestDialog());
		assertEquals(activity.getString(R.string.xbwin), dialogText(over));
		click(over, R.id.dialog_layout_twobutton_rightbutton);
		assertTrue(activity.findViewById(R.id.bt_startgame) != null);
	}

	@Test
	public void cannonsWinByJumpCapturesAndAgainStartsAFreshGame() throws Exception {
		ai.setBalanceForTests(10);
		DphxbActivity activity = launch();
		View board = startGame(activity, R.id.bt_renren);
		// The cannon jumps from (4,2) over the empty (3,2) onto the soldier at (2,2), leaving 17
		// of 18.
		play(board, "4222");
		assertEquals(17, GameConfig.player1Count);
		play(board, CANNONS_WIN.substring(5));
		Dialog over = waitForDialog(ShadowDialog.getLatestDialog());
		assertEquals(activity.getString(R.string.dpwin), dialogText(over));
		assertTrue(activity.winSound.isPlaying());
		click(over, R.id.dialog_layout_twobutton_leftbutton);
		assertFalse("the win sound pauses", activity.winSound.isPlaying());
		// The left button plays again, so a new board surface replaces the old one.
		View again = waitForNewContent(activity, board);
		assertTrue(again instanceof GameView);
		assertTrue("the cannons open the next game", GameConfig.twoToMove);
		play(again, "4222");
		// 17 again shows that the new game starts from a full board.
		assertEquals(17, GameConfig.player1Count);
	}

	@Test
	public void playingTheCannonsTheAiAnswersEachMove() throws Exception {
		ai.setBalanceForTests(10);
		DphxbActivity activity = launch();
		View board = startGame(activity, R.id.bt_renji_dp);
		// A game against the AI costs 5 points: 10 becomes 5.
		assertEquals(5, GameConfig.points);
		play(board, "4252");
		// After the human's move the AI answers at once, so the turn is back with the cannons.
		assertTrue("your turn after the AI's move", GameConfig.twoToMove);
		// Zeroed to show that the count is worked out again from the board after the next move
		// rather than kept.
		GameConfig.player1Count = 0;
		play(board, "4353");
		assertTrue(GameConfig.twoToMove);
		assertEquals(18, GameConfig.player1Count);
	}

	@Test
	public void playingTheSoldiersTheAiOpensAndTakesPieces() throws Exception {
		ai.setBalanceForTests(20);
		DphxbActivity activity = launch();
		for (int game = 0; game < 2; game++) {
			View board = startGame(activity, R.id.bt_renji_xb);
			// A tap on the board lets the AI cannons make the opening move.
			tap(board, 0, 0);
			assertTrue("your turn after the AI opens", GameConfig.oneToMove);
			play(board, "2030");
			assertTrue(GameConfig.oneToMove);
			assertTrue("the AI takes soldiers", GameConfig.player1Count < 18);
			// Back during a game asks before leaving; the left button dismisses the prompt and
			// stays in the game, and the right button returns to the menu.
			activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
			Dialog leave = ShadowDialog.getLatestDialog();
			assertEquals(activity.getString(R.string.areyouexit), dialogText(leave));
			click(leave, R.id.dialog_layout_twobutton_leftbutton);
			assertFalse(leave.isShowing());
			activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
			click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_twobutton_rightbutton);
			waitForNewContent(activity, board);
		}
		// Two AI games at 5 points each take the balance from 20 to 10.
		assertEquals(10, GameConfig.points);
	}

	@Test
	public void gameOverTextsFollowTheModeAndAWinRefreshesPoints() throws Exception {
		ai.setBalanceForTests(100);
		DphxbActivity activity = launch();
		// Each row holds the mode button, the status message sent to the activity and the expected
		// text; statusOneStuck is a win for the human cannons and statusTwoStuck is a win for the
		// human soldiers.
		int[][] ends = { { R.id.bt_renji_dp, GameConfig.statusOneStuck, R.string.youget },
				{ R.id.bt_renji_dp, GameConfig.statusTwoStuck, R.string.youlose },
				{ R.id.bt_renji_xb, GameConfig.statusTwoStuck, R.string.youget },
				{ R.id.bt_renji_xb, GameConfig.statusOneStuck, R.string.youlose } };
		for (int[] end : ends) {
			View board = startGame(activity, end[0]);
			int before = GameConfig.points;
			// Raised only after the game has started, so points can reach before + 50 only if a
			// win refreshes them.
			ai.setBalanceForTests(before + 50);
			activity.handler.sendEmptyMessage(end[1]);
			Dialog over = waitForDialog(ShadowDialog.getLatestDialog());
			assertEquals(activity.getString(end[2]), dialogText(over));
			assertEquals(end[2] == R.string.youget ? before + 50 : before, GameConfig.points);
			click(over, R.id.dialog_layout_twobutton_rightbutton);
			waitForNewContent(activity, board);
		}
	}
}
