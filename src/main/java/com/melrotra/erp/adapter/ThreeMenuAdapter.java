/*
 * Shows each string of the list as one menu row, inflating the app's three_menu_item layout and
 * writing the string into its tv_menu view.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 个人中心菜单列表，每行显示一个菜单名称
 */
public class ThreeMenuAdapter extends ErpBaseAdapter<String> {

	public ThreeMenuAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// Recycled rows skip inflation; the text is reset on each call so the row matches its
		// position.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.three_menu_item, null);
		}
		TextView tv_menu = BaseViewHolder.get(convertView, R.id.tv_menu);
		tv_menu.setText(mList.get(position));
		return convertView;
	}
}
