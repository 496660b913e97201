/*
 * Shows certificate change records in a list, one row per CertificateChangeBean with its project
 * name and the values before and after the change. makeView reuses a recycled row when it is given
 * one, or else inflates item_certificate_change, and then fills the row's three text views from
 * the bean at that position.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.car.CertificateChangeBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 证件变更的adapter
 * 
 */
public class CertificateChangeAdapter extends ErpBaseAdapter<CertificateChangeBean> {

	public CertificateChangeAdapter(Context mContext, List<CertificateChangeBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// A recycled row still holds the previous bean's texts, so all three texts are set again
		// below on every call.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_certificate_change, null);
		}
		TextView tv_certificate_project = BaseViewHolder.get(convertView, R.id.tv_certificate_project);
		TextView tv_certificate_before = BaseViewHolder.get(convertView, R.id.tv_certificate_before);
		TextView tv_certificate_after = BaseViewHolder.get(convertView, R.id.tv_certificate_after);

		CertificateChangeBean bean = mList.get(position);
		tv_certificate_project.setText(bean.getProjectName());
		tv_certificate_before.setText(bean.getBeforeChange());
		tv_certificate_after.setText(bean.getAfterChange());
		return convertView;
	}
}
