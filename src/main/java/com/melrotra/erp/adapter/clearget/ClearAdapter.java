/*
 * Builds swipeable rows for PleasetakeBean records; the step fixed at construction chooses which
 * key/value lines a row shows and which stage's approver fields it reads. makeView registers each
 * view with mItemManger and hides every optional line and the return button. The step branch then
 * re-shows what applies through showText, with status images from ErpUtils.getBitmapByStatus. A
 * visible return button opens a RejectDialog with that stage's reject reason, and the delete
 * button is reported to the listener set by setOnMyItemClickListener.
 */
package com.melrotra.erp.adapter.clearget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

public class ClearAdapter extends BaseSwipeAdapter<PleasetakeBean> {

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnMyItemClickListener<PleasetakeBean> onItemClickListener;
    private int type;
    /**
     * Chosen once in the constructor and handled for 0 to 3. Any other value leaves every optional
     * line, the return button and the status image hidden.
     */
    private int step;

    public ClearAdapter(Context mContext, List<PleasetakeBean> mList, int step) {
        super(mContext, mList);
        this.step = step;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnMyItemClickListener(
            OnMyItemClickListener<PleasetakeBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pleasetake_execute_item, null);
            // A new view is initialised with the swipe item manager and a recycled one is updated,
            // both with the current position and isDete. closeAllItem then runs on every bind.
            mItemManger.initialize(convertView, position, isDete);
        } else {
            mItemManger.updateConvertView(convertView, position, isDete);
        }
        mItemManger.closeAllItem();
        final PleasetakeBean bean = mList.get(position);
        KeyValueView kvApplyPeople = BaseViewHolder.get(convertView, R.id.item_kvApplyPeople);
        KeyValueView kvStartTiem = BaseViewHolder.get(convertView, R.id.item_kvStartTiem);
        KeyValueView kvBackTiem = BaseViewHolder.get(convertView, R.id.item_kvBackTiem);
        KeyValueView kvApprovalPeople = BaseViewHolder.get(convertView, R.id.item_kvApprovalPeople);
        KeyValueView item_kvApprovalTime = BaseViewHolder.get(convertView, R.id.item_kvApprovalTime);
        // Recycled rows keep the previous row's visibility, so every optional line, the return
        // button and the image are hidden first. Only the current step's lines are shown again.
        kvApplyPeople.setVisibility(View.GONE);
        kvStartTiem.setVisibility(View.GONE);
        kvBackTiem.setVisibility(View.GONE);
        kvApprovalPeople.setVisibility(View.GONE);
        item_kvApprovalTime.setVisibility(View.GONE);
        final Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        final Button delete = BaseViewHolder.get(convertView, R.id.delete);
        btn_return.setVisibility(View.GONE);
        iv_complay.setVisibility(View.GONE);
        switch (step) {//正常
            case 0:
                showText(kvApplyPeople, getSelfStr(R.string.outClear_apply_person), bean.getOperate_person_name_1());
                showText(kvStartTiem, "预计出发时间", bean.getPlan_outset_time());
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                // Only the ybh status shows the stage-2 approver and time and the return button.
                // TextUtils.equals gives false rather than failing when the status is null.
                if (TextUtils.equals(bean.getCheck_status(), getSelfStr(R.string.ybh))) {
                    btn_return.setVisibility(View.VISIBLE);
                    showText(kvApprovalPeople, getSelfStr(R.string.approval_person), bean.getOperate_person_name_2());
                    showText(item_kvApprovalTime, getSelfStr(R.string.approval_time), bean.getOperate_time_2());
                    // A fresh listener is set on each bind, so the dialog shows the reject reason
                    // of the bean now bound, not that of a row the view showed earlier.
                    btn_return.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            RejectDialog rejectDialog = new RejectDialog(mContext, bean.getReject_reason_2());
                            rejectDialog.show();
                        }
                    });
                }
                break;
            case 1:
                //待流转
                showText(kvApplyPeople, getSelfStr(R.string.outClear_apply_person), bean.getOperate_person_name_1());
                showText(kvStartTiem, "预计出发时间", bean.getPlan_outset_time());
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                break;
            case 2:
                //回厂
                showText(kvApplyPeople, getSelfStr(R.string.outClear_apply_person), bean.getOperate_person_name_1());
                // Placeholders are filled first, and the status checks below overwrite only the
                // fields that status has. dzx and any unmatched status keep "--" in all four time
                // and approver lines.
                showText(kvStartTiem, getSelfStr(R.string.meeting_start_time), "--");
                showText(kvBackTiem, getSelfStr(R.string.meeting_end_time), "--");
                showText(kvApprovalPeople, getSelfStr(R.string.approval_person), "--");
                showText(item_kvApprovalTime, getSelfStr(R.string.approval_time), "--");
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                if (!bean.getCheck_status().equals(getSelfStr(R.string.dzx))) {
                    // zxz adds the start time, and yzx the start and back times. ybh adds those
                    // plus the stage-4 approver and time, and a return button that shows
                    // reject_reason_4.
                    if (bean.getCheck_status().equals(getSelfStr(R.string.zxz))) {
                        showText(kvStartTiem, mContext.getString(R.string.meeting_start_time), bean.getStart_time());
                    } else if (bean.getCheck_status().equals(getSelfStr(R.string.yzx))) {
                        showText(kvStartTiem, mContext.getString(R.string.meeting_start_time), bean.getStart_time());
                        showText(kvBackTiem, getSelfStr(R.string.meeting_end_time), bean.getBack_time());
                    } else if (bean.getCheck_status().equals(getSelfStr(R.string.ybh))) {
                        showText(kvStartTiem, mContext.getString(R.string.meeting_start_time), bean.getStart_time());
                        showText(kvBackTiem, getSelfStr(R.string.meeting_end_time), bean.getBack_time());
                        showText(kvApprovalPeople, getSelfStr(R.string.approval_person), bean.getOperate_person_name_4());
                        showText(item_kvApprovalTime, getSelfStr(R.string.approval_time), bean.getOperate_time_4());
                        btn_return.setVisibility(View.VISIBLE);
                        btn_return.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                RejectDialog rejectDialog = new RejectDialog(mContext, bean.getReject_reason_4());
                                rejectDialog.show();
                            }
                        });
                    }

                }
                break;
            case 3:
                //制单申请
                showText(kvApplyPeople, mContext.getString(R.string.outClear_apply_person), bean.getOperate_person_name_1());
                showText(kvStartTiem, getSelfStr(R.string.out_repair_time), bean.getStart_time());
                showText(kvBackTiem, getSelfStr(R.string.out_repair_endTime), bean.getBack_time());
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                // Under dsp the approver lines show "--"; any other status shows the stage-4
                // approver and time.
                if (bean.getCheck_status().equals(getSelfStr(R.string.dsp))) {
                    showText(kvApprovalPeople, getSelfStr(R.string.approval_person), "--");
                    showText(item_kvApprovalTime, getSelfStr(R.string.approval_time), "--");
                } else {
                    showText(kvApprovalPeople, getSelfStr(R.string.approval_person), bean.getOperate_person_name_4());
                    showText(item_kvApprovalTime, getSelfStr(R.string.approval_time), bean.getOperate_time_4());
                }
                break;
        }


        if (bean != null) {
            // Runs for every step, including unmatched ones where the image stays hidden, and sets
            // the same status drawable as the background.
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
            // The listener captures this bind's position and bean and is replaced on each bind, so
            // a recycled view reports the row it shows now. The id passed is the delete button's
            // own id.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMyItemClick(delete.getId(), position, bean);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Makes the line visible and appends a full-width colon to the key, so callers pass bare
     * labels. It is the only place in makeView where a hidden line becomes visible again.
     */
    private void showText(KeyValueView kv, String key, String value) {
        kv.setVisibility(View.VISIBLE);
        kv.setKey(key + "：");
        kv.setValue(value);
    }

    public void refrish(List<PleasetakeBean> datas) {
        upDataList(datas);

    }

    /**
     * Callback for row button taps, receiving the tapped view's id, the row position and its bean;
     * in this adapter only the delete button calls it.
     */
    public interface OnMyItemClickListener<T> {
        public void onMyItemClick(int id, int position, T item);
    }

}
