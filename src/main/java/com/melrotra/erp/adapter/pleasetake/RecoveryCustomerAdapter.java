/*
 * Lists customers for recovery selection, showing each one's name, overdue count, overdue amount
 * and penalty, and tracks which row positions are checked in a set of indices. Callers toggle a
 * position with setCheckedIndex, test it with isChecked, and read every checked position with
 * getCheckItemPositions. upDataList swaps the backing list and redraws. Checked state is keyed by
 * position rather than by customer, so it stays with the index when the list is replaced.
 */
package com.melrotra.erp.adapter.pleasetake;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.recovery.CustomerBaseDataBean;
import com.melrotra.erp.ui.R;

import java.util.HashSet;
import java.util.List;

public class RecoveryCustomerAdapter extends ErpBaseAdapter<CustomerBaseDataBean> {
	/**
	 * Holds the checked row positions. Because it is a HashSet, each position appears at most
	 * once, so toggling a position twice returns it to unchecked.
	 */
	private HashSet<Integer> mcheckedPosition = new HashSet<Integer>();

	public RecoveryCustomerAdapter(Context mContext,
			List<CustomerBaseDataBean> mList) {
		super(mContext, mList);
	}

	@Override
	public void upDataList(List<CustomerBaseDataBean> brand) {
		this.mList = brand;
		notifyDataSetChanged();
	}

	/**
	 * A checked position is removed and an unchecked one is added; for example, calling this with
	 * 3 twice leaves the set as it was. Nothing is redrawn here, so a row shows its new state only
	 * after the list refreshes.
	 */
	public void setCheckedIndex(int position) {
		if (isChecked(position)) {
			mcheckedPosition.remove(position);
		} else {
			mcheckedPosition.add(position);
		}
	}

	public boolean isChecked(int position) {
		return mcheckedPosition.contains(position);
	}

	/**
	 * Copies the set into an array of matching size. HashSet order is unspecified, so the
	 * positions come back unsorted.
	 */
	public Integer[] getCheckItemPositions() {
		Integer[] arr = new Integer[mcheckedPosition.size()];
		mcheckedPosition.toArray(arr);
		return arr;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		CustomerBaseDataBean recoveryApplyCustomerBean = mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_recovery_choosecustomer, null);
		}
		CheckBox cb_choose = (CheckBox) BaseViewHolder.get(convertView,
				R.id.cb_choose_customer);

		TextView tv_customer_name = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_customer_name);
		TextView tv_overdue_num = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_overdue_num);
		TextView tv_overdue_money = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_overdue_money);
		TextView tv_late_money = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_late_money);

		cb_choose.setVisibility(View.GONE);
		tv_customer_name.setInputType(InputType.TYPE_CLASS_NUMBER);
		tv_overdue_num.setInputType(InputType.TYPE_CLASS_NUMBER);
		tv_overdue_money.setInputType(InputType.TYPE_CLASS_NUMBER);
		tv_late_money.setInputType(InputType.TYPE_CLASS_NUMBER);

		tv_customer_name.setMaxWidth(10);
		tv_overdue_num.setMaxWidth(2);
		tv_overdue_money.setMaxWidth(8);
		tv_late_money.setMaxWidth(8);

		tv_customer_name.setText(recoveryApplyCustomerBean.getCustomer_name());
		// Appending "" turns each value into its string form for setText.
		tv_overdue_num.setText(recoveryApplyCustomerBean.getOverdue_number()
				+ "");
		tv_overdue_money.setText(recoveryApplyCustomerBean.getOverdue_money()
				+ "");
		tv_late_money.setText(recoveryApplyCustomerBean.getPenalty() + "");
		// The box is re-set from the checked set on every bind, so a recycled row does not carry
		// over the state of the position it showed before.
		if (mcheckedPosition.contains(position)) {
			cb_choose.setChecked(true);
		} else {
			cb_choose.setChecked(false);
		}
		return convertView;
	}

}
