/*
 * List adapter for the piece-image picker. Each row shows an image, a name and a state text, taken
 * from the data maps under the keys images, name and state. It also shows a badge telling whether
 * that image is in use for the 2-piece, the 1-piece or neither. The pieces map, filled once in the
 * constructor from GameConfig, decides the badge; getView reads it for each row, so it holds one
 * entry per data position.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belvonix.boardgame.config.GameConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成棋子列表的小图标和信息
 */
public final class PieceListAdapter extends SimpleAdapter {
	private LayoutInflater mInflater; 
	private List<Map<String, Object>> mData;
	/**
	 * Maps list position to piece type: 2 for cannonImageIndex, 1 for soldierImageIndex, 0
	 * otherwise. GameView uses the same indexes to pick the images of pieces 2 and 1. If both name
	 * the same position, 2 wins.
	 */
	public Map<Integer, Integer> pieces = new HashMap<Integer, Integer>();
	public PieceListAdapter(Context context, List<Map<String, Object>> data,
			String[] from, int[] to) {
		super(context, data, R.layout.item_qizi, from, to);
        mInflater = LayoutInflater.from(context);
        mData = data;
        // Example: cannonImageIndex 0 and soldierImageIndex 3 give {0:2, 3:1}, with 0 for every
        // other position.
        for(int i=0; i<data.size(); i++){
        	if(i==GameConfig.cannonImageIndex){
        		pieces.put(i, 2);
        	}else if(i==GameConfig.soldierImageIndex){
        		pieces.put(i, 1);
        	}else{
        		pieces.put(i, 0);
        	}
        }
	}
    @Override
    public final int getCount() {  
        return mData.size();  
    }
      
    @Override
    public final Object getItem(int position) {  
        // Returns the position itself, not the row's map.
        return position;  
    }   
    @Override
    public final long getItemId(int position) {  
        return position;  
    }  

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {  
        // Reuses a recycled row view when one is passed in, then rebinds every field.
        if (convertView == null) {  
            // 获得容器  
            convertView = mInflater.inflate(R.layout.item_qizi, null);   
        }
        ((ImageView) convertView.findViewById(R.id.list_image)).setBackgroundResource(
         				(Integer) mData.get(position).get("images"));
         ((TextView) convertView.findViewById(R.id.list_name)).setText((String) mData.get(position).get("name"));
         ((TextView) convertView.findViewById(R.id.list_abs)).setText((String) mData.get(position).get("state"));
         ImageView gradeView = (ImageView) convertView.findViewById(R.id.list_jd);
         // Chooses the badge: 1 gives jd_xb, 2 gives jd_dp, and anything else gives jd_null.
         int grade = 2 ==
        		  pieces.get(position)?R.drawable.jd_dp:R.drawable.jd_null;
         gradeView.setBackgroundResource(
        		 1 == pieces.get(position)?
        				 R.drawable.jd_xb:grade);
        return convertView;
    }  
}
