/*
 * Inflates measure_item rows, one per String in the list, reusing recycled views. It fetches their
 * tv_operator, tv_time, tv_performance and tv_form TextViews through BaseViewHolder.get. The
 * String at each position is not read; the row count follows the list size.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

public class MeasuresAdapter extends
		ErpBaseAdapter<String> {

	public MeasuresAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView=View.inflate(mContext, R.layout.measure_item, null);
		}
		TextView tv_operator=BaseViewHolder.get(convertView, R.id.tv_operator);
		TextView tv_time=BaseViewHolder.get(convertView, R.id.tv_time);
		TextView tv_performance=BaseViewHolder.get(convertView, R.id.tv_performance);
		TextView tv_form=BaseViewHolder.get(convertView, R.id.tv_form);
		return convertView;
	}

}
