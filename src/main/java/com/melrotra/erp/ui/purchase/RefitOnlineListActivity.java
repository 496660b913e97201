/*
 * Shows the current user's refit-online records as a paged list. getListData posts the user id,
 * page number and page size as JSON. onResponse replaces the rows on page 1, appends them on later
 * pages and advances the page only when rows arrive. Both the success and error paths end with
 * refreshComplete. Tapping a row opens RefitOnlineActivity with that record, for a result.
 */
package com.melrotra.erp.ui.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.RefitOnlineListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.RefitOnlineEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 改装上线列表
 * */
public class RefitOnlineListActivity extends BaseListActivity<RefitOnlineEntity> {

	@Override
	public void setView() {

		setTitle("改装上线");
	}

	@Override
	public void getListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> params = new HashMap<String, String>();
		// The stored user id is read as an int and sent as a string, as are the paging values.
		params.put("userId", ConfigManager.getIntValue(
				getApplicationContext(), "userId") + "");
		params.put("page", pageNo + "");
		params.put("pageSize", pageSize + "");
		JSONObject json = new JSONObject(params);
		httpUtils.getAllRefitOnlineByUserId(json.toString(), this, this);
	}

	@Override
	protected void onResponse(BaseBean t) {
		if (t.getResponse_status() == 200) {
			// Page 1 is a fresh load, so old rows are cleared before the new ones are added.
			if (pageNo == 1) {
				list_data.clear();
			}
			List<RefitOnlineEntity> lst = TextUtils.isEmpty(t.getData()) ? null
					: JSONArray.parseArray(t.getData(), RefitOnlineEntity.class);
			if (lst != null && !lst.isEmpty()) {
				// The overall count is read from the first row, so every row is expected to carry
				// it.
				totalNum = lst.get(0).getTotalNum();
				list_data.addAll(lst);
				// pageNo advances only when a page returns rows, so after an empty page the next
				// request asks for the same page again.
				pageNo++;
			} else {
				PromptManager.showToast(getApplicationContext(), true,
						"没有更多的数据了!");
			}
		} else {
			PromptManager.showToast(getApplicationContext(),
					t.getResult_info());
		}

		refreshComplete();
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// Ending the refresh here as well as in onResponse means a failed request does not leave
		// the list stuck refreshing.
		super.onErrorResponse(error);
		refreshComplete();
	}

	@Override
	public BaseAdapter setAdapter() {
		adapter = new RefitOnlineListAdapter(this, list_data);
		return adapter;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			RefitOnlineEntity bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("refitEntity", bean);
		changeViewForResult(RefitOnlineActivity.class, bundle,
				REQUEST_CODE);
	}
}
