/*
 * Turns each PictureInfo into a picture cell with its title hidden. It loads the URL through
 * ComUtil.displayImage, or for an empty URL shows a placeholder chosen by the item's flag. The
 * cell size is set at construction; the two-argument form passes zero, which keeps the layout's
 * size.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * 
 * 照片列表
 * 
 */
public class TakePhotoAdapter extends MyBaseAdapter<PictureInfo> {
	/**
	 * Pixel side of the square frame; only values above zero are applied.
	 */
	private int itemWidth;

	public TakePhotoAdapter(Context context, List<PictureInfo> datas) {
		this(context, datas, 0);
	}

	public TakePhotoAdapter(Context context, List<PictureInfo> datas,
			int itemWidth) {
		super(context, datas);
		this.itemWidth = itemWidth;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		PictureInfo item = getItem(position);
		if (v == null) {
			v = inflate(R.layout.item_meeting_picture);
		}
		ImageView imgPicture = viewCache(v,
				R.id.meeting_picture_i_imgPicture);
		FrameLayout flyPicture = viewCache(v,
				R.id.meeting_picture_i_flyPicture);
		// Width and height are both set to itemWidth, so a positive value always yields a square
		// cell.
		if (itemWidth > 0) {
			flyPicture.getLayoutParams().width = itemWidth;
			flyPicture.getLayoutParams().height = itemWidth;
		}
		TextView txtTitle = viewCache(v, R.id.meeting_picture_i_txtTitle);
		txtTitle.setVisibility(View.GONE);
		// Before an empty URL's placeholder is set, ComUtil.cancelImage is called on the reused
		// ImageView.
		if (HyUtil.isEmpty(item.getUrl())) {
			ComUtil.cancelImage(imgPicture);
			imgPicture.setImageResource(getDefaultPicture(item.getFlag()));
		} else {
			ComUtil.displayImage(imgPicture, item.getUrl());
		}
		return v;
	}

	/**
	 * Returns the add-photo icon for flag -1 and the default picture for any other flag.
	 */
	private int getDefaultPicture(int type) {
		int resId = R.drawable.def_picture;
		switch (type) {
		case -1:
			resId = R.drawable.icon_addphoto;
			break;
		default:
			break;
		}
		return resId;
	}
}
