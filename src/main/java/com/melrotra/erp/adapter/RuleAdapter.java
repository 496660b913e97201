/*
 * Shows each RuleBean as one row of the platform's one-line list layout, holding just the rule
 * name.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.RuleBean;

import java.util.List;

/**
 * 积分规则列表适配器：每行显示规则名称
 */
public class RuleAdapter extends ErpBaseAdapter<RuleBean> {

	public RuleAdapter(Context mContext, List<RuleBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is given; the name is reset on every call, so a
		// reused row shows the current rule.
		if (convertView == null) {
			convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
		}
		TextView tv_name = BaseViewHolder.get(convertView, android.R.id.text1);
		tv_name.setText(mList.get(position).getName());
		return convertView;
	}
}
