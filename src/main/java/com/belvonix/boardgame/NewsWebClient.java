/*
 * Sends every link the WebView would follow to news.loadUrl and returns true, so the WebView does
 * not load it itself.
 */
package com.belvonix.boardgame;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsWebClient extends WebViewClient {
	private NewsWeb news;

	NewsWebClient(NewsWeb parmNews) {
		this.news = parmNews;
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
		news.loadUrl(view, url);
        return true;
    }
}
