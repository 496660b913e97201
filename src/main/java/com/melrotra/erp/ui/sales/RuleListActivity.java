/*
 * Lists point rules (积分) one page at a time. When the user taps a rule, it asks the server what
 * score that rule gives for the price passed in by the launching intent, then returns the score
 * and the rule to the caller. getListData is the paging hook and runs getRuleList, whose reply
 * fills list_data and moves pageNo forward. onItemClick passes the stored integration value into
 * getIntegration. setView reads that value from the "bundle" extra, so it must run before any tap.
 */
package com.melrotra.erp.ui.sales;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.RuleAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.RuleBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * @Description: 积分规则列表
 */
public class RuleListActivity extends BaseListActivity<RuleBean> {
	/**
	 * Sell price read in setView and sent as sellPrice for every rule the user taps.
	 */
	private float integration;

	@Override
	public void getListData() {
		getRuleList();

	}

	@Override
	public BaseAdapter setAdapter() {

		adapter = new RuleAdapter(this, list_data);
		return adapter;
	}

	@Override
	public void setView() {
		setTitle("积分规则");
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// If the intent carries no "bundle" extra, bundle is null and this line throws. A missing
		// "integration" key gives 0.
		integration = bundle.getFloat("integration");
	}

	/**
	 * 
	 * @Description:提交请求，获取积分
	 * @param price
	 *            行销价格
	 * @param bean
	 *            积分规则bean
	 */
	public void getIntegration(float price, final RuleBean bean) {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		PromptManager.showProgressDialog(this, "正在努力获取行销信息，请稍后...");
		// Both values are sent as strings. For example, rule id 7 and price 1500.0 give
		// {"scoreRuleId":"7","sellPrice":"1500.0"}.
		Map<String, String> map = new HashMap<String, String>();
		map.put("scoreRuleId", "" + bean.getId());
		map.put("sellPrice", "" + price);
		JSONObject json = new JSONObject(map);
		httpUtils.getScorByModelId(json.toString(),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						LogUtil.info("fanbo", "获取积分" + response);
						if (TextUtils.isEmpty(response)) {
							PromptManager
									.showErrorToast(getApplicationContext());
							PromptManager.closeProgressDialog();
							return;
						}
						BaseBean baseBean = JSON.parseObject(response,
								BaseBean.class);
						// On status 200, the score and the chosen rule go back with result code
						// 500 and the activity finishes. The toast and the dialog close below run
						// in both the success and failure cases.
						if (baseBean.getResponse_status() == 200) {
							Intent intent = new Intent(RuleListActivity.this,
									CarHandoverActivity.class);
							// The raw data string of the reply is passed on unparsed as the score.
							intent.putExtra("score", baseBean.getData());
							intent.putExtra("rule", bean);
							setResult(500, intent);
							finish();
						}
						PromptManager.showToast(getApplicationContext(),
								baseBean.getResult_info());
						PromptManager.closeProgressDialog();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						PromptManager.showErrorToast(getApplicationContext());
						PromptManager.closeProgressDialog();

					}
				});

	}

	private void getRuleList() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", pageNo + "");
		map.put("pageSize", pageSize + "");
		JSONObject js = new JSONObject(map);
		httpUtils.getScoreRuleListByModelId(js.toString(),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						LogUtil.info("fanbo", response);
						// trim() makes a reply of only whitespace count as empty.
						if (TextUtils.isEmpty(response.trim())) {
							PromptManager
									.showErrorToast(getApplicationContext());
							refreshComplete();
							return;
						}
						BaseBean baseBean = JSON.parseObject(response.trim(),
								BaseBean.class);
						if (baseBean.getResponse_status() == 200) {
							// The first page replaces the list and later pages append to it, so a
							// reload that sets pageNo back to 1 starts fresh.
							if (pageNo == 1) {
								list_data.clear();
							}
							if (!TextUtils.isEmpty(baseBean.getData())) {
								List<RuleBean> rows = JSONArray.parseArray(
										baseBean.getData(), RuleBean.class);
								list_data.addAll(rows);
								// pageNo moves forward only when rows came back, so an empty array
								// asks for the same page again next time. totalNum is taken from
								// the first row of this page.
								if (!rows.isEmpty()) {
									totalNum = rows.get(0).getTotalNum();
									++pageNo;
								}
							} else {
								// Empty data with status 200 is treated as the end of the list.
								PromptManager.showToast(getApplicationContext(),
										true, "没有更多的数据了!");
							}
						} else {
							PromptManager.showToast(getApplicationContext(),
									baseBean.getResult_info());
						}
						// Every reply path ends here so the refresh indicator stops.
						refreshComplete();

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						PromptManager.showErrorToast(getApplicationContext());
						refreshComplete();

					}
				});

	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			RuleBean data) {
		// Each tap sends its own score request with the same price.
		getIntegration(integration, data);

	}
}
