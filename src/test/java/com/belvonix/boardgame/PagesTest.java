/*
 * Checks the help pages, the about dialog, the news page and the offers screen. Page turns wrap at
 * both ends, the news page must call its WebView on the main looper, and URL loads are awaited by
 * stepping the looper until the expected address has been loaded.
 */
package com.belvonix.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class PagesTest extends AppTest {
	@Test
	public void helpTurnsItsSixPagesByButtonAndSwipe() throws Exception {
		// There are six pages: the right button and a leftward swipe each go forward, a rightward
		// swipe goes back, and going back from the first page wraps to the last, giving 0, 1, 2,
		// 1, 0, then 5.
		Help help = SettingsTest.open(launch(), R.id.bt_helpgame, Help.class);
		assertEquals(6, help.flipper.getChildCount());
		help.findViewById(R.id.bt_right).performClick();
		assertEquals(1, help.flipper.getDisplayedChild());
		SettingsTest.swipe(help, 300, 50);
		assertEquals(2, help.flipper.getDisplayedChild());
		SettingsTest.swipe(help, 50, 300);
		help.findViewById(R.id.bt_left).performClick();
		help.findViewById(R.id.bt_left).performClick();
		assertEquals(5, help.flipper.getDisplayedChild());
	}

	@Test
	public void aboutClosesToOffersOrOpensTheNews() throws Exception {
		DphxbActivity activity = launch();
		activity.findViewById(R.id.bt_about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.about_ditail), dialogText(about));
		// The left button only closes the dialog; no activity is started.
		click(about, R.id.dialog_layout_twobutton_leftbutton);
		assertFalse(about.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.bt_about).performClick();
		about = ShadowDialog.getLatestDialog();
		click(about, R.id.dialog_layout_twobutton_rightbutton);
		assertFalse(about.isShowing());
		assertEquals(NewsWeb.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	static String waitForUrl(WebView web, String url) throws InterruptedException {
		ShadowWebView shadow = shadowOf(web);
		// Steps the main looper for up to five seconds until the last loaded address equals the
		// expected one; on a timeout it returns whatever was last loaded, so the caller's assert
		// fails.
		waitUntil(() -> url.equals(shadow.getLastLoadedUrl()));
		return shadow.getLastLoadedUrl();
	}

	/** The host's part: a device's WebView takes calls on the UI thread alone. */
	@Implements(WebView.class)
	public static class UiThreadWebViewShadow extends ShadowWebView {
		@Implementation
		@Override
		protected void loadUrl(String url) {
			// Fails any load made off the main looper, so the news test proves that NewsWeb hands
			// its loads to the UI thread.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new IllegalStateException("WebView called on " + Thread.currentThread().getName());
			}
			super.loadUrl(url);
		}
	}

	@Test
	@Config(shadows = UiThreadWebViewShadow.class)
	public void newsPageLoadsWithProgressAndFollowsLinks() throws Exception {
		NewsWeb news = Robolectric.setupActivity(NewsWeb.class);
		WebView web = (WebView) news.findViewById(R.id.webview);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("http://www.news.example/", waitForUrl(web, "http://www.news.example/"));
		idle();
		// The progress dialog shows while the page loads and hides once progress reports 100.
		assertTrue(news.progressDialog.isShowing());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		idle();
		assertFalse(news.progressDialog.isShowing());
		// Returning true means the page handles the link itself by loading it in the same view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.news.example/2"));
		assertEquals("http://www.news.example/2", waitForUrl(web, "http://www.news.example/2"));
	}

	@Test
	public void offersScreenIsRegisteredAndStarts() throws Exception {
		assertNotNull(Robolectric.setupActivity(DphxbActivity.class).getPackageManager()
				.getActivityInfo(new ComponentName("com.belvonix.boardgame", MyAdView.class.getName()), 0));
		assertFalse(Robolectric.setupActivity(MyAdView.class).isFinishing());
	}
}
