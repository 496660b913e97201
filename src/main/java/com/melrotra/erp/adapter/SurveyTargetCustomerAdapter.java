/*
 * Lists target customers, each with a checkbox, and tracks which row positions are checked in a
 * set that outlives view recycling. makeView rebuilds each checkbox state from that set and the
 * customer's own select flag, with the change listener detached while it does so. It then attaches
 * a listener that toggles the position. Callers read the result through isChecked or
 * getCheckItemPositions. upDataList swaps in a new list and clears all checks, because the old
 * positions no longer apply.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.TargetCustomer;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;

import java.util.HashSet;
import java.util.List;

/**
 * 添加调查对象 adapter
 *
 */
public class SurveyTargetCustomerAdapter extends ErpBaseAdapter<TargetCustomer> {
    /**
     * Stores positions, not customers, so the set is only meaningful for the current list.
     */
    private HashSet<Integer> mCheckedPosition = new HashSet<Integer>();
    private int status;


    public SurveyTargetCustomerAdapter(Context mContext, List<TargetCustomer> mList, int status) {
        super(mContext, mList);
        this.status = status;
    }

    @Override
    public void upDataList(List<TargetCustomer> brand) {
        mList = brand;
        mCheckedPosition.clear();
        LogUtil.info(Constants.LOG_TAG, "upDataList");
        notifyDataSetChanged();
    }

    /**
     * Toggles the position: a checked one is removed and any other is added. HashSet.remove takes
     * an Object, so the int is boxed and removed by value.
     */
    public void setCheckedIndex(int position) {
        if (isChecked(position)) {
            mCheckedPosition.remove(position);
        } else {
            mCheckedPosition.add(position);
        }
    }

    public boolean isChecked(int position) {
        return mCheckedPosition.contains(position);
    }

    /**
     * A HashSet keeps no order, so the positions may come back in any order.
     */
    public Integer[] getCheckItemPositions() {
        Integer[] positions = new Integer[mCheckedPosition.size()];
        mCheckedPosition.toArray(positions);
        return positions;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        final TargetCustomer recoveryApplyCustomerBean = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recovery_choosecustomer, null);
        }
        final CheckBox cb_choose = (CheckBox) BaseViewHolder.get(convertView,
                R.id.cb_choose_customer);
        TextView tv_customer_name = (TextView) BaseViewHolder.get(convertView,
                R.id.tv_customer_name);
        TextView tv_overdue_num = (TextView) BaseViewHolder.get(convertView,
                R.id.tv_overdue_num);
        TextView tv_overdue_money = (TextView) BaseViewHolder.get(convertView,
                R.id.tv_overdue_money);
        TextView tv_late_money = (TextView) BaseViewHolder.get(convertView,
                R.id.tv_late_money);
        LinearLayout lly_Line = (LinearLayout) BaseViewHolder.get(convertView,
                R.id.lly_Line);
        tv_customer_name.setMaxWidth(10);
        tv_overdue_num.setMaxWidth(2);
        tv_overdue_money.setMaxWidth(8);
        tv_late_money.setMaxWidth(8);

        tv_customer_name.setText(recoveryApplyCustomerBean.getCustomer_name());
        tv_overdue_num.setText(recoveryApplyCustomerBean.getLink_man());
        tv_overdue_money.setText(String.valueOf(recoveryApplyCustomerBean
                .getLoan_money()));
        tv_late_money.setText(String.valueOf(recoveryApplyCustomerBean
                .getPeriods()));

        // Detaching the listener first keeps the setChecked calls below from toggling the set as a
        // side effect.
        cb_choose.setOnCheckedChangeListener(null);

        if (mCheckedPosition.contains(position)) {
            cb_choose.setChecked(true);
        } else {
            cb_choose.setChecked(false);
        }
        // 状态为3时，已选过的对象置灰且不可再选
        if (status == 3) {
            if (recoveryApplyCustomerBean.isSelect()) {
                cb_choose.setChecked(false);
                cb_choose.setEnabled(false);
                lly_Line.setBackgroundResource(R.color.txt_gray_light);
            } else {
                cb_choose.setChecked(mCheckedPosition.contains(position));
                cb_choose.setClickable(true);
                cb_choose.setEnabled(true);
                lly_Line.setBackgroundResource(R.color.color_white);
            }
        } else {
            // Other statuses: a preselected customer is checked and added to the set; any other
            // row keeps the user's choice.
            if (recoveryApplyCustomerBean.isSelect()) {
                cb_choose.setChecked(true);
                // Adding to a HashSet is idempotent, so rebinding the same row does not duplicate
                // its position.
                mCheckedPosition.add(position);
            } else {
                cb_choose.setChecked(mCheckedPosition.contains(position));
                cb_choose.setClickable(true);
            }
        }

        final int id = position;
        // Both branches call setCheckedIndex, so any user change toggles the position. This relies
        // on the box and the set agreeing before the tap, which the code above sets up.
        cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    setCheckedIndex(id);
                } else {
                    setCheckedIndex(id);
                }

            }
        });

        return convertView;
    }
}
