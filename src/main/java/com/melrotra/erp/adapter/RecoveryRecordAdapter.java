/*
 * Binds recovery records into list rows. Each row shows who cleared the case, when the scene image
 * was created, the execution cost, late fee, interest and principal, an optional deduction block,
 * the valuation, the total money and the appointments. The deduction block is shown only when the
 * record carries both a deduction name and a deduction number. All texts are reassigned on each
 * bind, so a recycled row takes every value from the current record.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.RecoverRecord;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * 追回记录列表
 *
 */
public class RecoveryRecordAdapter extends ErpBaseAdapter<RecoverRecord> {

    public RecoveryRecordAdapter(Context mContext, List<RecoverRecord> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        RecoverRecord recordBean = mList.get(position);
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // list when the view is created.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_recovery_record, null);

        TextView tv_recovery_record_name = BaseViewHolder.get(convertView, R.id.tv_recovery_record_name);
        TextView tv_recovery_record_date = BaseViewHolder.get(convertView, R.id.tv_recovery_record_date);
        TextView tv_recovery_record_execution = BaseViewHolder.get(convertView, R.id.tv_recovery_record_execution);
        TextView tv_recovery_record_latemoney = BaseViewHolder.get(convertView, R.id.tv_recovery_record_latemoney);
        TextView tv_recovery_record_interest = BaseViewHolder.get(convertView, R.id.tv_recovery_record_interest);
        TextView tv_recovery_record_principal = BaseViewHolder.get(convertView, R.id.tv_recovery_record_principal);
        TextView tv_recovery_record_deductionname = BaseViewHolder.get(convertView, R.id.tv_recovery_record_deductionname);
        TextView tv_recovery_record_deductionid = BaseViewHolder.get(convertView, R.id.tv_recovery_record_deductionid);
        TextView tv_recovery_record_estimate = BaseViewHolder.get(convertView, R.id.tv_recovery_record_estimate);
        TextView tv_recovery_record_total = BaseViewHolder.get(convertView, R.id.tv_recovery_record_total);
        TextView tv_recovery_record_agreement = BaseViewHolder.get(convertView, R.id.tv_recovery_record_agreement);
        LinearLayout llyDeductible = BaseViewHolder.get(convertView, R.id.llyDeductible);

        tv_recovery_record_name.setText(recordBean.getClear_person());
        tv_recovery_record_date.setText(recordBean.getScene_img_create_time());
        tv_recovery_record_execution.setText(recordBean.getExecution_cost());
        tv_recovery_record_latemoney.setText(recordBean.getLate_fee());
        tv_recovery_record_interest.setText(recordBean.getInterest());
        tv_recovery_record_principal.setText(recordBean.getPrincipal());

        // Both values must be non-empty: a record with a deduction name but an empty number, or
        // the other way round, hides the whole block. GONE is used rather than INVISIBLE, so the
        // hidden block takes no space in the row.
        if (!HyUtil.isEmpty(recordBean.getDeductions_name()) && !HyUtil.isEmpty(recordBean.getDeductions_num())) {
            llyDeductible.setVisibility(View.VISIBLE);
        } else {
            llyDeductible.setVisibility(View.GONE);
        }
        // These are set whatever the block's visibility, so the views always hold this record's
        // deduction values and never the previous record's when the row is reused.
        tv_recovery_record_deductionname.setText(recordBean.getDeductions_name());
        tv_recovery_record_deductionid.setText(recordBean.getDeductions_num());
        tv_recovery_record_estimate.setText(recordBean.getValuations());
        tv_recovery_record_total.setText(recordBean.getTotal_money());
        tv_recovery_record_agreement.setText(recordBean.getAppointments());

        return convertView;
    }

}
