/*
 * Builds list rows for mortgage loan records from the item_mortgage_list layout, reusing a
 * recycled view when one is given and resolving its name, date and source text fields through
 * BaseViewHolder.
 */
package com.melrotra.erp.adapter.mortgage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.mortgage.MortgageLoanBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class MortgageListAdapter extends ErpBaseAdapter<MortgageLoanBean> {

    /**
     * Menu type passed to the three-argument constructor, which stays 0 when the two-argument
     * constructor is used.
     */
    private int menu_type;

    public MortgageListAdapter(Context mContext, List<MortgageLoanBean> mList) {
        super(mContext, mList);
    }

    public MortgageListAdapter(Context mContext, List<MortgageLoanBean> mList, int menu_type) {
        super(mContext, mList);
        this.menu_type = menu_type;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        MortgageLoanBean mdata = mList.get(position);

        // A layout is inflated only when no recycled view is offered, and the BaseViewHolder
        // lookups below work on either kind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mortgage_list, null);
        }

        TextView tv_mortgage_apply_name = BaseViewHolder.get(convertView, R.id.tv_mortgage_apply_name);
        TextView tv_mortgage_apply_date = BaseViewHolder.get(convertView, R.id.tv_mortgage_apply_date);
        TextView tv_mortgage_from = BaseViewHolder.get(convertView, R.id.tv_mortgage_from);

        return convertView;
    }

}
