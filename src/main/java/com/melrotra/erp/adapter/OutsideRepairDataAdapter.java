/*
 * Binds OutsideRepairDataBean items to item_outside_repair rows, copying the serial, the value
 * from getThree and the project name into three text views.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.OutsideRepairDataBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class OutsideRepairDataAdapter  extends ErpBaseAdapter<OutsideRepairDataBean> {
    public OutsideRepairDataAdapter(Context mContext, List<OutsideRepairDataBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View view, ViewGroup viewGroup) {
        // Only a null view is inflated. A recycled one is reused, and all three texts are reset
        // below, so no value carries over from an earlier row.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_outside_repair, null);
        }
        OutsideRepairDataBean outsideRepairDataBean = mList.get(position);
        TextView tv_outside_serial = BaseViewHolder.get(view,R.id.tv_outside_serial);
        TextView tv_outside_three = BaseViewHolder.get(view,R.id.tv_outside_three);
        TextView tv_outside_project = BaseViewHolder.get(view,R.id.tv_outside_project);
        tv_outside_serial.setText(outsideRepairDataBean.getSerial());
        tv_outside_three.setText(outsideRepairDataBean.getThree());
        tv_outside_project.setText(outsideRepairDataBean.getProjectName());
        return view;
    }
}
