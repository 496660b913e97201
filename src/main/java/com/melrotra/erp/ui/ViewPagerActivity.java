/*
 * Full-screen pager for viewing images. changePhotoActivity packs an ImageBean list and a start
 * index into a Bundle extra; initView unpacks them, drops a trailing PhotoBaseActivity.ADDIMGESTR
 * placeholder and opens the pager at that index. When the bundle carries a filePath string, the
 * pager shows that single image instead of the list. Each page is a PhotoView that loads from
 * FileUtils.SDPATH when a file with the derived name already exists there, and from the URL
 * otherwise.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.HackyViewPager;
import com.melrotra.erp.view.photo.PhotoView;

import java.io.Serializable;
import java.util.List;

public class ViewPagerActivity extends BaseActivity{
	
	private HackyViewPager mViewPager;
	/**
	 * 图片网络数据
	 */
	private List<ImageBean> tempPth;
	private int postion;
	private  static final  String LOCATION="postion";
	private static final  String IMAGELISTLABLE="templist";

	private DisplayImageOptions options;
	/**
	 * 单张图片地址
	 */
	private String filePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lookphoto);
		initView();
	}
	@SuppressWarnings("unchecked")
	@Override
	public void initView() {
		setTitle("查看图片");
		loadingBottonView();
		hideBottomBtn(false, true, true);
		mViewPager= (HackyViewPager) finId(R.id.hackyviewpager);
		mViewPager.setBackgroundColor(Color.BLACK);
		Bundle bundle=getIntent().getBundleExtra("bundle");
		tempPth= (List<ImageBean>) bundle.getSerializable(IMAGELISTLABLE);
		filePath=bundle.getString("filePath");
		// Only the last item is compared, so a placeholder anywhere else stays in the list.
		if (tempPth!=null&&!tempPth.isEmpty()&&tempPth.get(tempPth.size()-1).getImgUrl().equals(PhotoBaseActivity.ADDIMGESTR)) {
			tempPth.remove(tempPth.size()-1);
		}
		// The start index is applied after the adapter is set, so setCurrentItem has pages to
		// select.
		postion=bundle.getInt(LOCATION);
		mViewPager.setAdapter(new SamplePagerAdapter());
		mViewPager.setCurrentItem(postion);
		options = new DisplayImageOptions.Builder() 
		.cacheInMemory(false) 
		.cacheOnDisk(false) 
		.showImageOnLoading(R.drawable.icon_addphoto)
		.considerExifParams(true) 
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	
		
	}
	
	
	public static void changePhotoActivity(Activity  activity,List<ImageBean> imageBeans,int postion){
		Bundle bundle = new Bundle();
		bundle.putInt(LOCATION, postion);
		
		// The cast needs a List implementation that is Serializable, such as ArrayList. No
		// filePath is written here, so pages opened this way come from the list.
		bundle.putSerializable(IMAGELISTLABLE ,(Serializable) imageBeans);
		
		Intent intent = new Intent(activity,ViewPagerActivity.class);
		intent.putExtra("bundle", bundle);
		activity.startActivity(intent);
	}
	
	
	private class SamplePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// filePath takes priority over the list: when it is set there is exactly one page.
			return filePath!=null?1:tempPth.size();
		}
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			String url=null;
			String filename=null;
			if (filePath!=null) {
				url=filePath;
				filename= StringUtil.getRemoteFileName(filePath);
			}else{
				ImageBean imageBean=tempPth.get(position);
				url=imageBean.getImgUrl();
				filename=StringUtil.getRemoteFileName(imageBean.getImgUrl());
			}
			//判断本地是否存储有该图片，直接摘取sd卡图片
			if (FileUtils.isFileExist(filename)) {
				ComUtil.displayImage(photoView, FileUtils.SDPATH+filename);
			}else{
				ComUtil.displayImage(photoView, url);
			}
// Now just add PhotoView to ViewPager and return it
			container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

		    return photoView;

	}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view when the pager discards a page keeps off-screen pages from piling up
		// in the container.
		container.removeView((View) object);
	}

		@Override
		public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the PhotoView itself as the page key, so an identity comparison
		// is enough.
		return view == object;
	}

	}



	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
}
