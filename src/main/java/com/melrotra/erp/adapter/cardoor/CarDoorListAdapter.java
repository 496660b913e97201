/*
 * Renders car-door payment records in the shared item_bank_list row layout. The orderType given at
 * construction picks which numbered operator name and time pair each row shows, and the
 * order_source and source values pick the origin label. visiable, also fixed at construction,
 * forces the origin row hidden, while type, set through setType, is only consulted when orderType
 * is 1. Every path through getView sets the origin row's visibility, since a recycled row would
 * otherwise keep the previous row's setting.
 */
package com.melrotra.erp.adapter.cardoor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class CarDoorListAdapter extends MyBaseAdapter<CarDoorPay> {

	/**
	 * Stays 0 in the constructors that do not take it, which falls through to the first operator
	 * pair in getView.
	 */
	private int orderType;
	private int type;

	/**
	 * When true the order-source row ends up hidden whatever the source values are.
	 */
	private boolean visiable;

	public CarDoorListAdapter(Context mContext, List<CarDoorPay> mList) {
		super(mContext, mList);
	}

	public CarDoorListAdapter(Context mContext, List<CarDoorPay> mList,
			int orderType) {
		super(mContext, mList);
		this.orderType = orderType;
	}

	/**
	 * 这个后面的参数用来表示是否要隐藏
	 * @param mContext
	 * @param mList
	 * @param orderType
	 * @param visiable
	 */
	public CarDoorListAdapter(Context mContext, List<CarDoorPay> mList,
			int orderType, boolean visiable) {
		super(mContext, mList);
		this.orderType = orderType;
		this.visiable = visiable;
	}

	public CarDoorListAdapter(Context mContext, List<CarDoorPay> mList,
                              boolean visiable) {
		super(mContext, mList);
		this.visiable = visiable;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_bank_list,
					null);
		}
		TextView tv_apply_name = viewCache(convertView, R.id.tv_apply_name);
		TextView tv_start_time = viewCache(convertView, R.id.tv_start_time);
		TextView tv_order_from = viewCache(convertView, R.id.tv_order_from);
		LinearLayout linear_order_from = viewCache(convertView,
				R.id.linear_order_from);

		CarDoorPay item = getItem(position);

		// Each listed orderType reads its own numbered getter pair. For example, 6 shows
		// operate_person_name_6 and operate_time_6, while 0 or any unlisted value shows pair 1.
		if (orderType == 1) {
			tv_apply_name.setText(item.getOperate_person_name_9());
			tv_start_time.setText(item.getOperate_time_9());
		} else if (orderType == 4) {
			tv_apply_name.setText(item.getOperate_person_name_4());
			tv_start_time.setText(item.getOperate_time_4());
		} else if (orderType == 3) {
			tv_apply_name.setText(item.getOperate_person_name_3());
			tv_start_time.setText(item.getOperate_time_3());
		} else if (orderType == 2) {
			tv_apply_name.setText(item.getOperate_person_name_2());
			tv_start_time.setText(item.getOperate_time_2());
		} else if (orderType == 6) {
			tv_apply_name.setText(item.getOperate_person_name_6());
			tv_start_time.setText(item.getOperate_time_6());
		} else if (orderType == 11) {
			tv_apply_name.setText(item.getOperate_person_name_11());
			tv_start_time.setText(item.getOperate_time_11());
		} else if (orderType == 12) {
			tv_apply_name.setText(item.getOperate_person_name_12());
			tv_start_time.setText(item.getOperate_time_12());
		} else if (orderType == 14) {
			tv_apply_name.setText(item.getOperate_person_name_14());
			tv_start_time.setText(item.getOperate_time_14());
		} else if (orderType == 7) {
			tv_apply_name.setText(item.getOperate_person_name_7());
			tv_start_time.setText(item.getOperate_time_7());
		} else {
			tv_apply_name.setText(item.getOperate_person_name_1());
			tv_start_time.setText(item.getOperate_time_1());
		}

		// Only orderType 1 consults type, with 101 hiding the row; the final block below can still
		// change this.
		if (orderType == 1) {
			if (type == 101) {
				linear_order_from.setVisibility(View.GONE);
			} else {
				linear_order_from.setVisibility(View.VISIBLE);
			}
		}

		String orderSorceStr = item.getOrder_source();
		if (HyUtil.isNumber(orderSorceStr)) {
			// "1" 为线下，其余为电商
			tv_order_from.setText(orderSorceStr.equals("1") ? "线下" : "电商");
		} else {
			// 说明是盘点，现根据一个值去判断
			if (HyUtil.isEmpty(item.getOrder_source())
					&& HyUtil.isNumber(item.getSource())) {
				// A source of "1" labels the row as normal profit and loss, and any other number
				// labels it as stock-taking.
				tv_order_from.setText(item.getSource().equals("1") ? "正常损益"
						: "盘点");
			} else {
				// Here neither a numeric order_source nor an empty one with a numeric source is
				// present, so no label is set. The row is hidden rather than left showing a
				// recycled row's stale text.
				linear_order_from.setVisibility(View.GONE);
			}
		}

		// This runs last, so it decides the final visibility of the order-source row; a row hidden
		// above for lack of any source stays hidden.
		if (visiable) {
			linear_order_from.setVisibility(View.GONE);
		} else if (HyUtil.isNumber(orderSorceStr)
				|| (HyUtil.isEmpty(item.getOrder_source())
						&& HyUtil.isNumber(item.getSource()))) {
			linear_order_from.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void setType(int type) {
		this.type = type;
	}
}
