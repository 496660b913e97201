/*
 * Shows each RoadShowTruckBean as a roadshow_truck_item row with brand, type, category and VIN
 * text and a delete button. Each bind first hands the row to the inherited mItemManger, then fills
 * the texts and re-attaches the delete listener. A delete click reaches the listener given to
 * setOnClickItemLister with the button id, row position and bean.
 */
package com.melrotra.erp.adapter.roadshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 申请车适配器
 *
 *
 */
public class RoadShowTruckAdapter extends BaseSwipeAdapter<RoadShowTruckBean> {
	private RoadShowApplyListAdapter.OnClickItemLister<RoadShowTruckBean> onItemClickListener;
	private int type;

	public RoadShowTruckAdapter(Context mContext, List<RoadShowTruckBean> mList) {
		super(mContext, mList);
	}

	public void setOnClickItemLister(
			RoadShowApplyListAdapter.OnClickItemLister<RoadShowTruckBean> onClickItemLister) {
		this.onItemClickListener = onClickItemLister;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected View makeView(final int position, View convertView,
			ViewGroup parent) {

		// A new row is registered through initialize and a recycled one through updateConvertView;
		// both receive the current position and isDete before closeAllItem runs.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.roadshow_truck_item, null);

			mItemManger.initialize(convertView, position, isDete);

		} else {

			mItemManger.updateConvertView(convertView, position, isDete);

		}
		mItemManger.closeAllItem();

		TextView tv_brand=BaseViewHolder.get(convertView, R.id.tv_brand);
		TextView tv_cartype=BaseViewHolder.get(convertView, R.id.tv_cartype);
		TextView tv_category=BaseViewHolder.get(convertView, R.id.tv_category);
		TextView tv_vin=BaseViewHolder.get(convertView, R.id.tv_vin);
		final Button btn_dele=BaseViewHolder.get(convertView, R.id.btn_showcar_delete);
		final RoadShowTruckBean bean=mList.get(position);
		tv_brand.setText(bean.getCar_brand_name());
		tv_cartype.setText(bean.getCar_type_name());
		tv_category.setText(bean.getCar_category_name());
		tv_vin.setText(bean.getVin());
		// A new listener replaces the old one on every bind, so a recycled button reports the row
		// it now shows, using the position and bean captured as finals.
		btn_dele.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Until setOnClickItemLister is called, delete clicks do nothing.
				if (null != onItemClickListener){
					onItemClickListener.onItemClick(btn_dele.getId(), position, bean);
				}
			}
		});
		return convertView;
	}

}
