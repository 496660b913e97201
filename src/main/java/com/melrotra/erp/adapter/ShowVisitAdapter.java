/*
 * Lists return-visit records, and the type given to the constructor chooses one of three row
 * presentations. type 0 fills the name, predicted time and visit way into the layout's own labels.
 * type 1 hides the plan row and rewrites the labels to show operator, operation time, way and
 * predicted time. type 2 hides both date rows and shows the actual visit time. setWay turns the
 * way code into display text for types 0 and 2.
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

public class ShowVisitAdapter extends ErpBaseAdapter<ReturnVisitManageBean> {

    /**
     * Defaults to 0 with the two-argument constructor. No setter changes it, so every row of one
     * adapter takes the same branch, and the visibility changes below never need undoing.
     */
    private int type;

    public ShowVisitAdapter(Context mContext, List<ReturnVisitManageBean> mList) {
        super(mContext, mList);
    }

    public ShowVisitAdapter(Context mContext, List<ReturnVisitManageBean> mList, int type) {
        super(mContext, mList);
        this.type = type;
    }

    private OnClickItemLister<ReturnVisitManageBean> onItemClickListener;

    public void setOnClickItemLister(OnClickItemLister<ReturnVisitManageBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // The record is fetched before inflation; the order does not matter, because the view is
        // needed only after this.
        final ReturnVisitManageBean returnVisitManageBean = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_showvisit, null);
        }
        LinearLayout linear_rencent_return = BaseViewHolder.get(convertView, R.id.linear_rencent_return);
        LinearLayout linear_plan_return = BaseViewHolder.get(convertView, R.id.linear_plan_return);

        TextView tv_return_name = BaseViewHolder.get(convertView, R.id.tv_returnvisit_name);
        TextView tv_bussiness_type = BaseViewHolder.get(convertView, R.id.tv_bussiness_type);
        TextView tv_phone = BaseViewHolder.get(convertView, R.id.tv_phone);
        TextView tv_rencent_returnvisit = BaseViewHolder.get(convertView, R.id.tv_rencent_returnvisit);
        TextView tv_plan_return = BaseViewHolder.get(convertView, R.id.tv_plan_return);

        TextView tv_return_client_name = BaseViewHolder.get(convertView, R.id.tv_return_client_name);
        TextView tv_return_service_type = BaseViewHolder.get(convertView, R.id.tv_return_service_type);
        TextView tv_return_phone = BaseViewHolder.get(convertView, R.id.tv_return_phone);

        TextView tv_return_recent_date = BaseViewHolder.get(convertView, R.id.tv_return_recent_date);
        TextView tv_return_plan_date = BaseViewHolder.get(convertView, R.id.tv_return_plan_date);
        // The label views are rewritten only in cases 1 and 2; case 0 keeps the label text from
        // the layout.
        switch (type) {
            case 0: // 业务员回访
                tv_return_client_name.setText(returnVisitManageBean.getReturn_person_name());
                // In this case the second value field holds the predicted return time, not a
                // service type.
                tv_return_service_type.setText(returnVisitManageBean.getPredict_return_time());
                setWay(tv_return_phone, returnVisitManageBean.getReturn_way());
                break;
            case 1: // 销售回访
                linear_plan_return.setVisibility(View.GONE);
                tv_return_name.setText("回访员:");
                tv_bussiness_type.setText("操作时间:");
                tv_phone.setText("回访方式:");
                tv_rencent_returnvisit.setText("预计回访时间:");

                tv_return_client_name.setText(returnVisitManageBean.getReturn_person_name());
                tv_return_service_type.setText(returnVisitManageBean.getOperate_time());
                // Unlike cases 0 and 2, the raw way value is shown here without going through
                // setWay.
                tv_return_phone.setText(returnVisitManageBean.getReturn_way());
                tv_return_recent_date.setText(returnVisitManageBean.getPredict_return_time());
                break;
            case 2: // 客服回访
                linear_rencent_return.setVisibility(View.GONE);
                linear_plan_return.setVisibility(View.GONE);
                tv_return_name.setText("回访员:");
                tv_bussiness_type.setText("回访时间:");
                tv_phone.setText("回访方式:");
                tv_return_client_name.setText(returnVisitManageBean.getReturn_person_name());
                tv_return_service_type.setText(returnVisitManageBean.getReturn_time());
                // Falls through into default, which only breaks, so the result is the same as a
                // break here.
                setWay(tv_return_phone, returnVisitManageBean.getReturn_way());
            default:
                break;
        }
        return convertView;
    }

    /**
     * 设置回访的方式
     *
     * @param tv
     */
    private void setWay(TextView tv, String way) {
        // Code "1" shows phone and "2" shows on-site visit; any other value, including an empty
        // string, shows SMS.
        if (way.equals("1")) {
            tv.setText("电话");
        } else if (way.equals("2")) {
            tv.setText("上门");
        } else {
            tv.setText("短信");
        }
    }

    public interface OnClickItemLister<T> {
        /**
         * The id argument identifies the clicked view, as in the other adapters' listener
         * interfaces.
         */
        void onItemClick(int id, int position, T bean);
    }

}
