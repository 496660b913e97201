/*
 * Binds each PictureInfo to a reusable picture cell with its title hidden, either loading the
 * item's URL through ComUtil or showing a local placeholder picked from the item's flag. An
 * optional square size given at construction is applied to each cell's frame, and the two-argument
 * constructor passes zero, which keeps the layout's own size.
 */
package com.melrotra.erp.adapter.generalfield;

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
public class PhotoShowAdapter extends MyBaseAdapter<PictureInfo> {
	/**
	 * Side length in pixels forced on each cell's frame; zero or less leaves the inflated size
	 * untouched.
	 */
	private int itemWidth;

	public PhotoShowAdapter(Context context, List<PictureInfo> datas) {
		this(context, datas, 0);
	}

	public PhotoShowAdapter(Context context, List<PictureInfo> datas,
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
		if (itemWidth > 0) {
			flyPicture.getLayoutParams().width = itemWidth;
			flyPicture.getLayoutParams().height = itemWidth;
		}
		TextView txtTitle = viewCache(v, R.id.meeting_picture_i_txtTitle);
		txtTitle.setVisibility(View.GONE);
		// With an empty URL, ComUtil.cancelImage is called on the recycled ImageView before the
		// placeholder resource is set, so the placeholder is the last thing applied to it.
		if (HyUtil.isEmpty(item.getUrl())) {
			ComUtil.cancelImage(imgPicture);
			imgPicture.setImageResource(getDefaultPicture(item.getFlag()));
		} else {
			ComUtil.displayImage(imgPicture, item.getUrl());
		}
		return v;
	}

	/**
	 * Flag -1 selects the add-photo icon; every other flag, including the default zero, falls back
	 * to the default picture.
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
