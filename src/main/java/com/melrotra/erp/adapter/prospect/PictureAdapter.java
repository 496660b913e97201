/*
 * Shows a grid of titled pictures. Each PictureMenu path is loaded into its image through
 * VolleyUtils, passing def_picture as the default drawable. When itemWidth is positive, the frame
 * around each picture is sized to an itemWidth square; zero or a negative value keeps the layout's
 * own size.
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
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.net.VolleyUtils;
import com.melrotra.erp.ui.R;

import java.util.List;

public class PictureAdapter extends MyBaseAdapter<PictureMenu> {

	private int itemWidth;
	private DisplayImageOptions options;

	public PictureAdapter(Context context, List<PictureMenu> datas, int itemWidth) {
		super(context, datas);
		this.itemWidth = itemWidth;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		PictureMenu item = getItem(position);

		if (v == null) {
			v = inflate(R.layout.item_prospect_picture);
		}

		ImageView imgPicture = viewCache(v, R.id.prospect_picture_i_imgPicture);
		TextView txtTitle = viewCache(v, R.id.prospect_picture_i_txtTitle);
		FrameLayout flyPicture = viewCache(v, R.id.prospect_picture_i_flyPicture);

		// Writing into the frame's existing LayoutParams changes its size in place; for example,
		// itemWidth 240 gives a 240 by 240 frame.
		if (itemWidth > 0) {
			flyPicture.getLayoutParams().width = itemWidth;
			flyPicture.getLayoutParams().height = itemWidth;
		}

		txtTitle.setText(item.getTitle());

		VolleyUtils.getInstance(getContext()).loadImage(item.getPath(), imgPicture, R.drawable.def_picture, options);

		return v;
	}
}
