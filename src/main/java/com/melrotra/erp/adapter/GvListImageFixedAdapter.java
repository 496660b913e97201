/*
 * Backs the same kind of photo grid as GvListImageAdapter, but capped at 5: one image cell per
 * ImageBean plus a trailing add cell while below the cap. makeView picks the layout through
 * getItemViewType and makes the name label visible on freshly inflated add cells. Images always
 * load through ComUtil.displayImage from the bean URL. Clicks go through MyOnClick. The add cell
 * hands mPhotoName to the IPhotoListener and requests a capture dialog. An image cell opens an
 * ActionSheet to view the photo in ViewPagerActivity or delete its file and entry.
 */
package com.melrotra.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.IPhotoListener;
import com.melrotra.erp.view.ActionSheet;

import java.util.List;

/**
 * 图片固定大小的
 * 
 */
public class GvListImageFixedAdapter extends
		ErpBaseAdapter<ImageBean> {
	private String mPhotoName = "tag";
	public static final int TAKEPHOTO = 0;
	public static final int PHOTOOPTERATOR = 1;
	/**
	 * With 5 beans, getCount returns 5 and getItemViewType never yields TAKEPHOTO, so the add cell
	 * disappears.
	 */
	public static final int PHOTONUMBER = 5;
	private IPhotoListener iPhotoListener;
	private int status;

	public void setmPhotoName(String mPhotoName) {
		this.mPhotoName = mPhotoName;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: 2 beans give a count of 3; positions 0 and 1 are images and position 2 is the
		// add cell.
		int type = (mList.size() < PHOTONUMBER && mList.size() == position) ? TAKEPHOTO
				: PHOTOOPTERATOR;
		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(false).cacheOnDisk(false).considerExifParams(true)
			.build();

	public GvListImageFixedAdapter(Context mContext, List<ImageBean> mList) {
		super(mContext, mList);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int getCount() {
		if (mList.size() >= PHOTONUMBER) {
			return super.getCount();
		} else {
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
				convertView = View.inflate(mContext, R.layout.add_image_item,
						null);
				// The label is shown only at inflation. Recycled add cells come from the same type
				// pool, so they already have it visible.
				TextView tv_pic_name = (TextView) convertView
						.findViewById(R.id.tv_pic_name);
				tv_pic_name.setVisibility(View.VISIBLE);
			}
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
			// There is no native-drawable fallback here; the bean URL is passed to ComUtil whether
			// or not it is empty.
			ComUtil.displayImage(iv_image, url);
			
			break;
		default:
			break;
		}
		return convertView;
	}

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
		// Delete removes mList.get(position) from disk and from the list, then refreshes. This
		// shifts later items down and brings the add cell back once the count drops below 5. The
		// cast requires mContext to be an Activity.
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
