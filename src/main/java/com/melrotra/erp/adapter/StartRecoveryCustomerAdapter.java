/*
 * Binds each recovery customer into a row with a photo, name, phone, date, distance, address and a
 * stop badge. For the date and the address it uses the survey value when it is non-empty and
 * otherwise falls back to the photo group's time or place. refresh swaps the backing list and
 * redraws. Views are looked up through the base class's viewCache.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.Customer;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/*****************************************************************************
 * 
 * 开始回收适配器
 * 
 * 
 *****************************************************************************/
public class StartRecoveryCustomerAdapter extends ErpBaseAdapter<Customer> {

	public StartRecoveryCustomerAdapter(Context mContext, List<Customer> mList) {
		super(mContext, mList);
	}

	/*****************************************************************************
	 * 
	 * 刷新用户数据
	 * 
	 * 
	 *****************************************************************************/
	public void refresh(List<Customer> mList) {
		// Keeps a reference to the caller's list, so later changes the caller makes to that list
		// appear on the next redraw.
		this.mList = mList;
		this.notifyDataSetChanged();
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		Customer customer = mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recovery_start, null);
		}
		// 客户姓名
		TextView tv_recovery_customer_name = viewCache(convertView,
				R.id.tv_recovery_customer_name);
		// 客户电话
		TextView tv_recovery_customer_phone = viewCache(convertView,
				R.id.tv_recovery_customer_phone);
		// 回收的日期
		TextView tv_recovery_customer_date = viewCache(convertView,
				R.id.tv_recovery_customer_date);
		// 调查地距离客户多远
		TextView tv_recovery_customer_distance = viewCache(convertView,
				R.id.tv_recovery_customer_distance);
		// 调查地的地址
		TextView tv_recovery_customer_adress = viewCache(convertView,
				R.id.tv_recovery_customer_adress);
		// 拍照的照片
		ImageView iv_image = viewCache(convertView, R.id.iv_image);
		// 用户是否停车
		Button btn_isStop = viewCache(convertView, R.id.btn_isStop);

		// The photo is loaded from the record's group image names through ComUtil.
		ComUtil.displayImage(iv_image, customer.getGroup_img_names());
		tv_recovery_customer_name.setText(customer.getCustomer_name());
		tv_recovery_customer_phone.setText(customer.getPhone1());
		if (HyUtil.isNoEmpty(customer.getSurvey_time())) {// 调查时间不为空时，拿调查时间
			tv_recovery_customer_date.setText(customer.getSurvey_time());
		} else {// 调查时间为空时，则拿拍照的时间
			tv_recovery_customer_date
					.setText(customer.getGroup_img_create_time());
		}
		// The distance text is shown exactly as stored, with no unit or formatting added.
		tv_recovery_customer_distance.setText(customer
				.getGroup_img_line_distance());
		if (HyUtil.isNoEmpty(customer.getSurvey_address())) {// 调查地址不为空时，拿调查地址，没有的话拿拍照地址
			tv_recovery_customer_adress.setText(customer.getSurvey_address());
		} else {// 当调查地址为空时，则拿拍照地址
			tv_recovery_customer_adress.setText(customer
					.getGroup_img_create_place());
		}

		// Only the value 1 shows the badge. It is made non-clickable, so it only displays state,
		// and every other value hides it, which clears the badge left on a recycled row.
		if (customer.getIs_stop() == 1) {// 停车的用户
			btn_isStop.setVisibility(View.VISIBLE);
			btn_isStop.setClickable(false);
		} else {
			btn_isStop.setVisibility(View.GONE);
		}
		return convertView;
	}

}
