/*
 * Fills a generic swipeable row with meeting fields chosen by the workflow step given at
 * construction. Each bind first registers the row with mItemManger and closes open items, hides
 * the optional key-value rows, reject text and status image, and then the step's branch shows only
 * what it needs. Some check statuses also wire the delete or reject view to the base class's
 * setOnClickListener for that position. With any other step only the first key-value row stays
 * visible, unchanged.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

public class MettingExecuteAdapter extends BaseSwipeAdapter<MeetingBean> {
	/**
	 * Selects the branch in makeView; the two-argument constructor leaves it zero, which matches
	 * no case.
	 */
	private int step;

	public MettingExecuteAdapter(Context mContext, List<MeetingBean> mList) {
		super(mContext, mList);
	}

	public MettingExecuteAdapter(Context mContext, List<MeetingBean> mList,
			int step) {
		super(mContext, mList);
		this.step = step;
	}

	@Override
	protected View makeView(final int position, View v, ViewGroup parent) {
		final MeetingBean item = mList.get(position);
		// A new view is initialized with the swipe manager and a recycled one updated for its new
		// position, both with the base class's isDete flag.
		if (v == null) {
			v = View.inflate(mContext, R.layout.item_general, null);
			mItemManger.initialize(v, position, isDete);
		} else {
			mItemManger.updateConvertView(v, position, isDete);

		}
		// Runs on every bind, before any field is filled.
		mItemManger.closeAllItem();

		TextView txtDelete = BaseViewHolder
				.get(v, R.id.general_i_txtDelete);
		KeyValueView kvFlag1 = BaseViewHolder
				.get(v, R.id.general_i_kvFlag1);
		KeyValueView kvFlag2 = BaseViewHolder
				.get(v, R.id.general_i_kvFlag2);
		KeyValueView kvFlag3 = BaseViewHolder
				.get(v, R.id.general_i_kvFlag3);
		KeyValueView kvFlag4 = BaseViewHolder
				.get(v, R.id.general_i_kvFlag4);
		KeyValueView kvFlag5 = BaseViewHolder
				.get(v, R.id.general_i_kvFlag5);
		KeyValueView kvFlag6 = BaseViewHolder
				.get(v,
						R.id.general_i_kvFlag6);
		// Rows 2 to 6, and below the reject text and status image, start hidden so a recycled view
		// shows only what the current branch turns back on.
		kvFlag2.setVisibility(View.GONE);
		kvFlag3.setVisibility(View.GONE);
		kvFlag4.setVisibility(View.GONE);
		kvFlag5.setVisibility(View.GONE);
		kvFlag6.setVisibility(View.GONE);
		TextView txtReject = BaseViewHolder
				.get(v,
						R.id.general_i_txtReject);
		ImageView imgFlag = BaseViewHolder
				.get(v, R.id.general_i_imgFlag);
		txtReject.setVisibility(View.GONE);
		imgFlag.setVisibility(View.GONE);

		switch (step) {
		case 1:
			showText(kvFlag1, "会议类别",
					ErpUtils.getMeetingTypeFlag(mContext, item.getMeet_type()));
			showText(kvFlag2, "申请人", item.getOperate_person_name_1());
			showText(kvFlag3, "预计开始时间", item.getPlan_start_time());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item
					.getCheck_status()));
			// The delete listener is cleared first and set again only for status "CG", so a
			// recycled row does not keep another item's delete handler.
			txtDelete.setOnClickListener(null);
			if (TextUtils.equals(item.getCheck_status(), "CG")) {
				setOnClickListener(txtDelete, position);
			} else if (TextUtils.equals(item.getCheck_status(), "YBH")) {
				txtReject.setVisibility(View.VISIBLE);
				setOnClickListener(txtReject, position);
				showText(kvFlag3, "审批人", item.getOperate_person_name_2());
				showText(kvFlag4, "审批时间", item.getOperate_time_2());
			}
			break;
		case 2:
			showText(kvFlag1, "会议类别",
					ErpUtils.getMeetingTypeFlag(mContext, item.getMeet_type()));
			showText(kvFlag2, "申请人", item.getOperate_person_name_1());
			showText(kvFlag3, "预计开始时间", item.getPlan_start_time());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item
					.getCheck_status()));
			break;
		case 3:
			showText(kvFlag1, "会议类别",
					ErpUtils.getMeetingTypeFlag(mContext, item.getMeet_type()));
			showText(kvFlag2, "申请人", item.getOperate_person_name_1());
			// All four rows first show "--"; only "ZXZ", "YZX" and "YBH" replace some of them, so
			// "DZX" or any other status keeps every placeholder.
			showText(kvFlag3, "开始时间", "--");
			showText(kvFlag4, "结束时间", "--");
			showText(kvFlag5, "审批人", "--");
			showText(kvFlag6, "审批时间", "--");
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item
					.getCheck_status()));
			if (!TextUtils.equals(item.getCheck_status(), "DZX")) {
				if (TextUtils.equals(item.getCheck_status(), "ZXZ")) {
					showText(kvFlag3, "开始时间", item.getStart_time());
				} else if (TextUtils.equals(item.getCheck_status(), "YZX")) {
					showText(kvFlag3, "开始时间", item.getStart_time());
					showText(kvFlag4, "结束时间", item.getEnd_time());
				} else if (TextUtils.equals(item.getCheck_status(), "YBH")) {
					txtReject.setVisibility(View.VISIBLE);
					setOnClickListener(txtReject, position);
					showText(kvFlag3, "开始时间", item.getStart_time());
					showText(kvFlag4, "结束时间", item.getEnd_time());
					showText(kvFlag5, "审批人", item.getOperate_person_name_4());
					showText(kvFlag6, "审批时间", item.getOperate_time_4());
				}
			}
			break;
		case 4:
			showText(kvFlag1, "会议类别",
					ErpUtils.getMeetingTypeFlag(mContext, item.getMeet_type()));
			showText(kvFlag2, "申请人", item.getOperate_person_name_1());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item
					.getCheck_status()));
			showText(kvFlag3, "开始时间", item.getStart_time());
			showText(kvFlag4, "结束时间", item.getEnd_time());
			// Approver and time show only when the status is not "DSP" and contains "WJ";
			// getCheck_status must be non-null here because contains is called on it directly.
			if (!TextUtils.equals(item.getCheck_status(), "DSP")) {
				if (item.getCheck_status().contains("WJ")) {
					showText(kvFlag5, "审批人", item.getOperate_person_name_4());
					showText(kvFlag6, "审批时间", item.getOperate_time_4());
				}
			}
			break;

		default:
			break;
		}
		return v;
	}

	/**
	 * Makes the row visible and appends a full-width colon to the key, so "申请人" is shown as
	 * "申请人：".
	 */
	private void showText(KeyValueView kv, String key, String value) {
		kv.setVisibility(View.VISIBLE);
		kv.setKey(key + "：");
		kv.setValue(value);
	}

	/**
	 * Callback for a view inside a row: viewId identifies the tapped view, position the row and
	 * item its data; RoadShowTruckAdapter reports its delete button through it.
	 */
	public interface OnClickItemLister<T> {
		public void onItemClick(int viewId, int position, T item);
	}

}
