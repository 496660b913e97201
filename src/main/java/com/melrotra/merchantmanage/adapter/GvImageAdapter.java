/*
 * Shows up to maxPics picked images in a grid, followed by one add-button cell while the grid is
 * not full. getCount adds that extra cell, getItemViewType marks it by its position, and makeView
 * inflates a different layout for each type.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.bean.ImageBean;

import java.util.List;

public class GvImageAdapter extends MmsBaseAdapter<ImageBean> {

	
	//图片配置
	private DisplayImageOptions options=new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(false).considerExifParams(true)
			.build();

	private int maxPics;
	
	public GvImageAdapter(Context mContext, List<ImageBean> mList,int maxPics) {
		super(mContext, mList);
		this.maxPics=maxPics;
	}


	//获取还可以添加图片的张数
	public int getSetPicSize(){
		// Counts only real images, not the add cell; e.g. maxPics 9 with 3 images gives 6.
		return maxPics-super.getCount();
	}
	
	
	/**
	 * 未满 maxPics 时数量加一个添加按钮的图片
	 */
	@Override
	public int getCount() {
		// With maxPics 9 and 3 images the count is 4 and position 3 is the add cell; at 9 images
		// the count stays 9 and no add cell shows.
		int count=super.getCount();
		if(count<maxPics)
			count=count+1;
		return count;
	}
	
	/**
	 * 设置图片的显示类型
	 */
	@Override
	public int getItemViewType(int position) {
		int count=super.getCount();
		if(count==getCount()){
			return IMAGE_TYPE;
		}else{
			if(mList.size()==position){
				return AD_TYPE;
			}else{
				return IMAGE_TYPE;
			}
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// Two types keep separate recycle pools, so an add-button view is never handed back for an
		// image cell.
		return 2;
	}
	
	
	/**
	 * 添加图片的类型
	 */
	private static final int AD_TYPE=0;
	
	/** 
	 * 图片的类型
	 */
	private static final int IMAGE_TYPE=1;

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		int type=getItemViewType(position);
		switch (type) {
		case AD_TYPE:
			if(convertView==null){
				convertView=View.inflate(mContext, R.layout.add_image_item, null);
			}
			break;
		case IMAGE_TYPE:
			ImageBean imageBean=mList.get(position);
			String url=imageBean.getImgUrl();
			if(convertView==null){
				convertView=View.inflate(mContext, R.layout.image_item, null);
			}
			ImageView iv_image=getViewById(convertView, R.id.iv_image);
			ImageLoader.getInstance().displayImage("file:///"+url, iv_image, options);
			break;
		default:
			break;
		}
		return convertView;
	}

	


}
