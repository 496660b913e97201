/*
 * Binds field-work execution records to swipeable pleasetake_execute_item rows, choosing which
 * fields to show from the step and the record's check status. Each bind resets the swipe row and
 * hides every optional field before filling it in, so recycled rows carry nothing over. In steps 1
 * and 2, start, end and approval data are revealed according to the status. Step 3 shows the real
 * times and adds approver details for status WJ. The reject button opens a RejectDialog with the
 * fourth-stage reject reason.
 */
package com.melrotra.erp.adapter.generalfield;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

public class OutExecuteAdapter extends BaseSwipeAdapter<OutExecute> {

    /**
     * 1 and 2 share one branch and 3 has its own. Any other value leaves all optional fields
     * hidden.
     */
    private int step;
    private OnMyItemClickListener<OutExecute> onItemClickListener;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener<OutExecute> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OutExecuteAdapter(Context mContext, List<OutExecute> mList, int step) {
        super(mContext, mList);
        this.step = step;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // mItemManger and isDete belong to BaseSwipeAdapter. A new view is initialized with them,
        // a recycled one is updated for its new position, and closeAllItem follows on every bind.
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
        final OutExecute bean = mList.get(position);

        KeyValueView kvApplyPeople = BaseViewHolder.get(convertView, R.id.item_kvApplyPeople);
        KeyValueView kvStartTiem = BaseViewHolder.get(convertView, R.id.item_kvStartTiem);
        KeyValueView kvBackTiem = BaseViewHolder.get(convertView, R.id.item_kvBackTiem);
        KeyValueView kvApprovalPeople = BaseViewHolder.get(convertView, R.id.item_kvApprovalPeople);
        KeyValueView item_kvApprovalTime = BaseViewHolder.get(convertView, R.id.item_kvApprovalTime);
        // Every optional field is hidden first, so a field shown for an earlier position cannot
        // linger on this recycled row.
        kvApplyPeople.setVisibility(View.GONE);
        kvStartTiem.setVisibility(View.GONE);
        kvBackTiem.setVisibility(View.GONE);
        kvApprovalPeople.setVisibility(View.GONE);
        item_kvApprovalTime.setVisibility(View.GONE);
        final Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
        final ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        btn_return.setVisibility(View.GONE);
        iv_complay.setVisibility(View.GONE);

        switch (step) {
            case 1:
            case 2:
                // Steps 1 and 2 first fill every field with -- placeholders, which the status
                // checks below replace. getCheck_status must be non-null here, since equals is
                // called on it.
                showText(kvApplyPeople, "申请人", bean.getOperate_person_name_1());
                showText(kvStartTiem, "开始时间", "--");
                showText(kvBackTiem, "结束时间", "--");
                showText(kvApprovalPeople, "审批人", "--");
                showText(item_kvApprovalTime, "审批时间", "--");
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                // DZX keeps all placeholders. ZXZ adds the start time, and YZX adds the start and
                // return times. YBH adds both times, the fourth-stage approver and time, and the
                // reject button. Any other status keeps the placeholders. For example, YZX shows
                // the applicant and the real start and end times, with -- for approver and
                // approval time.
                if (bean.getCheck_status().equals("DZX")) {

                } else if (bean.getCheck_status().equals("ZXZ")) {
                    showText(kvStartTiem, "开始时间", bean.getStart_time());
                } else if (bean.getCheck_status().equals("YZX")) {
                    showText(kvStartTiem, "开始时间", bean.getStart_time());
                    showText(kvBackTiem, "结束时间", bean.getBack_time());
                } else if (bean.getCheck_status().equals("YBH")) {
                    showText(kvStartTiem, "开始时间", bean.getStart_time());
                    showText(kvBackTiem, "结束时间", bean.getBack_time());
                    showText(kvApprovalPeople, "审批人", bean.getOperate_person_name_4());
                    showText(item_kvApprovalTime, "审批时间", bean.getOperate_time_4());
                    btn_return.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                iv_complay.setVisibility(View.VISIBLE);
                // Step 3 keeps the reject button hidden, so these rows offer no way to open the
                // reason dialog.
                btn_return.setVisibility(View.GONE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                showText(kvApplyPeople, "申请人", bean.getOperate_person_name_1());
                showText(kvStartTiem, "开始时间", bean.getStart_time());
                showText(kvBackTiem, "结束时间", bean.getBack_time());
                showText(kvApprovalPeople, "审批人", "--");
                showText(item_kvApprovalTime, "审批时间", "--");
                // Only WJ replaces the approver placeholders with the fourth-stage approver and
                // time.
                if (bean.getCheck_status().equals("WJ")) {
                    showText(kvApprovalPeople, "审批人", bean.getOperate_person_name_4());
                    showText(item_kvApprovalTime, "审批时间", bean.getOperate_time_4());
                }
                break;
            default:
                break;
        }

        // 查看未通过原因
        final String reson;
        if (bean != null) {
            // The status drawable is also set as the image's background, whatever the step.
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
            // The fourth-stage reason is used exactly as returned, with no emptiness check, and is
            // captured for the dialog.
            String reString = bean.getReject_reason_4();
            reson = reString;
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
     * Shows the field and labels it with the key plus a full-width colon.
     */
    private void showText(KeyValueView kv, String key, String value) {
        kv.setVisibility(View.VISIBLE);
        kv.setKey(key + "：");
        kv.setValue(value);
    }

    public interface OnMyItemClickListener<T> {
        public void onMyItemClick(int id, int position, T item);
    }

}
