/*
 * Piece picker screen. It fills a ListView with nine rows, each a map holding a name and an amount
 * string from resource arrays plus a drawable id. PieceListAdapter binds each row to the
 * list_name, list_abs and list_image views. Row taps go to PieceSelectListener, which is given
 * this activity. On resume, this activity is handed to ai.a as the aj, so a(int) writes
 * GameConfig.points while this screen is showing.
 */
package com.belvonix.boardgame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvonix.boardgame.config.GameConfig;
import com.waps.ai;
import com.waps.aj;
import com.waps.ar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Piece picker list. It implements aj so that a(int) can update GameConfig.points while this
 * screen is showing.
 */
public class SelectQiZi extends Activity implements aj{
    ListView listView;
    PieceListAdapter adapter;
    /**
     * Neither field is assigned in this class; both start at 0.
     */
    int selectedPosition,selectedPieceType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        setContentView(R.layout.selectqizi);   
        listView=(ListView)this.findViewById(R.id.qizi_list);
        LinearLayout miniAdLinearLayout = (LinearLayout)findViewById(R.id.miniAdLinearLayout);//找到布局
        ar miniAdView = new ar(this, miniAdLinearLayout);//新建广告条实例
       miniAdView.a();//演示广告条
        
        // Both arrays need at least nine entries, or the loop below throws
        // ArrayIndexOutOfBoundsException. Any extra entries are ignored.
        String[] qiZiNames=this.getResources().getStringArray(R.array.qiziname);
		String[] qiZiMount=this.getResources().getStringArray(R.array.qizi_mount);
		// Row i uses images[i], so this order must match the order of the two string arrays.
		int[] images={R.drawable.qz_01,R.drawable.qz_02,R.drawable.qz_03,R.drawable.qz_04,R.drawable.qz_05,R.drawable.qz_06,R.drawable.qz_07,R.drawable.qz_08,R.drawable.qz_09};
		ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>(); 
		// The fixed count of 9 must not exceed images.length or either array's length.
		for(int i = 0; i < 9; i++)  
        {  
            Map<String, Object> map = new HashMap<String, Object>(); 
            map.put("name", qiZiNames[i]);  
            map.put("state", qiZiMount[i]);
            map.put("images",images[i]);
            mData.add(map);  
        } 
        // The from and to arrays pair by position: name goes to list_name, state to list_abs, and
        // images to list_image.
        adapter = new PieceListAdapter(this,
        		 mData,//数据源
                new String[]{
                "name",
                "state",
                "images"														
                },//map中的三个key
                new int[] {R.id.list_name,R.id.list_abs,R.id.list_image}//三个控件的ID
               );        
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PieceSelectListener(this));
    }
    /**
     * Runs on every resume: ai.a gets this context, then this activity as the aj, both before
     * super.onResume.
     */
    protected void onResume() {
		ai.a((Context) this);
		ai.a((aj) this);
		super.onResume();		
	}
	/**
	 * Same as DphxbActivity.a: stores the given value as GameConfig.points.
	 */
	public final void a(int i) {		
		GameConfig.points = i;
	}
}
