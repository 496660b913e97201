/*
 * Lists chosen prospect customers with name, contact, nation and accident place, plus a delete
 * text whose click goes to the base class's setOnClickListener with the row position. The
 * constructor's list is also stored in datas, and getChooseDatas returns that same reference.
 */
package com.melrotra.erp.adapter.prospect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.prospect.ProspectCustomer;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CustomerDeleteAdapter extends MyBaseAdapter<ProspectCustomer> {
	private boolean hideDelete;
	private List<ProspectCustomer> datas;

	public CustomerDeleteAdapter(Context context, List<ProspectCustomer> datas) {
		super(context, datas);
		this.datas = datas;
	}
	
	public CustomerDeleteAdapter(Context context, List<ProspectCustomer> datas, boolean hideDelete) {
		super(context, datas);
		this.hideDelete = hideDelete;
		this.datas = datas;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ProspectCustomer item = getItem(position);
		if (v == null) {
			v = inflate(R.layout.item_prospect_customer_delete);
		}

		TextView txtFlag1 = viewCache(v, R.id.prospect_customer_delete_i_txtFlag1);
		TextView txtFlag2 = viewCache(v, R.id.prospect_customer_delete_i_txtFlag2);
		TextView txtFlag3 = viewCache(v, R.id.prospect_customer_delete_i_txtFlag3);
		TextView txtFlag4 = viewCache(v, R.id.prospect_customer_delete_i_txtFlag4);
		TextView txtDelete = viewCache(v, R.id.prospect_customer_delete_i_txtDelete);

		txtFlag1.setText(item.getCustomer_name());
		txtFlag2.setText(item.getLink_man());
		txtFlag3.setText(item.getNation());
		txtFlag4.setText(item.getAccident_place());

		// The flag is fixed for the whole adapter, so every row hides its delete text alike. The
		// click listener is attached even when the text is hidden.
		if (hideDelete) {
			txtDelete.setVisibility(View.GONE);
		}
		setOnClickListener(txtDelete, position);

		return v;
	}
	
	/**
	 * Returns the list reference passed to the constructor rather than a copy made here.
	 */
	public List<ProspectCustomer> getChooseDatas() {
		return datas;
	}

}
