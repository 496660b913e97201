/*
 * Fills one list row per vehicle modification fitting. Each bind shows the refit supplier, the
 * fitting type, the refit way, the original and new fitting names, the original and current sizes,
 * and the cost. The eight views are looked up first and the bean at the position is read
 * afterwards; every text is reassigned on each bind, so a reused row never shows an earlier
 * fitting.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.car.RefitFittingBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 描述:汽车改装配件列表适配器
 */
public class RefitItemAdapter extends ErpBaseAdapter<RefitFittingBean> {

    public RefitItemAdapter(Context mContext, List<RefitFittingBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.refitfitting_item, null);
        }

        TextView tv_refitcompany = BaseViewHolder.get(convertView, R.id .tv_refit_company );//改装公司
        TextView tv_type = BaseViewHolder.get(convertView, R.id .tv_type);//配件类别
        TextView tv_way = BaseViewHolder.get(convertView,R.id .tv_way);//改装方式
        TextView tv_fitting_name = BaseViewHolder.get(convertView,R.id .tv_fitting_name);//原配件名称
        TextView tv_specs = BaseViewHolder.get(convertView,R.id.tv_specs);//原规格
        TextView tv_fitting_new_name = BaseViewHolder.get(convertView,R.id .tv_fitting_new_name);//改装后配件名称
        TextView tv_new_specs = BaseViewHolder.get(convertView,R.id.tv_new_specs);//现规格
        TextView tv_refit_fitting_cost = BaseViewHolder.get(convertView,R.id.tv_refit_fitting_cost);//配件价格

        // 根据position取出相应的配件信息
        RefitFittingBean bean = mList.get(position);

        tv_refitcompany.setText(bean.getRefit_supplier_name() );//改装公司
        tv_type.setText(bean.getModify_type());
        tv_way.setText(bean.getRefit_way());
        tv_fitting_name.setText(bean.getModify_fitting_name());
        tv_specs.setText(bean.getOld_fitting_size());
        tv_fitting_new_name.setText(bean.getNew_fitting_name());
        tv_new_specs.setText(bean.getModify_fitting_size());
        // String concatenation turns the cost into text and appends the currency suffix, so a cost
        // of 350 is shown as 350元.
        tv_refit_fitting_cost.setText(bean.getFitting_cost() + "元");//配件价格

        return convertView;
    }
}
