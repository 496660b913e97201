package com.melrotra.erp.adapter.roadshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.roadshow.RoadShowWayPointPicBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * Shows one waypoint photo per row with its location, time and description.
 */
public class RoadShowSeePicAdapter extends ErpBaseAdapter<RoadShowWayPointPicBean> {

	public RoadShowSeePicAdapter(Context mContext,
			List<RoadShowWayPointPicBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		RoadShowWayPointPicBean showWayPointPicBean = mList.get(position);
		// A row is inflated only when no recycled view is passed in, so the photo and all three
		// texts are rewritten on every call.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_roadshow_seepic, null);
		}

		ImageView view = BaseViewHolder.get(convertView, R.id.img_pic);
		TextView tv_pic_location = BaseViewHolder.get(convertView, R.id.tv_pic_location);
		TextView tv_pic_date = BaseViewHolder.get(convertView, R.id.tv_pic_date);
		TextView tv_pic_describle = BaseViewHolder.get(convertView, R.id.tv_pic_describle);
		tv_pic_location.setText(showWayPointPicBean.getLocation());
		tv_pic_date.setText(showWayPointPicBean.getPic_time());
		tv_pic_describle.setText(showWayPointPicBean.getDescription());
		// The first photo of the waypoint; without one the default picture is shown.
		ComUtil.displayImage(view, HyUtil.isNoEmpty(showWayPointPicBean.list_image) ? showWayPointPicBean.list_image.get(0).getImgUrl() : null);
		return convertView;
	}

}
