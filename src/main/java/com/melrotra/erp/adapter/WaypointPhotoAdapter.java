/*
 * Renders each roadshow waypoint picture as a row showing its first saved photo, address, time and
 * description. A divider is shown under every row except the last.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.roadshow.RoadShowPic;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class WaypointPhotoAdapter extends ErpBaseAdapter<RoadShowPic> {
    public WaypointPhotoAdapter(Context mContext, List<RoadShowPic> mList) {
        super(mContext, mList);
    }

    /**
     * These fields are overwritten on every makeView call, so they refer only to the row bound
     * most recently.
     */
    private ImageView iv_image;
    private TextView  tv_address, tv_time, tv_desc,tv_roadshow_more;
    private LinearLayout layout_tip;

    protected View makeView(int position, View convertView, ViewGroup parent) {
        RoadShowPic roadShowLoadDownBean = mList.get(position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_roadshow_waypoint,
                    null);
            }
        View line_h = BaseViewHolder.get(convertView, R.id.line_h);
        iv_image = (ImageView) BaseViewHolder.get(convertView, R.id.iv_image);
        tv_address = (TextView) BaseViewHolder.get(convertView, R.id.tv_roadshow_pic_local);
        tv_time = (TextView) BaseViewHolder.get(convertView, R.id.tv_roadshow_pic_date);
        tv_desc = (TextView) BaseViewHolder.get(convertView, R.id.tv_roadshow_describle);

        // The photo is shown only when the save list is non-empty and its first entry has a URL;
        // otherwise the default head image is used.
        if (HyUtil.isNoEmpty(roadShowLoadDownBean.getPic_save_list())&&HyUtil.isNoEmpty(roadShowLoadDownBean.getPic_save_list().get(0).getUrl())) {
            String picUrl= roadShowLoadDownBean.getPic_save_list().get(0).getUrl();
            ComUtil.displayImage(iv_image, picUrl);
        } else {
            // Any pending load on this recycled view is cancelled before the default image is set.
            ComUtil.cancelImage(iv_image);
            iv_image.setImageResource(R.drawable.def_head);
        }

        tv_address.setText(roadShowLoadDownBean.getPic_address());
        tv_time.setText(roadShowLoadDownBean.getPic_time());
        tv_desc.setText(roadShowLoadDownBean.getDescription());
        // no divider below the last item
        if (position == mList.size() - 1) {
            line_h.setVisibility(View.GONE);
        } else {
            line_h.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
