/*
 * Lists disassembly applications, showing the applicant name, vehicle VIN and system number. Each
 * DisassemblyEntity in the list wraps a DisassemblyBean, and makeView reads all three texts from
 * that inner bean after inflating disassemblylist_item when no row is recycled.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.DisassemblyBean;
import com.melrotra.erp.bean.entity.DisassemblyEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 拆车申请-拆车清单
 * 
 */
public class DisassemblyListAdapter extends ErpBaseAdapter<DisassemblyEntity> {

	public DisassemblyListAdapter(Context mContext, List<DisassemblyEntity> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.disassemblylist_item, null);
		}
		TextView tv_apply_name = BaseViewHolder.get(convertView, R.id.tv_apply_name);
		TextView tv_carvin = BaseViewHolder.get(convertView, R.id.tv_carvin);
		TextView tv_systemnumber = BaseViewHolder.get(convertView, R.id.tv_systemnumber);
		// getDisassemblyInfo() must return a bean for every entity; a null inner bean makes the
		// setText calls below throw a NullPointerException.
		DisassemblyBean bean = mList.get(position).getDisassemblyInfo();
		tv_apply_name.setText(bean.getApplyPersonName());
		tv_carvin.setText(bean.getVin());
		tv_systemnumber.setText(bean.getSystemNumber());
		return convertView;
	}
}
