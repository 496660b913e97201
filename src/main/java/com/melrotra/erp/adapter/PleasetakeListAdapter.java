/*
 * Shows each PleasetakeBean as a row of the recovery check-list layout, with the first operator's
 * name and the start time.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class PleasetakeListAdapter extends ErpBaseAdapter<PleasetakeBean> {

	public PleasetakeListAdapter(Context mContext, List<PleasetakeBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		PleasetakeBean bean = mList.get(position);
		if (convertView == null) {
			// The row layout is shared with the recovery check list and is inflated only when no
			// recycled view is given.
			convertView = mInflater.inflate(R.layout.item_recovery_check_list,
					null);
		}
		TextView tv_apply_name = BaseViewHolder.get(convertView,
				R.id.tv_recovery_apply_name);
		TextView tv_except_date = BaseViewHolder.get(convertView,
				R.id.tv_recovery_except_date);
		ImageView iv_recovery_complay = BaseViewHolder.get(convertView,
				R.id.iv_recovery_complay);
		// Both texts are overwritten on each bind, so recycled rows show the current bean.
		tv_apply_name.setText(bean.getOperate_person_name_1());
		tv_except_date.setText(bean.getStartTime());
		return convertView;
	}

}
