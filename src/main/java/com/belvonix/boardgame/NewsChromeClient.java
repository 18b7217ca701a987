/*
 * Reports page progress to NewsWeb: at progress 100 it sends code 1 to news.handler, which
 * NewsHandler handles by dismissing the progress dialog.
 */
package com.belvonix.boardgame;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NewsChromeClient extends WebChromeClient {
	private NewsWeb news;

	NewsChromeClient(NewsWeb parmNews) {
		this.news = parmNews;
	}
	
	public void onProgressChanged(WebView view, int progress) { 
		if (progress == 100) { 
			Message msg = new Message(); 
			msg.what = 1; 
			news.handler.sendMessage(msg); 
		}
		// Called for every progress value so the base client still sees each update.
		super.onProgressChanged(view, progress);
	}	
}
