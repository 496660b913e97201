/*
 * Lists repair project entries as numbered rows showing each entry's type and project name, with
 * refresh replacing the whole list and redrawing it.
 */
package com.melrotra.erp.adapter.outrepair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.outrepair.RepairProject;
import com.melrotra.erp.ui.R;

import java.util.List;

public class RepairProjectAdapter extends ErpBaseAdapter<RepairProject> {

    public RepairProjectAdapter(Context mContext, List<RepairProject> mList) {
        super(mContext, mList);
    }

    /**
     * Swaps in the given list reference and notifies the view, so every row is rebuilt from the
     * new list.
     */
    public void refresh(List<RepairProject> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as it is. All three fields are overwritten below, so no
            // old values remain.
            convertView = mInflater.inflate(R.layout.item_outside_repair, null);
        }

        RepairProject mdata = mList.get(position);

        TextView tv_outside_serial = BaseViewHolder.get(convertView, R.id.tv_outside_serial);
        TextView tv_outside_three = BaseViewHolder.get(convertView, R.id.tv_outside_three);
        TextView tv_outside_project = BaseViewHolder.get(convertView, R.id.tv_outside_project);

        // Row numbers start at one: position 0 shows "1" and position 4 shows "5".
        tv_outside_serial.setText(String.valueOf(position + 1));
        tv_outside_three.setText(mdata.getType());
        tv_outside_project.setText(mdata.getProject_name());

        return convertView;
    }

}
