/*
 * Shows one row per product in the daily business report: the product name followed by the total,
 * fee, three-bag and preferential figures. Each number is turned into text before it is displayed.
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
 * 描述:单品报表-产品报表日报
 */
public class RepairDailyAdapter extends ErpBaseAdapter<BusinessDailyBean> {
    public RepairDailyAdapter(Context mContext, List<BusinessDailyBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.repairdaily_item, null);

        // 根据position取出相应的报表数据
        BusinessDailyBean bean = mList.get(position);

        TextView tv_name = BaseViewHolder.get(convertView,R.id .tv_name);//产品名称
        TextView tv_total = BaseViewHolder.get(convertView,R.id .tv_total);//总计
        TextView tv_fee = BaseViewHolder.get(convertView,R.id .tv_fee);//费用类
        TextView tv_threbag = BaseViewHolder.get(convertView,R.id .tv_threbag);//三大包
        TextView tv_preferential = BaseViewHolder.get(convertView,R.id .tv_preferential);//优惠券类

        tv_name.setText(bean.getName() );
        // Prefixing an empty string yields text for setText. If the getter returned a bare int,
        // setText would instead look that value up as a string resource id. Example: a total of 12
        // shows as 12.
        tv_total.setText("" + bean.getTotal());
        tv_fee.setText("" + bean.getFee());
        tv_threbag.setText("" + bean.getThreeBag());
        tv_preferential.setText("" + bean.getPreferential());

        return convertView;
    }
}
