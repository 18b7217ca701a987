/*
 * Confirm button of the background picker. It stores the displayed page as owner.selectedIndex and
 * compares GameConfig.points with (index-1)*50. Below that amount it shows a shortfall dialog
 * whose buttons run DismissChildListener and OfferPurchaseListener. Otherwise it shows a confirm
 * dialog whose buttons run SaveChildListener and DismissClickListener. Each of these listeners
 * receives this object and the dialog.
 */
package com.belvonix.boardgame;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belvonix.boardgame.config.GameConfig;

final class SelectBgConfirmListener implements View.OnClickListener {
	final SelectBg owner;
	SelectBgConfirmListener(SelectBg sb){
		this.owner=sb;		
	}
	public final void onClick(View v) {		
				// selectedIndex is written before the check, so it changes even when the shortfall
				// dialog follows.
				owner.selectedIndex =owner.flipper.getDisplayedChild();
				if(GameConfig.musicEnabled)DphxbActivity.clickSound.start();
				// The required amount is (index-1)*50. Page 0 needs -50, page 1 needs 0 and page 4
				// needs 150. A balance of 100 on page 4 therefore gets the shortfall dialog.
				if(GameConfig.points<(owner.selectedIndex-1)*50){
					final TwoButtonDialog cd=new TwoButtonDialog(owner,R.layout.dialog_layout_twobutton);
					cd.getWindow().setAttributes(new WindowManager.LayoutParams());
					cd.setCancelable(true);
					cd.show();
					TextView tv=(TextView)cd.findViewById(R.id.dialog_layout_twobutton_textview);
					// The message shows the required amount followed by the current points.
					tv.setText(owner.getResources().getString(R.string.islessmount)+owner.getResources().getString(R.string.bxjf)+(owner.selectedIndex-1)*50+owner.getResources().getString(R.string.xzjf)+GameConfig.points);
					Button button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_leftbutton);
					button.setText(R.string.flightformount);
					button.setOnClickListener(new DismissChildListener(this,cd));
					button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_rightbutton);
					button.setText(R.string.loadformount);
					button.setOnClickListener(new OfferPurchaseListener(this,cd));
				}else{
					// Reached when points are at least the required amount. Because the test is
					// strict, 150 points on page 4 lands here.
					final TwoButtonDialog cd=new TwoButtonDialog(owner,R.layout.dialog_layout_twobutton);
					cd.getWindow().setAttributes(new WindowManager.LayoutParams());
					cd.setCancelable(true);
					cd.show();
					TextView tv=(TextView)cd.findViewById(R.id.dialog_layout_twobutton_textview);
					tv.setText(R.string.isselectbg);
					Button button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_leftbutton);
					button.setText(R.string.ok);
					button.setOnClickListener(new SaveChildListener(this,cd));
					button=(Button)cd.findViewById(R.id.dialog_layout_twobutton_rightbutton);
					button.setText(R.string.cancel);
					button.setOnClickListener(new DismissClickListener(this,cd));
				}
	}
}
