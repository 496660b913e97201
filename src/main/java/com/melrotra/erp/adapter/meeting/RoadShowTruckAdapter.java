/*
 * Lists vehicles in swipeable rows showing brand, type, category and VIN, with a delete button.
 * Each bind registers the row with the swipe manager and closes open items, then sets the texts
 * and a new click listener. That listener reports the button's id, the row position and the bean
 * to the callback set through setOnClickItemLister.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 选择车辆Adapter
 *
 */
public class RoadShowTruckAdapter extends BaseSwipeAdapter<RoadShowTruckBean> {
    private int type;
    /**
     * Null until setOnClickItemLister is called; delete taps are ignored until then.
     */
    private MettingExecuteAdapter.OnClickItemLister<RoadShowTruckBean> onItemClickListener;

    public RoadShowTruckAdapter(Context mContext, List<RoadShowTruckBean> mList) {
        super(mContext, mList);
    }

    public void setOnClickItemLister(MettingExecuteAdapter.OnClickItemLister<RoadShowTruckBean> onClickItemLister) {
        this.onItemClickListener = onClickItemLister;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.roadshow_truck_item, null);
            // New views are initialized with the swipe manager and recycled ones updated for the
            // new position, both with the base class's isDete flag.
            mItemManger.initialize(convertView, position, isDete);
        } else {
            mItemManger.updateConvertView(convertView, position, isDete);

        }
        mItemManger.closeAllItem();
        TextView tv_brand = BaseViewHolder.get(convertView, R.id.tv_brand);
        TextView tv_cartype = BaseViewHolder.get(convertView, R.id.tv_cartype);
        TextView tv_category = BaseViewHolder.get(convertView, R.id.tv_category);
        TextView tv_vin = BaseViewHolder.get(convertView, R.id.tv_vin);
        final Button btn_dele = BaseViewHolder.get(convertView, R.id.btn_showcar_delete);

        // bean and position are final so the listener below captures this row's values; each bind
        // replaces the listener, so a recycled button reports the row it now shows.
        final RoadShowTruckBean bean = mList.get(position);
        tv_brand.setText(bean.getCar_brand_name());
        tv_cartype.setText(bean.getCar_type_name());
        tv_category.setText(bean.getCar_category_name());
        tv_vin.setText(bean.getVin());


        btn_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(onItemClickListener != null){
                   // The button's own id is passed as viewId so the callback can tell which view
                   // was tapped.
                   onItemClickListener.onItemClick(btn_dele.getId(),position,bean);
               }
            }
        });

        return convertView;
    }

}
