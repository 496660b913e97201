/*
 * Shows a paged list of borrow-car orders whose kind depends on the "type" in the bundle. Type 1
 * lists orders with order_status 2, and a tap opens BorrowCarCheckActivity. Any other type lists
 * order_status 5, and a tap opens ReturnCarCheckActivity. setView reads menu_type and builds the
 * matching adapter, getListData asks for 10 rows of page pageNo, and onResponse appends them.
 */
package com.melrotra.erp.ui.car.borrowcar;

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

public class BorrowCarListActivity extends BaseListActivity<CarDoorPay> {

	@Override
	protected void getListData() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", pageNo);
		map.put("rows", 10);
		if (menu_type == 1) {
			map.put("order_status", 2);
		} else {
			map.put("order_status", 5);
		}
		HttpUtils.getInstance(this).getBorrowCarList(JSON.toJSONString(map), this, this);
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	protected void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			menu_type = bundle.getInt("type");
		}
		if (menu_type == 1) {
			setTitle(R.string.carBorrow_approvalList);
			adapter = new CarDoorListAdapter(BorrowCarListActivity.this, list_data, true);
		} else {
			setTitle(R.string.carBorrow_return_approvalList);
			adapter = new CarDoorListAdapter(BorrowCarListActivity.this, list_data, 4, true);
		}

	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Page 1 means a fresh load, so earlier rows are cleared. For example, pageNo 1 clears the
		// list, adds up to 10 rows and moves pageNo to 2.
		if (pageNo == 1) {
			list_data.clear();
		}
		// A reply of "[]" leaves pageNo unchanged, so the next request asks for the same page
		// again.
		if (!baseBean.getData().equals("[]")) {
			Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
			if (parts != null) {
				totalNum = parts.getTotal();
				list_data.addAll(parts.getRows());
			}
			pageNo++;
		}
		refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Error and 500 replies also end the refresh, as onResponse does on success.
		refreshComplete();
	}

	@Override
	protected void status500() {
		super.status500();
		refreshComplete();
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("C_FLAG", bean);
		if (menu_type == 1) {
			changeViewForResult(BorrowCarCheckActivity.class, bundle, REQUEST_CODE);
		} else {
			changeViewForResult(ReturnCarCheckActivity.class, bundle, REQUEST_CODE);
		}
	}

}
