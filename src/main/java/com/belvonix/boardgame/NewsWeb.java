/*
 * Full-screen activity showing a web page in a WebView with JavaScript enabled and a transparent
 * background. Page and chrome callbacks go to NewsWebClient and NewsChromeClient, each holding
 * this activity. onCreate builds a spinner ProgressDialog and then calls loadUrl, which starts a
 * LoadUrlThread.
 */
package com.belvonix.boardgame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public class NewsWeb extends Activity {
    private WebView webView;
    /**
     * Package-private and queued for showing by the load thread, so it has to exist before loadUrl
     * is called.
     */
    ProgressDialog progressDialog;
    /**
     * Built during construction on the UI thread, so its messages run on that thread.
     */
    Handler handler=new NewsHandler(this);
    /**
     * A LoadUrlThread queues the progress dialog, then the load, on the UI thread.
     */
    public final void loadUrl(WebView webview, String url){
    	new LoadUrlThread(this,webview,url).start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.web);
        webView=(WebView)findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new NewsWebClient(this));
webView.setWebChromeClient(new NewsChromeClient(this));
// Created before loadUrl below, since the thread it starts shows this dialog.
progressDialog=new ProgressDialog(this);
progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
progressDialog.setMessage(this.getResources().getString(R.string.loading));
        loadUrl(webView,"http://www.news.example/");
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

}
