/*
 * Loads a paged list for the contract result screen from the same licence list request and shows
 * it through LicenseListAdapter. getListData, called by the base list activity, posts userId, page
 * and pageSize as JSON. A 200 response clears the list for page 1, appends parsed entries, copies
 * totalNum and advances pageNo. Every success and error path finishes with refreshComplete.
 */
package com.melrotra.erp.ui.bank;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.LicenseListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CotracctResultListActivity extends BaseListActivity<CarLicenseEntity>
implements AdapterView.OnItemClickListener{

	/**
	 * Requests the page held in pageNo. The listener below decides whether the list is replaced or
	 * extended.
	 */
	public void getLicenseInfoListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		// The stored int userId is sent as a string, as the page values are.
		map.put("userId", "" + ConfigManager.getIntValue(getApplicationContext(), "userId"));
		map.put("page", "" + pageNo);
		map.put("pageSize", "" + pageSize);
		JSONObject object = new JSONObject(map);
		httpUtils.getLicenseInfoList(object.toString(), new Response.Listener<String>() {

			@Override
			public void onResponse(String result) {
				LogUtil.info("erpdev", "合同结果列表："+result.trim());
				// A blank or whitespace-only body is treated as a failure and nothing is parsed.
				if (TextUtils.isEmpty(result.trim())) {
					PromptManager.showErrorToast(getApplicationContext());
				} else {
					BaseBean baseBean = JSON.parseObject(result.trim(), BaseBean.class);
					// Only status 200 is success. Other statuses show the server's result_info.
					if (baseBean.getResponse_status() == 200) {
						// Loading page 1 clears earlier rows, so a refresh replaces the list
						// instead of appending to it.
						if (pageNo == 1) {
							list_data.clear();
						}
						if (!TextUtils.isEmpty(baseBean.getData())) {
							list_data.addAll(JSONArray.parseArray(baseBean.getData(), CarLicenseEntity.class));
							// totalNum comes from the first entry of the whole accumulated list
							// after the append.
							totalNum = list_data.get(0).getTotalNum();
							// pageNo moves on only when data arrived. An empty data field shows
							// the no-more-data toast and keeps the page.
							pageNo++;
						} else {
							PromptManager.showToast(getApplicationContext(), true, "没有更多的数据了!");
						}

					} else {
						PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
					}

				}
				// Reached on every response branch so the base class can stop its refresh or load
				// state.
				refreshComplete();
				
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				PromptManager.showErrorToast(getApplicationContext());
				// On network errors the refresh state is closed as well, and pageNo and list_data
				// stay as they were.
				refreshComplete();
				
			}

		});
	}

	@Override
	public void getListData() {
		getLicenseInfoListData();
		
	}

	@Override
	public BaseAdapter setAdapter() {
		// The adapter is kept in the inherited field and returned to the base class.
		return adapter = new LicenseListAdapter(this, list_data);
	}

	@Override
	public void setView() {
		
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, CarLicenseEntity data) {
		
	}

}
