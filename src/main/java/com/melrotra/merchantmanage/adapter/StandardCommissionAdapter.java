/*
 * Draws a list whose first row uses the standard_commission_head layout and every other row the
 * standard_commission_item layout, then colors the four shared text columns through setContent.
 * getItemViewType and getViewTypeCount keep the two layouts in separate recycle pools, so a
 * recycled view always has the layout its position needs.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;

import java.util.List;

/** 
* @Description: 累计完工
*/
public class StandardCommissionAdapter extends MmsBaseAdapter<String> {

	public StandardCommissionAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// getItemViewType returns HEAD_TYPE for the first row and ITEM_TYPE for the rest.
		int type=getItemViewType(position);
		
		switch (type) {
		case HEAD_TYPE:
			if(convertView==null){
				// Inflated only when no recycled head view is given.
				convertView=View.inflate(mContext, R.layout.standard_commission_head, null);
			}
			TextView tv_title=getViewById(convertView, R.id.tv_title);
			
			setContent(convertView, null, true);
			break;
		case ITEM_TYPE:
			if(convertView==null){
				convertView=View.inflate(mContext, R.layout.standard_commission_item, null);
			}
			setContent(convertView, null, false);
			
			break;

		default:
			break;
		}
		return convertView;
	}
	
	/**
	 * @param translationFor 是否为head，决定文字颜色
	 * @Description: 设置内容
	 */
	private void setContent(View convertView, String content,boolean translationFor) {
		
		
		int color;
		// Header text gets the darker gray and item text the lighter one, so both layouts must
		// contain the four ids looked up below.
		if(translationFor){
			color=Color.parseColor("#404040");
		}else{
			color=Color.parseColor("#737373");
		}
		TextView tv_order_num = getViewById(convertView, R.id.tv_order_num);
		TextView tv_subject = getViewById(convertView, R.id.tv_subject);
		TextView tv_unit_price = getViewById(convertView, R.id.tv_unit_price);
		TextView tv_unit = getViewById(convertView, R.id.tv_unit);
		tv_order_num.setTextColor(color);
		tv_subject.setTextColor(color);
		tv_unit_price.setTextColor(color);
		tv_unit.setTextColor(color);
		
		
	}
	@Override
	public int getItemViewType(int position) {
		// The first position is the head row; all others are item rows.
		return position==0?HEAD_TYPE:ITEM_TYPE;
	}
	
	
	
	@Override
	public int getViewTypeCount() {
		// Two types, matching HEAD_TYPE and ITEM_TYPE, whose values 0 and 1 both lie below this
		// count as the list view requires.
		return 2;
	}
	/** 
	* @Description: head类型
	*/
	private static final int HEAD_TYPE=0;
	
	/** 
	* @Description: item类型
	*/
	private static final int ITEM_TYPE=1;
	
	

}
