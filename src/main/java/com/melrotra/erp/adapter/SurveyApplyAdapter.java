/*
 * Supplies rows of the survey_apply_item layout. getCount reports six more rows than the base
 * count, and makeView inflates the layout only when no recycled view is passed in. It looks up the
 * row's four text views without assigning them any content.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 申请 adapter
 * 
 * 
 */
public class SurveyApplyAdapter extends ErpBaseAdapter<String> {

	public SurveyApplyAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	public int getCount() {
		return super.getCount() + 6;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.survey_apply_item,
					null);
		}
		TextView tvName = BaseViewHolder.get(convertView, R.id.tv_name);
		TextView tvStartTime = BaseViewHolder.get(convertView,
				R.id.tv_start_time);
		TextView tvApproval = BaseViewHolder.get(convertView, R.id.tv_approval);
		TextView tvApprovalTime = BaseViewHolder.get(convertView,
				R.id.tv_approval_time);

		return convertView;
	}

}
