/*
 * Shows a paged list of insurance orders for one of two approval stages and opens a detail screen
 * when a row is tapped. setView reads list_type from the intent bundle, keeping 2 when no bundle
 * is passed, and chooses the adapter variant and title. getListData asks for 10 rows of page
 * pageNo, with an order_status chosen by list_type, and onResponse merges the returned rows into
 * list_data. Every response path, including errors and status 500, ends in refreshComplete.
 */
package com.melrotra.erp.ui.insure;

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

public class InsureListActivity extends BaseListActivity<CarDoorPay> {

	private int list_type = 2;// 1为投保审批数据 2为完结审批数据

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Page 1 means a fresh load, so earlier rows are dropped before the new ones are appended.
		if (pageNo == 1) {
			list_data.clear();
		}
		// A reply of "[]" leaves both list_data and pageNo unchanged, so the next call asks for
		// the same page again.
		if (!baseBean.getData().equals("[]")) {
			Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
			if (parts != null) {
				// The server's total is stored alongside the rows; pageNo moves on only after a
				// non-empty reply.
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
		refreshComplete();
	}

	@Override
	protected void status500() {
		super.status500();
		refreshComplete();
	}

	@Override
	protected BaseAdapter setAdapter() {

		return adapter;
	}

	@Override
	public void getListData() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", 10);
		switch (list_type) {
		case 1:
			map.put("order_status", 2);// 列表类型
			break;
		case 2:
			map.put("order_status", 5);// 列表类型
			break;
		}
		map.put("page", pageNo);
		HttpUtils.getInstance(this).insuranceLists(JSON.toJSONString(map),
				this, this);
	}

	@Override
	public void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}
		if (list_type == 1) {
			adapter = new CarDoorListAdapter(this, list_data);
			setTitle(getString(R.string.insure_approval_list));
		} else if (list_type == 2) {
			adapter = new CarDoorListAdapter(this, list_data, 4);
			setTitle(getString(R.string.insure_over_approval_list));
		}

	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarDoorPay bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("C_FLAG", bean);
		// A list_type of 1 opens InsureCheckActivity and 2 opens InsuranceResultCheckActivity;
		// both receive the tapped row under the key C_FLAG.
		if (list_type == 1) {
			changeViewForResult(InsureCheckActivity.class, bundle, REQUEST_CODE);
		} else if (list_type == 2) {
			changeViewForResult(InsuranceResultCheckActivity.class, bundle,
					REQUEST_CODE);
		}

	}
}
