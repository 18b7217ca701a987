/*
 * Covers the settings screens: the sound toggle and the background and piece pickers, which charge
 * nothing for some pages or items and refuse priced ones the balance cannot cover. The helpers
 * start each screen from the intent the button's click produced, read a view's background drawable
 * id, and send swipes to a screen's touch handler. The chosen indices land in GameConfig and show
 * up in the next game's drawing.
 */
package com.belvonix.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ai;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {
	/** Clicks a button that opens another screen and starts that screen as the host would. */
	static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built from the captured intent, so it sees whatever the click put there,
		// and is set up through resume.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** A swipe across the screen, from one x to another. */
	static void swipe(Activity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// The swipe goes down, moves to the midpoint, then goes up, 10 ms apart at a fixed height;
		// a leftward swipe goes to the next page and a rightward one to the previous page.
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void soundToggleSwitchesMusicAndItsButton() throws Exception {
		DphxbActivity activity = launch();
		SetActivity settings = open(activity, R.id.bt_setgame, SetActivity.class);
		// While music plays the button shows the close image; each click flips the music flag, the
		// background player and the image.
		assertEquals(R.drawable.closesoundbntconfig, background(settings.soundButton));
		settings.soundButton.performClick();
		assertFalse(GameConfig.musicEnabled);
		assertFalse(DphxbActivity.backgroundMusic.isPlaying());
		assertEquals(R.drawable.opensoundbntconfig, background(settings.soundButton));
		settings.soundButton.performClick();
		assertTrue(GameConfig.musicEnabled);
		assertTrue(DphxbActivity.backgroundMusic.isPlaying());
		assertEquals(R.drawable.closesoundbntconfig, background(settings.soundButton));
	}

	@Test
	public void backgroundPickerSavesAFreePageAndRefusesAPricedOne() throws Exception {
		ai.setBalanceForTests(10);
		DphxbActivity activity = launch();
		SelectBg picker = open(open(activity, R.id.bt_setgame, SetActivity.class), R.id.bt_set_selectbg, SelectBg.class);
		picker.findViewById(R.id.bt_left).performClick();
		// The left button on page 0 wraps to 8, the last of nine pages, and a leftward swipe wraps
		// back to 0.
		assertEquals(8, picker.flipper.getDisplayedChild());
		swipe(picker, 300, 50);
		assertEquals(0, picker.flipper.getDisplayedChild());
		picker.findViewById(R.id.bt_right).performClick();
		picker.findViewById(R.id.bt_selectbg).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(picker.getString(R.string.isselectbg), dialogText(confirm));
		// The left button confirms, saving page 1 as the background.
		click(confirm, R.id.dialog_layout_twobutton_leftbutton);
		assertEquals(1, GameConfig.backgroundIndex);

		swipe(picker, 50, 300);
		swipe(picker, 50, 300);
		// Two rightward swipes from page 1 go to 0 and then wrap to 8, which is a priced page.
		assertEquals(8, picker.flipper.getDisplayedChild());
		picker.findViewById(R.id.bt_selectbg).performClick();
		Dialog shortfall = ShadowDialog.getLatestDialog();
		// The shortfall text ends with the page's price, 350, and the balance, 10.
		assertTrue(dialogText(shortfall).endsWith("350, points you have 10"));
		click(shortfall, R.id.dialog_layout_twobutton_leftbutton);
		assertFalse(shortfall.isShowing());
		assertEquals(1, GameConfig.backgroundIndex);

		picker.findViewById(R.id.bt_right).performClick();
		picker.findViewById(R.id.bt_selectbg).performClick();
		// The confirm dialog's right button declines, so page 0 is not saved.
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_twobutton_rightbutton);
		assertEquals(1, GameConfig.backgroundIndex);
		// Background 1 draws gamebg_02 on the board.
		assertTrue(GameTest.drawn(GameTest.startGame(activity, R.id.bt_renren)).contains("gamebg_02"));
	}

	@Test
	public void piecePickerSetsCannonAndSoldierImages() throws Exception {
		ai.setBalanceForTests(60);
		DphxbActivity activity = launch();
		SelectQiZi picker = open(open(activity, R.id.bt_setgame, SetActivity.class), R.id.bt_set_selectqizi, SelectQiZi.class);
		ListView list = picker.listView;
		assertEquals(9, list.getAdapter().getCount());
		// Item 0 is marked as the current cannon image and item 1 as the current soldier image,
		// matching the indices set before each test.
		assertEquals(R.drawable.jd_dp, background(list.getChildAt(0).findViewById(R.id.list_jd)));
		assertEquals(R.drawable.jd_xb, background(list.getChildAt(1).findViewById(R.id.list_jd)));

		shadowOf(list).performItemClick(1);
		Dialog choice = ShadowDialog.getLatestDialog();
		assertEquals(picker.getString(R.string.select_dporxb), dialogText(choice));
		click(choice, R.id.dialog_layout_twobutton_leftbutton);
		// Choosing item 1 for the cannons with the left button is refused while it is the
		// soldiers' image, and the dialog stays open; the right button then sets it for the
		// soldiers.
		assertTrue("a soldier piece is refused as cannon", choice.isShowing());
		click(choice, R.id.dialog_layout_twobutton_rightbutton);
		assertFalse(choice.isShowing());
		assertEquals(1, GameConfig.soldierImageIndex);

		shadowOf(list).performItemClick(4);
		Dialog shortfall = ShadowDialog.getLatestDialog();
		// Item 4 costs 90, more than the 60 held.
		assertTrue(dialogText(shortfall).endsWith("90, points you have 60"));
		click(shortfall, R.id.dialog_layout_twobutton_rightbutton);
		assertFalse(shortfall.isShowing());

		shadowOf(list).performItemClick(3);
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_twobutton_leftbutton);
		shadowOf(list).performItemClick(2);
		click(ShadowDialog.getLatestDialog(), R.id.dialog_layout_twobutton_rightbutton);
		// Item 3 is taken for the cannons with the left button, and item 2 for the soldiers with
		// the right button.
		assertEquals(3, GameConfig.cannonImageIndex);
		assertEquals(2, GameConfig.soldierImageIndex);
		idle();
		// After the list redraws, item 0, the old cannon choice, has no mark, and the marks follow
		// the new choices.
		assertEquals(R.drawable.jd_null, background(list.getChildAt(0).findViewById(R.id.list_jd)));
		assertEquals(R.drawable.jd_dp, background(list.getChildAt(3).findViewById(R.id.list_jd)));
		assertEquals(R.drawable.jd_xb, background(list.getChildAt(2).findViewById(R.id.list_jd)));
		String drawn = GameTest.drawn(GameTest.startGame(activity, R.id.bt_renren));
		assertTrue(drawn.contains("qz_04") && drawn.contains("qz_03"));
	}
}
