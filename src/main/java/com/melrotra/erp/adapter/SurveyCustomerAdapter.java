/*
 * Lists survey target customers, showing each one's name, link man, loan money and period count,
 * with a delete control on each row. Tapping delete opens a confirmation dialog. Confirming
 * removes the item from the backing list by position, tells the optional OnDeletleitemClick
 * listener which customer went, and refreshes the list. A status of 2 or more hides the delete
 * control and its divider on every row.
 */
package com.melrotra.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.TargetCustomer;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 添加调查对象adapter
 * 
 */
public class SurveyCustomerAdapter extends ErpBaseAdapter<TargetCustomer> {

	private int status;
	private OnDeletleitemClick listeners;

	/**
	 * Without a listener, a confirmed deletion only changes the adapter's own list.
	 */
	public SurveyCustomerAdapter(Context context,
			List<TargetCustomer> mList, int status) {
		super(context, mList);

		this.status = status;
	}

	public SurveyCustomerAdapter(Context context,
			List<TargetCustomer> mList, int status, OnDeletleitemClick listener) {
		super(context, mList);

		this.status = status;
		this.listeners = listener;
	}

	/**
	 * Returns the field itself, so callers see removals made through the delete dialog.
	 */
	public List<TargetCustomer> getMList() {
		return mList;
	}
	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		TargetCustomer recoveryApplyCustomerBean = mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recovery_apply, null);
		}
		TextView tv_recovery_name = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_recovery_name);
		TextView tv_recovery_overdue = (TextView) BaseViewHolder.get(
				convertView, R.id.tv_recovery_overdue);
		TextView tv_recovery_overdue_money = (TextView) BaseViewHolder.get(
				convertView, R.id.tv_recovery_overdue_money);
		TextView tv_recovery_late = (TextView) BaseViewHolder.get(convertView,
				R.id.tv_recovery_late);
		TextView tv_recovery_delete = (TextView) BaseViewHolder.get(
				convertView, R.id.tv_recovery_delete);
		View line_recovery=(View)BaseViewHolder.get(convertView, R.id.line_recovery);
		tv_recovery_name.setText(recoveryApplyCustomerBean.getCustomer_name());
		tv_recovery_overdue.setText(recoveryApplyCustomerBean.getLink_man());
		tv_recovery_overdue_money.setText(String
				.valueOf(recoveryApplyCustomerBean.getLoan_money()));
		tv_recovery_late.setText(recoveryApplyCustomerBean.getPeriods() + ""); //还款期
		tv_recovery_delete.setText("删除");
		tv_recovery_delete.setOnClickListener(new MyOnClick(position,
				recoveryApplyCustomerBean));
		// Status is set only in the constructors, so every row of one adapter gets the same
		// visibility here.
		if (status >= 2) {
			tv_recovery_delete.setVisibility(View.GONE);
			line_recovery.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the position and customer captured at bind time, so the dialog acts on the row that
	 * was tapped.
	 */
	private class MyOnClick implements View.OnClickListener {
		int position;
		TargetCustomer recoveryApplyCustomerBeantwo;

		public MyOnClick(int position,
				TargetCustomer recoveryApplyCustomerBean) {
			this.position = position;
			recoveryApplyCustomerBeantwo = recoveryApplyCustomerBean;
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_recovery_delete:
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				// 设置提示框的内容和标题
				builder.setMessage("确认删除吗？").setTitle("提示");
				// 设置确定按钮
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// List.remove with an int removes by index, using the position
								// captured when the row was bound. The listener then receives the
								// removed customer, and notifyDataSetChanged redraws the shorter
								// list.
								mList.remove(position);
								if (listeners != null) {
									listeners.delete(recoveryApplyCustomerBeantwo);
								}
								notifyDataSetChanged();
							}

						});
				// 设置取消按钮
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;
			default:
				break;
			}
		}
	}

	public interface OnDeletleitemClick {
		public void delete(TargetCustomer recoveryApplyCustomerBeantwo);
	}

}
