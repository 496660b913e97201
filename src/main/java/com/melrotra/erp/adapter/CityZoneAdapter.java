/*
 * Lists city or area entries by name from CityDBBean items, using the inflate, viewCache and
 * getItem helpers of MyBaseAdapter; a row is inflated from item_area only when none is recycled,
 * and its title is reset on each call.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CityDBBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CityZoneAdapter extends MyBaseAdapter<CityDBBean> {
	public CityZoneAdapter(Context context, List<CityDBBean> mList) {
		super(context, mList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.item_area);
		}
		TextView txtTitle = viewCache(convertView, R.id.area_i_txtTitle);
		CityDBBean item = getItem(position);
		txtTitle.setText(item.getName());
		return convertView;
	}
}
