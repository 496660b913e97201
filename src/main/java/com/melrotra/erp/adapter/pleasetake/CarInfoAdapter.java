/*
 * Fills one list row per UseCarBean with five labeled vehicle fields: VIN, license plate, brand,
 * type and category. A row is inflated only when the list supplies no recycled view, so each call
 * re-sets all five values and a reused row never keeps the previous item's data.
 */
package com.melrotra.erp.adapter.pleasetake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

public class CarInfoAdapter extends MyBaseAdapter<UseCarBean>{

	public CarInfoAdapter(Context context, List<UseCarBean> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_carinfo, null);
		}
		// viewCache returns the KeyValueView with this id from the row, and the same lookup serves
		// both fresh and recycled rows.
		KeyValueView kvVin=(KeyValueView) viewCache(convertView, R.id.item_kvVin);
		KeyValueView kvCarNumber=(KeyValueView) viewCache(convertView, R.id.item_kvCarNumber);
		KeyValueView kvCarBrand=(KeyValueView) viewCache(convertView, R.id.item_kvCarBrand);
		KeyValueView kvCarType=(KeyValueView) viewCache(convertView, R.id.item_kvCarType);
		KeyValueView kvCarCatgary=(KeyValueView) viewCache(convertView, R.id.item_kvCarCatgary);
		UseCarBean item = getItem(position);
		
		kvCarNumber.setValue(item.getLicense_plate());
		kvCarBrand.setValue(item.getBrand_name());
		kvCarType.setValue(item.getType_name());
		kvVin.setValue(item.getVin());
		kvCarCatgary.setValue(item.getCategory_name());
		
		return convertView;
	}

}
