/*
 * Supplies visit-list rows from a string list. Each row inflates the visit layout and looks up its
 * name, time and way fields, but sets no text on them.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

public class VisitAdapter extends ErpBaseAdapter<String> {

	public VisitAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}
	
	
	@Override
	public int getCount() {
		
		// This reports five more rows than the list holds, so an empty list still yields five
		// rows; makeView never reads the list, so the extra positions do not index past it.
		return super.getCount()+5;
	}
	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView==null) {
			convertView=View.inflate(mContext, R.layout.visit_item, null);
		}
		TextView tv_name=BaseViewHolder.get(convertView, R.id.tv_name);
		TextView tv_time=BaseViewHolder.get(convertView, R.id.tv_time);
		TextView tv_way=BaseViewHolder.get(convertView, R.id.tv_way);
		
		return convertView;
	}

}
