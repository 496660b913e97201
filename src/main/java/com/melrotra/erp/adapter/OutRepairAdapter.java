/*
 * Fills swipeable rows for Outrepair records with applicant, start and end times and approver
 * details. Which fields appear depends on the constructor's step value and the record's check
 * status. Each bind first hides the key-value rows, the return button and the status image, and
 * blanks the time and approver texts, so a recycled row starts empty before the step branch fills
 * it. Status icons come from ErpUtils.getBitmapByStatus, and the return button opens a
 * RejectDialog with the reject reason picked from the record.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

public class OutRepairAdapter extends BaseSwipeAdapter<Outrepair> {

    public OutRepairAdapter(Context mContext, List<Outrepair> mList,
                            int step) {
        super(mContext, mList);
        // Fixed for the adapter's lifetime. Steps 1 and 2 share one display rule and step 3 has
        // another, while any other value skips the per-step filling.
        this.step = step;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.pleasetake_execute_item, null);
            // On every bind the inherited swipe item manager is told about the new or reused row,
            // its position and isDete, and only then is closeAllItem called.
            mItemManger.initialize(convertView, position, isDete);
        } else {
            mItemManger.updateConvertView(convertView, position, isDete);
        }
        mItemManger.closeAllItem();
        Outrepair bean = mList.get(position);
        KeyValueView kvApplyPeople = BaseViewHolder.get(convertView,
                R.id.item_kvApplyPeople);
        KeyValueView kvStartTiem = BaseViewHolder.get(convertView,
                R.id.item_kvStartTiem);
        KeyValueView kvBackTiem = BaseViewHolder.get(convertView,
                R.id.item_kvBackTiem);
        KeyValueView kvApprovalPeople = BaseViewHolder.get(convertView,
                R.id.item_kvApprovalPeople);
        KeyValueView item_kvApprovalTime = BaseViewHolder.get(convertView,
                R.id.item_kvApprovalTime);
        kvApplyPeople.setVisibility(View.GONE);
        kvStartTiem.setVisibility(View.GONE);
        kvBackTiem.setVisibility(View.GONE);
        kvApprovalPeople.setVisibility(View.GONE);
        item_kvApprovalTime.setVisibility(View.GONE);
        Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        btn_return.setVisibility(View.GONE);
        iv_complay.setVisibility(View.GONE);

        LinearLayout llOld = BaseViewHolder.get(convertView, R.id.item_ll_old);
        LinearLayout llnew = BaseViewHolder.get(convertView, R.id.item_ll_new);
        // Only the item_ll_new layout carries values, through the TextViews below; the
        // KeyValueView rows above stay hidden.
        llOld.setVisibility(View.GONE);
        llnew.setVisibility(View.VISIBLE);
        TextView tvApplyPeople = BaseViewHolder.get(convertView,
                R.id.item_vApplyPeople);
        TextView tvStartTiem = BaseViewHolder.get(convertView,
                R.id.item_vStartTiem);
        TextView tvBackTiem = BaseViewHolder.get(convertView,
                R.id.item_vBackTiem);
        TextView tvApprovalPeople = BaseViewHolder.get(convertView,
                R.id.item_vApprovalPeople);
        TextView tvApprovalTime = BaseViewHolder.get(convertView,
                R.id.item_vApprovalTime);
        // The applicant text is not blanked here because both step branches set it.
        tvStartTiem.setText("");
        tvBackTiem.setText("");
        tvApprovalPeople.setText("");
        tvApprovalTime.setText("");
        switch (step) {
            case 1:
            case 2:
                tvApplyPeople.setText(bean.getOperate_person_name_2());
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean
                        .getCheck_status()));

                // For steps 1 and 2 the status decides how much is filled in. DZX shows nothing
                // beyond the applicant, ZXZ adds the start time, and YZX adds the end time. YBH
                // also adds the approver name and time from the _8 fields and reveals the return
                // button, while other statuses add nothing.
                if (!bean.getCheck_status().equals("DZX")) {
                    if (bean.getCheck_status().equals("ZXZ")) {
                        tvStartTiem.setText(bean.getStart_time());
                    } else if (bean.getCheck_status().equals("YZX")) {
                        tvStartTiem.setText(bean.getStart_time());
                        tvBackTiem.setText(bean.getEnd_time());
                    } else if (bean.getCheck_status().equals("YBH")) {
                        tvStartTiem.setText(bean.getStart_time());
                        tvBackTiem.setText(bean.getEnd_time());
                        tvApprovalPeople.setText(bean.getOperate_person_name_8());
                        tvApprovalTime.setText(bean.getOperate_time_8());
                        btn_return.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Step 3 always shows both times and never the return button; approver data
                // appears only for status WJ or YSP.
                iv_complay.setVisibility(View.VISIBLE);
                btn_return.setVisibility(View.GONE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean
                        .getCheck_status()));
                tvApplyPeople.setText(bean.getOperate_person_name_2());
                tvStartTiem.setText(bean.getStart_time());
                tvBackTiem.setText(bean.getEnd_time());
                if (bean.getCheck_status().equals("WJ")
                        || bean.getCheck_status().equals("YSP")) {
                    tvApprovalTime.setText(bean.getOperate_time_8());
                    tvApprovalPeople.setText(bean.getOperate_person_name_8());
                }
                break;
            default:
                break;
        }
        if (bean != null) {
            // The same status drawable is also set as the image's background, and this runs after
            // either step branch.
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean
                    .getCheck_status()));
            String reson = "";
            // Reason order: reject_reason_4 if HyUtil.isNoEmpty accepts it, else reject_reason_8,
            // else the fixed text 驳回. For example, an empty _4 with a filled _8 shows the _8 text.
            if (HyUtil.isNoEmpty(bean.getReject_reason_4())) {
                reson = bean.getReject_reason_4();
            } else if (HyUtil.isNoEmpty(bean.getReject_reason_8())) {
                reson = bean.getReject_reason_8();
            } else {
                reson = "驳回";
            }
            final String reason = reson;
            // The listener is replaced on every bind, so a recycled button shows the current
            // record's reason; it is attached even while the button is hidden.
            btn_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    RejectDialog rejectDialog = new RejectDialog(mContext,
                            reason);
                    rejectDialog.show();
                }
            });
        }

        return convertView;
    }

    public interface OnMyItemClickListener<T> {
        void onMyItemClick(int group, int child, T data);
    }

    private void showText(KeyValueView kv, String key, String value) {
        kv.setVisibility(View.VISIBLE);
        // Appends a full-width colon to the key before showing the row.
        kv.setKey(key + "：");
        kv.setValue(value);
    }

    private int step;
    private OnMyItemClickListener<Outrepair> onItemClickListener;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnMyItemClickListener(
            OnMyItemClickListener<Outrepair> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
