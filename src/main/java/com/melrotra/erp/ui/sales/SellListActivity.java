/*
 * Lists the current user's sell orders awaiting approval, loaded page by page from the sell list
 * service with the fixed order_status XXSP and check_status DSP. Each response extends list_data
 * and advances pageNo. Tapping an item opens ApproveActivity with that SellBean for a result.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.SellExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellListActivity extends BaseListActivity<SellBean> implements SellExecuteAdapter.OnClickItemLister<SellBean> {

	private int list_type = 2;

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Page 1 means a fresh load or a refresh, so the old rows are dropped before appending.
		if (pageNo == 1) {
			list_data.clear();
		}
		List<SellBean> page = JSONArray.parseArray(baseBean.getData(), SellBean.class);
		if (page != null)
			list_data.addAll(page);
		if (list_data.size() > 0) {
			// totalNum comes from the first row's total field; an empty result keeps the previous
			// value.
			totalNum = list_data.get(0).getTotal();
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// pageNo advances after every response, even an empty page.
		pageNo++;
		refreshComplete();
	}

	@Override
	public void getListData() {
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("order_status", "XXSP");
		map.put("check_status", "DSP");
		map.put("page", pageNo);
		map.put("page_size", pageSize);
		HttpUtils.getInstance(this).getSellList(JSON.toJSONString(map), this, this);
	}

	@Override
	public BaseAdapter setAdapter() {
		// Returns the adapter built in setView; it is null if called before setView.
		return this.adapter;
	}

	@Override
	public void setView() {
		setTitle(getString(R.string.carSell_approval_lists));
		adapter = new SellExecuteAdapter(this, list_data, 2);
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, SellBean bean) {
		super.onItemClick(parent, view, position, bean);
		Bundle bundle = new Bundle();
		bundle.putSerializable("sellBean", bean);
		changeViewForResult(ApproveActivity.class, bundle, REQUEST_CODE);
	}
}
