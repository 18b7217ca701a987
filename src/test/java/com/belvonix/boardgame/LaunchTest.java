/*
 * Checks that launching reaches the main menu through the splash surface, with its buttons wired
 * and music started, and that the splash still moves on when its surface ends and is created again
 * before it finishes.
 */
package com.belvonix.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belvonix.boardgame.config.GameConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {
	@Test
	public void launchGoesThroughTheSplashToTheMainMenu() throws Exception {
		DphxbActivity activity = launch();
		assertNotNull(activity.findViewById(R.id.miniAdLinearLayout));
		for (int id : new int[] { R.id.bt_startgame, R.id.bt_setgame, R.id.bt_helpgame, R.id.bt_about }) {
			assertTrue(shadowOf((View) activity.findViewById(id)).getOnClickListener() != null);
		}
		assertNotNull(activity.gameMusic);
		assertTrue(DphxbActivity.backgroundMusic.isPlaying());
		assertEquals(320, GameConfig.screenWidth);
	}

	@Test
	public void splashGoesOnWhenTheUserLeavesAndComesBack() throws Exception {
		// Launched by hand instead of through launch, so the surface can end and restart before
		// the content swaps.
		DphxbActivity activity = Robolectric.setupActivity(DphxbActivity.class);
		View start = content(activity);
		surfaceCreated(start);
		surfaceDestroyed(start);
		surfaceCreated(start);
		waitForNewContent(activity, start);
		assertNotNull(activity.findViewById(R.id.bt_startgame));
	}
}
