/*
 * Renders rows through the inherited adapter base using layout item_shortlend_sign, and fills its
 * five text fields with the same fixed strings on every row.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.List;

public class MortgageAdapter  extends ErpBaseAdapter<String>{

    public MortgageAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled row is reused as it is, and since every
        // field is overwritten below, no earlier text is left behind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shortlend_sign, null);
        }

        ImageView view = BaseViewHolder.get(convertView, R.id.img_sign);
        TextView tv_sign_name = BaseViewHolder.get(convertView,R.id.tv_sign_name);
        TextView tv_sign_date = BaseViewHolder.get(convertView,R.id.tv_sign_date);
        TextView tv_sign_type = BaseViewHolder.get(convertView,R.id.tv_sign_type);
        TextView tv_sign_money = BaseViewHolder.get(convertView,R.id.tv_sign_money);
        TextView tv_sign_year = BaseViewHolder.get(convertView,R.id.tv_sign_year);
        // None of these values reads position or mList, so every row looks the same whatever the
        // list holds.
        tv_sign_name.setText("名字");
        tv_sign_date.setText("日期");
        tv_sign_type.setText("类型");
        tv_sign_money.setText("5000.0元");
        tv_sign_year.setText("2016年");

        return convertView;
    }
}
