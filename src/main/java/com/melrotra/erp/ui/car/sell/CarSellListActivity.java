/*
 * Shows a paged list of car sale orders pending approval and opens one for review. The base list
 * class calls getListData, and the server reply comes back to onResponse because this activity is
 * passed as the listener. onResponse fills list_data and advances pageNo, which the next request
 * reads. Each of onResponse and the two error paths ends with refreshComplete.
 */
package com.melrotra.erp.ui.car.sell;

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

public class CarSellListActivity extends BaseListActivity<CarDoorPay> {

	@Override
	protected void getListData() {
		// Requests ten rows of page pageNo with order_status 2; pageNo is advanced only in
		// onResponse.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", pageNo);
		map.put("order_status", 2);
		map.put("rows", 10);
		HttpUtils.getInstance(CarSellListActivity.this).getOrderTurckList(JSON.toJSONString(map), this, this);
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	protected void setView() {
		setTitle(R.string.carsell_order_approval);
		adapter = new CarDoorListAdapter(CarSellListActivity.this,list_data,true);
	}
	
	@Override
	protected void onResponse(BaseBean mBean) {
		// Page 1 means a fresh load, so old rows are dropped before the new ones are appended.
		if (pageNo == 1) {
			list_data.clear();
		}
		// A body of exactly "[]" leaves pageNo unchanged, so the next request asks for the same
		// page again.
		if(!mBean.getData().equals("[]")){
			Parts orderTrucks = JSON.parseObject(mBean.getData(), Parts.class);
			if (orderTrucks != null) {
				totalNum = orderTrucks.getTotal();
				list_data.addAll(orderTrucks.getRows());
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
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarDoorPay bean) {
		Bundle bundle = new Bundle();
		// SetCarCheckActivity reads the order back under this same C_FLAG key and closes if it is
		// absent.
		bundle.putSerializable("C_FLAG", bean);
		changeViewForResult(SetCarCheckActivity.class, bundle, REQUEST_CODE);
	}
}
