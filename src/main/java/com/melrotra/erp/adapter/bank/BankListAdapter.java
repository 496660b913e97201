/*
 * Binds bank-list rows: makeView reuses or inflates the item_bank_list row and looks up its child
 * views through BaseViewHolder.get. It then sets the order-source row's visibility from the value
 * last given to setType.
 */
package com.melrotra.erp.adapter.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.bank.BankListBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class BankListAdapter extends
		ErpBaseAdapter<BankListBean> {
	/**
	 * Read on every makeView. 101 hides the order-source row, and any other value, including the
	 * default 0, shows it with the offline label. setType therefore has to be called before rows
	 * are built for it to affect them.
	 */
	private int type;

	public BankListAdapter(Context mContext,
                           List<BankListBean> mList) {
		super(mContext, mList);

	}

	@Override
	public int getCount() {
		return mList.size();

	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_bank_list, null);
		}
		TextView tv_apply_name = BaseViewHolder.get(convertView,
				R.id.tv_apply_name);
		TextView tv_start_time = BaseViewHolder.get(convertView,
				R.id.tv_start_time);
		TextView tv_order_from = BaseViewHolder.get(convertView,
				R.id.tv_order_from);

		LinearLayout linear_order_from = BaseViewHolder.get(convertView,
				R.id.linear_order_from);

		if (type == 101) {
			linear_order_from.setVisibility(View.GONE);
		} else {
			linear_order_from.setVisibility(View.VISIBLE);
			tv_order_from.setText("线下");
		}

		tv_apply_name.setText("刘德华");
		tv_start_time.setText("2016-01-18 16:00:10");
		return convertView;
	}
}
