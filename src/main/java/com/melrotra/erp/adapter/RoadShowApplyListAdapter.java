/*
 * Binds road show application records to swipeable rows from roadshowapply_list_item. Which times,
 * operator fields and reject button appear depends on a step number fixed at construction and,
 * within a step, on the record's check status. makeView first passes the view to mItemManger
 * (initialize for a fresh view, updateConvertView for a reused one) and closes all items, then
 * looks up child views through BaseViewHolder and fills them per step. The flow image is set from
 * the check status in every case, and the reject and delete buttons get new click handlers on each
 * bind.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

/**
 * 路演申请列表
 */
public class RoadShowApplyListAdapter extends BaseSwipeAdapter<RoadShowApplyListBean> {

    /**
     * 当前申请状态
     */
    private int currrentSteps = 0;

    public RoadShowApplyListAdapter(Context mContext, List<RoadShowApplyListBean> mList) {
        super(mContext, mList);
    }

    /**
     * Chains to the two-argument constructor, then sets the step; the two-argument form leaves it
     * at 0, which falls to the default case so only the current person, flow image and buttons are
     * bound.
     */
    public RoadShowApplyListAdapter(Context mContext, List<RoadShowApplyListBean> mList, int steps) {
        this(mContext, mList);
        this.currrentSteps = steps;
    }

    private OnClickItemLister<RoadShowApplyListBean> onItemClickListener;


    public void setOnClickItemLister(OnClickItemLister<RoadShowApplyListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        // position and bean are final because the click handlers created below capture them; each
        // bind replaces the handlers, so a reused view's buttons act on the row it now shows.
        final RoadShowApplyListBean bean = mList.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.roadshowapply_list_item, null);
            mItemManger.initialize(convertView, position, isDete);

        } else {
            mItemManger.updateConvertView(convertView, position, isDete);
        }

        // 关闭所有item
        mItemManger.closeAllItem();
        Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);// 驳回原因
        TextView tv_raodshow_apply = BaseViewHolder.get(convertView, R.id.tv_raodshow_apply);// 当前人
        LinearLayout layout_starttime = BaseViewHolder.get(convertView, R.id.layout_starttime);
        TextView tv_start_time_lable = BaseViewHolder.get(convertView, R.id.tv_start_time_lable);// 开始时间Label
        TextView tv_start_time = BaseViewHolder.get(convertView, R.id.tv_start_time);// 开始时间

        LinearLayout layout_endtime = BaseViewHolder.get(convertView, R.id.layout_endtime);
        TextView tv_endtime = BaseViewHolder.get(convertView, R.id.tv_roadshow_end_time);// 结束时间

        LinearLayout linear_roadshow_approval = BaseViewHolder.get(convertView, R.id.linear_roadshow_approval);// 操作人布局
        TextView tv_roadshow_approval = BaseViewHolder.get(convertView, R.id.tv_roadshow_approval);// 操作人

        LinearLayout linear_roadshow_approvaldate = BaseViewHolder.get(convertView, R.id.linear_roadshow_approvaldate);// 审批结束时间布局
        TextView tv_roadshow_approval_time = BaseViewHolder.get(convertView, R.id.tv_roadshow_approval_time);// 审批结束时间

        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);// 流程图
        final Button btn_dele = BaseViewHolder.get(convertView, R.id.btn_roadshow_delete);// 删除

        tv_raodshow_apply.setText(bean.getOperate_person_name_1());

        // Status checks put the string resource on the left of equals, so a null status matches no
        // branch instead of throwing; views a branch leaves untouched keep what the reused row
        // last had.
        switch (currrentSteps) {
            case 1:// 出发申请
                tv_start_time.setText(bean.getPlan_set_off_time());
                // In step 1 only the ybh status shows the reject button and both operator
                // sections, filled from the operator 2 fields; any other status hides all three.
                if (mContext.getString(R.string.ybh).equals(bean.getCheck_status())) {
                    btn_return.setVisibility(View.VISIBLE);
                    linear_roadshow_approval.setVisibility(View.VISIBLE);
                    linear_roadshow_approvaldate.setVisibility(View.VISIBLE);
                    tv_roadshow_approval.setText(bean.getOperate_person_name_2());// 操作人
                    tv_roadshow_approval_time.setText(bean.getOperate_time_2());// 操作时间
                } else {
                    linear_roadshow_approval.setVisibility(View.GONE);
                    linear_roadshow_approvaldate.setVisibility(View.GONE);
                    btn_return.setVisibility(View.GONE);
                }

                layout_endtime.setVisibility(View.GONE);

                break;
            case 2:// 出发确认

                // Step 2 shows only the current person and planned departure time; the operator
                // sections, reject button and end time are hidden whatever the status.
                tv_start_time.setText(bean.getPlan_set_off_time());
                linear_roadshow_approval.setVisibility(View.GONE);// 操作人
                linear_roadshow_approvaldate.setVisibility(View.GONE);// 操作时间
                btn_return.setVisibility(View.GONE);// 驳回按钮隐藏
                layout_endtime.setVisibility(View.GONE);// 结束时间隐藏
                break;
            case 3:// 回程申请
                // Step 3 replaces the start label with roadShow_startTime and, unlike steps 1 and
                // 2, shows actual departure times from getSet_off_time rather than planned ones.
                tv_start_time_lable.setText(mContext.getString(R.string.roadShow_startTime));
                // dzx, zxz and yzx fill progressively more real values: dzx shows dashes
                // everywhere, zxz adds the departure time, yzx adds the end time; in all three the
                // operator fields show dashes and the reject button is hidden.
                if (mContext.getString(R.string.dzx).equals(bean.getCheck_status())) {

                    layout_starttime.setVisibility(View.VISIBLE);
                    linear_roadshow_approval.setVisibility(View.VISIBLE);
                    linear_roadshow_approvaldate.setVisibility(View.VISIBLE);
                    btn_return.setVisibility(View.GONE);
                    layout_endtime.setVisibility(View.VISIBLE);
                    tv_start_time.setText("--");
                    tv_endtime.setText("--");
                    tv_roadshow_approval.setText("--");
                    tv_roadshow_approval_time.setText("--");

                } else if (mContext.getString(R.string.zxz).equals(bean.getCheck_status())) {

                    tv_start_time.setText(bean.getSet_off_time());

                    layout_starttime.setVisibility(View.VISIBLE);
                    linear_roadshow_approval.setVisibility(View.VISIBLE);
                    linear_roadshow_approvaldate.setVisibility(View.VISIBLE);
                    btn_return.setVisibility(View.GONE);
                    layout_endtime.setVisibility(View.VISIBLE);
                    tv_endtime.setText("--");
                    tv_roadshow_approval.setText("--");
                    tv_roadshow_approval_time.setText("--");
                } else if (mContext.getString(R.string.yzx).equals(bean.getCheck_status())) {
                    tv_start_time.setText(bean.getSet_off_time());

                    tv_endtime.setText(bean.getSet_end_time());

                    linear_roadshow_approval.setVisibility(View.VISIBLE);
                    linear_roadshow_approvaldate.setVisibility(View.VISIBLE);

                    layout_starttime.setVisibility(View.VISIBLE);
                    btn_return.setVisibility(View.GONE);// 驳回按钮隐藏
                    layout_endtime.setVisibility(View.VISIBLE);// 结束时间显示
                    tv_roadshow_approval.setText("--");
                    tv_roadshow_approval_time.setText("--");

                } else if (mContext.getString(R.string.ybh).equals(bean.getCheck_status())) {

                    // ybh is the only step 3 status that shows the reject button, with operator
                    // and time taken from the operator 4 fields; a status matching none of the
                    // four changes only the label.
                    btn_return.setVisibility(View.VISIBLE);// 驳回按钮显示
                    linear_roadshow_approval.setVisibility(View.VISIBLE);// 操作人
                    linear_roadshow_approvaldate.setVisibility(View.VISIBLE);// 操作时间

                    tv_start_time.setText(bean.getSet_off_time());
                    tv_endtime.setText(bean.getSet_end_time());

                    tv_roadshow_approval.setText(bean.getOperate_person_name_4());
                    tv_roadshow_approval_time.setText(bean.getOperate_time_4());
                }
                break;
            case 4:// 回程确认
                // Step 4 uses a literal label and shows departure and end times for every status;
                // dsp hides the operator sections, any other status shows operator 4 and its time,
                // and the reject button stays hidden either way.
                tv_start_time_lable.setText("出发时间:");
                if (mContext.getString(R.string.dsp).equals(bean.getCheck_status())) {
                    tv_start_time.setText(bean.getSet_off_time());
                    tv_endtime.setText(bean.getSet_end_time());
                    linear_roadshow_approval.setVisibility(View.GONE);// 操作人
                    linear_roadshow_approvaldate.setVisibility(View.GONE);// 操作时间
                    btn_return.setVisibility(View.GONE);// 驳回按钮隐藏
                } else {
                    linear_roadshow_approval.setVisibility(View.VISIBLE);// 操作人
                    linear_roadshow_approvaldate.setVisibility(View.VISIBLE);// 操作时间
                    tv_start_time.setText(bean.getSet_off_time());
                    tv_endtime.setText(bean.getSet_end_time());
                    tv_roadshow_approval.setText(bean.getOperate_person_name_4());
                    tv_roadshow_approval_time.setText(bean.getOperate_time_4());
                    btn_return.setVisibility(View.GONE);// 驳回按钮隐藏
                }
                break;
            default:
                break;
        }

        // getBitmapByStatus maps the check status to a drawable id, which becomes the flow image
        // for every step, including the default.
        iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));// 设置流程图
        btn_return.setOnClickListener(new View.OnClickListener() {//查看驳回原因

            @Override
            public void onClick(View v) {

                // The dialog receives the reject reason of the bean captured for this bind.
                RejectDialog rejectDialog = new RejectDialog(mContext, bean.getReject_reason());
                rejectDialog.show();
            }
        });

        btn_dele.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete button's own id is passed as the id argument so the receiver can tell
                // which control fired; with no listener registered the tap does nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(btn_dele.getId(), position, bean);
            }
        });

        return convertView;
    }


    /**
     * Callback for row actions, receiving the control's view id, the row position and its record;
     * in this adapter only the delete button calls it.
     */
    public interface OnClickItemLister<T> {
        void onItemClick(int id, int position, T t);
    }

}
