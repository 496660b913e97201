/*
 * Fills swipe rows for SurveyBean recovery requests with the applicant, time, approver, approval
 * time and a status image. The base class's mItemManger handles swipe state. The delete button
 * reports to the base class's controlBarListener, and the return button opens a RejectDialog with
 * a fixed message. upDaList replaces the data and redraws.
 */
package com.melrotra.erp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;

import java.util.ArrayList;
import java.util.List;

public class RecoveryApplyListAdapter extends BaseSwipeAdapter<SurveyBean> {

	/**
	 * The constructor takes an ArrayList, while upDaList accepts any List.
	 */
	public RecoveryApplyListAdapter(Context mContext, ArrayList<SurveyBean> arrayList) {
		super(mContext, arrayList);
	}

	public void upDaList(List<SurveyBean> mList) {
		// Keeps the caller's list reference and does not copy it.
		this.mList = mList;
		notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@Override
	protected View makeView(final int position, View convertView,
			ViewGroup parent) {
		SurveyBean bean = mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recovery_list, null);
			// A new row is initialized with the swipe manager and a recycled row is updated for
			// the new position, both with isDete. Open items are then closed on each bind.
			mItemManger.initialize(convertView, position, isDete);
		} else {
			mItemManger.updateConvertView(convertView, position, isDete);
		}
		mItemManger.closeAllItem();

		LinearLayout layout_appover = BaseViewHolder.get(convertView,
				R.id.layout_appover);
		LinearLayout layout_appover_time = BaseViewHolder.get(convertView,
				R.id.layout_appover_time);
		ImageView iv_recovery_complay = BaseViewHolder.get(convertView,
				R.id.iv_recovery_complay);
		TextView tv_recovery_name = BaseViewHolder.get(convertView,
				R.id.tv_recovery_name);
		TextView tv_recovery_time = BaseViewHolder.get(convertView,
				R.id.tv_recovery_time);
		TextView tv_recovery_approval = BaseViewHolder.get(convertView,
				R.id.tv_recovery_approval);
		TextView tv_recovery_approval_time = BaseViewHolder.get(convertView,
				R.id.tv_recovery_approval_time);
		Button btn_recovery_return = BaseViewHolder.get(convertView,
				R.id.btn_recovery_return);
		tv_recovery_name.setText(bean.getOperate_person_name_1());
		tv_recovery_time.setText(bean.getOperate_time_1());
		tv_recovery_approval.setText(bean.getOperate_person_name_2());
		tv_recovery_approval_time.setText(bean.getOperate_time_2());
		// The status drawable from ErpUtils.getBitmapByStatus is set as the image resource.
		iv_recovery_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
		// The listener holds the position, although the dialog text does not depend on it.
		btn_recovery_return.setOnClickListener(new MyOnClick(position));
		Button btn_dele = (Button) BaseViewHolder.get(convertView,R.id.delete);
		btn_dele.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// controlBarListener comes from the base class. When it is null, a tap does
				// nothing. The position fills both of the first two arguments, and the item is
				// null.
				if (controlBarListener != null) {
					controlBarListener.onSwipeItemClick(position, position,
							null);
				}
			}
		});

		return convertView;
	}

	private class MyOnClick implements OnClickListener {
		int position;

		public MyOnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_recovery_return:
				// A fixed message is shown instead of a reason taken from the bean.
				RejectDialog dialog = new RejectDialog(mContext, "驳回你");
				dialog.show();
				break;

			default:
				break;
			}
		}

	}
}
