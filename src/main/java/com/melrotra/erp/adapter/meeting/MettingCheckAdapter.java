/*
 * Renders meetings under review as rows of meeting type, applicant name and planned start time,
 * plus a status image. The type label and the status drawable come from ErpUtils lookups keyed by
 * the meeting's type and check status, and the row's views are looked up through BaseViewHolder.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

public class MettingCheckAdapter extends ErpBaseAdapter<MeetingBean>{

	public MettingCheckAdapter(Context mContext, List<MeetingBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		
		// The item is read from mList by position, so position must lie within the list given to
		// the constructor.
		MeetingBean meetingBean = mList.get(position);
		
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.mettingcheck_item, null);
		}
		
		TextView tv_metting_catory = BaseViewHolder.get(convertView, R.id.tv_metting_catory);
		TextView tv_apply = BaseViewHolder.get(convertView, R.id.tv_apply);
		TextView tv_start_time = BaseViewHolder.get(convertView, R.id.tv_start_time);
		ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
		
		tv_metting_catory.setText(ErpUtils.getMeetingTypeFlag(mContext, meetingBean.getMeet_type()));
		tv_apply.setText(meetingBean.getOperate_person_name_1());
		tv_start_time.setText(meetingBean.getPlan_start_time());
		// Every field is set on each call, so no value from a recycled row carries over.
		iv_complay.setImageResource(ErpUtils.getBitmapByStatus(meetingBean.getCheck_status()));
		
		return convertView;
	}

}
