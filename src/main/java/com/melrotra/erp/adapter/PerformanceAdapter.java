/*
 * Binds each Performance record to a list row that shows its vip, date, premium and money text,
 * and reuses a recycled row view when the list passes one in.
 */
package com.melrotra.erp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.wage.Performance;

import java.util.List;

public class PerformanceAdapter extends ErpBaseAdapter<Performance> {

	public PerformanceAdapter(Context mContext, List<Performance> mList) {
		super(mContext, mList);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// A row is inflated from item_performance only when no recycled view is given. No parent
		// root is passed, which is the case the lint suppression above covers.
		if (null == convertView) {
			convertView = View.inflate(mContext, R.layout.item_performance,
					null);
		}
		Performance performance = mList.get(position);
		// All four fields are set again on every bind, so a recycled row never keeps values from
		// the record it showed before.
		TextView tv_performance_vip = BaseViewHolder.get(convertView,
				R.id.tv_performance_vip);
		TextView tv_performance_date = BaseViewHolder.get(convertView,
				R.id.tv_performance_date);
		TextView tv_performance_premium = BaseViewHolder.get(convertView,
				R.id.tv_performance_premium);
		TextView tv_performance_money = BaseViewHolder.get(convertView,
				R.id.tv_performance_money);
		tv_performance_vip.setText(performance.getVip());
		tv_performance_date.setText(performance.getDate());
		tv_performance_premium.setText(performance.getPremium());
		tv_performance_money.setText(performance.getMoney());
		return convertView;
	}

}
