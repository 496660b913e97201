/*
 * Shows one grid cell per photo group, titled with the group's label and displaying the first
 * image in its list. Tapping a cell with no image name passes the position to the ImpList
 * callback. Tapping a cell that has an image opens an action sheet: choice 0 opens
 * ViewPagerActivity on the group's images, and choice 1 asks for confirmation before calling the
 * callback's delete. Every callback call is skipped while no callback is set.
 */
package com.melrotra.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;

import java.io.Serializable;
import java.util.List;

public class ValidateImageAdapter extends ErpBaseAdapter<MyPhotos> {
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(false)
			.considerExifParams(true)
			.build();
	/**
	 * An optional receiver of taps and deletions, set through setImpList. While it is null, those
	 * actions do nothing.
	 */
	private ImpList impList;

	public void setImpList(ImpList impList) {
		this.impList = impList;
	}

	public ValidateImageAdapter(Context mContext, List<MyPhotos> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(final int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.gv_validateimage_item,
					null);
		}
		MyPhotos expListBean = mList.get(position);
		final List<ImageBean> bitmaps = expListBean.getImgUrls();
		String imageUrl="";
		// An empty image list leaves the URL empty, so the cell is treated as having no photo.
		if (bitmaps.size() > 0) {
			imageUrl = bitmaps.get(0).getImgUrl();
		}
		ImageView iv_image = (ImageView) BaseViewHolder.get(convertView,
				R.id.iv_image);
		// The remote file name decides which branch runs, both in the click handler and for the
		// image display.
		final String imageName = StringUtil.getRemoteFileName(imageUrl);
		TextView tv_title = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_title);
		RelativeLayout rl_layout = (RelativeLayout) BaseViewHolder.get(
				convertView, R.id.rl_layout);
		rl_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(imageName)) {
					if (impList != null) {
						impList.onclick(position);
					}
				} else {
					// The bitmaps and position are captured as finals, so the sheet acts on the
					// cell that was tapped even after the row is recycled.
					createDialog(bitmaps, position);
				}
			}
		});
		tv_title.setText(expListBean.getLabel());
		if (TextUtils.isEmpty(imageName)) {
			// placeholder image for an item without a photo yet
			ComUtil.displayImage(iv_image, "drawable://2130837654");
		} else {
			ComUtil.display(iv_image, imageUrl,
					R.drawable.icon_bandgroundphoto);
		}
		return convertView;
	}

	private void createDialog(final List<ImageBean> bitmaps, final int position) {
		ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected() {

			@Override
			public void onClick(int whichButton) {
				switch (whichButton) {
				case 0:
					Bundle bundle = new Bundle();
					// The image list is cast to Serializable to travel in the bundle, with a start
					// index of 0, so the pager opens on the first image.
					bundle.putSerializable("templist", (Serializable) bitmaps);
					bundle.putInt("postion", 0);
					changeView(ViewPagerActivity.class, bundle);
					break;
				case 1:
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mContext);
					builder.setMessage("确认删除吗？");
					builder.setTitle("提示");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									if (impList != null) {
										// The file id is always passed as 0, so only the position
										// identifies the item to delete.
										impList.delete(position, 0);
									}
								}
							}).setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
					break;
				}
			}
		}, null);
	}

	public interface ImpList {
		public void onclick(int postion);

		public void delete(int postion, int fileId);
	}
}
