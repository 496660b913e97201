/*
 * Lists overdue customers as checkable rows and tracks which ones the user picks. makeView fills
 * each row, greys out and disables rows whose bean is already marked chosen, and attaches a
 * checkbox listener that sets the bean's choose flag and records the bean in the two side lists.
 * The adapter list and both side lists hold the same bean objects, so the flag read by
 * getChooseDatas, getNewmList and getAddList is the one the listener writes. Each getter returns
 * only beans whose flag is set at the time of the call.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:逾期申请-》选择目标客户适配器
 */
public class RecoveryChooseTargetCustomerAdapter extends ErpBaseAdapter<PleasetakeBean> {
    //勾选过或取消勾选的客户集合
    private List<PleasetakeBean> newmList = new ArrayList<PleasetakeBean>();
    /**
     * Beans the user has checked. The listener adds a bean on check and removes it on uncheck, and
     * makeView also adds any bean it binds that is already marked chosen.
     */
    private List<PleasetakeBean> addList = new ArrayList<PleasetakeBean>();

    public RecoveryChooseTargetCustomerAdapter(Context mContext, List<PleasetakeBean> mList) {
        super(mContext, mList);
    }

    @Override
    public void upDataList(List<PleasetakeBean> brand) {
        // Stores the caller's list reference rather than a copy, so later changes the caller makes
        // to brand show up here; the side lists keep whatever beans they held from the earlier
        // list.
        this.mList = brand;
        notifyDataSetChanged();
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        // Declared final so the listener built below can reach this row's bean.
        final PleasetakeBean recoveryApplyCustomerBean = mList.get(position);

        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_recovery_choosecustomer, null);

        //        ●●●●●●●●●●●●●●●●●●●●●   控件   ●●●●●●●●●●●●●●●●●●●
        final CheckBox cb_choose = BaseViewHolder.get(convertView, R.id.cb_choose_customer);

        TextView tv_customer_name = BaseViewHolder.get(convertView, R.id.tv_customer_name);
        TextView tv_overdue_num = BaseViewHolder.get(convertView, R.id.tv_overdue_num);
        TextView tv_overdue_money = BaseViewHolder.get(convertView, R.id.tv_overdue_money);
        TextView tv_late_money = BaseViewHolder.get(convertView, R.id.tv_late_money);

        LinearLayout lly_Line = BaseViewHolder.get(convertView, R.id.lly_Line);

        tv_customer_name.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_overdue_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_overdue_money.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_late_money.setInputType(InputType.TYPE_CLASS_NUMBER);

        tv_customer_name.setMaxWidth(10);
        tv_overdue_num.setMaxWidth(2);
        tv_overdue_money.setMaxWidth(8);
        tv_late_money.setMaxWidth(8);

        //        ●●●●●●●●●●●●●●●●●●●●●   控件赋值   ●●●●●●●●●●●●●●●●●●●
        tv_customer_name.setText(recoveryApplyCustomerBean.getCustomer_name());
        tv_overdue_num.setText("" + recoveryApplyCustomerBean.getOverdue_number());
        tv_overdue_money.setText("" + recoveryApplyCustomerBean.getOverdue_money());
        tv_late_money.setText("" + recoveryApplyCustomerBean.getPenalty());

        // Status 0 makes the box ignore clicks and 1 lets it take them; any other value leaves the
        // clickable state the recycled view already had.
        if (recoveryApplyCustomerBean.getClear_status() == 0) {
            cb_choose.setClickable(false);
        } else if (recoveryApplyCustomerBean.getClear_status() == 1) {
            cb_choose.setClickable(true);
        }

        // Attached on every bind after the check state is restored, replacing the listener from the
        // row this view showed before, so it always writes to the current position.
        final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the flag on whichever bean is now at position in mList; the branches below
                // also set it on the bean captured when the row was bound.
                mList.get(position).setChoose(isChecked);
                if (newmList == null) {
                    newmList = new ArrayList<PleasetakeBean>();
                }
                if (isChecked) {
                    LogUtil.info(Constants.LOG_TAG, recoveryApplyCustomerBean.getCustomer_name());
                    recoveryApplyCustomerBean.setChoose(isChecked);
                    // Every check and every uncheck appends to newmList, so a bean toggled several
                    // times is listed that many times; getNewmList later keeps only entries whose
                    // flag is still set.
                    newmList.add(recoveryApplyCustomerBean);
                    addList.add(recoveryApplyCustomerBean);
                } else {
                    //从addList移除，并记入newmList
                    recoveryApplyCustomerBean.setChoose(isChecked);
                    addList.remove(recoveryApplyCustomerBean);
                    newmList.add(recoveryApplyCustomerBean);
                }
            }
        };
        // Detached first because the setChecked calls below would otherwise fire the listener left
        // from the row this view last showed, changing that other row's bean.
        cb_choose.setOnCheckedChangeListener(null);

        //已选中的客户置灰，不可再选
        if (recoveryApplyCustomerBean.isChoose()) {
            // A chosen bean gets a grey, disabled row with an unchecked box, so a box the user
            // checks turns grey and locked the next time that row is bound.
            lly_Line.setEnabled(false);
            lly_Line.setBackgroundColor(Color.parseColor("#CCCCCC"));
            cb_choose.setChecked(false);
            cb_choose.setEnabled(false);
            // Keeps a bean that was already chosen in addList across rebinds; the contains check
            // stops repeated binds of the same row from adding it again.
            if (!addList.contains(recoveryApplyCustomerBean)) {
                addList.add(recoveryApplyCustomerBean);
            }
        } else {
            cb_choose.setChecked(false);
            cb_choose.setEnabled(true);
            lly_Line.setEnabled(true);
            lly_Line.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        cb_choose.setOnCheckedChangeListener(checkedListener);

        return convertView;
    }

    /**
     * 描述：获得选中的数据
     */
    public List<PleasetakeBean> getChooseDatas() {
        // Scans the whole adapter list rather than the side lists. It returns null, not an empty
        // list, when HyUtil.isNoEmpty reports mList as empty, so callers must check for null.
        // Example: beans A, B and C with only B flagged give a list holding B.
        List<PleasetakeBean> list = null;
        if (HyUtil.isNoEmpty(mList)) {
            list = new ArrayList<>();
            for (PleasetakeBean item : mList) {
                if (item.isChoose()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Filters the toggle history by the current flag: a bean checked and then unchecked is
     * dropped, while each flagged entry is kept, including repeats from several check events.
     * Returns null when newmList is reported empty.
     */
    public List<PleasetakeBean> getNewmList() {
        List<PleasetakeBean> list = null;
        if (HyUtil.isNoEmpty(newmList)) {
            list = new ArrayList<>();
            for (PleasetakeBean item : newmList) {
                if (item.isChoose()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Same filter over addList, so only beans still flagged are returned; null when addList is
     * reported empty.
     */
    public List<PleasetakeBean> getAddList() {
        List<PleasetakeBean> list = null;
        if (HyUtil.isNoEmpty(addList)) {
            list = new ArrayList<>();
            for (PleasetakeBean item : addList) {
                if (item.isChoose()) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
