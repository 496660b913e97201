/*
 * Binds clearing-and-receiving list entries to rows of the shared item_annually_list layout inside
 * a swipe-capable list. A row view is inflated only when the list passes in no recycled one. The
 * three text views are looked up through BaseViewHolder.get and filled from the item at that
 * position.
 */
package com.melrotra.erp.adapter.clearingreceiving;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.clearingreceiving.ClearingReceivingListBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.DateUtil;

import java.util.List;

/**
 * @Description:清账收款管理列表adapter
 */

public class ClearingReceivingListAdapter extends BaseSwipeAdapter<ClearingReceivingListBean> {

    private Context mContext;


    public ClearingReceivingListAdapter(Context context, List<ClearingReceivingListBean> mList) {
        super(context, mList);
        mContext = context;
    }


    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_annually_list, null);
        }
        ClearingReceivingListBean itemBean = getItem(position);
        TextView tv_annually_apply_name = BaseViewHolder.get(convertView, R.id.tv_annually_apply_name);//服务专员
        TextView tv_annually_expertstart = BaseViewHolder.get(convertView, R.id.tv_annually_expertstart);//预计出发时间
        TextView tv_annually_orderfrom = BaseViewHolder.get(convertView, R.id.tv_annually_orderfrom);//订单来源
        tv_annually_apply_name.setText(itemBean.getName());//服务专员
        // The time field gets the device's current time at bind time, formatted as yyyy-MM-dd
        // HH:mm:ss, rather than a value from the item. It therefore changes whenever the row is
        // rebound.
        tv_annually_expertstart.setText(DateUtil.DateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));//预计出发时间
        tv_annually_orderfrom.setText(itemBean.getFrom());//订单来源

        return convertView;
    }
}
