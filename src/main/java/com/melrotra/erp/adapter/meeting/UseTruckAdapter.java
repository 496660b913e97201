/*
 * Renders swipeable rows of vehicle use entries, each showing a car type and, unless the type is
 * the "无" marker, the licence plate in upper case. Row state is handed to the inherited item
 * manager with the isDete flag, for both fresh and recycled views. Taps on a row's delete button
 * are passed out through the registered item listener.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.ui.R;

import java.util.List;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class UseTruckAdapter extends BaseSwipeAdapter<UseCarBean> {

    // Null until setOnClickItemLister is called, and delete taps do nothing while it stays null.
    private MettingExecuteAdapter.OnClickItemLister<UseCarBean> onItemClickListener;

    public UseTruckAdapter(Context mContext, List<UseCarBean> mList) {
        super(mContext, mList);
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnClickItemLister(MettingExecuteAdapter.OnClickItemLister<UseCarBean> itemLister) {
        this.onItemClickListener = itemLister;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.usetruck_item, null);
            // A fresh view is initialized and a recycled one is updated, so the manager works with
            // the position the view now shows.
            mItemManger.initialize(convertView, position, isDete);
        } else {
            mItemManger.updateConvertView(convertView, position, isDete);
        }

        mItemManger.closeAllItem();

        final Button btn_usecar_delete = (Button) BaseViewHolder.get(convertView, R.id.btn_usecar_delete);
        TextView tv_usecar = (TextView) BaseViewHolder.get(convertView, R.id.tv_usecar);
        TextView tv_licenseplate = (TextView) BaseViewHolder.get(convertView, R.id.tv_licenseplate);

        final UseCarBean bean = mList.get(position);

        tv_usecar.setText(bean.getCarType());
        // The plate is read only when the type differs from the marker. For the marker the plate
        // text is cleared, so a recycled row keeps no plate from an earlier entry.
        if (!bean.getCarType().equals("无")) {
            tv_licenseplate.setText(bean.getLicense_plate().toUpperCase());
        } else {
            tv_licenseplate.setText("");
        }

        btn_usecar_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (onItemClickListener != null) {
                    // The button id lets one listener tell this action apart from others, and the
                    // position and bean are the ones captured when this row was bound.
                    onItemClickListener.onItemClick(btn_usecar_delete.getId(), position, bean);
                }
            }
        });

        return convertView;
    }

}
