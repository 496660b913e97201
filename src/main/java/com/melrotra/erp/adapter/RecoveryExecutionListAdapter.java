/*
 * Binds rows of a recovery execution list. Each bind reads the bean at the given position and
 * shows its applicant name, start and end dates, approver name and approval date as plain text,
 * then chooses a status badge for the row's image view. Only two status codes map to a badge
 * image; every other status leaves the image without a background. The row layout is inflated only
 * when the list hands over no view to reuse.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.RecoveryExecutionListBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 描述:追回执行列表适配器
 */
public class RecoveryExecutionListAdapter extends ErpBaseAdapter<RecoveryExecutionListBean> {


    public RecoveryExecutionListAdapter(Context mContext, List<RecoveryExecutionListBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // Every text below is reassigned on each bind, so a recycled row shows no stale names or
        // dates. The badge is cleared before it is set.
        RecoveryExecutionListBean recoveryExecutionListBean = mList.get(position);
        // The layout is inflated with no parent, so the layout parameters of its root element are
        // not applied against the list at inflate time.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout .item_recovery_execution, null);

        //●●●●●●●●●● 控件 ●●●●●●●●●●
        TextView tv_recovery_execution_name = BaseViewHolder.get(convertView, R.id.tv_recovery_execution_name);
        TextView tv_recovery_execution_start = BaseViewHolder.get(convertView, R.id.tv_recovery_execution_start);
        TextView tv_recovery_execution_end_date = BaseViewHolder.get(convertView, R.id.tv_recovery_execution_end_date);
        TextView tv_recovery_execution_approval = BaseViewHolder.get(convertView, R.id.tv_recovery_execution_approval);
        TextView tv_recovery_execution_approval_date = BaseViewHolder.get(convertView, R.id.tv_recovery_execution_approval_date);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);

        //●●●●●●●●●● 对控件赋值 ●●●●●●●●●●
        tv_recovery_execution_name.setText(recoveryExecutionListBean.getApplyName());
        tv_recovery_execution_start.setText(recoveryExecutionListBean.getStartDate());
        tv_recovery_execution_end_date.setText(recoveryExecutionListBean.getEndDate());
        tv_recovery_execution_approval.setText(recoveryExecutionListBean.getApprovalName());
        tv_recovery_execution_approval_date.setText(recoveryExecutionListBean.getApprovalDate());

        // Statuses 1007 and 1008 each pick a badge. Any other status leaves the badge cleared.
        iv_complay.setBackgroundResource(0);
        // The checks are separate ifs, but a status holds one value, so at most one of the two
        // badges is set on a given bind.
        if (recoveryExecutionListBean.getStatus() == 1007) {
            iv_complay.setBackgroundResource(R.drawable.icon_daishenp);
        }

        if (recoveryExecutionListBean.getStatus() == 1008) {
            iv_complay.setBackgroundResource(R.drawable.icon_yiwanjie);
        }

        return convertView;
    }

}
