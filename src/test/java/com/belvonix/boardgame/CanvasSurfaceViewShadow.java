/*
 * Gives each SurfaceView one holder whose lockCanvas returns a fresh 320 by 480 bitmap canvas, so
 * draw threads get a real canvas, and AppTest's surface callbacks reach that same holder through
 * getFakeSurfaceHolder.
 */
package com.belvonix.boardgame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** The host's part: a surface holder whose lockCanvas gives a canvas, as a device's would. */
@Implements(SurfaceView.class)
public class CanvasSurfaceViewShadow extends ShadowSurfaceView {
	private final CanvasHolder holder = new CanvasHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() {
		return holder;
	}

	static class CanvasHolder extends FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			// A new bitmap on each call, so nothing drawn carries over from one frame to the next.
			return new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		}
	}
}
