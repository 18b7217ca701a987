/*
 * OffersWebView subclass whose onCreate only defers to the superclass and adds nothing.
 */
package com.belvonix.boardgame;

import android.os.Bundle;

import com.waps.OffersWebView;

public class MyAdView extends OffersWebView{
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   
   }      
}
