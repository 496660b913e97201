/*
 * Lists the deal history of a clear record: each row reuses or inflates item_clear and fills four
 * text views from the DealList item at its position.
 */
package com.melrotra.erp.adapter.clear;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.clear.DealList;
import com.melrotra.erp.ui.R;

import java.util.List;

public class ClearAdapter extends MyBaseAdapter<DealList> {

    private Context mContext;

    public ClearAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_clear, null);
        }
        DealList item = getItem(position);
        TextView tv_fitting_name_1 = viewCache(convertView, R.id.tv_fitting_name_1);
        TextView tv_fitting_money = viewCache(convertView, R.id.tv_fitting_money);
        TextView tv_fitting_sunyi_num = viewCache(convertView, R.id.tv_fitting_sunyi_num);
        TextView tv_fitting_sunyi_money = viewCache(convertView, R.id.tv_fitting_sunyi_money);

        // The view ids do not match the data they show. name_1 shows the deal status, money the
        // handler, sunyi_num the date and sunyi_money the remark.
        tv_fitting_name_1.setText(item.getDeal_status());
        tv_fitting_money.setText(item.getHandle_person_name());
        tv_fitting_sunyi_num.setText(item.getDeal_date());
        tv_fitting_sunyi_money.setText(item.getRemark());
        return convertView;
    }

}
