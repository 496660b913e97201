/*
 * Shows each ParticipantBean's name in a plain TextView, one per grid cell. The list is held by
 * reference, and no styling beyond padding is applied.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotra.erp.bean.ParticipantBean;

import java.util.ArrayList;

/**
 * 描述：一个部门内已选参与人员姓名的宫格适配器
 */
public class ParticipantItemAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ParticipantBean> mList;

    public ParticipantItemAdapter(Context context, ArrayList<ParticipantBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_name;
        // A recycled view is reused only when it is a TextView; any other view is replaced with a
        // new one.
        if (convertView instanceof TextView) {
            tv_name = (TextView) convertView;
        } else {
            tv_name = new TextView(mContext);
            // Converts 6 dp to pixels by screen density: a density of 2.0 gives 12 px, and 1.5
            // gives 9 px. The cast cuts off any fraction, so a density of 1.33 gives 7 px, not 8.
            int padding = (int) (6 * mContext.getResources().getDisplayMetrics().density);
            tv_name.setPadding(padding, padding, padding, padding);
        }
        tv_name.setText(mList.get(position).getName());
        return tv_name;
    }
}
