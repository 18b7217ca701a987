/*
 * Drives the main menu: its options menu, the quit prompt on back, the copying of the ai balance
 * into GameConfig.points on resume, and the points check made when a game mode is picked.
 */
package com.belvonix.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ai;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest {
	@Test
	public void optionsMenuOffersThreeItemsEachHandled() throws Exception {
		DphxbActivity activity = launch();
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		assertEquals(activity.getString(R.string.tjyz), menu.getItem(2).getTitle().toString());
		for (int i = 0; i < menu.size(); i++) {
			assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
		}
		// An item id the activity does not handle falls through and returns false.
		assertFalse(activity.onOptionsItemSelected(menu.add(0, 7, 0, "other")));
	}

	@Test
	public void backKeyOnTheMenuAsksBeforeQuitting() throws Exception {
		DphxbActivity activity = launch();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.isexit), dialogText(dialog));
		// The right button only dismisses the prompt; the activity keeps running.
		click(dialog, R.id.dialog_layout_twobutton_rightbutton);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pointsReachTheGameOnResume() {
		ai.setBalanceForTests(37);
		// setupActivity runs onResume, which is where each screen reads the balance.
		Robolectric.setupActivity(DphxbActivity.class);
		assertEquals(37, GameConfig.points);
		ai.setBalanceForTests(12);
		Robolectric.setupActivity(SelectQiZi.class);
		assertEquals(12, GameConfig.points);
	}

	@Test
	public void startingAGameSpendsPointsOrAsksForMore() throws Exception {
		ai.setBalanceForTests(5);
		DphxbActivity activity = launch();
		View menu = content(activity);
		activity.findViewById(R.id.bt_startgame).performClick();
		Dialog modes = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.renren), ((Button) modes.findViewById(R.id.bt_renren)).getText().toString());
		// A game against the AI needs more than 5 points, so a balance of 5 brings up the
		// shortfall dialog, whose left button is disabled.
		click(modes, R.id.bt_renji_dp);
		Dialog shortfall = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.islessmount), dialogText(shortfall));
		assertFalse(shortfall.findViewById(R.id.dialog_layout_twobutton_leftbutton).isEnabled());
		click(shortfall, R.id.dialog_layout_twobutton_rightbutton);
		assertFalse(shortfall.isShowing());
		// Declining leaves the menu showing and the points untouched.
		assertSame(menu, content(activity));
		assertEquals(5, GameConfig.points);

		ai.setBalanceForTests(6);
		// Points are read again on resume; 6 is enough, and starting the game spends 5, leaving 1.
		activity.onResume();
		View board = GameTest.startGame(activity, R.id.bt_renji_xb);
		assertTrue(board instanceof GameView);
		assertEquals(1, GameConfig.points);
	}
}
