/*
 * Binds InsureCheckBean items to item_insure_info rows inflated through mInflater, reusing a
 * recycled convertView when one is passed. Each bind fetches the row's tv_insurancetype,
 * tv_mechanism, tv_premium, tv_cost and tv_profit TextViews through BaseViewHolder.get.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.insure.InsureCheckBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class InsureCheckAdapter extends ErpBaseAdapter<InsureCheckBean> {

	public InsureCheckAdapter(Context mContext, List<InsureCheckBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters from the XML are not
			// applied to the row.
			convertView = mInflater.inflate(R.layout.item_insure_info, null);
		}
		TextView tv_insurancetype = BaseViewHolder.get(convertView,
				R.id.tv_insurancetype);
		TextView tv_mechanism = BaseViewHolder.get(convertView,
				R.id.tv_mechanism);
		TextView tv_premium = BaseViewHolder.get(convertView, R.id.tv_premium);
		TextView tv_cost = BaseViewHolder.get(convertView, R.id.tv_cost);
		TextView tv_profit = BaseViewHolder.get(convertView, R.id.tv_profit);

		return convertView;
	}

}
