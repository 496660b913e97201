/*
 * Shows one row per borrowed car: it reuses or inflates item_carborrow, then fills in the
 * borrower's name, VIN and the lend date recorded on the CarBorrowBean at that position.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarBorrowBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CarBorrowAdapter extends ErpBaseAdapter<CarBorrowBean> {

	public CarBorrowAdapter(Context mContext, List<CarBorrowBean> mList) {
		super(mContext, mList);
	}


	@Override
	protected View makeView(int position, View convertView,
			ViewGroup parent) {

		// A passed-in row is reused as it is; only a null convertView causes a new inflate.
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_carborrow, null);
		}
		
		CarBorrowBean carBorrowBean = mList.get(position);
		
		TextView tv_name=BaseViewHolder.get(convertView,R.id.tv_name);
		TextView tv_vin=BaseViewHolder.get(convertView,R.id.tv_vin);
		TextView tv_jc_date=BaseViewHolder.get(convertView, R.id.tv_jc_date);
		
		// All three fields are set on every bind, so no text from a recycled row survives.
		tv_name.setText(carBorrowBean.getBorrowCarPersonName());
		tv_vin.setText(carBorrowBean.getVin());
		tv_jc_date.setText(carBorrowBean.getLendCarDate());
		return convertView;
	}
	
}
