/*
 * Fills a grid of picture cells from PictureInfo items, loading each item's URL into the cell
 * image with ComUtil and hiding the cell title. An optional item width turns every cell into a
 * square of that size.
 */
package com.melrotra.erp.adapter.outrepair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;

import java.util.List;

public class RepairPicAdapter extends MyBaseAdapter<PictureInfo> {

    /**
     * Side length for each cell. It is 0 when the two-argument constructor is used, and then the
     * layout keeps its own size.
     */
    private int itemWidth;

    public RepairPicAdapter(Context context, List<PictureInfo> datas) {
        this(context, datas, 0);
    }

    public RepairPicAdapter(Context context, List<PictureInfo> datas, int itemWidth) {
        super(context, datas);
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PictureInfo item = getItem(position);

        if (v == null) {
            v = inflate(R.layout.item_meeting_picture);
        }

        ImageView imgPicture = viewCache(v, R.id.meeting_picture_i_imgPicture);
        FrameLayout flyPicture = viewCache(v, R.id.meeting_picture_i_flyPicture);
        // With itemWidth 200, for example, both the width and height layout params become 200, so
        // the cell is square. A value of 0 or below skips this step.
        if (itemWidth > 0) {
            flyPicture.getLayoutParams().width = itemWidth;
            flyPicture.getLayoutParams().height = itemWidth;
        }

        TextView txtTitle = viewCache(v, R.id.meeting_picture_i_txtTitle);
        txtTitle.setVisibility(View.GONE);

        ComUtil.displayImage(imgPicture, item.getUrl());
        return v;
    }
}
