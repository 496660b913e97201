/*
 * Shows the lines of ad hoc parts stock-in and stock-out approvals, one PartsInfos per
 * item_fitting_2 row: name, average purchase price as cost, profit/loss quantity and profit/loss
 * amount. Recycled rows are reused, and all four text views are rewritten on each bind, so no
 * stale values carry over.
 */
package com.melrotra.erp.adapter.fitting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.parts.PartsInfos;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * @Description:配件随意入库 & 配件随意出库 审批明细
 */

public class SuiYiDetailsAdapter extends MyBaseAdapter<PartsInfos> {

    private Context mContext;

    public SuiYiDetailsAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_fitting_2, null);
        }
        PartsInfos item = getItem(position);
        TextView tv_fitting_name_1 = (TextView) viewCache(convertView, R.id.tv_fitting_name_1);//配件名称
        TextView tv_fitting_money = (TextView) viewCache(convertView, R.id.tv_fitting_money);//成本价
        TextView tv_fitting_sunyi_num = (TextView) viewCache(convertView, R.id.tv_fitting_sunyi_num);//损益数量
        TextView tv_fitting_sunyi_money = (TextView) viewCache(convertView, R.id.tv_fitting_sunyi_money);//损益金额
        tv_fitting_name_1.setText(item.getName());
        tv_fitting_money.setText(item.getAvg_purchase_price());
        // The same quantity getter serves both the stock-in and the stock-out case; the row does
        // not tell them apart.
        tv_fitting_sunyi_num.setText(item.getProfit_loss_quantity());//损益数量 or 出库数量
        tv_fitting_sunyi_money.setText(item.getProfit_loss_money());//损益金额

        setOnClickListener(tv_fitting_name_1, position);

        return convertView;
    }
}
