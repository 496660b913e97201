/*
 * Shows the purchase orders awaiting approval as a paged list and opens the approval screen for a
 * tapped order. BaseListActivity supplies pageNo, pageSize, list_data, totalNum and the adapter
 * slot. getListData asks for one page, and onResponse merges it into list_data and advances
 * pageNo.
 */
package com.melrotra.erp.ui.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.PurchaseListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.PurchaseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PurchaseListActivity extends BaseListActivity<PurchaseEntity>{

	@Override
	public void setView() {
		setTitle("定单审批");
	}

	@Override
	public void getListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String ,String> map = new HashMap<>();
		map.put("userId",ConfigManager.getIntValue(getApplicationContext(), "userId")+"");
		map.put("page",pageNo+"");
		map.put("pageSize",pageSize+"");
		httpUtils.getAllPurchaseOrderInfo(new JSONObject(map).toString(), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		if (baseBean.getResponse_status() == 200) {
			// A first-page response replaces the list and later pages append. For example, pageNo
			// 1 with 10 orders clears the list and adds 10, and pageNo becomes 2 for the next
			// request.
			if(pageNo==1){
				list_data.clear();
			}
			if (!TextUtils.isEmpty(baseBean.getData())) {
				List<PurchaseEntity> bean = JSONArray.parseArray(baseBean.getData(), PurchaseEntity.class);
				// The total count is taken from the first order of the page.
				totalNum = bean.get(0).getTotalNum();
				list_data.addAll(bean);
				pageNo+=1;
			} else {
				PromptManager.showToast(getApplicationContext(),true, "没有更多的数据了!");
			}
		} else {
			PromptManager.showToast(getApplicationContext(),baseBean.getResult_info());
		}
		// Runs on every path of this callback, including a non-200 status, so the base list always
		// leaves its refreshing state.
		refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		refreshComplete();
	}

	@Override
	public BaseAdapter setAdapter() {
		adapter= new PurchaseListAdapter(this,list_data);
		return adapter;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, PurchaseEntity bean) {
		Bundle bundle = new Bundle();
		// The key matches the one PurchaseOrderActivity reads from its bundle.
		bundle.putSerializable("purchaseEntity",bean);
		changeViewForResult(PurchaseOrderActivity.class,bundle,REQUEST_CODE);
	}
}
