/*
 * Shows the user's sell applications one page at a time. It opens ApplyActivity either empty, from
 * the apply button, or with a tapped SellBean. getListData posts the user id, fixed status and
 * type filters, and paging to getSellList, with this activity as both listeners. Replies therefore
 * come back through onResponse and onErrorResponse, which fill list_data and stop the refresh.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.SellListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SellBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * @Description: 行销申请
 */
public class SellApplyListActivity extends BaseListActivity<SellBean> {

	private LinearLayout layout_applysale;

	@Override
	public void setView() {
		setTitle("行销申请列表");
		layout_applysale = (LinearLayout) findViewById(R.id.layout_applysale);
		// The apply button in the layout is made visible and clickable on this screen.
		layout_applysale.setVisibility(View.VISIBLE);
		layout_applysale.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_applysale:
			// Uses request code 200 here, while a tap on a row uses REQUEST_CODE.
			changeViewForResult(ApplyActivity.class, null, 200);
			break;
		default:
			break;
		}
	}

	@Override
	public void getListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(SellApplyListActivity.this);
		Map<String, String> map = new HashMap<String, String>();
		// userId is read as an int; for example, 42 is sent as "42".
		map.put("userId",
				""
						+ ConfigManager.getIntValue(getApplicationContext(),
								"userId"));
		// status "1" and typeId "1" are fixed filters on every request.
		map.put("status", "1");
		map.put("typeId", "1");
		map.put("page", "" + pageNo);
		map.put("pageSize", "" + pageSize);
		JSONObject json = new JSONObject(map);
		httpUtils.getSellList(json.toString(), this, this);

	}

	@Override
	protected void onResponse(BaseBean response) {
		if (response.getResponse_status() == 200) {
			if (pageNo == 1) {
				list_data.clear();
			}
			if (!TextUtils.isEmpty(response.getData())) {
				list_data.addAll(JSONArray.parseArray(response.getData(),
						SellBean.class));
				// totalNum is read from the first row of the whole list, not only from this page.
				if (!list_data.isEmpty()) {
					totalNum = list_data.get(0).getTotalNum();
				}
				// pageNo moves forward whenever data is non-empty, even if the parsed array has no
				// rows.
				++pageNo;
			} else {
				PromptManager.showToast(getApplicationContext(), true,
						"没有更多的数据了!");
			}
		} else {
			PromptManager.showToast(getApplicationContext(),
					response.getResult_info());
		}
		refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// After the base class handles the error, the refresh indicator is stopped.
		super.onErrorResponse(error);
		refreshComplete();
	}

	@Override
	public BaseAdapter setAdapter() {
		// The adapter is put into approve-sale mode right after it is created, before it is
		// returned.
		adapter = new SellListAdapter(this, list_data);
		((SellListAdapter) adapter).setApproveSale(true);
		return adapter;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			SellBean data) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("sellBean", data);
		changeViewForResult(ApplyActivity.class, bundle, REQUEST_CODE);
	}

}
