/*
 * Builds deduction handling rows from deductiblehandle_item, each with an image, a handling
 * status, a time and a note field. makeView inflates a row only when none is recycled, resolves
 * those four views by id, and passes the image view to VolleyUtils with the placeholder drawable
 * and the adapter's options.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.net.VolleyUtils;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 扣款处理
 * 
 * 
 */
public class DeductibleHandleAdapter extends ErpBaseAdapter<String> {

	/**
	 * Images are cached in memory only, not on disk, and EXIF orientation is honoured.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false)
			.considerExifParams(true).build();

	public DeductibleHandleAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.deductiblehandle_item, null);
		}
		ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
		TextView tv_handlestatus = BaseViewHolder.get(convertView, R.id.tv_handlestatus);
		TextView tv_handletime = BaseViewHolder.get(convertView, R.id.tv_handletime);
		EditText et_note = BaseViewHolder.get(convertView, R.id.et_note);
		VolleyUtils.getInstance(mContext).loadImage("", iv_image, R.drawable.icon_bandgroundphoto, options);
		return convertView;
	}
}
