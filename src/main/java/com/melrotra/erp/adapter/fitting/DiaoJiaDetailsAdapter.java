/*
 * Shows the parts of a price-adjustment approval, one PartsInfos per item_fitting_3 row, with each
 * old price beside its new one for purchase, wholesale and retail. A recycled row is reused when
 * one is offered. Every text view is overwritten on each bind, so values from an earlier position
 * cannot remain on screen.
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
 * @Description:调价审批单
 */

public class DiaoJiaDetailsAdapter extends MyBaseAdapter<PartsInfos> {

    private Context mContext;

    public DiaoJiaDetailsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_fitting_3, null);
        }
        TextView tv_fitting_name = (TextView) viewCache(convertView, R.id.tv_fitting_name);//配件名称
        TextView tv_fitting_oder_caigou = (TextView) viewCache(convertView, R.id.tv_fitting_oder_caigou);//调价采购价
        TextView tv_fitting_new_caigou = (TextView) viewCache(convertView, R.id.tv_fitting_new_caigou);//新采购价
        TextView tv_fitting_oder_pfa = (TextView) viewCache(convertView, R.id.tv_fitting_oder_pfa);//调价批发价
        TextView tv_fitting_new_pfa = (TextView) viewCache(convertView, R.id.tv_fitting_new_pfa);//新批发价
        TextView tv_fitting_oder_linshou = (TextView) viewCache(convertView, R.id.tv_fitting_oder_linshou);//调价零售价
        TextView tv_fitting_new_linshou = (TextView) viewCache(convertView, R.id.tv_fitting_new_linshou);//新零售价
        // Old values come from the getOld_* getters and new ones from the plain price getters. For
        // example, a purchase price raised from 10 to 12 shows 10 in the adjusted column and 12 in
        // the new column.
        PartsInfos item = getItem(position);
        tv_fitting_name.setText(item.getName());
        tv_fitting_oder_caigou.setText(item.getOld_purchase_price());//调价采购价
        tv_fitting_new_caigou.setText(item.getPurchase_price());//新采购价
        tv_fitting_oder_pfa.setText(item.getOld_wholesale_price());//调价批发价
        tv_fitting_new_pfa.setText(item.getWholesale_price());//新批发价
        tv_fitting_oder_linshou.setText(item.getOld_retail_price());//调价零售价
        tv_fitting_new_linshou.setText(item.getRetail_price());//新零售价
        // Only the name view gets the base adapter's position-bound click handling.
        setOnClickListener(tv_fitting_name, position);

        return convertView;
    }
}
