/*
 * Lists car entities by their member's name, address and phone, inflating a fresh
 * carhandoverlist_item for every row rather than reusing convertView.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarEntityBean;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class CarHandOverListAdapter extends ErpBaseAdapter<CarEntityBean>{

	public CarHandOverListAdapter(Context mContext, List<CarEntityBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so a row whose member is null shows the layout's
		// default text, not another row's leftovers.
		View view=View.inflate(mContext,R.layout.carhandoverlist_item, null);
		CarEntityBean bean=mList.get(position);
		TextView tv_name=BaseViewHolder.get(view, R.id.tv_name);
		TextView tv_adress=BaseViewHolder.get(view, R.id.tv_address);
		TextView tv_phone=BaseViewHolder.get(view, R.id.tv_phone);
		UserBean userBean=bean.getMember();
		// The text fields are filled only when the entity has a member.
		if(userBean!=null){
			tv_name.setText(userBean.getName());
			tv_adress.setText(userBean.getAddress());
			tv_phone.setText(userBean.getPhone());
		}
		return view;
	}

	
}
