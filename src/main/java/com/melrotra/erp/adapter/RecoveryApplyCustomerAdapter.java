/*
 * Shows the surveyed customers of a recovery request with name, overdue count, overdue amount and
 * penalty, plus a delete link on each row. Delete asks for confirmation in an AlertDialog, then
 * removes the entry from the backing list and redraws. A status of 2 or higher, fixed at
 * construction, hides the delete link and its divider, so every row becomes read-only. Refresh
 * swaps in a new list, and getAdpterDatas hands the current list back.
 */
package com.melrotra.erp.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.PleasetakeSurveyCustomerBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class RecoveryApplyCustomerAdapter extends
		ErpBaseAdapter<PleasetakeSurveyCustomerBean> {

	/**
	 * Request stage, the same for every row. From 2 upward, rows cannot be deleted.
	 */
	private int status;

	public RecoveryApplyCustomerAdapter(Context context,
			List<PleasetakeSurveyCustomerBean> mList,int status) {
		super(context, mList);
		this.status = status;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		PleasetakeSurveyCustomerBean recoveryApplyCustomerBean = mList
				.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recovery_apply, null);
		}
		TextView tv_recovery_name = BaseViewHolder.get(convertView,
				R.id.tv_recovery_name);
		TextView tv_recovery_overdue = BaseViewHolder.get(convertView,
				R.id.tv_recovery_overdue);
		TextView tv_recovery_overdue_money = BaseViewHolder.get(convertView,
				R.id.tv_recovery_overdue_money);
		TextView tv_recovery_late = BaseViewHolder.get(convertView,
				R.id.tv_recovery_late);
		TextView tv_recovery_delete = BaseViewHolder.get(convertView,
				R.id.tv_recovery_delete);
		
		 View line_recovery = BaseViewHolder.get(convertView,
		 R.id.line_recovery);

		 tv_recovery_name.setText(recoveryApplyCustomerBean.getName());
		 tv_recovery_overdue.setText(recoveryApplyCustomerBean
		 .getOverdue_number());
		 tv_recovery_overdue_money.setText(recoveryApplyCustomerBean
		 .getOverdue_money());
		 tv_recovery_late.setText(recoveryApplyCustomerBean.getPenalty());
		 tv_recovery_delete.setText("删除");

		// A new listener on each bind holds the row's current position, so a recycled row deletes
		// the entry it now displays.
		tv_recovery_delete.setOnClickListener(new MyOnClick(position));
		
		// Rows are only hidden here, never shown again. Since status is fixed per adapter, every
		// row takes the same branch.
		if(status >= 2){
			tv_recovery_delete.setVisibility(View.GONE);
			line_recovery.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	public void Refresh(List<PleasetakeSurveyCustomerBean> mList){
		// Only the reference is replaced. Later deletions change the list the caller passed in.
		this.mList = mList;
		notifyDataSetChanged();
	}

	public List<PleasetakeSurveyCustomerBean> getAdpterDatas() {
		// Returns null instead of the list when HyUtil.isNoEmpty rejects it.
		return HyUtil.isNoEmpty(mList) ? mList : null;
	}

	private class MyOnClick implements OnClickListener {
		int position;

		public MyOnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Only the delete link's id is handled. Any other id falls through to default.
			case R.id.tv_recovery_delete:

				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage("确认删除吗？");
				builder.setTitle("提示信息");
				builder.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Removes by the index captured at bind time, so the list must
								// support remove. The redraw that follows rebinds the remaining
								// rows with their shifted positions.
								mList.remove(position);
								notifyDataSetChanged();
							}
						})
						.setNegativeButton("取消",
								new android.content.DialogInterface.OnClickListener() {
									@Override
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

}
