/*
 * Shows the pictures passed in the launch bundle as a swipeable pager of zoomable views, opened at
 * a chosen index. initData depends on vPager having been looked up in initView, so initView must
 * run first. Without the "C_FLAG" list the activity finishes at once and shows nothing.
 */
package com.melrotra.erp.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.adapter.ViewPagerAdapter;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.view.HackyViewPager;
import com.melrotra.erp.view.photo.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {

    private DisplayImageOptions options;
    private List<PictureInfo> datas;
    private int postion;
    private ViewPagerAdapter adapter;
    private List<View> views;
    private HackyViewPager vPager;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.activity_lookphoto;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.pic_view));
        loadingBottonView();
        hideBottomBtn(false, true, true);
        vPager = (HackyViewPager) getView(R.id.hackyviewpager);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        Bundle bundle = getBundle();
        // With no picture list there is nothing to page through, so the screen closes instead of
        // showing an empty pager.
        if (bundle != null && bundle.containsKey("C_FLAG")) {
            datas = (List<PictureInfo>) bundle.getSerializable("C_FLAG");
            // Index of the first page shown. It falls back to 0 when "C_FLAG2" is absent, and it
            // indexes the list after the trailing entry is trimmed.
            postion = bundle.getInt("C_FLAG2", 0);
            options = new DisplayImageOptions.Builder().cacheInMemory(false)
                    .cacheOnDisk(false)
                    .showImageOnLoading(R.drawable.icon_addphoto)
                    .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            views = new ArrayList();
            // 去掉末尾的添加占位项
            if (datas.size() > 0) {
                // For example, four entries whose last has flag -1 become three pages, while a
                // list whose last flag is anything else keeps all its entries.
                if (datas.get(datas.size() - 1).getFlag() == -1) {
                    datas.remove(datas.size() - 1);
                }
            }
            // One view per picture in list order, so page i always shows datas entry i.
            for (PictureInfo pictureInfo : datas) {
                views.add(getPhotoView(pictureInfo.getUrl()));
            }
            adapter = new ViewPagerAdapter(views);
            vPager.setAdapter(adapter);
            vPager.setCurrentItem(postion);
        } else {
            finish();
        }

    }

    @SuppressWarnings("deprecation")
    private View getPhotoView(String path) {
        final PhotoView v = new PhotoView(context);

        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(vlp);
        if (path == null) {
            ComUtil.cancelImage(v);
            v.setImageResource(R.drawable.def_picture);
        }else{
            ComUtil.displayImage(v, path);
        }
        return v;
    }
}
