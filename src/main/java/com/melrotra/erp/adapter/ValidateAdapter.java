/*
 * Fills each validation-list row from a validate entity. The purchase-order field shows the
 * entity's manufacturer number, and the VIN and engine-model fields come from its car info; rows
 * are recycled through the inflated layout and BaseViewHolder lookups.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.entity.ValidateStortEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

public class ValidateAdapter extends ErpBaseAdapter<ValidateStortEntity> {

	public ValidateAdapter(Context mContext, List<ValidateStortEntity> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is supplied, and every field is overwritten
			// below.
			convertView = View.inflate(mContext, R.layout.validatelist_item,
					null);
		}
		ValidateStortEntity validateStortEntity = mList
				.get(position);
		TextView tv_vin = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_vin);
		TextView tv_purchaseorders = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_purchaseorders);
		TextView tv_engine_model=(TextView) BaseViewHolder.get(convertView,
				R.id.tv_engine_model);
		// This is set outside the car-info check, so this field is filled even when the car info
		// is absent.
		tv_purchaseorders.setText(validateStortEntity.getManufacturerNum());

		CarBean carInfo = validateStortEntity.getCarInfo();
		// VIN and engine model both come from the car info, so they are filled only when it is
		// present and cleared otherwise.
		if (validateStortEntity.getCarInfo() != null) {
			tv_vin.setText(carInfo.getVin());
			tv_engine_model.setText(carInfo.getEngineModel());
		} else {
			tv_vin.setText("");
			tv_engine_model.setText("");
		}
		return convertView;
	}

}
