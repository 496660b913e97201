/*
 * Supplies rows for a processing-result approval list, inflating item_dkwcljgsp_view only when no
 * recycled view is passed in and returning that view to the list.
 */
package com.melrotra.erp.adapter.clearingreceiving;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * Description   :处理结果审批adapter
 */
public class DKWCLJGSPDetailsAdapter extends BaseSwipeAdapter {

    private Context mContext;

    /**
     * The list is untyped, so objects of any type can be handed to the base adapter. The rows
     * built here do not read the item at their position.
     */
    public DKWCLJGSPDetailsAdapter(Context context, List<Object> mList) {
        super(context, mList);
        mContext = context;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_dkwcljgsp_view, null);
        }
        TextView tv_chulizhuangtai = BaseViewHolder.get(convertView, R.id.tv_chulizhuangtai);//处理状态
        TextView tv_jingbanren = BaseViewHolder.get(convertView, R.id.tv_jingbanren);//经办人
        TextView tv_chulishijian = BaseViewHolder.get(convertView, R.id.tv_chulishijian);//处理时间
        TextView tv_beizhu = BaseViewHolder.get(convertView, R.id.tv_beizhu);//备注
        return convertView;
    }
}
