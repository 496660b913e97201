/*
 * Renders the same CarBorrowBean rows as CarBorrowAdapter, using item_carborrowreturn; it differs
 * only in the date column, which is filled from getTrueLendDate instead of getLendCarDate.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarBorrowBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CarBorrowReturnAdapter extends ErpBaseAdapter<CarBorrowBean> {

	public CarBorrowReturnAdapter(Context mContext, List<CarBorrowBean> mList) {
		super(mContext, mList);
	}


	@Override
	protected View makeView(int position, View convertView,
			ViewGroup parent) {

		// Inflation happens only when no recycled row is supplied; otherwise the old row is
		// refilled.
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_carborrowreturn, null);
		}
		
		CarBorrowBean carBorrowBean = mList.get(position);
		
		TextView tv_name=BaseViewHolder.get(convertView,R.id.tv_name);
		TextView tv_vin=BaseViewHolder.get(convertView,R.id.tv_vin);
		TextView tv_jc_date=BaseViewHolder.get(convertView, R.id.tv_jc_date);
		// Name and VIN come from the same getters that CarBorrowAdapter uses.
		tv_name.setText(carBorrowBean.getBorrowCarPersonName());
		tv_vin.setText(carBorrowBean.getVin());
		// 实际时间
		tv_jc_date.setText(carBorrowBean.getTrueLendDate());
		return convertView;
	}
	
}
