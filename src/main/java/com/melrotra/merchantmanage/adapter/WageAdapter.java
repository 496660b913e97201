/*
 * Produces one wage_item row for each string in the list, inflating the layout only when the list
 * passes no recycled row, and looks up its tip, weight and price text views.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;

import java.util.List;

/** 
* @Description: 绩效工资adapter
*
*/
public class WageAdapter extends MmsBaseAdapter<String> {

	public WageAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=View.inflate(mContext, R.layout.wage_item, null);
		}
		TextView tv_tip=getViewById(convertView, R.id.tv_tip);
		TextView tv_weight=getViewById(convertView, R.id.tv_weight);
		TextView tv_price=getViewById(convertView, R.id.tv_price);
		
		return convertView;
	}

}
