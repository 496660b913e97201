/*
 * Lists car certificate entities, showing each one's VIN and certificate code on rows whose
 * background alternates between an even and an odd colour.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarCertificateBean;
import com.melrotra.erp.bean.entity.CarCertificateEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CertificateAdapter extends ErpBaseAdapter<CarCertificateEntity> {

	public CertificateAdapter(Context mContext, List<CarCertificateEntity> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.certificatelist_item, null);
		}
		// The colour is reapplied on every bind because rows are recycled: position 0 gets the
		// even colour and position 3 the odd one, whatever the row showed before.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.listview_item_even_color);
		} else {
			convertView.setBackgroundResource(R.color.listview_item_odd_color);
		}
		TextView tv_vin = BaseViewHolder.get(convertView, R.id.tv_vin);
		TextView tv_certificatenumber = BaseViewHolder.get(convertView, R.id.tv_certificatenumber);
		// The bean behind the text is read through getCarCertificateInfo on the entity at this
		// position.
		CarCertificateEntity carCertificateEntity = mList.get(position);
		CarCertificateBean carCertificateBean = carCertificateEntity.getCarCertificateInfo();
		// When the certificate info is null, neither text field is set.
		if (carCertificateBean != null) {
			tv_vin.setText(carCertificateBean.getVin());
			tv_certificatenumber.setText(carCertificateBean.getCertificateCode());
		}
		return convertView;
	}
}
