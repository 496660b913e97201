/*
 * Builds the rows of a swipeable list of SurveyBean records, and a step number fixed at
 * construction decides which fields each row shows. makeView takes the bean for the position and
 * either inflates a new row or recycles the old one through the inherited mItemManger. It then
 * looks up the child views with BaseViewHolder, fills in the applicant name and changes labels and
 * visibility according to the step. Last, it wires the return button to open a RejectDialog and
 * the delete button to call the registered listener.
 */
package com.melrotra.erp.bean.survey;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;

import java.util.List;

/**
 * 路演申请Adapter
 * 
 */
public class SurveyAdapter extends BaseSwipeAdapter<SurveyBean> {

	/**
	 * Only the three-argument constructor sets this; the two-argument one leaves it at 0. No
	 * switch case matches 0, so a row then keeps whatever label and visibility state the layout or
	 * the recycled view already had.
	 */
	private int currrentSteps;
	/**
	 * May be null, and stays null until setOnClickItemLister is called; taps on the delete button
	 * are ignored until then.
	 */
	private OnClickItemLister<SurveyBean> onItemClickListener;

	/**
	 * @param mContext
	 * @param mList
	 * @param steps 当前流程步骤，决定列表项的显示方式
	 */
	public SurveyAdapter(Context mContext, List<SurveyBean> mList, int steps) {
		// Delegates first so the base class receives the context and list before the step is
		// stored.
		this(mContext, mList);
		currrentSteps = steps;
	}

	/**
	 * @param mContext
	 * @param mList
	 */
	public SurveyAdapter(Context mContext, List<SurveyBean> mList) {
		super(mContext, mList);
	}

	public void setOnClickItemLister(OnClickItemLister<SurveyBean> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * itemId carries the id of the view that was tapped, so one listener can tell the row's
	 * controls apart; position and data are the row's index and bean.
	 */
	public interface OnClickItemLister<T> {
		public void onItemClick(int itemId, int position, T data);
	}

	@Override
	protected View makeView(final int position, View convertView, ViewGroup parent) {
		final SurveyBean bean = mList.get(position);
		// A null convertView means a fresh row must be inflated and registered with the swipe
		// manager. A non-null one is a recycled row whose swipe state is rebound to the new
		// position.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.roadshowapply_list_item, null);
			mItemManger.initialize(convertView, position, isDete);
		} else {
			mItemManger.updateConvertView(convertView, position, isDete);
		}
		// The swipe manager is told to close all items on every bind, so a recycled row does not
		// come back in an open swipe position.
		mItemManger.closeAllItem();
		Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
		TextView tv_raodshow_apply = BaseViewHolder.get(convertView, R.id.tv_raodshow_apply);
		LinearLayout layout = BaseViewHolder.get(convertView, R.id.layout_starttime);
		TextView tv_start_time_lable = BaseViewHolder.get(convertView, R.id.tv_start_time_lable);
		TextView tv_start_time = BaseViewHolder.get(convertView, R.id.tv_start_time);

		LinearLayout layout_endtime = BaseViewHolder.get(convertView, R.id.layout_endtime);
		TextView view = BaseViewHolder.get(convertView, R.id.tv_roadshow_end_time);

		LinearLayout linear_roadshow_approval = BaseViewHolder.get(convertView, R.id.linear_roadshow_approval);
		TextView tv_roadshow_approval = BaseViewHolder.get(convertView, R.id.tv_roadshow_approval);
		LinearLayout linear_roadshow_approvaldate = BaseViewHolder.get(convertView,
				R.id.linear_roadshow_approvaldate);
		TextView tv_roadshow_approval_time = BaseViewHolder.get(convertView, R.id.tv_roadshow_approval_time);

		ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
		final Button btn_dele = BaseViewHolder.get(convertView, R.id.btn_roadshow_delete);
		tv_raodshow_apply.setText(bean.getOperate_person_name_1());

		// Cases 1 and 2 set the visibility of the approval, approval-date, return and end-time
		// sections on both paths. This matters because recycled rows would otherwise show a
		// previous row's state. Cases 3 and 4 only change the start-time label text.
		switch (currrentSteps) {
		case 1:// 提交用车申请状
			tv_start_time.setText(bean.getPlan_set_off_time());
			// Per the inline comment, "YBH" marks a returned application. Only such rows show the
			// return button and the approver's name and time, taken from the _2 fields; every
			// other status hides them.
			if ("YBH".equals(bean.getCheck_status())) {// 退回状态
				btn_return.setVisibility(View.VISIBLE);
				linear_roadshow_approval.setVisibility(View.VISIBLE);
				linear_roadshow_approvaldate.setVisibility(View.VISIBLE);
				tv_roadshow_approval.setText(bean.getOperate_person_name_2());
				tv_roadshow_approval_time.setText(bean.getOperate_time_2());
			} else {
				linear_roadshow_approval.setVisibility(View.GONE);
				linear_roadshow_approvaldate.setVisibility(View.GONE);
				btn_return.setVisibility(View.GONE);
			}
			layout_endtime.setVisibility(View.GONE);
			break;
		case 2:// 申请审条
			tv_start_time.setText(bean.getPlan_set_off_time());
			linear_roadshow_approval.setVisibility(View.GONE);
			linear_roadshow_approvaldate.setVisibility(View.GONE);
			btn_return.setVisibility(View.GONE);
			layout_endtime.setVisibility(View.GONE);
			break;
		case 3:// 用车申请状
			tv_start_time_lable.setText("开始时间");
			break;
		case 4:
			tv_start_time_lable.setText("开始时间:");
			break;
		}
		// The status icon is set for every step, including 0, from the bean's check status.
		iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
		// Both listeners are created again on every bind, so the bean and position they capture
		// always belong to the row now shown rather than to an earlier use of the recycled view.
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				RejectDialog rejectDialog = new RejectDialog(mContext, bean.getReject_reason());
				rejectDialog.show();
			}
		});
		btn_dele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onItemClickListener != null) {
					// Passing btn_dele's own id as itemId lets the listener recognise a delete
					// request.
					onItemClickListener.onItemClick(btn_dele.getId(), position, bean);
				}
			}
		});
		return convertView;
	}

}
