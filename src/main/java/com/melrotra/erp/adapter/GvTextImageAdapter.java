/*
 * Shows one cell per GuaranteePeople, with its type name as a caption and the first picture of its
 * img_names list. The picture frame is sized to an itemWidth square when itemWidth is positive.
 * refresh swaps the backing list and redraws. Cells with no pictures, or with an empty first URL,
 * are cleared so a recycled view does not keep an earlier picture.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.survey.GuaranteePeople;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * 六大签字显示图片
 */
public class GvTextImageAdapter extends
		ErpBaseAdapter<GuaranteePeople> {
	private int itemWidth;

	public GvTextImageAdapter(Context mContext, List<GuaranteePeople> mList,
			int itemWidth) {
		super(mContext, mList);
		this.itemWidth = itemWidth;
	}

	public void refresh(List<GuaranteePeople> mListw) {
		// Assigns the caller's list itself, so the adapter then reads whatever that list holds at
		// each redraw.
		this.mList = mListw;
		notifyDataSetChanged();
	}

	@Override
	protected View makeView(int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.gv_textimage_item,
					null);
		}
		TextView tv_tip = BaseViewHolder.get(convertView, R.id.tv_tip);
		FrameLayout flyPicture = BaseViewHolder.get(convertView,
				R.id.fl_customerphoto);
		ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
		// Zero or negative itemWidth keeps the layout's own size; for example, 200 makes the frame
		// 200 by 200.
		if (itemWidth > 0) {
			flyPicture.getLayoutParams().width = itemWidth;
			flyPicture.getLayoutParams().height = itemWidth;
		}

		GuaranteePeople itemBean = getItem(position);

		tv_tip.setText(itemBean.getType_name());

		if (itemBean != null
				&& HyUtil.isNoEmpty(itemBean.getImg_names())) {
			// Only the first PictureInfo in img_names is shown.
			if (!TextUtils
					.isEmpty(itemBean.getImg_names().get(0).getUrl())) {
				ComUtil.displayImage(iv_image, itemBean.getImg_names().get(0).getUrl());
			} else {
				ComUtil.cancelImage(iv_image);
				iv_image.setImageDrawable(null);
				tv_tip.setText(itemBean.getType_name());
			}

		} else {
			ComUtil.cancelImage(iv_image);
			iv_image.setImageDrawable(null);
		}

		return convertView;
	}

}
