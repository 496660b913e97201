/*
 * Binds road show application records to rows from roadshowcheck_item, showing the current person,
 * the planned departure time and a flow image chosen from the check status through
 * ErpUtils.getBitmapByStatus.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

public class RoadShowCheckAdapter extends ErpBaseAdapter<RoadShowApplyListBean> {

    private int type;

    public RoadShowCheckAdapter(Context mContext, List<RoadShowApplyListBean> mList) {
        super(mContext, mList);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        RoadShowApplyListBean roadShowApplyListBean = mList.get(position);
        if (convertView == null) {
            // A row is inflated only when none is offered for reuse; reused rows have all three
            // fields overwritten, so no value from a previous record remains.
            convertView = View.inflate(mContext, R.layout.roadshowcheck_item, null);
        }

        TextView tv_name = BaseViewHolder.get(convertView, R.id.tv_name);
        TextView tv_start_time = BaseViewHolder.get(convertView, R.id.tv_start_time);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);

        tv_name.setText(roadShowApplyListBean.getOperate_person_name_1());// 当前人
        tv_start_time.setText(roadShowApplyListBean.getPlan_set_off_time());// 下个时间节点

        // The status string goes straight to getBitmapByStatus, and the drawable id it returns
        // becomes the row's flow image.
        iv_complay.setImageResource(ErpUtils.getBitmapByStatus(roadShowApplyListBean.getCheck_status()));

        return convertView;
    }
}
