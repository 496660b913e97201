/*
 * Binds return-visit records to list rows from the item_returnvisit_manage layout, with one of
 * three arrangements chosen by an int type given at construction. makeView takes the record at the
 * row position from the inherited mList, inflates a row only when no view is offered for reuse,
 * and looks up the caption TextViews, value TextViews and two LinearLayout date sections through
 * BaseViewHolder. It then fills them according to type. Type 0 keeps the layout's own captions and
 * shows client, business type, phone, last visit and predicted visit times; types 1 and 2 rewrite
 * the captions and hide one or both date sections.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class ReturnVisitManageAdapter extends ErpBaseAdapter<ReturnVisitManageBean> {


    private OnClickItemLister<ReturnVisitManageBean> onItemClickListener;
    /**
     * Selects the row arrangement in makeView; only the three-argument constructor sets it, so the
     * two-argument one leaves it at 0 and every row of that adapter takes the type 0 branch.
     */
    private int type;


    public ReturnVisitManageAdapter(Context mContext, List<ReturnVisitManageBean> mList) {
        super(mContext, mList);
    }

    public ReturnVisitManageAdapter(Context mContext, List<ReturnVisitManageBean> mList, int type) {
        super(mContext, mList);
        this.type = type;
    }

    public void setOnClickItemLister(OnClickItemLister<ReturnVisitManageBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        ReturnVisitManageBean returnVisitManageBean = mList.get(position);
        if (convertView == null) {
            // The null parent means the row is inflated without parent layout parameters; a reused
            // convertView is taken as-is, keeping whatever captions and visibility it was last
            // given.
            convertView = mInflater.inflate(R.layout.item_returnvisit_manage,
                    null);
        }
        LinearLayout linear_rencent_return = BaseViewHolder.get(convertView,
                R.id.linear_rencent_return);
        LinearLayout linear_plan_return = BaseViewHolder.get(convertView,
                R.id.linear_plan_return);
        TextView tv_return_name = BaseViewHolder.get(convertView,
                R.id.tv_returnvisit_name);
        TextView tv_bussiness_type = BaseViewHolder.get(convertView,
                R.id.tv_bussiness_type);
        TextView tv_phone = BaseViewHolder.get(convertView,
                R.id.tv_phone);
        TextView tv_rencent_returnvisit = BaseViewHolder.get(convertView,
                R.id.tv_rencent_returnvisit);
        TextView tv_plan_return = BaseViewHolder.get(convertView,
                R.id.tv_plan_return);
        TextView tv_return_client_name = BaseViewHolder.get(convertView,
                R.id.tv_return_client_name);
        TextView tv_return_service_type = BaseViewHolder.get(convertView,
                R.id.tv_return_service_type);
        TextView tv_return_phone = BaseViewHolder.get(convertView,
                R.id.tv_return_phone);
        TextView tv_return_recent_date = BaseViewHolder.get(convertView,
                R.id.tv_return_recent_date);
        TextView tv_return_plan_date = BaseViewHolder.get(convertView,
                R.id.tv_return_plan_date);
        // Values other than 0, 1 and 2 match no case, so the looked-up views keep their current
        // text and visibility.
        switch (type) {
            case 0:
                tv_return_client_name.setText(returnVisitManageBean.getName());
                tv_return_service_type.setText(returnVisitManageBean.getBusiness_type());
                tv_return_phone.setText(returnVisitManageBean.getPhone1());
                tv_return_recent_date.setText(returnVisitManageBean.getReturn_time());
                tv_return_plan_date.setText(returnVisitManageBean.getPredict_return_time());
                break;
            case 1:
                // Only the predicted-visit section is hidden; the recent-date row is reused to
                // carry the predicted visit time under a new caption.
                linear_plan_return.setVisibility(View.GONE);
                tv_return_name.setText("回访员:");
                tv_bussiness_type.setText("操作时间:");
                tv_phone.setText("回访方式:");
                tv_rencent_returnvisit.setText("预计回访时间:");
                tv_return_client_name.setText(returnVisitManageBean.getReturn_person_name());
                tv_return_service_type.setText(returnVisitManageBean.getOperate_time());
                tv_return_phone.setText(returnVisitManageBean.getReturn_way());
                tv_return_recent_date.setText(returnVisitManageBean.getPredict_return_time());
                break;
            case 2:
                // Both date sections are hidden, leaving three caption/value pairs: visitor name,
                // visit time from getReturn_time and visit way.
                linear_rencent_return.setVisibility(View.GONE);
                linear_plan_return.setVisibility(View.GONE);
                tv_return_name.setText("回访员:");
                tv_bussiness_type.setText("回访时间:");
                tv_phone.setText("回访方式:");
                tv_return_client_name.setText(returnVisitManageBean.getReturn_person_name());
                tv_return_service_type.setText(returnVisitManageBean.getReturn_time());
                tv_return_phone.setText(returnVisitManageBean.getReturn_way());
                break;

        }
        return convertView;
    }

    /**
     * Callback shape for an item action carrying a view id, the row position and that row's
     * record; setOnClickItemLister stores it.
     */
    public interface OnClickItemLister<T> {
        void onItemClick(int id, int position, T t);
    }

}
