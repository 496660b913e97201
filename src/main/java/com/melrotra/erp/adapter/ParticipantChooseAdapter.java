/*
 * Shows departments as groups and their people as children of an expandable list, and lets the
 * user toggle people into a selection list. Tapping a child adds that person to mSelectList or
 * removes the entry with the same id, then redraws so check marks and text colors follow the list.
 * Selection is matched by id rather than by position, so it outlasts refresh with a new department
 * list. Callers read or replace it through getmSelectList and setmSelectList.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;

/**
 * 描述：参与人员选择的适配器
 */

public class ParticipantChooseAdapter extends BaseExpandableListAdapter {
    private ArrayList<PartBean> mList;
    private Context mContext;
    /**
     * Holds the selected people in tap order. getmSelectList returns this same object, so callers
     * see later taps, and setmSelectList swaps in the caller's list, which later taps then modify
     * directly.
     */
    private ArrayList<ParticipantBean> mSelectList = new ArrayList<ParticipantBean>();

    public ParticipantChooseAdapter(Context context, ArrayList<PartBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Yields 0 for a null or empty adapter list, a null group, or a group without a person
        // list, so such a group expands to nothing.
        return mList != null && mList.size() > 0 && mList.get(groupPosition) != null && mList.get(groupPosition).getPerson() != null ?
                mList.get(groupPosition).getPerson().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group and child objects are only their positions, not beans, and the ids equal those
        // positions, so anyone needing the data must index mList.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.participant_p_item, null);
            groupHolder = new GroupHolder();
            groupHolder.tv_participant_dpt = (TextView) convertView.findViewById(R.id.tv_participant_dpt);
            groupHolder.iv_participant_arrow = (ImageView) convertView.findViewById(R.id.iv_participant_arrow);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {
            groupHolder.tv_participant_dpt.setText(mList.get(groupPosition).getDepart_name());
        }
        // The arrow follows the expansion state passed in on every bind, so a recycled group view
        // never keeps the old arrow.
        if (isExpanded) {
            groupHolder.iv_participant_arrow.setImageResource(R.drawable.icon_jiantou_up);
        } else {
            groupHolder.iv_participant_arrow.setImageResource(R.drawable.icon_jiantou);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.participant_c_item, null);

            childHolder = new ChildHolder();
            childHolder.tv_participant_name = (TextView) convertView.findViewById(R.id.tv_participant_name);
            childHolder.iv_participant_check = (ImageView) convertView.findViewById(R.id.iv_participant_check);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        PartBean pb = null;
        if (mList != null && mList.size() > 0) {
            pb = mList.get(groupPosition);
        }
        final PartBean fpb = pb;
        if (pb != null && pb.getPerson() != null && pb.getPerson().size() > 0) {
            childHolder.tv_participant_name.setText(pb.getPerson().get(childPosition).getName());
            boolean isChecked = false;
            //判断是否选中
            for(ParticipantBean pb_selected:mSelectList){
                if(pb_selected.getId() == pb.getPerson().get(childPosition).getId()){
                    isChecked = true;
                }
            }
            if (isChecked) {
                childHolder.iv_participant_check.setVisibility(View.VISIBLE);
                // Selected names take the tv_upload_money color and show the check image; the
                // others use deep_gray from the library R class and hide it.
                childHolder.tv_participant_name.setTextColor(mContext.getResources().getColorStateList(R.color.tv_upload_money));
            } else {
                childHolder.iv_participant_check.setVisibility(View.GONE);
                childHolder.tv_participant_name.setTextColor(mContext.getResources().getColorStateList(com.melrotra.R.color.deep_gray));
            }
        }
        // A new listener is set on every bind and captures this bind's group bean and child
        // position, so a recycled row toggles the person it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fpb != null && fpb.getPerson() != null && fpb.getPerson().size() > 0) {
                    int selectItem = -1;
                    // If several selected entries share this id, only the last is removed. For
                    // example, ids [4, 7, 4] and a tap on person 4 remove index 2 and leave [4,
                    // 7], so that person still shows as checked.
                    for (int i = 0; i < mSelectList.size(); i++) {
                        if (mSelectList.get(i).getId() == fpb.getPerson().get(childPosition).getId()) {
                            selectItem = i;
                        }
                    }
                    if (selectItem >= 0) {
                        mSelectList.remove(selectItem);
                    } else {
                        mSelectList.add(fpb.getPerson().get(childPosition));
                    }
                }
                // Redraws even when nothing changed, such as in a group with no people.
                notifyDataSetChanged();
            }
        });
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void refresh(ArrayList<PartBean> list) {
        // Replaces the groups but keeps mSelectList, so people chosen earlier stay checked if
        // their ids appear again.
        this.mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<ParticipantBean> getmSelectList() {
        return mSelectList;
    }

    public void setmSelectList(ArrayList<ParticipantBean> mSelectList) {
        this.mSelectList = mSelectList;
    }

    private class GroupHolder {
        private TextView tv_participant_dpt;
        private ImageView iv_participant_arrow;
    }

    private class ChildHolder {
        private TextView tv_participant_name;
        private ImageView iv_participant_check;
        private boolean check = false;
    }
}
