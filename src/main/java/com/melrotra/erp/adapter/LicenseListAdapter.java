/*
 * Lists car license entries in licenselist_item rows, showing the vin, member name and sales
 * advisor name taken from each entity's CarLicense.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarLicense;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

public class LicenseListAdapter extends ErpBaseAdapter<CarLicenseEntity> {

	public LicenseListAdapter(Context context, List<CarLicenseEntity> datas) {
		super(context, datas);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.licenselist_item, null);
		}

		CarLicenseEntity carLicenseEntity = mList.get(position);
		TextView tv_vin=BaseViewHolder.get(convertView, R.id.tv_vin);
		TextView tv_name=BaseViewHolder.get(convertView, R.id.tv_name);
		TextView tv_salesname=BaseViewHolder.get(convertView, R.id.tv_salesname);
		CarLicense carLicense=carLicenseEntity.getCarLicense();
		// Only an entity with a CarLicense writes the three fields. Otherwise the row keeps
		// whatever text the view already had, including text from a recycled row.
		if (carLicense!=null) {
			tv_vin.setText(carLicense.getVin());
			tv_name.setText(carLicense.getMemberName());
			tv_salesname.setText(carLicense.getSaleAdvisorName());
			
		}

		return convertView;
	}
}
