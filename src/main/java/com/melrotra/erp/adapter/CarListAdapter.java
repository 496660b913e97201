/*
 * Lists CarListBean rows with an operator name and time, picking which numbered pair of getters to
 * read from menu_type.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.car.CarListBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CarListAdapter extends ErpBaseAdapter<CarListBean>{

	/**
	 * Stays 0 when the two-argument constructor is used, and 0 matches none of the branches in
	 * makeView.
	 */
	private int menu_type;
	public CarListAdapter(Context mContext, List<CarListBean> mList) {
		super(mContext, mList);
	}

	public CarListAdapter(Context mContext, List<CarListBean> mList,
			int menu_type) {
		super(mContext, mList);
		this.menu_type =menu_type;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		
		CarListBean bean=mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recovery_check_list, null);
		}
		TextView tv_recovery_apply_name =BaseViewHolder.get(convertView, R.id.tv_recovery_apply_name);
		TextView tv_recovery_except_date =BaseViewHolder.get(convertView, R.id.tv_recovery_except_date);
		
		// menu_type picks a getter pair: 4 reads getOperate_person_name_4 and getOperate_time_4,
		// and 1, 3 and 9 work the same way. Any other value, such as 2 or the default 0, sets no
		// text, so the row keeps the layout default or a recycled row's text.
		if(menu_type==1){
			tv_recovery_apply_name.setText(bean.getOperate_person_name_1());
			tv_recovery_except_date.setText(bean.getOperate_time_1());
		}else if(menu_type==4){
			tv_recovery_apply_name.setText(bean.getOperate_person_name_4());
			tv_recovery_except_date.setText(bean.getOperate_time_4());
		}else if(menu_type==3){
			tv_recovery_apply_name.setText(bean.getOperate_person_name_3());
			tv_recovery_except_date.setText(bean.getOperate_time_3());
		}else if(menu_type==9){
			tv_recovery_apply_name.setText(bean.getOperate_person_name_9());
			tv_recovery_except_date.setText(bean.getOperate_time_9());
		}
		
		return convertView;
	}

}
