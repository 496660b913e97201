/*
 * Binds field-work requests to swipeable pleasetake_execute_item rows whose visible fields depend
 * on the step given at construction. Each bind first lets the base swipe manager set up or refresh
 * the row. It then hides every key/value field, the status image and the reject button, and
 * re-shows through showText only those the step calls for. Delete clicks go to the registered
 * OnMyItemClickListener. The reject button opens a RejectDialog with the second-stage reject
 * reason.
 */
package com.melrotra.erp.adapter.generalfield;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.generalfield.GeneralLegworkListItem1;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

/**
 * 外勤公出
 */

public class LegworkListAdapter extends BaseSwipeAdapter<GeneralLegworkListItem1> {

    /**
     * Chooses what a row shows. 0 adds reject details for rejected entries; 1 shows applicant,
     * departure time and status only; any other value leaves all optional fields hidden.
     */
    private int step;
    private OnMyItemClickListener<GeneralLegworkListItem1> onItemClickListener;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener<GeneralLegworkListItem1> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LegworkListAdapter(Context mContext, List<GeneralLegworkListItem1> mList, int step) {
        super(mContext, mList);
        this.step = step;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // mItemManger and isDete belong to BaseSwipeAdapter. A new view is initialized with them,
        // a recycled one is updated for its new position, and closeAllItem is then called on every
        // bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pleasetake_execute_item, null);
            //初始化SwipeLayout
            mItemManger.initialize(convertView, position, isDete);
        } else {
            //更新操作
            mItemManger.updateConvertView(convertView, position, isDete);
        }
        //关闭所有SwipeLayout
        mItemManger.closeAllItem();
        final GeneralLegworkListItem1 bean = mList.get(position);
        // item 布局
        KeyValueView kvApplyPeople = BaseViewHolder.get(convertView, R.id.item_kvApplyPeople);
        KeyValueView kvStartTiem = BaseViewHolder.get(convertView, R.id.item_kvStartTiem);
        KeyValueView kvBackTiem = BaseViewHolder.get(convertView, R.id.item_kvBackTiem);
        KeyValueView kvApprovalPeople = BaseViewHolder.get(convertView, R.id.item_kvApprovalPeople);
        KeyValueView item_kvApprovalTime = BaseViewHolder.get(convertView, R.id.item_kvApprovalTime);
        // Rows are recycled, so every optional field is hidden first. Without this, a field shown
        // for an earlier position would stay visible on a row that should not show it.
        kvApplyPeople.setVisibility(View.GONE);
        kvStartTiem.setVisibility(View.GONE);
        kvBackTiem.setVisibility(View.GONE);
        kvApprovalPeople.setVisibility(View.GONE);
        item_kvApprovalTime.setVisibility(View.GONE);
        final Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
        final ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        final Button delete = BaseViewHolder.get(convertView, R.id.delete);
        btn_return.setVisibility(View.GONE);
        iv_complay.setVisibility(View.GONE);



        switch (step) {
            case 0:
                showText(kvApplyPeople, "申请人", bean.getOperate_person_name_1());
                showText(kvStartTiem, "预计出发时间", bean.getPlan_outset_time());
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                // Only a status of exactly YBH adds the reject button and the approver name and
                // time. For example, step 0 with YBH shows applicant, departure, status image,
                // return button, approver and approval time, while the return-time field stays
                // hidden.
                if (TextUtils.equals(bean.getCheck_status(), "YBH")) {
                    btn_return.setVisibility(View.VISIBLE);
                    showText(kvApprovalPeople, "审批人", bean.getOperate_person_name_2());
                    showText(item_kvApprovalTime, "审批时间", bean.getOperate_time_2());
                }
                break;
            case 1:
                showText(kvApplyPeople, "申请人", bean.getOperate_person_name_1());
                showText(kvStartTiem, "预计出发时间", bean.getPlan_outset_time());
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                break;
            default:
                break;
        }
        // 查看未通过原因
        final String reson;
        if (bean != null) {
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
            String reString = "";
            // The reason is the second-stage reject reason when HyUtil.isNoEmpty accepts it,
            // otherwise the empty string the builder started with.
            if (HyUtil.isNoEmpty(bean.getReject_reason_2())) {
                reString += bean.getReject_reason_2();
            }
            reson = reString;
            // The delete button passes its own id, the row position and the bean to the listener.
            // Clicks are ignored while no listener is set.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMyItemClick(delete.getId(), position, bean);
                    }
                }
            });
            btn_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RejectDialog rejectDialog = new RejectDialog(mContext, reson);
                    rejectDialog.show();
                }
            });
        }


        return convertView;
    }

    /**
     * Makes the field visible and labels it with the key plus a full-width colon; for example, 申请人
     * becomes 申请人：.
     */
    private void showText(KeyValueView kv, String key, String value) {
        kv.setVisibility(View.VISIBLE);
        kv.setKey(key + "：");
        kv.setValue(value);
    }

    /**
     * The id tells which view in the row was clicked.
     */
    public interface OnMyItemClickListener<T> {
        public void onMyItemClick(int id, int position, T item);
    }

}
