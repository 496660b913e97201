/*
 * Shows a grid of image URLs, one String per cell. Each URL is loaded through VolleyUtils into the
 * gv_image_item ImageView, with icon_bandgroundphoto as the placeholder and options that cache in
 * memory but not on disk.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.net.VolleyUtils;
import com.melrotra.erp.ui.R;

import java.util.List;

public class GvStrImageAdapter extends ErpBaseAdapter<String> {

	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(false)
			.considerExifParams(true)
			.build();

	public GvStrImageAdapter(Context mContext, List<String> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.gv_image_item, null);
		}
		String object = mList.get(position);
		ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
		// Every bind requests the current position's URL, so a recycled ImageView is pointed at
		// its new image each time.
		VolleyUtils.getInstance(mContext).loadImage(object, iv_image,
				R.drawable.icon_bandgroundphoto, options);

		return convertView;
	}

}
