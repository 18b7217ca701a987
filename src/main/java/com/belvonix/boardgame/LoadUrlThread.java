package com.belvonix.boardgame;

import android.os.Message;
import android.webkit.WebView;

final class LoadUrlThread extends Thread {
	private final String url;
	private final WebView view;
	private NewsWeb news;

	LoadUrlThread(NewsWeb parmNews, WebView parmWebView, String parmUrl) {
		this.news = parmNews;
		this.view = parmWebView;
		this.url = parmUrl;
	}
	
    /**
     * Queues what 0, which NewsHandler treats as showing the progress dialog, before loading
     * starts. The WebView takes calls on the UI thread alone, so the load is queued there too.
     */
    public void run() {
    	Message msg = new Message();
    	msg.what = 0;
    	news.handler.sendMessage(msg); 
    	news.runOnUiThread(new Runnable() {
    		public void run() {
    			view.loadUrl(url);
    		}
    	});
    }
}
