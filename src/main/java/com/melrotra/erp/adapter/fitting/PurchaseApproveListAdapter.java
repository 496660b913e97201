/*
 * Lists parts purchase orders awaiting approval, using the same item_annually_list row as the
 * clearing list. Each FittingListItemBean row shows applicant name, document date and document
 * source.
 */
package com.melrotra.erp.adapter.fitting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.fitting.FittingListItemBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * @Description:配件采购单审批列表
 */

public class PurchaseApproveListAdapter extends BaseSwipeAdapter<FittingListItemBean> {

    private Context mContext;

    public PurchaseApproveListAdapter(Context mContext, List<FittingListItemBean> mList) {
        super(mContext, mList);
        this.mContext = mContext;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_annually_list, null);
        }
        // Reads directly from the base adapter's mList, so position must lie within that list's
        // bounds.
        FittingListItemBean item = mList.get(position);
        TextView tv_annually_apply_name = BaseViewHolder.get(convertView, R.id.tv_annually_apply_name);//申请人
        TextView tv_annually_expertstart = BaseViewHolder.get(convertView, R.id.tv_annually_expertstart);//预计出发时间
        TextView tv_annually_orderfrom = BaseViewHolder.get(convertView, R.id.tv_annually_orderfrom);//订单来源
        tv_annually_apply_name.setText(item.getName());
        // The field that the layout ids name as expected departure carries the document date from
        // getData here.
        tv_annually_expertstart.setText(item.getData());//单据日期
        tv_annually_orderfrom.setText(item.getFrom());//单据来源

        return convertView;
    }
}
