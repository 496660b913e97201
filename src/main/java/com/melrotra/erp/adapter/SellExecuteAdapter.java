/*
 * Renders each sales trip record as a swipeable list row whose content depends on the workflow
 * step given to the constructor. makeView first registers the row with mItemManger, then binds the
 * fields every step shares. A switch on currentStep then shows or hides the approver rows,
 * relabels the start time and puts "--" in fields according to the record's check status. The
 * delete button reports its id, the position and the record to the listener set through
 * setOnClickItemLister. The return button, when shown, opens a RejectDialog holding the stored
 * reject reason.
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

import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

public class SellExecuteAdapter extends BaseSwipeAdapter<SellBean> {

    private int type;
    /**
     * Selects the switch branch in makeView: 1 to 4 match the step labels there; with the
     * two-argument constructor it stays 0, so the default branch keeps only the common binding.
     */
    private int currentStep;

    public SellExecuteAdapter(Context mContext, List<SellBean> mList) {
        super(mContext, mList);
    }

    /**
     * The step is fixed for the adapter's lifetime, because no setter changes currentStep
     * afterwards.
     */
    public SellExecuteAdapter(Context mContext, List<SellBean> mList, int steps) {
        this(mContext, mList);
        currentStep = steps;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When no listener is set, delete clicks are ignored by the null check in the click handler.
     */
    private OnClickItemLister<SellBean> onItemClickListener;

    public void setOnClickItemLister(OnClickItemLister<SellBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {

        // A fresh row is registered with the swipe manager for this position; a recycled row is
        // re-pointed to the new position, so swipe state follows the position and not the old
        // view.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sell_execute_item, null);
            mItemManger.initialize(convertView, position, isDete);
        } else {
            mItemManger.updateConvertView(convertView, position, isDete);
        }
        // Runs on every bind, after the row has been registered for its current position.
        mItemManger.closeAllItem();
        final SellBean mSellBean = mList.get(position);
        LinearLayout layout = (LinearLayout) BaseViewHolder.get(convertView, R.id.layout_starttime);
        TextView tv_start_time_lable = (TextView) BaseViewHolder.get(convertView, R.id.tv_start_time_lable);
        final LinearLayout linear_end_time = (LinearLayout) BaseViewHolder.get(convertView, R.id.linear_end_time);
        final LinearLayout layout_appover_time = (LinearLayout) BaseViewHolder.get(convertView,
                R.id.layout_appover_time);
        final LinearLayout layout_appover = (LinearLayout) BaseViewHolder.get(convertView, R.id.layout_appover);
        TextView tv_name = (TextView) BaseViewHolder.get(convertView, R.id.tv_name);
        TextView tv_start_time = (TextView) BaseViewHolder.get(convertView, R.id.tv_start_time);
        TextView tv_address = (TextView) BaseViewHolder.get(convertView, R.id.tv_address);
        TextView tv_end_time = (TextView) BaseViewHolder.get(convertView, R.id.tv_end_time);
        TextView tv_approval = (TextView) BaseViewHolder.get(convertView, R.id.tv_approval);
        TextView tv_approval_time = (TextView) BaseViewHolder.get(convertView, R.id.tv_approval_time);
        Button btn_return = (Button) BaseViewHolder.get(convertView, R.id.btn_return);
        final ImageView iv_complay = (ImageView) BaseViewHolder.get(convertView, R.id.iv_complay);
        final Button delete = (Button) BaseViewHolder.get(convertView, R.id.delete);
        // A null element skips all binding, so a recycled row keeps whatever the previous record
        // put there.
        if (mSellBean != null) {
            tv_name.setText(mSellBean.getOperate_person_name_1());
            tv_start_time.setText(mSellBean.getForecast_etd_time());
            tv_address.setText(mSellBean.getDestination());
            tv_end_time.setText(mSellBean.getForecast_eta_time());
            tv_approval.setText(mSellBean.getOperate_person_name_2());
            tv_approval_time.setText(mSellBean.getOperate_time_2());
            // The end-time row appears only when the back time is non-empty; TextUtils.isEmpty
            // treats null and "" the same, and step 3 may force the row visible later.
            linear_end_time.setVisibility(TextUtils.isEmpty(mSellBean.getBack_time()) ? View.GONE : View.VISIBLE);
            // The status code is mapped to a background drawable by ErpUtils, so every step shows
            // the same status image.
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(mSellBean.getCheck_status()));
            // A new listener is built on each bind so that it captures this row's position and
            // record; the first argument is the delete button's id, which lets the receiver tell
            // which control fired.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(delete.getId(), position, mSellBean);
                    }
                }
            });
            // Hidden first on every bind, because a recycled row may still show it from an earlier
            // record; only the "YBH" branches of steps 1 and 3 make it visible again.
            btn_return.setVisibility(View.GONE);
            switch (currentStep) {
                case 1:// 申请
                    // With status "CG" both approver rows are hidden; any other status shows them
                    // and rewrites the approver fields with the same second-operator values bound
                    // above.
                    if (mSellBean.getCheck_status().equals("CG")) {
                        layout_appover.setVisibility(View.GONE);
                        layout_appover_time.setVisibility(View.GONE);
                    } else {
                        layout_appover.setVisibility(View.VISIBLE);
                        layout_appover_time.setVisibility(View.VISIBLE);
                        tv_approval.setText(mSellBean.getOperate_person_name_2());
                        tv_approval_time.setText(mSellBean.getOperate_time_2());
                    }
                    // TextUtils.equals accepts a null status, and the button shows the first
                    // reject reason.
                    if (TextUtils.equals(mSellBean.getCheck_status(), "YBH")) {
                        btn_return.setVisibility(View.VISIBLE);
                        btn_return.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                RejectDialog rejectDialog = new RejectDialog(mContext, mSellBean.getReject_reason());
                                rejectDialog.show();
                            }
                        });

                    }
                    break;
                case 2:// 审批
                    // In this step the approver rows are hidden whatever the status.
                    layout_appover.setVisibility(View.GONE);
                    layout_appover_time.setVisibility(View.GONE);
                    break;
                case 3:// 执行
                    // Each of four status codes fills the fields differently: "DZX" puts "--"
                    // everywhere, "ZXZ" shows only the start time, "YZX" shows start and back
                    // times, and "YBH" uses the fourth operator and fourth reject reason; any
                    // other code keeps the common binding.
                    tv_start_time_lable.setText(R.string.meeting_start_time_sign);
                    if (mSellBean.getCheck_status().equals("DZX")) {
                        tv_start_time.setText("--");
                        tv_approval_time.setText("--");
                        tv_approval.setText("--");
                        linear_end_time.setVisibility(View.VISIBLE);
                        tv_end_time.setText("--");
                    } else if (mSellBean.getCheck_status().equals("ZXZ")) {
                        tv_approval_time.setText("--");
                        tv_approval.setText("--");
                        linear_end_time.setVisibility(View.VISIBLE);
                        tv_end_time.setText("--");
                        tv_start_time.setText(mSellBean.getStart_time());
                    } else if (mSellBean.getCheck_status().equals("YZX")) {
                        tv_start_time.setText(mSellBean.getStart_time());
                        tv_end_time.setText(mSellBean.getBack_time());
                        tv_approval_time.setText("--");
                        tv_approval.setText("--");
                    } else if (mSellBean.getCheck_status().equals("YBH")) {
                        layout_appover_time.setVisibility(View.VISIBLE);
                        layout_appover.setVisibility(View.VISIBLE);
                        btn_return.setVisibility(View.VISIBLE);
                        tv_start_time.setText(mSellBean.getStart_time());
                        tv_end_time.setText(mSellBean.getBack_time());
                        tv_approval.setText(mSellBean.getOperate_person_name_4());
                        tv_approval_time.setText(mSellBean.getOperate_time_4());
                        btn_return.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                RejectDialog rejectDialog = new RejectDialog(mContext,
                                        mSellBean.getReject_reason_4());
                                rejectDialog.show();
                            }
                        });
                    }
                    break;
                case 4:// 回执
                    // This step always shows the start and back times; only the approver fields
                    // depend on the status.
                    tv_start_time_lable.setText(R.string.meeting_start_time);
                    tv_start_time.setText(mSellBean.getStart_time());
                    tv_end_time.setText(mSellBean.getBack_time());
                    btn_return.setVisibility(View.GONE);

                    // "DSP" puts "--" in the approver fields; every other status shows the
                    // approver rows with the fourth operator's name and time.
                    if (mSellBean.getCheck_status().equals("DSP")) {
                        tv_approval_time.setText("--");
                        tv_approval.setText("--");
                    } else {
                        layout_appover_time.setVisibility(View.VISIBLE);
                        layout_appover.setVisibility(View.VISIBLE);
                        tv_approval.setText(mSellBean.getOperate_person_name_4());
                        tv_approval_time.setText(mSellBean.getOperate_time_4());
                    }

                    break;
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * The first argument is the id of the view that was clicked, which makeView sets to the delete
     * button's id.
     */
    public interface OnClickItemLister<T> {
        void onItemClick(int i, int position, T bean);
    }

}
