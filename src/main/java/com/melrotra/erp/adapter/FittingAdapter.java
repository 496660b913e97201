/*
 * Lists dismantled fittings, one row per FittingBean from the car package. makeView inflates
 * fitting_item when needed and resolves the row's text views and its editable reason field. It
 * then copies the bean's name, drawing number, dismantle date, quantity and dismantle reason into
 * them.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.bean.car.FittingBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 配件列表adapter
 * 
 * 
 */
public class FittingAdapter extends ErpBaseAdapter<FittingBean> {

	public FittingAdapter(Context mContext, List<FittingBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.fitting_item, null);
		}
		TextView tv_fitting_name = BaseViewHolder.get(convertView, R.id.tv_fitting_name);// 配件名称
		TextView tv_image_num = BaseViewHolder.get(convertView, R.id.tv_image_num);// 图纸号
		TextView tv_fitting_num = BaseViewHolder.get(convertView, R.id.tv_fitting_num);// 配件数量
		TextView tv_acceptance = BaseViewHolder.get(convertView, R.id.tv_acceptance);// 验收人
		TextView tv_piecemeal_date = BaseViewHolder.get(convertView, R.id.tv_piecemeal_date);// 拆件日期
		EditText et_dismountreason = BaseViewHolder.get(convertView, R.id.et_dismountreason);// 拆件原因备注

		FittingBean bean = mList.get(position);
		tv_fitting_name.setText(bean.getFitting_name());
		tv_image_num.setText(bean.getDrawing_number());
		tv_piecemeal_date.setText(bean.getDismantle_time());
		tv_fitting_num.setText(bean.getFitting_quantity());
		// The reason goes into an EditText, so a recycled row gets the current bean's text here,
		// replacing whatever the user or an earlier bean left in it.
		et_dismountreason.setText(bean.getDismantle_reason());
		return convertView;
	}
}
