/*
 * Fills a grid of menu items from the gv_twomenu_item layout, showing each bean's name as text and
 * its icon as an image resource. A view is inflated only when none is recycled, and the child
 * views are looked up through viewCache.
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

public class TwoMenuAdapter extends ErpBaseAdapter<MenuBean> {

	public TwoMenuAdapter(Context mContext, List<MenuBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gv_twomenu_item, null);
		}
		TextView tv_menu_name = (TextView) viewCache(convertView,
				R.id.tv_menu_name);
		ImageView iv_menu_icon = (ImageView) viewCache(convertView,R.id.iv_menu_icon);
		MenuBean bean = mList.get(position);
		tv_menu_name.setText(bean.getName());
		iv_menu_icon.setImageResource(bean.getIcon());
		return convertView;
	}
}
