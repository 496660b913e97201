/*
 * Binds PurchaseEntity records to purchase list rows showing the creation time, the announcement
 * model taken from the car info, and the purchaser's name.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.entity.PurchaseEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

public class PurchaseListAdapter extends ErpBaseAdapter<PurchaseEntity> {

	public PurchaseListAdapter(Context mContext, List<PurchaseEntity> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when the list does not supply a recycled view.
			convertView = mInflater.inflate(R.layout.purchaselist_item, null);
		}
		PurchaseEntity entity = mList.get(position);
		TextView tv_createtime = BaseViewHolder.get(convertView,
				R.id.tv_createtime);
		TextView tv_announcement_model = BaseViewHolder.get(convertView,
				R.id.tv_announcement_model);
		TextView tv_purchaser = BaseViewHolder.get(convertView,
				R.id.tv_purchaser);
		tv_createtime.setText(entity.getOperateTime_1());
		// Car info can be null. The model text is then cleared to "" rather than left alone, so a
		// recycled row does not keep the previous record's model.
		if (entity.getCarInfo() != null) {
			tv_announcement_model.setText(entity.getCarInfo()
					.getAnnouncementModel());
		} else {
			tv_announcement_model.setText("");
		}
		tv_purchaser.setText(entity.getOperatePerson_1Name());
		return convertView;
	}
}
