/*
 * Lists fee lines from FeeInfo items: each row shows the insurance name, amount and fee of the
 * item at its position. The row reuses the recycled view when there is one and inflates
 * item_budget otherwise, and finds its child views through viewCache.
 */
package com.melrotra.erp.adapter.budget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.budget.FeeInfo;
import com.melrotra.erp.ui.R;

import java.util.List;

public class BudgetAdapter extends MyBaseAdapter<FeeInfo> {

    public BudgetAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps its inflated layout; only the three texts below are rewritten.
            convertView = View.inflate(getContext(), R.layout.item_budget, null);
        }
        FeeInfo item = getItem(position);
        TextView tvName = (TextView) viewCache(convertView, R.id.item_tvName);
        TextView tvCoat = (TextView) viewCache(convertView, R.id.item_tvCoat);
        TextView tvFee = (TextView) viewCache(convertView, R.id.item_tvFee);
        tvName.setText(item.getInsurance_name());
        tvCoat.setText(item.getInsurance_amount());
        tvFee.setText(item.getInsurance_fee());
        return convertView;
    }
}
