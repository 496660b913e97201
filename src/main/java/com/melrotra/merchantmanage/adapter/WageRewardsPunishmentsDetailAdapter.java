/*
 * Fills a wage_rewards_punishments_item row with the reason, amount and date of one
 * WageRewardsPunishmentsDetailBean. It relies on the mInflater and mList fields and on the
 * getViewById helper of the base adapter. Views are looked up again on every call, and a recycled
 * row is simply rewritten.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.bean.WageRewardsPunishmentsDetailBean;

import java.util.List;

/**
 * 奖惩明细
 */
public class WageRewardsPunishmentsDetailAdapter extends MmsBaseAdapter<WageRewardsPunishmentsDetailBean> {

    public WageRewardsPunishmentsDetailAdapter(Context context, List<WageRewardsPunishmentsDetailBean> mList) {
        super(context, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout parameters from the XML are
            // not applied against the list.
            convertView = mInflater.inflate(R.layout.wage_rewards_punishments_item, null);
        }
        TextView tv_reason = getViewById(convertView, R.id.tv_reason);
        TextView tv_money = getViewById(convertView, R.id.tv_money);
        TextView tv_date = getViewById(convertView, R.id.tv_date);

        // mList is the base-class list filled by the constructor; position must be a valid index
        // into it.
        WageRewardsPunishmentsDetailBean bean = mList.get(position);
        tv_reason.setText(bean.getReason());
        // Appending "" makes the amount a String before display.
        tv_money.setText(bean.getMoney() + "");
        tv_date.setText(bean.getDate());
        return convertView;
    }
}
