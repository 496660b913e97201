/*
 * Feeds a grid of images from ImageBean URLs, where the last cell can act as an add button.
 * makeView takes a file name from each URL. The last position shows a fixed local drawable when
 * that name matches the add label, and every other cell loads its URL with a placeholder.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.StringUtil;

import java.util.List;

/**
 * 图片适配器
 * 
 * 
 */
public class GvImageAdapter extends ErpBaseAdapter<ImageBean> {

    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false)
            .considerExifParams(true).build();

    public GvImageAdapter(Context mContext, List<ImageBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.gv_image_item, null);
        }
        ImageBean imageBean = mList.get(position);
        String imageUrl = imageBean.getImgUrl();
        ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);
        // The name must not be null, since equals is called on it below. Both tests must pass for
        // the local drawable: position 2 of a three-item list is last, but a real photo there
        // still loads from its URL.
        String imageName = StringUtil.getRemoteFileName(imageUrl);
        // 最后一项为"添加"按钮时显示本地图片
        if (mList.size() - 1 == position
                && imageName.equals("\u6dfb\u52a0"))
            ComUtil.displayImage(iv_image, "drawable://2130837654");
        else
            ComUtil.display(iv_image, imageUrl, R.drawable.icon_bandgroundphoto);
        return convertView;
    }
}
