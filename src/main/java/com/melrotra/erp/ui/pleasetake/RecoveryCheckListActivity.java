/*
 * Shows one paged list of clearance applications waiting for approval, with no tabs. setView sets
 * the title and builds a ClearAdapter in mode 1 over list_data; setAdapter returns that same
 * adapter, so it is null if it is asked for before setView runs. getListData asks for the current
 * page, and each reply is treated as a list page. A tapped row opens RecoveryApplyActivity with
 * status and C_FLAG2 both set to 2.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.clearget.ClearAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 清欠业务-出清业务-申请审批列表
 * 
 */
public class RecoveryCheckListActivity extends
		BaseListActivity<PleasetakeBean> implements AdapterView.OnItemClickListener {

	@Override
	protected void getListData() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The check status comes from the to-be-approved label, and the order status is fixed to
		// QSSP. Page and rows are numbers here, serialized by fastjson, with 10 rows per page.
		map.put("check_status",
				ErpUtils.getCheckStatusStr(getString(R.string.to_be_approval)));
		map.put("order_status", "QSSP");
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		map.put("page", pageNo);
		map.put("rows", 10);
		HttpUtils.getInstance(this).getRecoveryApplyList(JSON.toJSONString(map),
				this, this);
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	protected void setView() {
		setTitle(getString(R.string.outClear_approval_list));
		adapter=new ClearAdapter(this, list_data, 1);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// There is no request-code switch, so any reply is parsed as a page: the first page
		// replaces the list, later ones are appended, and the total comes from the first row.
		if (pageNo == 1)
			list_data.clear();
		list_data.addAll(JSONArray
				.parseArray(baseBean.getData(), PleasetakeBean.class));
		if (HyUtil.isNoEmpty(list_data))
			totalNum = list_data.get(0).getTotal();
		pageNo++;
		refreshComplete();
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			PleasetakeBean item) {
		super.onItemClick(parent, view, position, item);
		Bundle bundle = new Bundle();
		bundle.putInt("status", 2);
		bundle.putInt("C_FLAG2", 2);
		bundle.putSerializable("pleasetakeItemBean", item);
		changeViewForResult(RecoveryApplyActivity.class, bundle, REQUEST_CODE);
	}
}
