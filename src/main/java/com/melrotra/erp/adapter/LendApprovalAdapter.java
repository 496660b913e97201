/*
 * Builds item_lendapproval rows showing a name, an amount and a note. The texts are constants set
 * on every bind, so all rows look alike and the String at position is not read. The list only
 * decides how many rows appear.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 借款审批
 * 
 */
public class LendApprovalAdapter extends
		ErpBaseAdapter<String> {

	public LendApprovalAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_lendapproval, null);
		}
		TextView tv_money_name = BaseViewHolder
				.get(convertView, R.id.tv_money_name);
		TextView tv_money_num = BaseViewHolder
				.get(convertView, R.id.tv_money_num);
		TextView tv_notecontent = BaseViewHolder.get(convertView,
				R.id.tv_notecontent);

		String mone_name="吃饭";
		tv_money_name.setText(mone_name);
		// The int is concatenated with the unit suffix into one string before setText.
		tv_money_num.setText(2016+"元");
		tv_notecontent.setText("备注内容jscc年第五代哦的空间色么前面年第三款的今年初到今年初的能看到呢呵呵哒111是");
		
		return convertView;
	}


}
