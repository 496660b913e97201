/*
 * Binds Event records to item_penaltypoints rows, showing each event's matter, time, marking and
 * punish money in four text views.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.Event;
import com.melrotra.erp.ui.R;

import java.util.List;

public class PenaltyPointsAdapter extends ErpBaseAdapter<Event> {

    public PenaltyPointsAdapter(Context mContext, List<Event> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        // Only a null row is inflated. A reused row has all four texts overwritten below, so no
        // earlier event's values remain.
        if(convertView == null){
            convertView = View.inflate(mContext,R.layout.item_penaltypoints,null);
        }

        Event event = mList.get(position);
        TextView tv_matter = BaseViewHolder.get(convertView, R.id.tv_matter);
        TextView tv_time = BaseViewHolder.get(convertView, R.id.tv_time);
        TextView tv_marking = BaseViewHolder.get(convertView, R.id.tv_marking);
        TextView tv_punish_money = BaseViewHolder.get(convertView, R.id.tv_punish_money);

        tv_matter.setText(event.getMatter());
        tv_time.setText(event.getTime());
        tv_marking.setText(event.getMarking());
        tv_punish_money.setText(event.getPunishMoney());
        return convertView;
    }
}
