/*
 * Lists contracts with the supplier name and system number on each row. makeView inflates
 * contract_item only when no row is recycled, then sets both texts from the ContractBean at that
 * position, so a reused row never keeps an old contract's values.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.ContractBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class ContractAdapter extends ErpBaseAdapter<ContractBean> {

	public ContractAdapter(Context mContext, List<ContractBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.contract_item, null);
		}
		TextView tv_factroy_name = BaseViewHolder.get(convertView, R.id.tv_name);
		TextView tv_sysnum = BaseViewHolder.get(convertView, R.id.tv_systnum);

		ContractBean bean = mList.get(position);
		tv_factroy_name.setText(bean.getSupplierName());
		tv_sysnum.setText(bean.getSystemNumber());
		return convertView;
	}
}
