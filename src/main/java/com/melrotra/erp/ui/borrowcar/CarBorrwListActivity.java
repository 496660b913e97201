/*
 * Loads pages of borrow-car records for the current user and shows them in the base list. setView
 * reads list_type from the "bundle" extra, and setAdapter, getCarBorrowData and onItemClick all
 * branch on it, so it must be set first. Each request posts userId, page, pageSize and status as
 * JSON. onResponse merges the page into list_data, moves the page counter on, and ends the refresh
 * on both success and error.
 */
package com.melrotra.erp.ui.borrowcar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.CarBorrowAdapter;
import com.melrotra.erp.adapter.CarBorrowReturnAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBorrowBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CarBorrwListActivity extends BaseListActivity<CarBorrowBean>
implements AdapterView.OnItemClickListener {

	private int list_type;
	@Override
	public void getListData() {
		getCarBorrowData();
	}
	private void getCarBorrowData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		// status carries list_type, so the server filters by the same code that picked this
		// screen.
		map.put("userId", ""+ConfigManager.getIntValue(getApplicationContext(), "userId"));
		map.put("page", pageNo + "");
		map.put("pageSize", pageSize + "");
		map.put("status", list_type + "");
		JSONObject object = new JSONObject(map);
		httpUtils.getCarCheckListByUserId(object.toString(), this, this);
	}
	
	@Override
	protected void onResponse(BaseBean baseBean) {
		if(baseBean.getResponse_status()==200){
			// Page 1 replaces the list; later pages are appended.
			if(pageNo==1){//下拉刷新
				list_data.clear();
			}
			if(!TextUtils.isEmpty(baseBean.getData())){
				list_data.addAll(JSONArray.parseArray(baseBean.getData(), CarBorrowBean.class));
				// totalNum is taken from the first record after the merge.
				totalNum = list_data.get(0).getTotalNum();
				// pageNo only advances when a page has data, so after an empty page the next load
				// asks for the same page again.
				pageNo++;
				System.out.println("整车借车返回的数据="+baseBean.getResponse_status()+baseBean.getData()+baseBean.getResult_info());
			}else{
				PromptManager.showToast(getApplicationContext(), true, "没有更多的数据了!");
			}
		}else{
			PromptManager.showToast(getApplicationContext(),baseBean.getResult_info());
		}
		// Runs on every outcome so the refresh indicator always stops.
		refreshComplete();
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		refreshComplete();
	}
	
	@Override
	public void setView() {

		// The intent must carry a "bundle" extra; types 1 to 5 set a title, and any other value
		// leaves the title unset.
		list_type = getIntent().getBundleExtra("bundle").getInt("list_type");
		switch (list_type) {
		case 1:
			setTitle("申请借车");
			break;
		case 2:
			setTitle("借车审批");
			break;
		case 3:
			setTitle("库管确认借车");
			break;
		case 4:
			setTitle("借车归还");
			break;
		case 5:
			setTitle("还车审批列表");
			break;
		default:
			break;
		}
	}


	@Override
	public BaseAdapter setAdapter() {

		// Only types 2 and 5 create an adapter here; any other type makes no new one.
		switch (list_type) {
		case 2:
			adapter = new CarBorrowAdapter(this, list_data);
			break;
		case 5:
			adapter = new CarBorrowReturnAdapter(this, list_data);
			break;
		default:
			break;
		}
		return adapter;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, CarBorrowBean bean) {
		// The record goes under "carBorrow", the key CarCheckActivity and CarReturnCheckActivity
		// read; opening them for a result lets the list react when they return.
		Bundle bundle = new Bundle();
		bundle.putSerializable("carBorrow", bean);
		switch (list_type) {
		case 2:
			changeViewForResult(CarCheckActivity.class, bundle, REQUEST_CODE);
			break;
		case 5:
			changeViewForResult(CarReturnCheckActivity.class, bundle, REQUEST_CODE);
			break;
		default:
			break;
		}
	}

}
