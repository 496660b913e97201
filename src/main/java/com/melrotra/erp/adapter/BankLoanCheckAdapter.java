/*
 * Builds list rows for bank contract beans on top of ErpBaseAdapter, reusing a recycled row when
 * one is passed in and inflating item_bank_contract otherwise; on each bind it hides the photo
 * text label and shows the image view.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.CarLoanBankContractBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class BankLoanCheckAdapter extends ErpBaseAdapter<CarLoanBankContractBean>{
	
	/**
	 * Image display settings: cached in memory, not on disk, and rotated according to the photo's
	 * EXIF data.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
	.cacheInMemory(true).cacheOnDisk(false).considerExifParams(true).build();

	public BankLoanCheckAdapter(Context mContext, List<CarLoanBankContractBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_bank_contract,null);
		}
		CarLoanBankContractBean bean = mList.get(position);
		TextView tv_contract_type=BaseViewHolder.get(convertView, R.id.tv_contract_type);
		TextView tv_contract_signperson=BaseViewHolder.get(convertView, R.id.tv_contract_signperson);
		TextView tv_contract_signdate=BaseViewHolder.get(convertView, R.id.tv_contract_signdate);
		TextView tv_contract_photo=BaseViewHolder.get(convertView, R.id.tv_contract_photo);
		
		// Both visibilities are set on every bind because a recycled row keeps whatever visibility
		// it had before.
		tv_contract_photo.setVisibility(View.GONE);
		
		ImageView img_photo =BaseViewHolder.get(convertView, R.id.img_photo);
		img_photo.setVisibility(View.VISIBLE);
		
		return convertView;
	}

	
}
