/*
 * Shows PictureMenu items as titled picture cells, loading each item's path through ComUtil and,
 * when the path is empty, a placeholder that depends on edit mode. The constructors chain down to
 * the four-argument one, which sets the optional square cell size and the mode. refresh(datas,
 * isEdit) switches the mode before the base refresh.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * 
 * 照片列表/意向客户里面的照片
 * 
 */
public class PictureAdapter extends MyBaseAdapter<PictureMenu> {
	private int itemWidth;
	/**
	 * In edit mode an empty slot shows the add-photo icon; otherwise the default picture.
	 */
	private boolean isEdit;
	private DisplayImageOptions options;

	public PictureAdapter(Context context, List<PictureMenu> datas) {
		this(context, datas, 0);
	}

	public PictureAdapter(Context context, List<PictureMenu> datas,
			int itemWidth) {
		this(context, datas, itemWidth, false);
	}

	public PictureAdapter(Context context, List<PictureMenu> datas,
			int itemWidth, boolean isEdit) {
		super(context, datas);
		this.itemWidth = itemWidth;
		this.isEdit = isEdit;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(false).considerExifParams(true).build();
	}

	public void refresh(List<PictureMenu> datas, boolean isEdit) {
		// The flag is set first so any redraw started by super.refresh sees the new mode.
		this.isEdit = isEdit;
		super.refresh(datas);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		PictureMenu item = getItem(position);
		if (v == null) {
			v = inflate(R.layout.item_meeting_picture);
		}
		ImageView imgPicture = viewCache(v,
				R.id.meeting_picture_i_imgPicture);
		FrameLayout flyPicture = viewCache(v,
				R.id.meeting_picture_i_flyPicture);
		// Zero or less keeps the layout's cell size; a positive width makes the frame a square of
		// that many pixels.
		if (itemWidth > 0) {
			flyPicture.getLayoutParams().width = itemWidth;
			flyPicture.getLayoutParams().height = itemWidth;
		}
		TextView txtTitle = viewCache(v, R.id.meeting_picture_i_txtTitle);
		txtTitle.setText(item.getTitle());
		// The title is set on both paths, so a recycled cell always shows this item's title.
		if (HyUtil.isEmpty(item.getPath())) {
			imgPicture.setImageResource(getDefaultPicture(isEdit));
		} else {
			ComUtil.displayImage(imgPicture, item.getPath());
		}
		return v;
	}

	private int getDefaultPicture(boolean isEdit) {
		return isEdit ? R.drawable.icon_addphoto : R.drawable.def_picture;
	}
}
