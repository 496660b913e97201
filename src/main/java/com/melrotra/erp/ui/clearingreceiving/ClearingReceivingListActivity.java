/*
 * Shows a paged list of clearing orders for one approval stage, picked by the C_FLAG int in the
 * launching bundle. That flag sets the title, the order_status sent with every page request, and
 * which detail screen a tap opens. getListData posts rows, page and order_status as JSON through
 * getClearList. onResponse then replaces or extends list_data and advances pageNo. The error and
 * status-500 paths also end the refresh, so the indicator stops on every outcome.
 */
package com.melrotra.erp.ui.clearingreceiving;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.cardoor.CarDoorListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.parts.Parts;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 清收审批
 * 
 */
public class ClearingReceivingListActivity extends
		BaseListActivity<CarDoorPay> {

	/**
	 * Stays 0 if the flag is missing. Then no title is set, no order_status is sent, and taps open
	 * nothing.
	 */
	private int fromId = 0;

	@Override
	protected void setView() {
		// The launcher must supply a bundle extra named "bundle". The flag defaults to 0 when the
		// key is absent.
		fromId = this.getIntent().getBundleExtra("bundle")
				.getInt("C_FLAG", 0);
		switch (fromId) {
		case 1:// 清收申请审批
			setTitle(getString(R.string.clearing_approval_list));
			break;
		case 2:// 打款完成处理审批
			setTitle(getString(R.string.clearing_handle_approval_list));
			break;
		case 3:// 打款完成处理结果审批
			setTitle(getString(R.string.clearing_handle_result_approval_list));
			break;
		case 4:// 清收完结审批
			setTitle(getString(R.string.clearing_result_approval_list));
			break;
		default:
			break;
		}
		
		// Built over list_data, which onResponse fills; setAdapter hands this same instance back
		// to the base class.
		adapter = new CarDoorListAdapter(ClearingReceivingListActivity.this,
				list_data);
	}

	@Override
	protected void getListData() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Each page asks for 10 rows. pageNo starts from the base class and is advanced only in
		// onResponse.
		map.put("rows", 10);
		map.put("page", pageNo);
		// Flag to status mapping: 1 sends 4, 2 sends 8, 3 sends 11, 4 sends 12. For example,
		// C_FLAG 3 requests orders with order_status 11.
		switch (fromId) {
		case 1:// 清收申请审批
			map.put("order_status", 4);
			break;
		case 2:// 打款完成处理审批
			map.put("order_status", 8);
			break;
		case 3:// 打款完成处理结果审批
			map.put("order_status", 11);
			break;
		case 4:// 清收完结审批
			map.put("order_status", 12);
			break;
		default:
			break;
		}

		HttpUtils.getInstance(ClearingReceivingListActivity.this).getClearList(
				JSON.toJSONString(map), this, this);
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarDoorPay bean) {
		super.onItemClick(parent, view, position, bean);
		CarDoorPay mData = bean;
		Bundle bundle = new Bundle();
		// The whole CarDoorPay is passed under the key C_FLAG, and every detail screen reads it
		// back under that key to get the order id.
		bundle.putSerializable("C_FLAG", mData);
		switch (fromId) {
		case 1:// 清收申请审批
			changeViewForResult(QSCSQPDetailsActivity.class, bundle, REQUEST_CODE);
			break;
		case 2:// 打款完成处理审批
			changeViewForResult(DKWCLSPDetailsActivity.class, bundle, REQUEST_CODE);
			break;
		case 3:// 打款完成处理结果审批
			changeViewForResult(DKWCLJGSPDetailsActivity.class, bundle, REQUEST_CODE);
			break;
		case 4:// 清收完结审批
			changeViewForResult(QSJGSPDetailsActivity.class, bundle, REQUEST_CODE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Clearing only on page 1 makes a refresh replace the list, while later pages append to
		// it.
		if (pageNo == 1)
			list_data.clear();
		// A data string of exactly "[]" is skipped without parsing and pageNo is not advanced, so
		// the next load asks for the same page again.
		if (!baseBean.getData().equals("[]")) {
			Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
			if (parts != null) {
				totalNum = parts.getTotal();
				list_data.addAll(parts.getRows());
			}
			// The page advances even when parsing gives null, in which case nothing is appended.
			pageNo++;
		}
		refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		refreshComplete();
	}

	@Override
	protected void status500() {
		super.status500();
		refreshComplete();
	}

}
