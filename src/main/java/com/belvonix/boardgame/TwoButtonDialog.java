/*
 * AlertDialog with a fixed style whose content is the layout id passed to the constructor. The
 * layout is set in onCreate, which runs during the first show(), so callers must call show()
 * before findViewById.
 */
package com.belvonix.boardgame;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

public final class TwoButtonDialog extends AlertDialog{
	private int layoutId;
	public TwoButtonDialog(Context context,int layoutId) {		
		// The layout id is only stored here. Views do not exist until onCreate runs.
		super(context,R.style.iPone_dialogbg);
		this.layoutId=layoutId;
		
	}
	protected final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// This runs after the window is made full screen, so the layout fills the full-screen
		// window.
		setContentView(layoutId);
	    
		
	}

}
