/*
 * Shows customers in a recovery list, one row per ClearCustomer. Each row holds the name, the
 * first phone number, and the time, place and line distance of the customer's scene image, plus a
 * thumbnail loaded from the scene image names. The whole list can be swapped with refresh, after
 * which notifyDataSetChanged rebuilds the bound rows.
 */
package com.melrotra.erp.adapter.outclear;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.liquidate.ClearCustomer;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;

import java.util.List;

public class ClearCustomerAdapter extends ErpBaseAdapter<ClearCustomer> {

    private Context mContext;

    public ClearCustomerAdapter(Context mContext, List<ClearCustomer> mList) {
        super(mContext, mList);
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference instead of copying the items, so any later change the caller
     * makes to the passed list shows up at the next redraw.
     */
    public void refresh(List<ClearCustomer> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        ClearCustomer clearCustomer = mList.get(position);

        if (convertView == null) {
            // Reuses the recovery row layout. The title label is set below on every bind, so it
            // also holds for recycled views.
            convertView = mInflater.inflate(R.layout.item_recovery_start, null);
        }

        TextView tv_recovery_customer_name = BaseViewHolder.get(convertView, R.id.tv_recovery_customer_name);
        TextView tv_recovery_customer_phone = BaseViewHolder.get(convertView, R.id.tv_recovery_customer_phone);
        TextView tv_recovery_customer_date = BaseViewHolder.get(convertView, R.id.tv_recovery_customer_date);
        TextView tv_recovery_customer_distance = BaseViewHolder.get(convertView, R.id.tv_recovery_customer_distance);
        TextView tv_recovery_customer_adress = BaseViewHolder.get(convertView, R.id.tv_recovery_customer_adress);
        TextView start_txtTitle = BaseViewHolder.get(convertView, R.id.start_txtTitle);
        ImageView iv_image = BaseViewHolder.get(convertView, R.id.iv_image);

        // Fixed label text, written on each bind because the row layout is shared.
        start_txtTitle.setText("清收时间:");
        tv_recovery_customer_name.setText(clearCustomer.getCustomer_name());
        tv_recovery_customer_phone.setText(clearCustomer.getPhone1());
        tv_recovery_customer_date.setText(clearCustomer.getScene_img_create_time());
        tv_recovery_customer_distance.setText(clearCustomer.getScene_img_line_distance());
        tv_recovery_customer_adress.setText(clearCustomer.getScene_img_create_place());

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.def_picture).showImageOnFail(R.drawable.def_picture)
                .showImageForEmptyUri(R.drawable.def_picture).build();
        // The thumbnail is fetched through ComUtil using the scene image name string.
        ComUtil.displayImage(iv_image, clearCustomer.getScene_img_names());
        return convertView;
    }

}
