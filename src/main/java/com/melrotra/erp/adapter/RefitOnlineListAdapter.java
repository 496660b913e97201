/*
 * Fills one list row per online refit entity, showing the engine model, the announcement model and
 * the manufacturer number. The two model fields come from the entity's nested car info, while the
 * manufacturer number is read straight from the entity.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.entity.RefitOnlineEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 描述：汽车线上改装列表视图
 */
public class RefitOnlineListAdapter extends ErpBaseAdapter<RefitOnlineEntity> {

    public RefitOnlineListAdapter(Context mContext, List<RefitOnlineEntity> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
             convertView = mInflater.inflate(R.layout.refitonline_list_item, null);
        }

        RefitOnlineEntity entity = mList.get(position);

        TextView tv_engine_model = BaseViewHolder.get(convertView, R.id .tv_engine_model);//发动机型号
        TextView tv_announcement_model = BaseViewHolder.get(convertView, R.id .tv_announcement_model);//公告型号
        TextView tv_factorynum = BaseViewHolder.get(convertView, R.id .tv_factorynum);//车辆VIN码

        // Car info may be null. The two model fields are then cleared, so a recycled row
        // does not keep the previous row's models.
        CarBean carBean = entity.getCarInfo();
        if (carBean != null){
            tv_announcement_model.setText(carBean.getAnnouncementModel());
            tv_engine_model.setText(carBean.getEngineModel());
        } else {
            tv_announcement_model.setText("");
            tv_engine_model.setText("");
        }

        // Read from the entity itself rather than the car info, so it is shown even when the car
        // info is null.
        tv_factorynum.setText(entity.getManufacturerNum());

        return convertView;
    }
}
