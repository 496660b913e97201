/*
 * Fills a grid of repair photo cells from PicRepair items, each with its title and either the
 * photo at its path or a placeholder when the path is empty. The isEdit flag, set at construction
 * or by refresh, picks that placeholder: an add-photo icon in edit mode and a default picture
 * otherwise. An optional item width makes each cell a square with that side.
 */
package com.melrotra.erp.adapter.outrepair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.outrepair.PicRepair;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class RepairPictureAdapter extends MyBaseAdapter<PicRepair> {

    private int itemWidth;
    private DisplayImageOptions options;
    /**
     * False unless the four-argument constructor or refresh sets it.
     */
    private boolean isEdit;

    public RepairPictureAdapter(Context context, List<PicRepair> datas) {
        this(context, datas, 0);
    }

    public RepairPictureAdapter(Context context, List<PicRepair> datas, int itemWidth) {
        this(context, datas, itemWidth, false);
    }

    public RepairPictureAdapter(Context context, List<PicRepair> datas,
            int itemWidth, boolean isEdit) {
        super(context, datas);
        this.itemWidth = itemWidth;
        this.isEdit = isEdit;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    public void refresh(List<PicRepair> datas, boolean isEdit) {
        // Set before the base refresh, so rows drawn afterwards already use the placeholder for
        // the new mode.
        this.isEdit = isEdit;
        super.refresh(datas);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PicRepair item = getItem(position);

        if (v == null) {
            v = inflate(R.layout.item_meeting_picture);
        }

        ImageView imgPicture = viewCache(v, R.id.meeting_picture_i_imgPicture);
        FrameLayout flyPicture = viewCache(v, R.id.meeting_picture_i_flyPicture);
        // A width of 0, the default from the shorter constructors, leaves the cell at its layout
        // size.
        if (itemWidth > 0) {
            flyPicture.getLayoutParams().width = itemWidth;
            flyPicture.getLayoutParams().height = itemWidth;
        }

        TextView txtTitle = viewCache(v, R.id.meeting_picture_i_txtTitle);
        txtTitle.setText(item.getTitle());

        if (HyUtil.isEmpty(item.getPath())) {
            // Any image request still tied to this reused view is cancelled before the placeholder
            // is set, so the cell shows the placeholder for this item.
            ComUtil.cancelImage(imgPicture);
            imgPicture.setImageResource(getDefaultPicture(isEdit));
        } else {
            ComUtil.displayImage(imgPicture, item.getPath());
        }
        return v;
    }

    private int getDefaultPicture(boolean isEdit) {
        return isEdit ? R.drawable.icon_addphoto : R.drawable.def_picture;
    }
}
