/*
 * Fills swipe-enabled rows for PleasetakeBean records with the applicant, planned start, return
 * time, approver, approval time and a status icon. Each section's visibility is first set from
 * whether its field is empty, then narrowed by the type flag, and the return button is finally set
 * by the check status. The delete button forwards to a listener the caller registers. The return
 * button opens a RejectDialog showing the rejection reason. The base class's mItemManger tracks
 * swipe state for each row, and isDete is passed to it unchanged.
 */
package com.melrotra.erp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

public class PleasetakeExecuteAdapter extends BaseSwipeAdapter<PleasetakeBean> {

	/**
	 * Receives delete taps. It may stay null, and delete taps then do nothing.
	 */
	private OnMyItemClickListener<PleasetakeBean> onItemClickListener;
	/**
	 * Display mode, 0 until setType is called. Value 1 hides the approver and approval-time
	 * sections. Rows drawn before setType keep the earlier mode until they are bound again.
	 */
	private int type;

	public void setType(int type) {
		this.type = type;
	}

	public PleasetakeExecuteAdapter(Context mContext, List<PleasetakeBean> mList) {
		super(mContext, mList);
	}

	public void setOnMyItemClickListener(
			OnMyItemClickListener<PleasetakeBean> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View makeView(final int position, View convertView,
			ViewGroup parent) {
		final PleasetakeBean bean = mList.get(position);
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.pleasetake_execute_item, null);
			// A new row is initialized with the swipe item manager and a recycled row is updated
			// for its new position. Both calls pass isDete as it stands.
			mItemManger.initialize(convertView, position, isDete);
		} else {
			mItemManger.updateConvertView(convertView, position, isDete);
		}
		// This runs on every bind, before any field is filled.
		mItemManger.closeAllItem();

		LinearLayout linear_end_time = BaseViewHolder.get(convertView,
				R.id.linear_end_time);
		LinearLayout layout_appover_time = BaseViewHolder.get(convertView,
				R.id.layout_appover_time);
		LinearLayout layout_appover = BaseViewHolder.get(convertView,
				R.id.layout_appover);

		TextView tv_name = BaseViewHolder.get(convertView, R.id.tv_name);
		TextView tv_start_time = BaseViewHolder.get(convertView,
				R.id.tv_start_time);
		TextView tv_end_time = BaseViewHolder.get(convertView,
				R.id.tv_end_time);
		TextView tv_approval = BaseViewHolder
				.get(convertView, R.id.tv_approval);
		TextView tv_approval_time = BaseViewHolder.get(convertView,
				R.id.tv_approval_time);

		Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);

		ImageView iv_complay = BaseViewHolder.get(convertView,
				R.id.iv_complay);
		final Button delete = BaseViewHolder.get(convertView, R.id.delete);

		// For a null bean the row is returned untouched, so a recycled view keeps its previous
		// text and listeners.
		if (bean != null) {
			tv_name.setText(bean.getOperate_person_name_1());

			tv_start_time.setText(bean.getPlan_outset_time());
			tv_end_time.setText(bean.getBack_time());

			tv_approval.setText(bean.getOperate_person_name_2());
			tv_approval_time.setText(bean.getOperate_time_2());

			// The return-time line shows only when the back time has text. Null or "" hides it.
			linear_end_time.setVisibility(TextUtils.isEmpty(bean
					.getBack_time()) ? View.GONE : View.VISIBLE);

			iv_complay.setBackgroundResource(ErpUtils
					.getBitmapByStatus(bean.getCheck_status()));
			// This value is always replaced by the "YBH" check below, so only the check status
			// decides the button's final visibility.
			btn_return.setVisibility(TextUtils.isEmpty(bean.getReject_reason_2()) ? View.GONE : View.VISIBLE);
			layout_appover.setVisibility(TextUtils.isEmpty(bean .getOperate_person_name_2()) ? View.GONE : View.VISIBLE);
			layout_appover_time.setVisibility(TextUtils.isEmpty(bean .getOperate_time_2()) ? View.GONE : View.VISIBLE);	
			// With type 1, both approver sections are hidden even when they have content. The
			// return button is then set again by the status check.
			if (type == 1) {
				layout_appover_time.setVisibility(View.GONE);
				layout_appover
						.setVisibility(View.GONE);
				btn_return.setVisibility(View.GONE);

			}
			// The button is visible only for status exactly "YBH". Because this runs after the
			// type check, a type-1 row with status "YBH" still shows it.
			if ("YBH".equals(bean.getCheck_status())) {
				btn_return.setVisibility(View.VISIBLE);

			} else {
				btn_return.setVisibility(View.GONE);
			}
			
			// The listener is attached again on each bind, so a recycled row reports its current
			// position and bean. The delete button's id goes along so the receiver can tell which
			// control fired.
			delete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onMyItemClick(delete.getId(),
								position, bean);
					}
				}
			});
			
			btn_return.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog shows the second rejection reason of the bean captured when the
					// row was bound.
					RejectDialog rejectDialog = new RejectDialog(mContext,
							bean.getReject_reason_2());
					rejectDialog.show();
				}
				
			});
			
		}
		return convertView;
	}

	/**
	 * Callback with the clicked view's id, the row position and that row's item.
	 */
	public interface OnMyItemClickListener<T> {
		public void onMyItemClick(int id, int position, T item);

	}
}
