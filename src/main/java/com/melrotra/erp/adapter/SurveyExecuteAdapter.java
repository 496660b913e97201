/*
 * Supplies a fixed count of four rows built from the survey_execute_item layout, whatever list it
 * was given. makeView reuses a passed-in view or inflates a new one. It then looks up the name,
 * time, approver, return-button and status views without setting any values, so each row shows
 * only what the layout itself defines.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 执行 adapter
 * 
 * 
 */
public class SurveyExecuteAdapter extends ErpBaseAdapter<String> {

	public SurveyExecuteAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.survey_execute_item,
					null);
		}

		TextView tvName = BaseViewHolder.get(convertView, R.id.tv_name);
		TextView tvStartTime = BaseViewHolder.get(convertView,
				R.id.tv_start_time);
		TextView tvEndTime = BaseViewHolder.get(convertView, R.id.tv_end_time);
		TextView tvApproval = BaseViewHolder.get(convertView, R.id.tv_approval);
		TextView tvApprovalTime = BaseViewHolder.get(convertView,
				R.id.tv_approval_time);
		Button btnReturn = BaseViewHolder.get(convertView, R.id.btn_return);
		ImageView ivComplay = BaseViewHolder.get(convertView, R.id.iv_complay);
		return convertView;
	}
}
