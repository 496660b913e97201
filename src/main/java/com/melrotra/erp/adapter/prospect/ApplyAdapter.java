/*
 * Renders prospect application rows in a swipeable list, choosing the layout by the step given to
 * the constructor; the two-argument constructor leaves step at 0. Each bind first hides flags 2 to
 * 5, the reject text and the status image. The step switch then shows again only what that step
 * and the item's check status need, so a recycled row never keeps fields from an earlier item.
 * Delete and reject clicks go through the base class's setOnClickListener with the row position.
 */
package com.melrotra.erp.adapter.prospect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.bean.prospect.ProspectInfo;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

/**
 * 勘探申请列表
 *
 */
public class ApplyAdapter extends BaseSwipeAdapter<ProspectInfo> {

	/**
	 * Selects the branch in makeView's switch. A value outside 0 to 3 matches no case, so only the
	 * hiding steps run.
	 */
	private int step;

	public ApplyAdapter(Context mContext, List<ProspectInfo> mList) {
		super(mContext, mList);
	}

	public ApplyAdapter(Context mContext, List<ProspectInfo> mList, int step) {
		super(mContext, mList);
		this.step = step;
	}

	@Override
	protected View makeView(int position, View v, ViewGroup parent) {
		ProspectInfo item = getItem(position);

		if (v == null) {
			v = View.inflate(mContext, R.layout.item_general, null);
			mItemManger.initialize(v, position, isDete);
		} else {
			mItemManger.updateConvertView(v, position, isDete);
		}
		// 可以关闭滑动menu
		mItemManger.closeAllItem();

		TextView txtDelete = BaseViewHolder.get(v, R.id.general_i_txtDelete);

		KeyValueView kvFlag1 = BaseViewHolder.get(v, R.id.general_i_kvFlag1);
		KeyValueView kvFlag2 = BaseViewHolder.get(v, R.id.general_i_kvFlag2);
		KeyValueView kvFlag3 = BaseViewHolder.get(v, R.id.general_i_kvFlag3);
		KeyValueView kvFlag4 = BaseViewHolder.get(v, R.id.general_i_kvFlag4);
		KeyValueView kvFlag5 = BaseViewHolder.get(v, R.id.general_i_kvFlag5);
		kvFlag2.setVisibility(View.GONE);
		kvFlag3.setVisibility(View.GONE);
		kvFlag4.setVisibility(View.GONE);
		kvFlag5.setVisibility(View.GONE);

		TextView txtReject = BaseViewHolder.get(v, R.id.general_i_txtReject);
		ImageView imgFlag = BaseViewHolder.get(v, R.id.general_i_imgFlag);
		txtReject.setVisibility(View.GONE);
		imgFlag.setVisibility(View.GONE);

		switch (step) {
		case 0:
			showText(kvFlag1, "申请人", item.getOperate_person_name_1());
			showText(kvFlag2, "预计出发时间", item.getPlan_set_off_time());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item.getCheck_status()));
			// The delete listener is cleared first so that only a "CG" status attaches it again.
			// With any other status the delete text does nothing.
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
		case 1:
			showText(kvFlag1, "申请人", item.getOperate_person_name_1());
			showText(kvFlag2, "预计出发时间", item.getPlan_set_off_time());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item.getCheck_status()));
			break;
		case 2:
			showText(kvFlag1, "申请人", item.getOperate_person_name_1());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item.getCheck_status()));

			// Dashes are set first so that statuses with no data still show all five labeled
			// fields; this covers the empty DZX branch and any status that matches no branch. The
			// branches below overwrite only the values they have. For example, with ZXZ only the
			// start time replaces its dash.
			showText(kvFlag2, "开始时间", "--");
			showText(kvFlag3, "结束时间", "--");
			showText(kvFlag4, "审批人", "--");
			showText(kvFlag5, "审批时间", "--");

			if (TextUtils.equals(item.getCheck_status(), "DZX")) {// 待执行
			} else if (TextUtils.equals(item.getCheck_status(), "ZXZ")) {// 执行中
				showText(kvFlag2, "开始时间", item.getSet_off_time());
			} else if (TextUtils.equals(item.getCheck_status(), "YZX")) {// 已执行
				showText(kvFlag2, "开始时间", item.getSet_off_time());
				showText(kvFlag3, "结束时间", item.getReturn_back_time());
			} else if (TextUtils.equals(item.getCheck_status(), "YBH")) {// 被驳回
				txtReject.setVisibility(View.VISIBLE);
				setOnClickListener(txtReject, position);
				showText(kvFlag2, "开始时间", item.getSet_off_time());
				showText(kvFlag3, "结束时间", item.getReturn_back_time());
				showText(kvFlag4, "审批人", item.getOperate_person_name_4());
				showText(kvFlag5, "审批时间", item.getOperate_time_4());
			}
			break;
		case 3:
			showText(kvFlag1, "申请人", item.getOperate_person_name_1());
			imgFlag.setVisibility(View.VISIBLE);
			imgFlag.setImageResource(ErpUtils.getBitmapByStatus(item.getCheck_status()));

			showText(kvFlag2, "开始时间", item.getSet_off_time());
			showText(kvFlag3, "结束时间", item.getReturn_back_time());

			// The empty DSP branch leaves fields 4 and 5 hidden. Any other non-null status
			// containing "WJ" shows the fourth operation's person and time. A null status is
			// caught before contains is called.
			if (TextUtils.equals(item.getCheck_status(), "DSP")) {// 待审批
			} else if (item.getCheck_status() != null && item.getCheck_status().contains("WJ")) {
				showText(kvFlag4, "审批人", item.getOperate_person_name_4());
				showText(kvFlag5, "审批时间", item.getOperate_time_4());
			}

			break;
		}

		return v;
	}

	/**
	 * Makes the field visible and appends a full-width colon to the key, so "申请人" becomes "申请人：".
	 * Visibility has to be set here because makeView hides fields 2 to 5 on every bind.
	 */
	private void showText(KeyValueView kv, String key, String value) {
		kv.setVisibility(View.VISIBLE);
		kv.setKey(key + "：");
		kv.setValue(value);
	}
}
