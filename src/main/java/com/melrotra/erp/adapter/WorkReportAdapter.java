/*
 * Binds each hours record to a work-report row showing its name, fee, three-bag amount and total.
 * Rows are recycled through the inflated layout and BaseViewHolder lookups.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.report.HoursBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class WorkReportAdapter extends ErpBaseAdapter<HoursBean> {
    /**构造函数
     * @param mContext
     * @param mList
     */
    public WorkReportAdapter( Context mContext, List<HoursBean> mList) {
        // The base adapter keeps the context and list, which makeView reads as mContext and mList.
        super(mContext, mList);
    }

    @Override protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.workreport_item, null);
        }
        HoursBean hoursBean = mList.get(position);
        TextView tv_total_expense = (TextView) BaseViewHolder.get(convertView, R.id.tv_total_expense);
        TextView tv_three_bags_total = (TextView) BaseViewHolder.get(convertView, R.id.tv_three_bags_total);
        TextView total = (TextView) BaseViewHolder.get(convertView, R.id.tv_total);
        TextView tv_name = (TextView) BaseViewHolder.get(convertView, R.id.tv_name);

        // Concatenating with an empty string turns each value into its text form before display.
        tv_total_expense.setText(hoursBean.getFee() + "");
        tv_three_bags_total.setText(hoursBean.getThreebag()+"");
        total.setText(hoursBean.getTotal()+"");
        tv_name.setText(hoursBean.getName());
        return convertView;
    }
}
