/*
 * Lists a recovered customer's vehicles, one row per CarInfo with the VIN, licence plate, brand,
 * type and category names. makeView takes the bean first, inflates item_recovery_customer_cardata
 * only when no row is recycled, looks up the five text views by id and overwrites each one, so a
 * recycled row never shows the previous vehicle.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.CarInfo;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 恢复客户基本资料adapter
 * 
 * 
 */
public class CustomerBaseDataAdapter extends ErpBaseAdapter<CarInfo> {

	public CustomerBaseDataAdapter(Context mContext, List<CarInfo> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// mList.get throws IndexOutOfBoundsException for a position outside the list, before any
		// view is built.
		CarInfo customerBaseDataBean = mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recovery_customer_cardata, null);
		}
		TextView tv_customer_cardata_vin = BaseViewHolder.get(convertView, R.id.tv_customer_cardata_vin);
		TextView tv_customer_cardata_carnum = BaseViewHolder.get(convertView, R.id.tv_customer_cardata_carnum);
		TextView tv_customer_cardata_brand = BaseViewHolder.get(convertView, R.id.tv_customer_cardata_brand);
		TextView tv_customer_cardata_type = BaseViewHolder.get(convertView, R.id.tv_customer_cardata_type);
		TextView tv_customer_cardata_category = BaseViewHolder.get(convertView, R.id.tv_customer_cardata_category);

		tv_customer_cardata_vin.setText(customerBaseDataBean.getVin());
		tv_customer_cardata_carnum.setText(customerBaseDataBean.getLicense_plate());
		tv_customer_cardata_brand.setText(customerBaseDataBean.getBrand_name());
		tv_customer_cardata_type.setText(customerBaseDataBean.getType_name());
		tv_customer_cardata_category.setText(customerBaseDataBean.getCategory_name());
		return convertView;
	}
}
