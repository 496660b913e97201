/*
 * Shows fitting sales figures per category: name, cost, quantity sold, received amount and gross
 * profit. makeView inflates fittingsell_item when no row is recycled, then writes the
 * FittingSellBean values into five text views, turning each number into text.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.report.FittingSellBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 配件销售
 *
 *
 */
public class FittingSellAdapter extends ErpBaseAdapter<FittingSellBean> {

    public FittingSellAdapter(Context mContext, List<FittingSellBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.fittingsell_item, null);
        }
        FittingSellBean fittingSellBean = mList.get(position);
        TextView tv_type = BaseViewHolder.get(convertView, R.id.tv_type);
        TextView tv_cost = BaseViewHolder.get(convertView, R.id.tv_cost);
        TextView tv_num = BaseViewHolder.get(convertView, R.id.tv_num);
        TextView tv_real_amount = BaseViewHolder.get(convertView, R.id.tv_real_amount);
        TextView tv_maoli = BaseViewHolder.get(convertView, R.id.tv_maoli);
        tv_type.setText(fittingSellBean.getSortName());
        // Concatenating with an empty string renders the number as text, so a cost of 12.5 shows
        // as "12.5". An int value, such as a sales count of 3, would otherwise go to setText(int),
        // which treats it as a string resource id.
        tv_cost.setText(fittingSellBean.getCosts() + "");
        tv_num.setText(fittingSellBean.getSalesNum() + "");
        tv_real_amount.setText(fittingSellBean.getAccountAmount() + "");
        tv_maoli.setText(fittingSellBean.getGrossProfit() + "");
        return convertView;
    }
}
