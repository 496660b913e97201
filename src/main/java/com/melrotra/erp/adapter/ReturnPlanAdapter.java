/*
 * Binds rows of a repayment plan list, each with an installment label, a repayment date and an
 * amount.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 描述:还款计划的适配器
 */
public class ReturnPlanAdapter extends ErpBaseAdapter<String> {

    public ReturnPlanAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_returnplan,null);

        //●●●●●●●●●● 控件 ●●●●●●●●●●
        TextView tv_loan_installment  =  BaseViewHolder.get(convertView,R.id.tv_loan_installment);
        TextView tv_returndate =  BaseViewHolder.get(convertView,R.id.tv_returndate);
        TextView tv_returnmoney =  BaseViewHolder.get(convertView,R.id.tv_returnmoney);

        //●●●●●●●●●● 对控件赋值 ●●●●●●●●●●
        tv_loan_installment.setText("20期");
        tv_returndate.setText("2016-10-10");
        tv_returnmoney.setText("50000.0元");

        return convertView;
    }
}
