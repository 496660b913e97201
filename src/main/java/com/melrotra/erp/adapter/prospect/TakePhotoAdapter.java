/*
 * Shows photo slots in a grid with the title hidden, and each frame is a square when itemWidth is
 * positive. A PictureInfo with an empty URL shows a built-in drawable chosen by its flag, while a
 * non-empty URL is loaded through ComUtil.displayImage. The two-argument constructor delegates
 * with itemWidth 0, so its frames keep their layout size.
 */
package com.melrotra.erp.adapter.prospect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class TakePhotoAdapter extends MyBaseAdapter<PictureInfo> {

	private int itemWidth;
	private DisplayImageOptions options;
	private Context context;

	public TakePhotoAdapter(Context context, List<PictureInfo> datas) {
		this(context, datas, 0);
		this.context = context;
	}

	public TakePhotoAdapter(Context context, List<PictureInfo> datas, int itemWidth) {
		super(context, datas);
		this.itemWidth = itemWidth;
		this.context = context;
	}

	/**
	 * Builds the options on the first call and reuses them afterwards, showing icon_addphoto while
	 * an image loads.
	 */
	private DisplayImageOptions getOptions() {
		if (options == null) {
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_addphoto).build();
		}
		return options;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		PictureInfo item = getItem(position);

		if (v == null) {
			v = inflate(R.layout.item_meeting_picture);
		}

		ImageView imgPicture = viewCache(v, R.id.meeting_picture_i_imgPicture);
		FrameLayout flyPicture = viewCache(v, R.id.meeting_picture_i_flyPicture);

		// The square size is written into the existing LayoutParams, so itemWidth 200 gives a 200
		// by 200 frame.
		if (itemWidth > 0) {
			flyPicture.getLayoutParams().width = itemWidth;
			flyPicture.getLayoutParams().height = itemWidth;
		}
		TextView txtTitle = viewCache(v, R.id.meeting_picture_i_txtTitle);
		txtTitle.setVisibility(View.GONE);

		if (HyUtil.isEmpty(item.getUrl())) {
			// The image view may come from a row that was loading a URL, so that load is cancelled
			// through ComUtil before the default drawable is set.
			ComUtil.cancelImage(imgPicture);
			imgPicture.setImageResource(getDefaultPicture(item.getFlag()));
		} else {
			ComUtil.displayImage(imgPicture, item.getUrl());
		}

		return v;
	}

	/**
	 * Flag -1 maps to icon_addphoto, and any other flag, such as 0, falls back to def_picture.
	 */
	private int getDefaultPicture(int type) {
		int path = R.drawable.def_picture;
		switch (type) {
		case -1:
			path = R.drawable.icon_addphoto;
			break;
		default:
			break;
		}
		return path;
	}
}
