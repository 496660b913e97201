/*
 * Lists image folders, each row showing the folder's first image as a thumbnail, its name, its
 * picture count and a check icon when the folder is marked selected. changeData swaps in a new
 * folder list and refreshes the rows.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.entitys.ImageFloder;
import com.melrotra.merchantmanage.entitys.ImageLoader;

import java.util.List;

/** 
* @Description: 类文件图片文件夹适配器
* @type: ImageFloderAdapter 
*/
public class ImageFloderAdapter extends MmsBaseAdapter<ImageFloder> {

	public ImageFloderAdapter(Context context, List<ImageFloder> mList) {
		super(context, mList);
	}

	public void changeData(List<ImageFloder> list) {
		this.mList = list;
		this.notifyDataSetChanged();
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_dir_item, null);
		}
		ImageView dirItemIcon = getViewById(convertView, R.id.id_dir_choose);
		ImageView dirItemImage = getViewById(convertView,
				R.id.id_dir_item_image);
		TextView dirItemName = getViewById(convertView, R.id.id_dir_item_name);
		TextView dirItemNum = getViewById(convertView, R.id.id_dir_item_count);
		// The thumbnail comes from the project's own ImageLoader, not the Universal Image Loader
		// used by the other adapters, and is loaded straight from the first image's path.
		ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(
				mList.get(position).getFirstImagePath(), dirItemImage);
		dirItemName.setText(mList.get(position).getName());
		dirItemNum.setText(mList.get(position).getCount() + "张");
		if (mList.get(position).isSelected()) {
			dirItemIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so names stay lined up across
			// rows.
			dirItemIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
