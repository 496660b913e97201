/*
 * Paged list of budget approval records, asking the server for order_status 3 ten rows at a time.
 * Each reply clears the list when it belongs to page 1, appends the parsed rows, stores the total
 * and moves pageNo forward only when rows came back. Tapping a row opens its detail screen for a
 * result.
 */
package com.melrotra.erp.ui.budget;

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
import com.melrotra.erp.ui.shortlend.ShortLendPreDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class BudgetListActivity extends BaseListActivity<CarDoorPay> {

	private int list_type = 2;

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Page 1 means a refresh, so the old rows are dropped before the new ones are appended.
		if (pageNo == 1) {
			list_data.clear();
		}
		// A literal "[]" means no rows came back; pageNo stays put, so the next load asks for the
		// same page again.
		if (!baseBean.getData().equals("[]")) {
			Parts bean = JSON.parseObject(baseBean.getData(), Parts.class);
			if (bean != null) {
				totalNum = bean.getTotal();
				list_data.addAll(bean.getRows());
			}
			// Advances even when parsing gives null, as long as the data was not "[]".
			pageNo++;
		}
		refreshComplete();

	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	public void getListData() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", 10); // 每页行数
		map.put("order_status", 3); // 预算
		map.put("page", pageNo); // 第几页
		HttpUtils.getInstance(this).getBudgetMangeApprovalList(
				JSON.toJSONString(map), this, this);
	}

	@Override
	public void setView() {
		Bundle b = getIntent().getBundleExtra("bundle");
		if (b != null) {
			list_type = b.getInt("list_type");
		}
		adapter = new CarDoorListAdapter(this, list_data);
		list_type = 2;
		if (list_type == 2) {
			setTitle(R.string.budget_approval_list);
		}
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarDoorPay bean) {
		Bundle b = new Bundle();
		b.putSerializable("C_FLAG", bean);
		// Opens the detail screen for a result using the request code kept by the base class.
		changeViewForResult(ShortLendPreDetailActivity.class, b, REQUEST_CODE);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Ends the refresh indicator on a network error so the list does not stay in the loading
		// state.
		refreshComplete();
	}
}
