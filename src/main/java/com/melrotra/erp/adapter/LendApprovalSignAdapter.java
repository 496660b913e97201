/*
 * Builds item_lendappoval_signman rows, one per String in the list, and fills the name, date,
 * type, amount and year fields with constant texts on every bind. The list contents are not read;
 * only its size sets the row count.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 签字文件
 * 
 */
public class LendApprovalSignAdapter<T> extends
		ErpBaseAdapter<String> {

	public LendApprovalSignAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView triggers inflation; a recycled row is reused as is and rewritten
		// below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_lendappoval_signman, null);
		}
		TextView tv_sign_name=BaseViewHolder.get(convertView, R.id.tv_sign_name);
		TextView tv_sign_date=BaseViewHolder.get(convertView, R.id.tv_sign_date);
		TextView tv_sign_type=BaseViewHolder.get(convertView, R.id.tv_sign_type);
		TextView tv_sign_money=BaseViewHolder.get(convertView, R.id.tv_sign_money);
		TextView tv_sign_year=BaseViewHolder.get(convertView, R.id.tv_sign_type);
		tv_sign_name.setText("李四");
		tv_sign_date.setText("2016-6-20");
		tv_sign_type.setText("公有");
		tv_sign_money.setText("7000");
		tv_sign_year.setText("2年");
		
		
		return convertView;
	}

}
