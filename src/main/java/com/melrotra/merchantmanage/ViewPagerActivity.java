package com.melrotra.merchantmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.ImageBean;
import com.melrotra.merchantmanage.widgets.HackyViewPager;
import com.melrotra.merchantmanage.widgets.photo.PhotoView;

import java.io.Serializable;
import java.util.List;

public class ViewPagerActivity extends BaseMcActivity {

    /**
     * Bundle keys shared by changePhotoActivity and initView; both sides must use these exact
     * strings.
     */
    private static final String IMAGELISTLABLE = "templist";
    private static final String LOCATION = "postion";
    private HackyViewPager mViewPager;
    private DisplayImageOptions options;

    private List<ImageBean> tempPth;
    private int postion;
    private String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookphoto);

        initView();
    }

    public void initView() {
        setTitle("查看图片");
        mViewPager = (HackyViewPager) findViewById(R.id.hackyviewpager);
        mViewPager.setBackgroundColor(Color.BLACK);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        tempPth = (List<ImageBean>) bundle.getSerializable(IMAGELISTLABLE);
        // 去掉末尾的"添加"占位项
        if (tempPth != null && !tempPth.isEmpty()
                && tempPth.get(tempPth.size() - 1).getImgUrl().equals("添加")) {
            // Removing only the last element leaves every earlier index unchanged, so the passed
            // start position still points at the same image.
            tempPth.remove(tempPth.size() - 1);
        }
        postion = bundle.getInt(LOCATION);

        mViewPager.setAdapter(new SamplePagerAdapter());
        // Set after setAdapter because ViewPager ignores a current item while it has no adapter.
        mViewPager.setCurrentItem(postion);
        // Turns off memory and disk caching, decodes to RGB_565 and applies EXIF orientation;
        // icon_addphoto shows while a page loads.
        options = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisk(false).showImageOnLoading(R.drawable.icon_addphoto)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * The cast to Serializable throws ClassCastException if the list's class is not serializable;
     * an ArrayList works.
     */
    public static void changePhotoActivity(Activity activity,
                                           List<ImageBean> imageBeans, int postion) {
        Bundle bundle = new Bundle();
        bundle.putInt(LOCATION, postion);
        bundle.putSerializable(IMAGELISTLABLE,
                (Serializable) imageBeans);
        Intent intent = new Intent(activity, ViewPagerActivity.class);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // With filePath null, there is one page per remaining ImageBean.
            return filePath != null ? 1 : tempPth.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A fresh PhotoView per page; destroyItem removes it again, and isViewFromObject
            // matches because the view itself is the page key.
            PhotoView photoView = new PhotoView(ViewPagerActivity.this);
            photoView.enable();
            ImageBean imageBean = tempPth.get(position);
            ImageLoader.getInstance().displayImage("file:///" + imageBean.getImgUrl(),
                    photoView, options);
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoader.getInstance().clearMemoryCache();
    }
}
