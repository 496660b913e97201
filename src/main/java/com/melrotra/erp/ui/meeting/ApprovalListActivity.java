/*
 * Shows a paged list of meetings waiting for approval, fetched from the server and opened one by
 * one for checking. getListData sends the company, the user, the page and "HYSP" with the pending
 * check status; onResponse merges each page into list_data and advances pageNo. setView builds the
 * adapter and title, and a tapped row starts MettingCheckActivity for a result.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApprovalListActivity extends BaseListActivity<MeetingBean> {

	@Override
	protected void onResponse(BaseBean baseBean) {
		// The first page replaces the list and later pages append to it, so a refresh must reset
		// pageNo to 1 before calling getListData.
		if (pageNo == 1) {
			list_data.clear();
		}
		list_data.addAll((JSONArray.parseArray(baseBean.getData(),
				MeetingBean.class)));
		if (HyUtil.isNoEmpty(list_data)) {
			// The total row count is taken from the first bean, so every row is expected to carry
			// the same total.
			totalNum = list_data.get(0).getTotal();

		}
		// Incremented after each reply, so the next getListData call asks for the following page.
		pageNo++;
		refreshComplete();

	}

	@Override
	protected BaseAdapter setAdapter() {
		// Returns the adapter built in setView; it is null if this is called first.
		return adapter;
	}

	@Override
	public void getListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("company_id",
				ConfigManager.getStringValue(getApplicationContext(),
						"companyId"));
		map.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(),
						"userId"));
		map.put("rows", String.valueOf(pageSize));
		map.put("order_status", "HYSP");
		map.put("check_status",
				String.valueOf(ErpUtils.getCheckStatusStr("待审批")));
		map.put("page", String.valueOf(pageNo));
		JSONObject object = new JSONObject(map);
		httpUtils.getMeetingList(object.toString(), this, this);
	}

	/**
	 * Starts at 2, but an incoming bundle without "list_type" makes it 0 (Bundle's default), and
	 * then no title is set.
	 */
	private int list_type = 2;

	@Override
	public void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}
		// Always built in mode 2, whatever list_type holds.
		adapter = new MettingExecuteAdapter(this, list_data, 2);
		if (list_type == 2) {
			setTitle(getString(R.string.meeting_approval_list));
		}
		
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			MeetingBean call_info) {
		super.onItemClick(parent, view, position, call_info);
		Bundle bundle = new Bundle();
		bundle.putSerializable("meeting_check", call_info);
		bundle.putInt("meet_id", call_info.getId());
		// Request code 16 marks the reply from MettingCheckActivity.
		changeViewForResult(MettingCheckActivity.class, bundle, 16);
	}

}
