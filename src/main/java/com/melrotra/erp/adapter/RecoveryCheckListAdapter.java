/*
 * Binds RecoveryCheckListBean records to rows showing the applicant's name and expected date,
 * using the same row layout as PleasetakeListAdapter.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.RecoveryCheckListBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class RecoveryCheckListAdapter extends
		ErpBaseAdapter<RecoveryCheckListBean> {

	public RecoveryCheckListAdapter(Context mContext,
			List<RecoveryCheckListBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		RecoveryCheckListBean recoveryCheckListBean = mList.get(position);
		if (convertView == null) {
			// A row is inflated only when no recycled view is passed in.
			convertView = mInflater.inflate(R.layout.item_recovery_check_list,
					null);
		}
		TextView tv_recovery_apply_name = BaseViewHolder.get(convertView,
				R.id.tv_recovery_apply_name);
		TextView tv_recovery_except_date = BaseViewHolder.get(convertView,
				R.id.tv_recovery_except_date);

		// Both texts are overwritten on every bind, so a recycled row shows the current record's
		// values.
		tv_recovery_apply_name.setText(recoveryCheckListBean.getApplyName());
		tv_recovery_except_date.setText(recoveryCheckListBean.getExceptDate());
		return convertView;
	}

}
