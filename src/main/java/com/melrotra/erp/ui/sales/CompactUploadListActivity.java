/*
 * Lists the logged-in user's car orders at status 3, page by page, and opens CompactUploadActivity
 * for the tapped order. BaseListActivity runs the paging: getListData asks for page pageNo,
 * onResponse adds the parsed page and moves pageNo on, and refreshComplete ends the load on
 * success or error.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.UploadListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarEntityBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CompactUploadListActivity extends
		BaseListActivity<CarEntityBean> {

	public CompactUploadListActivity() {
		super();
	}

	@Override
	public void setView() {
		setTitle("合同完结上传");
	}

	@Override
	public void getListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", ConfigManager.getIntValue(
				getApplicationContext(), "userId")
				+ "");
		// Status 3 is the only status this list asks for; page and pageSize come from
		// BaseListActivity.
		map.put("orderStatus", 3 + "");
		map.put("page", pageNo + "");
		map.put("pageSize", pageSize + "");
		JSONObject jsonObject = new JSONObject(map);
		httpUtils
				.getAllUploadListByUserId(jsonObject.toString(), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {

		if (baseBean.getResponse_status() == 200) {
			// A reply for page 1 replaces the rows, so loading again from the first page does not
			// repeat them.
			if (pageNo == 1) {
				list_data.clear();
			}
			// An empty body or empty JSON array leaves pageNo unchanged and toasts the server
			// message. Otherwise the rows are added, totalNum is read from the first row, and the
			// next call asks for the following page.
			if (!TextUtils.isEmpty(baseBean.getData())
					&& !baseBean.getData().equals("[]")) {
				list_data.addAll(JSONArray.parseArray(baseBean.getData(),
						CarEntityBean.class));
				totalNum = list_data.get(0).getTotalNum();
				pageNo++;
			} else {
				PromptManager.showToast(getApplicationContext(),
						baseBean.getResult_info());
			}
		} else {
			PromptManager.showToast(getApplicationContext(), true, "没有更多的数据了!");
		}
		refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		refreshComplete();
	}

	@Override
	public BaseAdapter setAdapter() {
		adapter = new UploadListAdapter(this, list_data);
		return adapter;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarEntityBean bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("CarEntityBean", bean);
		// Opened for a result; CompactUploadActivity answers through
		// BaseListActivity.returnToActivity with a result code and the updated entity.
		changeViewForResult(CompactUploadActivity.class, bundle, REQUEST_CODE);
	}
}
