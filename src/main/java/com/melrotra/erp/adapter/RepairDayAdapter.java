/*
 * Shows one row per period in the weekly or monthly business report: the period label followed by
 * the total, fee, three-bag and preferential figures. Each number is turned into text before
 * display.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.report.BusinessDailyBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 描述:单品报表-周月列表
 */
public class RepairDayAdapter extends ErpBaseAdapter<BusinessDailyBean> {
    public RepairDayAdapter(Context mContext, List<BusinessDailyBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.repairday_item, null);

        // 根据position取出相应的报表数据
        BusinessDailyBean bean = mList.get(position);

        TextView tv_date = BaseViewHolder.get(convertView, R.id.tv_date);//日期
        TextView tv_total = BaseViewHolder.get(convertView, R.id.tv_total);//总计
        TextView tv_fee = BaseViewHolder.get(convertView, R.id.tv_fee);//费用类
        TextView tv_threbag = BaseViewHolder.get(convertView, R.id.tv_threbag);//三大包
        TextView tv_preferential = BaseViewHolder.get(convertView, R.id.tv_preferential);//优惠券类

        // The bean's name is shown in the date column, because the weekly and monthly rows reuse
        // the same bean type as the daily report.
        tv_date.setText(bean.getName());
        // Prefixing an empty string makes text for setText, which would otherwise treat a bare int
        // as a string resource id.
        tv_total.setText("" + bean.getTotal());
        tv_fee.setText("" + bean.getFee());
        tv_threbag.setText("" + bean.getThreeBag());
        tv_preferential.setText("" + bean.getPreferential());

        return convertView;
    }

}
