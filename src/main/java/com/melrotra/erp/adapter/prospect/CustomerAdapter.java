/*
 * Lists prospect customers for selection, showing each one's name, contact, nation and accident
 * place, plus a check image whose selected state mirrors the bean's isChecked. A tap on the image
 * goes through the base class's setOnClickListener with the row position. Nothing here changes the
 * bean's flag, so the image changes only after the bean is updated and the list refreshes.
 */
package com.melrotra.erp.adapter.prospect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.prospect.ProspectCustomer;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CustomerAdapter extends MyBaseAdapter<ProspectCustomer> {

	public CustomerAdapter(Context context, List<ProspectCustomer> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ProspectCustomer item = getItem(position);

		if (v == null) {
			v = inflate(R.layout.item_prospect_customer_choose);
		}

		ImageView imgCheckBox = viewCache(v, R.id.prospect_customer_choose_i_imgCheckBox);
		TextView txtFlag1 = viewCache(v, R.id.prospect_customer_choose_i_txtFlag1);
		TextView txtFlag2 = viewCache(v, R.id.prospect_customer_choose_i_txtFlag2);
		TextView txtFlag3 = viewCache(v, R.id.prospect_customer_choose_i_txtFlag3);
		TextView txtFlag4 = viewCache(v, R.id.prospect_customer_choose_i_txtFlag4);

		// The selected state is set on every bind from the bean, so a recycled row shows its own
		// item's choice.
		imgCheckBox.setSelected(item.isChecked());
		txtFlag1.setText(item.getCustomer_name());
		txtFlag2.setText(item.getLink_man());
		txtFlag3.setText(item.getNation());
		txtFlag4.setText(item.getAccident_place());

		setOnClickListener(imgCheckBox, position);

		return v;
	}

}
