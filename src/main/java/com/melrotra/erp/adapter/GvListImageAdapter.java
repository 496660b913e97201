/*
 * Backs a photo grid with one image cell per ImageBean in mList, plus a trailing add cell while
 * fewer than PHOTONUMBER images are held. getCount and getItemViewType together decide where that
 * add cell sits. makeView inflates the layout for the cell's type and attaches a MyOnClick.
 * Tapping the add cell hands mPhotoName to the IPhotoListener and asks it for a capture dialog.
 * Tapping an image opens an ActionSheet whose first button opens ViewPagerActivity and whose
 * second deletes the photo and refreshes the grid.
 */
package com.melrotra.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.IPhotoListener;
import com.melrotra.erp.view.ActionSheet;

import java.util.List;

public class GvListImageAdapter extends
		ErpBaseAdapter<ImageBean> {
	List<ImageBean> mImageBean;
	/**
	 * Name passed to IPhotoListener.getPhotoFileName before each capture dialog; it stays "tag"
	 * until setmPhotoName is called.
	 */
	private String mPhotoName = "tag";
	public static final int TAKEPHOTO = 0;
	public static final int PHOTOOPTERATOR = 1;
	/**
	 * Once mList holds 6 beans, getCount stops adding the extra slot, so every position is an
	 * image cell and nothing more can be added from the grid.
	 */
	public static final int PHOTONUMBER = 6;// 允许最大图片数量
	private IPhotoListener iPhotoListener;
	private int isEdit;
	private String url;

	public void setmPhotoName(String mPhotoName) {
		this.mPhotoName = mPhotoName;
	}

	public void isEdit(int isEdit) {
		this.isEdit = isEdit;
	}

	@Override
	public int getItemViewType(int position) {
		// The add cell is the slot just past the last image and exists only below the cap.
		// Example: with 3 beans, positions 0 to 2 are PHOTOOPTERATOR and position 3 is TAKEPHOTO.
		// With 6 beans, getCount returns 6, so position 6 is never asked for.
		int type = (mList.size() < PHOTONUMBER && mList.size() == position) ? TAKEPHOTO
				: PHOTOOPTERATOR;
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two type values so view recycling keeps add cells and image cells in
		// separate pools, and makeView never gets a convertView inflated from the other layout.
		return 2;
	}

	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(false)
			.cacheOnDisk(false)
			.considerExifParams(true)
			.build();

	public GvListImageAdapter(Context mContext, List<ImageBean> mList) {
		super(mContext, mList);
	}

	@Override
	public int getCount() {
		if (mList.size() >= PHOTONUMBER) {
			return super.getCount();
		} else {
			// The extra slot is the add cell, so an empty list still shows a single add cell.
			return super.getCount() + 1;
		}
	}

	public void setiPhotoListener(IPhotoListener iPhotoListener) {
		this.iPhotoListener = iPhotoListener;
	}

	@Override
	protected View makeView(int position, View convertView,
			final ViewGroup parent) {
		int itemType = this.getItemViewType(position);
		ImageBean imageBean;

		switch (itemType) {

		case TAKEPHOTO:

			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.add_image_item, null);
			}
			// A fresh listener is attached on every bind because a recycled view may carry the
			// position of the row it showed before.
			convertView.setOnClickListener(new MyOnClick(position, convertView,
					TAKEPHOTO));

			break;
		case PHOTOOPTERATOR:
			imageBean = mList.get(position);
			String url = imageBean.getImgUrl();
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.image_item, null);
			}
			ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
			iv_image.setOnClickListener(new MyOnClick(position, convertView,
					PHOTOOPTERATOR));
			// Beans without a URL fall back to their native drawable id instead of a loaded image.
			if (!TextUtils.isEmpty(url)) {
					ComUtil.displayImage(iv_image, url);

			} else {
				ComUtil.cancelImage(iv_image);
				iv_image.setImageResource(imageBean.getNativeImageId());
			}

			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Keeps the position and cell type fixed at bind time; onClick routes on that stored type, not
	 * on the clicked view.
	 */
	private class MyOnClick implements View.OnClickListener {
		private View view;
		private int position;
		private int type;

		public MyOnClick(int position, View view, int type) {
			this.view = view;
			this.position = position;
			this.type = type;
		}

		@Override
		public void onClick(View v) {

			switch (type) {
			//照相
			case TAKEPHOTO:
				if (iPhotoListener != null) {
					iPhotoListener.getPhotoFileName(mPhotoName);
					iPhotoListener.createPickPhotoDialog("拍照:", TAKEPHOTO);
				}
				break;
			case PHOTOOPTERATOR:
				lookAndDete(position, type);
				break;
			default:
				break;
			}
		}
	}

	private OnitemClickListenr onitemClickListenr;

	public void setOnitemClickListenr(OnitemClickListenr onitemClickListenr) {
		this.onitemClickListenr = onitemClickListenr;
	}

	public static interface OnitemClickListenr {
		/**
		 * @param position
		 * @param view
		 * @param type
		 *            子条目类型
		 */
		public void onItemClicklistenr(int position, View view, int type);
	}

	/**
	 * 查看图片和删除操作
	 */
	private void lookAndDete(final int position, int type) {
		// Button 0 opens the viewer at the bound position. Button 1 deletes the file at that
		// bean's URL, removes the bean, and calls notifyDataSetChanged so the count and the add
		// cell are recomputed. Later items shift down one index. mContext is cast to Activity, so
		// this adapter needs an Activity context.
		ActionSheet.showSheet(mContext,
				new ActionSheet.OnActionSheetSelected() {
					@Override
					public void onClick(int whichButton) {
						switch (whichButton) {
						case 0:
							ViewPagerActivity.changePhotoActivity(
									((Activity) mContext), mList, position);
							break;
						case 1:
							FileUtils.delFile(mList.get(position).getImgUrl());
							mList.remove(position);
							notifyDataSetChanged();
							break;
						}
					}
				}, null);
	}
}
