/*
 * Binds return-visit plan records to rows from the item_return_plan layout, switching between two
 * arrangements by an int type. The type comes from the three-argument constructor or from setType,
 * which also calls notifyDataSetChanged so the list rebinds its rows under the new type. makeView
 * reads the record at the position, reuses or inflates the row, and fills the visitor, operate
 * date and way fields, plus the expected date only for type 0.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.ReturnVisitPlanBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 回访计划Adapter
 */
public class ReturnVisitPlanAdapter extends ErpBaseAdapter<ReturnVisitPlanBean> {

    /**
     * Overwritten with the current row's record on every makeView call, so after binding it holds
     * whichever row was bound last.
     */
    private ReturnVisitPlanBean returnVisitPlanBean;

    private OnClickItemLister<ReturnVisitPlanBean> onItemClickListener;
    private int type;

    public ReturnVisitPlanAdapter(Context mContext, List<ReturnVisitPlanBean> mList) {
        super(mContext, mList);
    }

    public ReturnVisitPlanAdapter(Context mContext, List<ReturnVisitPlanBean> mData_list,
                                  int type) {
        super(mContext, mData_list);
        this.type = type;
    }


    /**
     * Without the notifyDataSetChanged call, rows already on screen would keep the layout of the
     * previous type until they were next rebound.
     */
    public void setType(int TYPE_M) {
        this.type = TYPE_M;
        notifyDataSetChanged();
    }

    public void setOnClickItemLister(OnClickItemLister<ReturnVisitPlanBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        returnVisitPlanBean = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_return_plan,
                    null);
        }
        TextView tv_return_visitor = BaseViewHolder.get(convertView,
                R.id.tv_return_visitor);
        TextView tv_return_opreatedate = BaseViewHolder.get(convertView,
                R.id.tv_return_opreatedate);
        TextView tv_return_way = BaseViewHolder.get(convertView,
                R.id.tv_return_way);
        TextView tv_return_exceptdate = BaseViewHolder.get(convertView,
                R.id.tv_return_exceptdate);
        TextView tv_operate_date = BaseViewHolder.get(convertView,
                R.id.tv_operate_date);
        LinearLayout linear_plan_date = BaseViewHolder.get(convertView,
                R.id.linear_plan_date);
        // Each branch sets both the caption and the plan-date section's visibility, so a reused
        // row last bound under the other type is restored; any type other than 0 or 1 changes
        // nothing in the reused view.
        if (type == 0) {
            tv_operate_date.setText("操作时间");
            linear_plan_date.setVisibility(View.VISIBLE);
            tv_return_visitor.setText(returnVisitPlanBean.getReturnVisitor());
            tv_return_opreatedate.setText(returnVisitPlanBean.getOperateDate());
            tv_return_way.setText(returnVisitPlanBean.getReturnWay());
            tv_return_exceptdate.setText(returnVisitPlanBean.getExpectDate());
        } else if (type == 1) {
            tv_operate_date.setText("回访时间");
            // Type 1 hides the expected-date section and leaves tv_return_exceptdate unset.
            linear_plan_date.setVisibility(View.GONE);
            tv_return_visitor.setText(returnVisitPlanBean.getReturnVisitor());
            tv_return_opreatedate.setText(returnVisitPlanBean.getOperateDate());
            tv_return_way.setText(returnVisitPlanBean.getReturnWay());
        }
        return convertView;
    }

    public interface OnClickItemLister<T> {
        void onItemClick(int id, int position, T t);
    }

}
