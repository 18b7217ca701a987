/*
 * Shows news.progressDialog on code 0, dismisses it on 1, ignores other codes and skips both while
 * the current thread is interrupted; the base handler always runs afterward.
 */
package com.belvonix.boardgame;

import android.os.Handler;
import android.os.Message;

final class NewsHandler extends Handler {
		private NewsWeb news;

		NewsHandler(NewsWeb parmNews) {
			this.news = parmNews;
		}
		
		public void handleMessage(Message msg) {   
			if (!Thread.currentThread().isInterrupted()) { 
				switch (msg.what) { 
				case 0:  
					news.progressDialog.show();
					break; 
				case 1:  
					news.progressDialog.dismiss(); 
					break; 
				}
			}
			super.handleMessage(msg);
		}
	}
