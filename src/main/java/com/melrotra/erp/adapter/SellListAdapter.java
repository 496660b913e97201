/*
 * Binds sales trip records into plain list rows that show the first operator's name, the departure
 * time and the destination. setApproveSale switches between two display modes. In approval mode
 * the row shows a right arrow and sets the start-time label text. Otherwise the row shows a status
 * image chosen from the record's execution flag.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.SellBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class SellListAdapter extends ErpBaseAdapter<SellBean> {

    /**
     * Defaults to false, so the status-icon mode is used until setApproveSale(true) is called.
     */
    private boolean isApproveSale = false;

    public SellListAdapter(Context mContext, List<SellBean> mList) {
        super(mContext, mList);
    }

    public void setApproveSale(boolean approveSale) {
        isApproveSale = approveSale;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated; recycled rows reuse their views, which
            // BaseViewHolder.get looks up by id.
            convertView = mInflater.inflate(R.layout.selllist_item, null);
        }
        TextView tv_name = BaseViewHolder.get(convertView, R.id.tv_name);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        TextView tv_start_time = BaseViewHolder.get(convertView, R.id.tv_start_time);
        TextView tv_address = BaseViewHolder.get(convertView, R.id.tv_address);
        ImageView iv_right_arrow = BaseViewHolder.get(convertView, R.id.iv_right_arrow);
        SellBean bean = mList.get(position);
        tv_name.setText(bean.getOperatePersonName_1());
        tv_start_time.setText(bean.getGooffTime());
        tv_address.setText(bean.getDestination());
        // Each branch sets the visibility of both the arrow and the icon, so a recycled row never
        // keeps the other mode's state.
        if (isApproveSale) {
            iv_right_arrow.setVisibility(View.VISIBLE);
            iv_complay.setVisibility(View.GONE);
            TextView tv_start_time_label = BaseViewHolder.get(convertView, R.id.tv_start_time_lable);
            tv_start_time_label.setText("预计出发时间");
        } else {
            iv_right_arrow.setVisibility(View.GONE);
            iv_complay.setVisibility(View.VISIBLE);
            // The flag picks the icon: 0 gives the running icon, 2 the ended icon, and any other
            // value, such as 1 or -1, the not-started icon.
            if (bean.getIsExecuted() == 0) {
                iv_complay.setImageResource(R.drawable.icon_salerunning);
            } else if (bean.getIsExecuted() == 2) {
                iv_complay.setImageResource(R.drawable.icon_endsale);
            } else {
                iv_complay.setImageResource(R.drawable.icon_unstart_sale);
            }
        }
        return convertView;
    }
}
