/*
 * Shows a paged list of loan approval records. getListData asks for page pageNo with pageSize
 * rows. onResponse clears the list on page 1, appends the rows, stores the total and advances
 * pageNo. Tapping a row opens LoanCheckActivity for that record.
 */
package com.melrotra.erp.ui.bank;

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
 * 贷款审核列表
 * 
 */
public class LoanCheckListActivity extends BaseListActivity<CarDoorPay> {
	
	private int list_type = 2; // 2贷款审核
	
	@Override
	protected void onResponse(BaseBean baseBean) {
		// Clearing on page 1 makes a refresh replace the list instead of appending to it.
		if (pageNo == 1) {// 第一页需要清除数据
			list_data.clear();
		}
		// An empty array means no more rows, so pageNo is not advanced.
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
		// Ends the refresh on failure so the loading indicator stops.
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
		// 列表查询
		Map<String, Object> map = new HashMap<>();
		map.put("rows", pageSize);
		map.put("page", pageNo);
		HttpUtils.getInstance(this).getApproveList(JSON.toJSONString(map), this, this);
	}
	
	@Override
	public void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if(bundle != null){
			list_type = bundle.getInt("list_type");
		}
		adapter = new CarDoorListAdapter(this, list_data, 2);
		// list_type is set to 2 whatever the bundle held, so the approval-list title is always
		// used.
		list_type = 2;
		if(list_type == 2){// 贷款审核
			setTitle(getString(R.string.bank_lending_approval_list));
		}
	}
	
	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("C_FLAG", bean);
		// LoanCheckActivity.initData reads the record back from the C_FLAG key.
		changeViewForResult(LoanCheckActivity.class, bundle, REQUEST_CODE);
	}
}
