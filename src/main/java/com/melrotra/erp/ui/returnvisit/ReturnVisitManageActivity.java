/*
 * Lists customers for return-visit management page by page, with an optional keyword search, and
 * opens the plan and record screen for a tapped customer. getListData builds the request from the
 * search box and pageNo. onResponse resets or appends list_data, reads the total from the first
 * row and advances the page. A search resets pageNo to 1 so that the next reply replaces the list.
 */
package com.melrotra.erp.ui.returnvisit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.adapter.ReturnVisitManageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @describe 回访管理
 */
public class ReturnVisitManageActivity extends BaseListActivity<ReturnVisitManageBean> implements AdapterView.OnItemClickListener {

	private boolean isSerch;// 是否点过搜索
	private ReturnVisitManageAdapter returnVisitManageAdapter;
	private PullToRefreshListView lv_returnvisit;
	private List<ReturnVisitManageBean> mReturnVisitManageList;
	private ReturnVisitManageBean returnVisitManageBean = new ReturnVisitManageBean();
	/**
	 * Defaults to 2, the mode that shows the title and search bar. setView overwrites it from the
	 * bundle, where getInt yields 0 if the key is absent.
	 */
	private int list_type = 2;

	@Override
	protected void onResponse(BaseBean baseBean) {
		PromptManager.closeProgressDialog();
		if (pageNo == 1) {
			list_data.clear();
		}
		// An empty JSON array adds nothing and leaves pageNo unchanged, so the next load asks for
		// the same page again.
		if (!baseBean.getData().equals("[]")) {
			LogUtil.info(Constants.LOG_TAG,
					baseBean.getData());
			list_data.addAll(JSON.parseArray(baseBean.getData(), ReturnVisitManageBean.class));
			if (HyUtil.isNoEmpty(list_data)) {
				// totalNum is taken from the first row's total field, so each row is expected to
				// carry the overall count.
				totalNum = list_data.get(0).getTotal();
			}
			pageNo++;
		}
		refreshComplete();
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	public void getListData() {
		String key = et_search.getText().toString().trim();
		// type stays 0 unless the trimmed key matches a category. The checks run in order and the
		// first match wins, so the single character 车 hits the first branch and gives 1. A key
		// that matches nothing sends type 0 with the raw key as search_key.
		int type = 0;
		PromptManager.showProgressDialog(this, "数据加载中....");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(), "userId"));
		// The page size is fixed at 10 here.
		map.put("rows", 10);
		// 搜索
		if (key.equals("卡车") || key.equals("卡") || key.equals("车")) {
			type = 1;
		} else if (key.equals("维修") || key.equals("维") || key.equals("修")) {
			type = 2;
		} else if (key.equals("车贷") || key.equals("车") || key.equals("贷")) {
			type = 3;
		} else if (key.equals("挂靠") || key.equals("挂") || key.equals("靠")) {
			type = 4;
		} else if (key.equals("保险") || key.equals("保") || key.equals("险")) {
			type = 5;
		} else if (key.equals("配件") || key.equals("配") || key.equals("件")) {
			type = 6;
		}
		map.put("page", pageNo);
		map.put("type", type);
		map.put("search_key", key);
		map.put("company_code", ConfigManager.getStringValue(this, "companycode"));
		HttpUtils.getInstance(this).getVisitManageList(
				JSON.toJSONString(map), this, this);
	}

	@Override
	public void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}
		adapter = new ReturnVisitManageAdapter(this, list_data, 0);
		if (list_type == 2) {
			setTitle(getString(R.string.return_visit_manager));
			line_search.setVisibility(View.VISIBLE);
			ib_search.setOnClickListener(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position is offset by one for the pull-to-refresh list's header row; for example, the
		// first customer arrives as position 1 and reads list_data index 0.
		returnVisitManageBean = list_data.get(position - 1);
		bundle.putSerializable("returnvisitBean", returnVisitManageBean);
		changeView(ReturnManagePlanActivity.class, bundle);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ib_search:// 搜索
			isSerch = true;
			if (HyUtil.isEmpty(et_search.getText().toString().trim())) {
				PromptManager.showToast(this, "请输入关键字");
			} else {
				// Resetting to page 1 makes onResponse clear the old rows before it adds the
				// search results.
				pageNo = 1;
				getListData();
			}
			break;
		default:
			break;
		}
	}
}
