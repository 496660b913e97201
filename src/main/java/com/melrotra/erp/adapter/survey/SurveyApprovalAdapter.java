/*
 * Binds each SurveyBean to a swipeable row built from item_approval_item, showing a status icon,
 * the applicant name, the start and back times and, unless the check status is "DSP", the approver
 * name and time. The base class supplies mContext, mList, mItemManger and isDete. makeView sets up
 * the swipe state on a newly inflated row or refreshes it on a reused one, closes open items, and
 * then fills the row for the given position.
 */
package com.melrotra.erp.adapter.survey;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

public class SurveyApprovalAdapter extends BaseSwipeAdapter<SurveyBean>
{

    private int type;

    private OnMyItemClickListener<SurveyBean> onItemClickListener;

    public SurveyApprovalAdapter(Context mContext, List<SurveyBean> mList)
    {
        super(mContext, mList);
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener<SurveyBean> onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent)
    {
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // swipe state is set up; a recycled row only has its state moved to the new position.
        if (convertView == null)
        {
            convertView = View.inflate(mContext, R.layout.item_approval_item, null);
            mItemManger.initialize(convertView, position, isDete);
        } else
        {
            mItemManger.updateConvertView(convertView, position, isDete);
        }
        // Runs on every bind, after the swipe state has been set up or refreshed for this
        // position.
        mItemManger.closeAllItem();
        final SurveyBean bean = mList.get(position);
        TextView tv_name = BaseViewHolder.get(convertView, R.id.item_tvName);
        TextView tv_start_time = BaseViewHolder.get(convertView, R.id.item_tvStartTime);
        TextView tv_end_time = BaseViewHolder.get(convertView, R.id.item_tvEndTime);
        TextView tv_approvalName = BaseViewHolder.get(convertView, R.id.item_tvApprovalName);
        TextView tv_approval_time = BaseViewHolder.get(convertView, R.id.item_tvApprovalTime);
        LinearLayout llyApproval = BaseViewHolder.get(convertView, R.id.item_llyApproval);
        LinearLayout llyAppoverTime = BaseViewHolder.get(convertView, R.id.item_llyAppoverTime);

        ImageView iv_complay = BaseViewHolder.get(convertView,R.id.iv_complay);
        iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
        tv_name.setText(bean.getOperate_person_name_1());
        tv_start_time.setText(bean.getStart_time());
        tv_end_time.setText(bean.getBack_time());

        // The check status must be non-null, because calling equals on a null status throws a
        // NullPointerException here.
        if (bean.getCheck_status().equals("DSP"))
        {
            llyApproval.setVisibility(View.GONE);
            llyAppoverTime.setVisibility(View.GONE);
        } else
        {
            // Both approver rows are filled and made visible again on this branch, because a
            // recycled row may still be hidden from an earlier "DSP" item.
            tv_approvalName.setText(bean.getOperate_person_name_4());
            tv_approval_time.setText(bean.getOperate_time_4());
            llyApproval.setVisibility(View.VISIBLE);
            llyAppoverTime.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Callback that receives an id, the list position and the bound item.
     */
    public interface OnMyItemClickListener<T>
    {
        public void onMyItemClick(int id, int postion, T data);
    }

}
