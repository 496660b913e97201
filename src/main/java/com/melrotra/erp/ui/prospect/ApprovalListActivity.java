/*
 * Lists applications that wait for approval, asking for order_status KCSP and the check status
 * derived from the to-be-approved label, one page per call. Replies are appended to list_data, and
 * page 1 replaces it. Tapping a row opens ApplyActivity with C_FLAG 1, the same step ApplyFragment
 * derives from KCSP.
 */
package com.melrotra.erp.ui.prospect;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.prospect.ApplyAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.prospect.ProspectInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外勤待审批 列表
 *
 */
public class ApprovalListActivity extends BaseListActivity<ProspectInfo> {
	/**
	 * Read from the launching bundle in setView; only the value 2 sets the title.
	 */
	private int list_type = 2;// 列表类型
	@Override
	protected void onResponse(BaseBean baseBean) {
		if (pageNo == 1) {
			list_data.clear();
		}
		List<ProspectInfo> rows = JSONArray.parseArray(baseBean.getData(),
				ProspectInfo.class);
		// A null result from parseArray is skipped, so nothing is added for it.
		if (rows != null) {
			list_data.addAll(rows);
		}
		if (HyUtil.isNoEmpty(list_data)) {
			// The total is read from the first row of the whole list.
			totalNum = list_data.get(0).getTotal();
		}
		pageNo++;
		refreshComplete();
	}

	@Override
	protected BaseAdapter setAdapter() {
		// Returns the adapter built in setView, so it stays null until setView has run.
		return adapter;
	}

	@Override
	public void getListData() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("user_id", ConfigManager.getStringValue(
					getApplicationContext(), "userId"));
			// Unlike page, page_size is sent as a string.
			map.put("page_size", String.valueOf(pageSize));
			map.put("order_status", "KCSP");
			map.put("check_status",
					String.valueOf(ErpUtils
							.getCheckStatusStr(getString(R.string.to_be_approval))));
			map.put("page", pageNo);
			HttpUtils httpUtils = HttpUtils.getInstance(this);
			httpUtils.getProspectApplyList(
					JSON.toJSONString(map).toString(), this, this);
	}

	@Override
	public void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {

			// getInt yields 0 when the key is absent, and then no title is set.
			list_type = bundle.getInt("list_type");

		}
		// Passes step 1, the value ApplyFragment uses for KCSP lists.
		adapter = new ApplyAdapter(this, list_data,1);
		if (list_type == 2) {
			setTitle(getString(R.string.outSurvey_approval_list));
		}
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			ProspectInfo t) {
		Bundle bundle = new Bundle();
        bundle.putInt("C_FLAG", 1);
        bundle.putInt("C_FLAG_ID", t.getId());
        changeViewForResult(ApplyActivity.class, bundle, REQUEST_CODE);
	}
}
