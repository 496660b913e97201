/*
 * Lists fittings for a return, showing the name, drawing number and quantity of each FittingBean.
 * makeView inflates item_fitting when no row is recycled, finds the three text views through
 * viewCache rather than BaseViewHolder, and refreshes each one from the bean at that position.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.car.FittingBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 退货
 * 
 * 
 */
public class FittingReturnAdapter extends ErpBaseAdapter<FittingBean> {

	public FittingReturnAdapter(Context mContext, List<FittingBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_fitting, null);
		}
		TextView tvName = viewCache(convertView, R.id.fitting_tvName);
		TextView tvPicNumber = viewCache(convertView, R.id.fitting_tvPicNumber);
		TextView tvNumbers = viewCache(convertView, R.id.fitting_tvNumbers);
		FittingBean bean = mList.get(position);
		tvName.setText(bean.getFitting_name());
		tvPicNumber.setText(bean.getDrawing_number());
		tvNumbers.setText(bean.getFitting_quantity());
		return convertView;
	}
}
