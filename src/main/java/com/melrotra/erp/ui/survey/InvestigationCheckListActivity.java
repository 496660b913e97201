/*
 * Lists survey applications for approval. When the bundle's "befrom" is "WQDCSP" it loads pending
 * ("DSP") items through getInvestigateApplyList; otherwise it loads drafts for the company through
 * getRoadshowList. The list reloads from page 1 each time the screen resumes, and a tap opens
 * InvestigationApplyActivity with status 2.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SurveyAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 调查申请审核列表界面
 */
public class InvestigationCheckListActivity extends BaseListActivity<SurveyBean> implements AdapterView.OnItemClickListener {

	private Bundle bundle;

	@Override
	protected void setView() {
		setTitle(getString(R.string.survey_apply_apprvoal));
		bundle = getIntent().getBundleExtra("bundle");
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// Adapter mode 1 is the value this approval list uses.
		adapter = new SurveyAdapter(this, list_data, 1);
	}

	@Override
	protected void getListData() {
		// Without a bundle, or with any other "befrom", the draft query runs.
		if (bundle != null && "WQDCSP".equals(bundle.getString("befrom"))) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("check_status", "DSP");
			map.put("order_status", "WQDCSP");
			map.put("user_id", ConfigManager.getStringValue(this, "userId"));
			map.put("page", pageNo);
			map.put("rows", pageSize);
			HttpUtils.getInstance(this).getInvestigateApplyList(JSON.toJSONString(map), this, this);
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("check_status", ErpUtils.getCheckStatusStr(getString(R.string.draft)));
			map.put("company_id", ConfigManager.getStringValue(this, "companyId"));
			map.put("order_status", "XZSQ");
			map.put("user_id", ConfigManager.getStringValue(this, "userId"));
			map.put("page", pageNo);
			map.put("rows", pageSize);
			HttpUtils.getInstance(this).getRoadshowList(JSON.toJSONString(map), this, this);
		}
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting to page 1 makes returning from a detail screen replace the list instead of
		// appending to it.
		pageNo = 1;
		getListData();
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, SurveyBean bean) {
		super.onItemClick(parent, view, position, bean);
		// A new bundle, separate from the launch bundle held in the field.
		Bundle bundle = new Bundle();
		bundle.putSerializable("surveyBean", bean);
		bundle.putInt("status", 2);
		bundle.putString("where", "InvestigationCheckListActivity");
		changeView(InvestigationApplyActivity.class, bundle);
	};

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Page 1 clears the old rows first. totalNum comes from the first row, and pageNo advances
		// for the next fetch.
		if (pageNo == 1) {
			list_data.clear();
		}
		list_data.addAll(JSON.parseArray(baseBean.getData(), SurveyBean.class));
		if (list_data.size() > 0) {
			totalNum = list_data.get(0).getTotal();
		}
		pageNo++;
		refreshComplete();
	}
}
