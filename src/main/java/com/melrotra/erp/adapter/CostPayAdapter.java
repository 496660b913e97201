/*
 * Shows fee payment requests, each row carrying cost name, applicant, apply time, reason, amount
 * and a voucher image. makeView inflates costpay_item when needed, fills the texts from the
 * CarLoanBankFactorageBean at that position, and passes the voucher URL to VolleyUtils with a
 * placeholder and the shared display options.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.CarLoanBankFactorageBean;
import com.melrotra.erp.net.VolleyUtils;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 费用支付
 * 
 * 
 */
public class CostPayAdapter extends ErpBaseAdapter<CarLoanBankFactorageBean> {

	/**
	 * Shared by every row: decoded images are kept in memory but not written to disk, and EXIF
	 * orientation is applied so rotated camera photos show upright.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false)
			.considerExifParams(true).build();

	public CostPayAdapter(Context mContext, List<CarLoanBankFactorageBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.costpay_item, null);
		}
		CarLoanBankFactorageBean bankFactorage = mList.get(position);
		TextView tv_costname = BaseViewHolder.get(convertView, R.id.tv_costname);
		TextView tv_applyname = BaseViewHolder.get(convertView, R.id.tv_applyname);
		TextView tv_applytime = BaseViewHolder.get(convertView, R.id.tv_applytime);
		TextView tv_thing = BaseViewHolder.get(convertView, R.id.tv_thing);
		TextView tv_money = BaseViewHolder.get(convertView, R.id.tv_money);
		ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
		tv_costname.setText(bankFactorage.getCostName());
		tv_applyname.setText(bankFactorage.getCostApplyPersonName());
		tv_applytime.setText(bankFactorage.getCostApplyTime());
		tv_thing.setText(bankFactorage.getCostReasons());
		// Appending an empty string turns the amount into text, so 150.5 shows as "150.5"; for an
		// int amount this also avoids setText(int), which reads a string resource id.
		tv_money.setText(bankFactorage.getCostMoney() + "");
		// getCostVoucherImg() must not be null, because its URL is read directly;
		// icon_bandgroundphoto is passed to the loader as the default image.
		VolleyUtils.getInstance(mContext).loadImage(bankFactorage.getCostVoucherImg().getImgUrl(), iv_image, R.drawable.icon_bandgroundphoto, options);
		return convertView;
	}
}
