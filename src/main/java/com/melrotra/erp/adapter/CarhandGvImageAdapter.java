package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.StringUtil;

import java.util.List;

/**
 * Fills a grid of up to three captioned images from ImageBean URLs, loading each through
 * ComUtil.display with a placeholder drawable. A last cell whose remote file name is 添加 gets the
 * add icon instead. CarhandMyListGvImageAdapter nests it inside each of its rows.
 */
public class CarhandGvImageAdapter extends ErpBaseAdapter<ImageBean>
{

	/**
	 * Captions are indexed directly by grid position, so a list longer than three makes
	 * strs[position] throw ArrayIndexOutOfBoundsException.
	 */
	private String[] strs = { "领条图片", "实物照片(正)", "实物照片(反)" };

	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(false).considerExifParams(true).build();

	public CarhandGvImageAdapter(Context mContext, List<ImageBean> mList)
	{
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(mContext, R.layout.gv_validateimage_item, null);
		}
		ImageBean object = mList.get(position);
		String imageUrl = object.getImgUrl();

		ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
		TextView tv_title = BaseViewHolder.get(convertView, R.id.tv_title);
		// Position 0 gets the first caption, 1 the second and 2 the third.
		tv_title.setText(strs[position]);
		String imageName = StringUtil.getRemoteFileName(imageUrl);
		// 最后一项为“添加”占位图时显示添加图标
		if (mList.size() - 1 == position && imageName.equals("添加"))
		{
			ComUtil.displayImage(iv_image, "drawable://2130837654");
		} else
		{

			// icon_bandgroundphoto is the fallback drawable handed to ComUtil.display with the
			// image URL.
			ComUtil.display(iv_image, imageUrl, R.drawable.icon_bandgroundphoto);
		}

		return convertView;
	}
}
