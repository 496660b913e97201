/*
 * Builds customer rows showing name, phone, location, collect time, a sale-type label and photos.
 * getView copies the text fields straight from the CustomerBean, picks the type label from
 * sell_type, and chooses the head image by trying three photo URLs in turn before falling back to
 * a default drawable.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class ComplyCustomerAdapter extends MyBaseAdapter<CustomerBean> {

	public ComplyCustomerAdapter(Context context, List<CustomerBean> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerBean item = (CustomerBean) getItem(position);
		if (convertView == null) {
			convertView = inflate(R.layout.comply_item);
		}
		TextView tv_name = viewCache(convertView, R.id.tv_name);
		TextView tv_phone = viewCache(convertView, R.id.tv_phone);
		TextView tv_type = viewCache(convertView, R.id.tv_type);
		TextView tv_adress = viewCache(convertView, R.id.tv_adress);
		ImageView imgHead = viewCache(convertView, R.id.iv_image);
		ImageView iv_images = viewCache(convertView, R.id.iv_images);
		ImageView iv_imagesTwo = viewCache(convertView, R.id.iv_imagesTwo);
		TextView tv_collect_time = viewCache(convertView, R.id.tv_collect_time);

		tv_collect_time.setText(item.getCollect_time());
		tv_name.setText(item.getCustomer_name());
		tv_phone.setText(item.getPhone1());
		// Only sell_type 1 gets the new-customer label; any other value, such as 0 or 2, gets the
		// old-customer visit label.
		tv_type.setText(item.getSell_type() == 1 ? getContext().getString(R.string.carSell_newCustomer) : getContext().getString(R.string.carSell_oldCustomer_visit));
		tv_adress.setText(item.getLocation());
		// The two thumbnail views are filled straight from the URL fields, without the emptiness
		// checks used for the head image.
		ComUtil.displayHead(iv_imagesTwo, item.getCustomer_car_pt_ids_url());
		ComUtil.displayHead(iv_images, item.getCustomer_pt_ids_url());
		ComUtil.displayHead(iv_images, item.getMeals_pt_ids_url());
		// The head image tries the customer photo, then the car photo, then the meals photo. For
		// example, an empty customer URL with a set car URL shows the car photo, and three empty
		// URLs show def_head.
		if (HyUtil.isNoEmpty(item.getCustomer_pt_ids_url())) {
			ComUtil.displayHead(imgHead, item.getCustomer_pt_ids_url());
		} else if (HyUtil.isNoEmpty(item.getCustomer_car_pt_ids_url())) {
			ComUtil.displayHead(imgHead, item.getCustomer_car_pt_ids_url());
		} else if (HyUtil.isNoEmpty(item.getMeals_pt_ids_url())) {
			ComUtil.displayHead(imgHead, item.getMeals_pt_ids_url());
		} else {
			imgHead.setImageResource(R.drawable.def_head);
		}
		return convertView;
	}
}
