/*
 * Shows the line items of a parts purchase order under approval, one PartsInfos per item_fitting_1
 * row. Each call inflates a fresh row and fills in name, order purchase price, new purchase price,
 * stock, and a quantity chosen by the type given at construction. It then passes the name view and
 * the position to the base adapter's click helper.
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
 * @Description:配件采购单审批明细
 */
public class ApproveDetailsAdapter extends MyBaseAdapter<PartsInfos> {
    private Context mContext;
    /**
     * Selects the first quantity column: 1 shows the purchase quantity, and any other value shows
     * the received (storage) quantity.
     */
    private int type;

    public ApproveDetailsAdapter(Context context, List list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(getContext(), R.layout.item_fitting_1, null);
        PartsInfos item = getItem(position);
        TextView tv_fitting_name_1 = (TextView) viewCache(view, R.id.tv_fitting_name_1);//配件名称
        TextView tv_fitting_oder_money = (TextView) viewCache(view, R.id.tv_fitting_oder_money);//订单进价
        TextView tv_fitting_new_money = (TextView) viewCache(view, R.id.tv_fitting_new_money);//新进价
        TextView tv_fitting_num_1 = (TextView) viewCache(view, R.id.tv_fitting_num_1);//采购数量 or 实收数量
        TextView tv_fitting_num_2 = (TextView) viewCache(view, R.id.tv_fitting_num_2);//库存数量
        tv_fitting_name_1.setText(item.getName());//配件名称
        tv_fitting_oder_money.setText(item.getPurchase_price());//订单进价
        tv_fitting_new_money.setText(item.getNew_purchase_price());//新进价

        if (type == 1) {
            tv_fitting_num_1.setText(item.getPurchase_quantity());//采购数量
        } else {
            tv_fitting_num_1.setText(item.getStorage_quantity());//实收数量
        }
        // Stock goes through String.valueOf before display, while the other fields are passed to
        // setText as their getters return them.
        tv_fitting_num_2.setText(String.valueOf(item.getStock()));//库存数量

        setOnClickListener(tv_fitting_name_1, position);
        return view;
    }
}
