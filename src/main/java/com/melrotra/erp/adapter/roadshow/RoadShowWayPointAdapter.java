/*
 * Shows each RoadShowWayPointPicBean as an item_roadshow_waypoint row and writes the bean's
 * location into tv_roadshow_pic_local. A row is inflated only when no recycled view is given.
 */
package com.melrotra.erp.adapter.roadshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.roadshow.RoadShowWayPointPicBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class RoadShowWayPointAdapter extends ErpBaseAdapter<RoadShowWayPointPicBean> {

	public RoadShowWayPointAdapter(Context mContext,
			List<RoadShowWayPointPicBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_roadshow_waypoint, null);
		}

		TextView tv_roadshow_pic_local = BaseViewHolder.get(convertView, R.id.tv_roadshow_pic_local);
		TextView tv_roadshow_pic_date = BaseViewHolder.get(convertView, R.id.tv_roadshow_pic_date);
		TextView tv_roadshow_describle = BaseViewHolder.get(convertView, R.id.tv_roadshow_describle);

		// The bean is read straight from mList, so position must lie within the list.
		RoadShowWayPointPicBean roadShowWayPointBean = mList.get(position);

		// The location is set on every call, so a reused row shows the current waypoint rather
		// than the previous one.
		tv_roadshow_pic_local.setText(roadShowWayPointBean.getLocation());
		return convertView;
	}

}
