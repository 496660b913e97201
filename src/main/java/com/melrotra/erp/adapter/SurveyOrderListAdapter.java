/*
 * Binds SurveyOrderBean rows into swipeable list items showing the applicant, planned start, back
 * time, approver and approval time. On each bind, the end-time, approver and approval-time rows
 * and the return button are shown or hidden by whether the matching field is empty, so recycled
 * views keep no state from another bean. When type is 1, the approver details and the return
 * button are hidden regardless. Delete taps go to an optional listener with the button id,
 * position and bean, and the return button opens a dialog with the second rejection reason.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.survey.SurveyOrderBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

/**
 * 调查 适配器
 *
 */
public class SurveyOrderListAdapter extends BaseSwipeAdapter<SurveyOrderBean> {

    /**
     * Compared with 1 in makeView, where 1 hides the approval rows and the return button.
     */
    private int type;
    private OnMyItemClickListener<SurveyOrderBean> onItemClickListener;

    public SurveyOrderListAdapter(Context context, List<SurveyOrderBean> mList) {
        super(context, mList);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener<SurveyOrderBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        // New views are inflated and initialized for swiping and recycled ones are updated;
        // closeAllItem follows on every bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pleasetake_execute_item, null);
            mItemManger.initialize(convertView, position, isDete);
        } else {
            mItemManger.updateConvertView(convertView, position, isDete);
        }
        mItemManger.closeAllItem();

        final SurveyOrderBean bean = mList.get(position);
        LinearLayout linear_end_time = BaseViewHolder.get(convertView, R.id.linear_end_time);
        LinearLayout layout_appover_time = BaseViewHolder.get(convertView, R.id.layout_appover_time);
        LinearLayout layout_appover = BaseViewHolder.get(convertView, R.id.layout_appover);
        TextView tv_name = BaseViewHolder.get(convertView, R.id.tv_name);
        TextView tv_start_time = BaseViewHolder.get(convertView, R.id.tv_start_time);
        TextView tv_end_time = BaseViewHolder.get(convertView, R.id.tv_end_time);
        TextView tv_approval = BaseViewHolder.get(convertView, R.id.tv_approval);
        TextView tv_approval_time = BaseViewHolder.get(convertView, R.id.tv_approval_time);
        final Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        final Button delete = BaseViewHolder.get(convertView, R.id.delete);

        if (bean != null) {
            tv_name.setText(bean.getOperate_person_name_1());
            tv_start_time.setText(bean.getPlan_outset_time());
            tv_end_time.setText(bean.getBack_time());
            tv_approval.setText(bean.getOperate_person_name_2());
            tv_approval_time.setText(bean.getOperate_time_2());
            // TextUtils.isEmpty treats null and "" alike, so a missing back time hides its whole
            // row.
            linear_end_time.setVisibility(TextUtils.isEmpty(bean.getBack_time()) ? View.GONE : View.VISIBLE);
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
            // The return button shows only when the second rejection reason has text, which is the
            // text its dialog displays.
            btn_return.setVisibility(TextUtils.isEmpty(bean.getReject_reason_2()) ? View.GONE : View.VISIBLE);
            layout_appover.setVisibility(TextUtils.isEmpty(bean.getOperate_person_name_2()) ? View.GONE : View.VISIBLE);
            layout_appover_time.setVisibility(TextUtils.isEmpty(bean.getOperate_time_2()) ? View.GONE : View.VISIBLE);
            // Applied after the field-based checks so that it overrides them.
            if (type == 1) {
                layout_appover_time.setVisibility(View.GONE);
                layout_appover.setVisibility(View.GONE);
                btn_return.setVisibility(View.GONE);
            }
            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onItemClickListener != null) {
                        // Passes the delete button's id, letting one listener tell controls apart.
                        onItemClickListener.onMyItemClick(delete.getId(), position, bean);
                    }
                }
            });

            btn_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Reads the reason from the bean when tapped, not from a copy taken at bind
                    // time.
                    RejectDialog rejectDialog = new RejectDialog(mContext, bean.getReject_reason_2());
                    rejectDialog.show();
                }
            });
        }
        return convertView;
    }

    /**
     * Has the same shape as SurveyAdapter's interface but is declared separately, so listeners
     * here are typed to SurveyOrderBean.
     */
    public interface OnMyItemClickListener<T> {
        public void onMyItemClick(int viewId, int position, T item);
    }
}
