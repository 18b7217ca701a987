package com.belvonix.boardgame;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 
 * 选择棋子时的点击监听类
 * 
 *
 */
final class PieceSelectListener implements AdapterView.OnItemClickListener {

	final SelectQiZi activity;
	
	PieceSelectListener(SelectQiZi parameterActivity) {
		activity = parameterActivity;
	}

	/**
	 * A piece costs (position - 1) * 30 points, so position 3 needs 60. Positions 0 and 1
	 * pass for any non-negative points.
	 */
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		if(GameConfig.musicEnabled){
			DphxbActivity.clickSound.start();
		}
		// Set before either dialog, because the dapao and xiaobing listeners read it later.
		activity.selectedPosition = position;
		// When the balance is short, the text shows the cost and the current points. The buttons
		// offer close or the com.waps call.
		if(GameConfig.points < (activity.selectedPosition - 1)*30) {
			//判断是否足够坐骑，如果坐骑不足，弹出提示对话框
			TwoButtonDialog exitdialog = new TwoButtonDialog(activity,
					R.layout.dialog_layout_twobutton);
			// Replaces the window attributes with LayoutParams defaults, which are MATCH_PARENT
			// for width and height.
			exitdialog.getWindow().setAttributes(new WindowManager.LayoutParams());
			// The back key can close the dialog without any button listener running.
			exitdialog.setCancelable(true);
			exitdialog.show();

			TextView tempTv = (TextView) exitdialog
					.findViewById(R.id.dialog_layout_twobutton_textview);
			
			tempTv.setText(activity.getResources().getString(R.string.islessmount)+
							activity.getResources().getString(R.string.bxjf)+
							(activity.selectedPosition - 1)*30 +
							activity.getResources().getString(R.string.xzjf) +
							GameConfig.points);


			Button leftButton = (Button)exitdialog
					.findViewById(R.id.dialog_layout_twobutton_leftbutton);
			leftButton.setText(R.string.flightformount);
			leftButton
					.setOnClickListener(new PurchaseFlightListener(this, exitdialog));

			Button rightButton = (Button) exitdialog
					.findViewById(R.id.dialog_layout_twobutton_rightbutton);
			rightButton.setText(R.string.loadformount);
			rightButton.setOnClickListener(new LoadOfferListener(this,
					exitdialog));
		} else {
			//记录所选棋子当前的状态
			activity.selectedPieceType = activity.adapter.pieces.get(activity.selectedPosition);
			// selectedPieceType is a snapshot taken just above. PickDapao and PickXiaobing compare
			// against it, not against the live map.
			TwoButtonDialog exitdialog = new TwoButtonDialog(activity,
					R.layout.dialog_layout_twobutton);
			exitdialog.getWindow().setAttributes(new WindowManager.LayoutParams());
			exitdialog.setCancelable(true);
			exitdialog.show();

			TextView tempTv = (TextView) exitdialog
					.findViewById(R.id.dialog_layout_twobutton_textview);
			tempTv.setText(R.string.select_dporxb);

			Button leftButton = (Button)exitdialog
					.findViewById(R.id.dialog_layout_twobutton_leftbutton);
			leftButton.setText(R.string.dapao);
			leftButton
				.setOnClickListener(new PickDapaoListener(this, exitdialog));
			
			Button rightButton = (Button)exitdialog
					.findViewById(R.id.dialog_layout_twobutton_rightbutton);
			rightButton.setText(R.string.xiaobing);
			rightButton
				.setOnClickListener(new PickXiaobingListener(this, exitdialog));
		}
	}
}
