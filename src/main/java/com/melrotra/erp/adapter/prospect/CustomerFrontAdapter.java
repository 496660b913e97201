/*
 * Shows one row per vehicle prospect front record. Each row has a head image loaded by
 * ComUtil.displayImage from the front image path, plus labeled fields for name, first phone, image
 * time, image place and the distance value. Rows are inflated only when none is recycled, so every
 * value is set again on each bind.
 */
package com.melrotra.erp.adapter.prospect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.prospect.ProspectCustomerFront;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

/**
 * 单车勘探信息
 * 
 */
public class CustomerFrontAdapter extends MyBaseAdapter<ProspectCustomerFront> {

	public CustomerFrontAdapter(Context context, List<ProspectCustomerFront> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ProspectCustomerFront item = getItem(position);

		if (v == null) {
			v = inflate(R.layout.item_prospect_customer_front);
		}

		ImageView imgHead = viewCache(v, R.id.prospect_customer_front_imgHead);
		KeyValueView kvName = viewCache(v, R.id.prospect_customer_front_kvName);
		KeyValueView kvLinkPhone = viewCache(v, R.id.prospect_customer_front_kvLinkPhone);
		KeyValueView kvDate = viewCache(v, R.id.prospect_customer_front_kvDate);
		KeyValueView kvDistance = viewCache(v, R.id.prospect_customer_front_kvDistance);
		KeyValueView kvAddress = viewCache(v, R.id.prospect_customer_front_kvAddress);

		ComUtil.displayImage(imgHead, item.getFront_img());
		kvName.setValue(item.getCustomer_name());
		kvLinkPhone.setValue(item.getPhone1());
		kvDate.setValue(item.getFront_img_time());
		kvAddress.setValue(item.getFront_img_place());
		kvDistance.setValue(item.getFront_img_line_distance());

		// The address field is set to show two lines of value, and applying this on every bind
		// keeps fresh and recycled rows the same.
		kvAddress.setvalueLines(2);

		return v;
	}
}
