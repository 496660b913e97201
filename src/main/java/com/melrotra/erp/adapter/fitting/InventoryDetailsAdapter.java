/*
 * Shows the lines of a parts stock-count approval in item_inventory rows: part name, recorded
 * stock, counted quantity and the count difference supplied by the item. A new row is inflated on
 * every call.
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
 * @Description:配件盘点单审批明细
 */

public class InventoryDetailsAdapter extends MyBaseAdapter<PartsInfos> {

    private Context mContext;

    public InventoryDetailsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(getContext(), R.layout.item_inventory, null);
        PartsInfos item = getItem(position);
        TextView tvDifferent = (TextView) viewCache(view, R.id.item_tvDifferent);//盘点差异
        TextView tvName = (TextView) viewCache(view, R.id.item_tvName);//配件名称
        TextView tvOrderMoney = (TextView) viewCache(view, R.id.item_tvOrderMoney);//平均成本价
        // The average cost column is hidden on every row. The average purchase price set into it
        // below stays invisible unless this visibility is changed.
        tvOrderMoney.setVisibility(View.GONE);
        TextView tvStoreNumbers = (TextView) viewCache(view, R.id.item_tvStoreNumbers);//库存数量
        TextView tvTrueNumbers = (TextView) viewCache(view, R.id.item_tvTrueNumbers);//盘点数量
        tvDifferent.setText(item.getDiff_quantity());
        tvName.setText(item.getName());
        tvOrderMoney.setText(item.getAvg_purchase_price());
        tvStoreNumbers.setText(String.valueOf(item.getStock()));
        tvTrueNumbers.setText(item.getInventory_quantity());

        // Clicks are wired on the name view only, tied to this row's position.
        setOnClickListener(tvName, position);

        return view;
    }
}
