/*
 * Binds each car entity in the shared list to a recycled upload-list row, showing the member's
 * name plus the order time and car-connection time from its car order. The base adapter holds the
 * context and list, and the row's views are looked up through BaseViewHolder.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarEntityBean;
import com.melrotra.erp.bean.CarOrderBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class UploadListAdapter extends ErpBaseAdapter<CarEntityBean> {

	public UploadListAdapter(Context mContext, List<CarEntityBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is, but all three text views are set below in either
			// branch, so no stale values survive reuse.
			convertView = View.inflate(mContext, R.layout.uploadlist_item, null);
		}
		CarEntityBean bean = mList.get(position);
		TextView tv_name = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_name);
		TextView tv_cartime = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_cartime);
		TextView tv_jointime = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_jointime);
		// A missing member or car order clears its text views instead of throwing.
		if (bean.getMember() != null) {
			tv_name.setText(bean.getMember().getName());
		} else {
			tv_name.setText("");
		}
		CarOrderBean carOrderBean=bean.getCarOrder();
		if (carOrderBean != null) {
			tv_cartime.setText(carOrderBean.getOrderTime());
			tv_jointime.setText(carOrderBean.getConnectCarTime());
		} else {
			tv_cartime.setText("");
			tv_jointime.setText("");
		}
		return convertView;
	}

}
