/*
 * Shows the pictures of one folder in a grid and lets the user toggle each one as selected. Each
 * file name is joined to the folder path to form the key that both makeView and the click listener
 * check against the static selection list, so picks made in one folder stay recorded after
 * changeData switches folders. Every toggle hands the whole selection to the registered
 * OnPhotoSelectedListener.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmSApplication;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** 
* @Description: girdview adapter
*/
public class GirdItemAdapter extends MmsBaseAdapter<String> {

	private DisplayImageOptions options;

	/**
	 * 文件夹路径
	 */
	private String mDirPath;

	/**
	 * Static, so every instance of this adapter reads and changes the same list of full paths,
	 * kept in the order the pictures were picked.
	 */
	public static List<String> mSelectedImage = new LinkedList<String>();

	/** * 用户图片最大选择数 */
	private int selectedSize;

	public GirdItemAdapter(Context context, List<String> mList) {
		super(context, mList);
	}

	public GirdItemAdapter(Context context, List<String> mList, String dirPath) {
		super(context, mList);
		this.mDirPath = dirPath;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.grid_item, null);
		}

		ImageView id_item_image = getViewById(convertView, R.id.id_item_image);
		final ImageButton id_item_select = getViewById(convertView,
				R.id.id_item_select);
		id_item_select.setBackgroundResource(R.drawable.picture_unselected);
		id_item_image.setBackgroundResource(R.drawable.pictures_no);

		ImageLoader.getInstance().displayImage(
				"file:///" + mDirPath + "/" + mList.get(position),
				id_item_image, options);

		// 设置默认为无选择
		id_item_image.setColorFilter(null);

		// A fresh listener is bound on every call, so a recycled cell toggles the picture at its
		// current position and not the one it first showed.
		id_item_image
				.setOnClickListener(new MyOnClickListener(convertView, position));

		// Recycled cells are reset from the shared list here: a selected key gets the check icon
		// and a translucent black overlay, any other a fully transparent filter.
		if (mSelectedImage.contains(mDirPath + "/" + mList.get(position))) {
			id_item_select.setImageResource(R.drawable.pictures_selected);
			id_item_image.setColorFilter(Color.parseColor("#77000000"));
		} else {
			id_item_select.setImageResource(R.drawable.picture_unselected);
			id_item_image.setColorFilter(Color.parseColor("#00000000"));
		}

		return convertView;

	}

	/**
	 * 
	 * @ClassName: MyOnClickListener
	 * @Description: 选中事件的监听
	 */
	class MyOnClickListener implements View.OnClickListener {
		int position;
		View view;
		ImageView id_item_image;
		ImageButton id_item_select;

		MyOnClickListener(View convertView, int position) {
			this.view = convertView;
			this.position = position;
			id_item_image = getViewById(view, R.id.id_item_image);
			id_item_select = getViewById(view, R.id.id_item_select);
		}

		@Override
		public void onClick(View v) {
			// Built the same way as in makeView, so this key matches the one looked up there.
			String filePath = mDirPath + "/" + mList.get(position);
			// The extension check ignores case, so a name ending in ".JPG" is accepted as a
			// picture.
			String lowerPath = filePath.toLowerCase(Locale.US);
			if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png")
					|| lowerPath.endsWith(".jpeg")) {
				// 已经选择过该图片
				if (mSelectedImage.contains(filePath)) {
					// Deselecting always works, even at the limit, because the limit is checked
					// only on the add branch.
					mSelectedImage.remove(filePath);
					id_item_select
							.setImageResource(R.drawable.picture_unselected);
					id_item_image.setColorFilter(null);
				}
				// 未选择该图片
				else {
					// 大于 最多选择
					if (mSelectedImage.size() >= selectedSize) {
						// Reached when the list already holds selectedSize paths, e.g. limit 3
						// with 3 picked; with the default limit of 0 every new pick lands here.
						MmSApplication.showToast("最多选择选择" + selectedSize + "张照片");
						return;
					}
					mSelectedImage.add(filePath);
					id_item_select
							.setImageResource(R.drawable.pictures_selected);
					id_item_image.setColorFilter(Color.parseColor("#77000000"));
				}

				// Runs after both adding and removing and passes the shared list itself, so the
				// listener must be set before the first picture is toggled.
				onPhotoSelectedListener.photoClick(mSelectedImage);
			}else{
				MmSApplication.showToast("您选择的不是图片!");
			}
		}

	}

	/**
	 * 刷新数据
	 * 
	 * @param mList
	 * @param dirPath
	 */
	public void changeData(List<String> mList, String dirPath) {
		this.mList = mList;
		this.mDirPath = dirPath;
		this.notifyDataSetChanged();
	}

	/**
	 * 设置用户图片最大选择数
	 * 
	 * @param selectedSize
	 */
	public void setSelectedSize(int selectedSize) {
		this.selectedSize = selectedSize;
	}

	/**
	 * 添加图片选中监听事件
	 */
	public interface OnPhotoSelectedListener {
		public void photoClick(List<String> mSelectedImage);
	}

	private OnPhotoSelectedListener onPhotoSelectedListener;

	public void setOnPhotoSelectedListener(
			OnPhotoSelectedListener onPhotoSelectedListener) {
		this.onPhotoSelectedListener = onPhotoSelectedListener;
	}

}
