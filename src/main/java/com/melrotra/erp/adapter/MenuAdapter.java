/*
 * Shows a menu grid from MenuBean items: each gv_menu_item cell gets the bean's name as text and
 * its icon as an image. getIcon must return a drawable resource id, since it goes straight to
 * setImageResource.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class MenuAdapter extends ErpBaseAdapter<MenuBean> {

	public MenuAdapter(Context mContext, List<MenuBean> mList) {
		super(mContext, mList);
	}

	public void setHeight(int height) {
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gv_menu_item, null);

		}
		TextView tv_menu_name = BaseViewHolder
				.get(convertView, R.id.tv_menu_name);
		ImageView iv_menu_icon = BaseViewHolder.get(convertView,
				R.id.iv_menu_icon);
		MenuBean bean = mList.get(position);
		tv_menu_name.setText(bean.getName());
		iv_menu_icon.setImageResource(bean.getIcon());

		return convertView;
	}

}
