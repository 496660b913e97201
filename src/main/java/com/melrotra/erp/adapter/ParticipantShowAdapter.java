/*
 * Shows selected participants grouped by department. The flat list is cut into per-department
 * lists once, in the constructor or in refresh. Each row shows the department name above a grid
 * built by ParticipantItemAdapter.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.NoScrollGridView;

import java.util.ArrayList;

public class ParticipantShowAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    ArrayList<ArrayList<ParticipantBean>> mNewList;

    public ParticipantShowAdapter(Context context, ArrayList<ParticipantBean> list) {
        mContext = context;
        mNewList = getNewList(list);
    }

    @Override
    public int getCount() {
        return mNewList != null ? mNewList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.participant_show_item, null);
            holder = new ViewHolder();
            holder.tv_participant_dpt = (TextView) convertView.findViewById(R.id.tv_participant_dpt);
            holder.gv_participant_name = (NoScrollGridView) convertView.findViewById(R.id.gv_participant_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The department name comes from the row's first member; every sublist that getNewList
        // adds holds at least one entry.
        holder.tv_participant_dpt.setText(mNewList.get(position).get(0).getDepart_name());
        ParticipantItemAdapter ad = new ParticipantItemAdapter(mContext, mNewList.get(position));
        holder.gv_participant_name.setAdapter(ad);
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_participant_dpt;
        private NoScrollGridView gv_participant_name;
    }

    /**
     * Groups only consecutive entries: a new sublist starts whenever depart_id differs from the
     * previous entry's, and nothing is sorted. For example, depart ids 3, 3, 5, 3 give three rows
     * of sizes 2, 1 and 1, with department 3 shown twice. Input ordered by department yields one
     * row per department.
     */
    private ArrayList<ArrayList<ParticipantBean>> getNewList(ArrayList<ParticipantBean> oldList) {
        ArrayList<ArrayList<ParticipantBean>> list = new ArrayList<ArrayList<ParticipantBean>>();
        long currentDId = 0;
        ArrayList<ParticipantBean> al = new ArrayList<ParticipantBean>();
        for (ParticipantBean pb : oldList) {
            if (pb.getDepart_id() != currentDId) {
                al = new ArrayList<ParticipantBean>();
                list.add(al);
            }
            al.add(pb);
            currentDId = pb.getDepart_id();
        }
        return list;
    }

    public void refresh(ArrayList<ParticipantBean> list) {
        this.mNewList = getNewList(list);
        notifyDataSetChanged();
    }

}
