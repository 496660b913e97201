/*
 * Shows the user's existing customers as an alphabetically grouped list and returns the chosen
 * ones to the caller. getCustomerInfo fetches the list from the server and caches the raw JSON
 * under "OLD_CUSTOMER"; when there is no network, or the request fails while offline, the list is
 * rebuilt from that cache. parseListData turns the JSON into CustomerBean and SortBean lists and
 * attaches a SortAdapter whose item clicks reach onitemClick. Without a sellBean, the back and
 * confirm buttons are shown and type decides the mode: 0 returns one customer straight away, while
 * 1 toggles entries in mapCheck until confirm returns them all.
 */
package com.melrotra.erp.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.adapter.SortAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.SortBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.CharacterParser;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PinyinComparator;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MySearchBarListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClientListActivity extends BaseActivity implements SortAdapter.OnItemChlick {
	private MySearchBarListView mySearchBarListView;
	private CharacterParser characterParser;
	private SortAdapter adapter;
	private PinyinComparator pinyinComparator;
	/**
	 * IDs of customers the caller already holds; in single-select mode these cannot be picked
	 * again.
	 */
	private Set<Integer> arreayChoose = new HashSet<>();
	private ArrayList<Integer> customerIds;
	/**
	 * Multi-select picks keyed by list position. It is created only when no sellBean is passed.
	 */
	private Map<Integer, SortBean> mapCheck;
	private TextView tv_back, tv_confirm;
	private List<CustomerBean> custList = new ArrayList<CustomerBean>();
	private int type;
	private SellBean sellBean;
	private List<SortBean> sortList;

	public static final String TYPE = "TYPE";// 类型，单、多选
	public static final String DATA = "DATA";// 数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		sellBean = (SellBean) bundle.getSerializable("sellBean");
		customerIds = bundle.getIntegerArrayList("customerIds");
		LogUtil.info(Constants.LOG_TAG, "customerIds:  " + customerIds);
		// The selection buttons and mode are set up only for the plain picker, not when the screen
		// is opened for a sell.
		if (bundle != null && sellBean == null) {
			type = bundle.getInt(TYPE, 0);
			mapCheck = new HashMap<Integer, SortBean>();
			tv_back = (TextView) findViewById(R.id.tv_back);
			tv_confirm = (TextView) findViewById(R.id.tv_confirm);
			tv_back.setVisibility(View.VISIBLE);
			tv_confirm.setVisibility(View.VISIBLE);
			tv_back.setOnClickListener(this);
			tv_confirm.setOnClickListener(this);
		}
		setTitle("选择客户名称");
		mySearchBarListView = (MySearchBarListView) findViewById(R.id.mysearchbarlistview);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();

		if (customerIds != null) {
			for (Integer i : customerIds) {
				arreayChoose.add(i);
			}
		}
		getCustomerInfo();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;

		case R.id.tv_confirm:
			// The result is set only when something was picked; otherwise the activity finishes
			// without setting a result.
			if (mapCheck != null && mapCheck.size() > 0) {
				Intent intent = new Intent();
				intent.putExtra(DATA, (Serializable) new ArrayList(mapCheck.values()));
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
			break;

		default:
			break;
		}
	}

	private List<SortBean> filledData(List<CustomerBean> date) {
		List<SortBean> mSortList = new ArrayList<SortBean>();
		for (int i = 0; i < date.size(); i++) {
			SortBean sortModel = new SortBean();
			sortModel.setId(date.get(i).getId());
			sortModel.setCustomer_name(date.get(i).getCustomer_name());

			String pinyin = characterParser.getSelling(date.get(i).getCustomer_name());
			// The group letter is the first letter of the name's pinyin in upper case, so a name
			// whose pinyin begins "zhang" goes under "Z".
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// Anything that is not A–Z after upper-casing, such as a name starting with "3", goes
			// under "#".
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	/**
	 * 选择
	 * 
	 * @param postion
	 */
	@Override
	public void onitemClick(int postion, SortBean mSortBean) {
		switch (type) {
		case 0:
			if (arreayChoose.contains(mSortBean.getId())) {
				PromptManager.showToast(this, "该客户已经添加过！");
			} else {
				Intent intent = new Intent();
				// Looks up the full CustomerBean by the ID at the clicked position. It is attached
				// only if found, while DATA always carries the clicked SortBean.
				int selID = sortList.get(postion).getId();
				CustomerBean cb;
				for (CustomerBean customerBean : custList) {
					if (selID == customerBean.getId()) {
						cb = customerBean;
						intent.putExtra("CustomerBean", cb);
						break;
					}
				}

				intent.putExtra(DATA, mSortBean);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
			break;
		case 1:
			// Clicking the same position twice adds and then removes it. The updated map is handed
			// back to the adapter to redraw the checks.
			if (mapCheck.get(postion) != null) {
				mapCheck.remove(postion);
			} else {
				mapCheck.put(postion, mSortBean);
			}
			adapter.setMapCheck(mapCheck);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// An empty or "[]" reply clears the cache and closes the screen, so an offline visit later
		// finds no customers.
		if (TextUtils.isEmpty(baseBean.getData()) || baseBean.getData().equals("[]")) {
			ConfigManager.setStringValue(this, "OLD_CUSTOMER", null);
			PromptManager.showToast(this, "您暂时没有老客户");
			finish();
		} else {
			parseListData(baseBean.getData());
			ConfigManager.setStringValue(this, "OLD_CUSTOMER", baseBean.getData());
		}
	}

	@Override
	protected void onErrorResponse() {
		// When online, a failed request just closes the screen; only offline does it fall back to
		// the cached list.
		if (HyUtil.isNetConect(ClientListActivity.this)) {
			finish();
		} else {
			String value = ConfigManager.getStringValue(this, "OLD_CUSTOMER");
			if (HyUtil.isNoEmpty(value)) {
				parseListData(value);
			}
		}
	}

	private void parseListData(String listData) {
		JSONArray jarray = JSON.parseArray(listData);
		for (Object obj : jarray) {
			// Each element is expected to hold the customer as a JSON string under
			// customer_detail.data.
			JSONObject Jobj = (JSONObject) obj;
			String customer = Jobj.getJSONObject("customer_detail").getString("data");
			try {
				if (HyUtil.isNoEmpty(customer)) {
					CustomerBean cbean = JSON.parseObject(customer, CustomerBean.class);
					custList.add(cbean);
				}
			} catch (Exception e) {
				PromptManager.showErrorToast(this, "数据错误");
			}
		}
		// custList is only appended to, so every call rebuilds the sorted list and a new adapter
		// from everything parsed so far.
		sortList = filledData(custList);
		// 根据a-z进行排序源数据
		Collections.sort(sortList, pinyinComparator);
		adapter = new SortAdapter(this, sortList);
		adapter.setOnItemChlick(this);
		mySearchBarListView.setAdapter(adapter);
	}

	/**
	 * 获取老用户信息
	 */
	private void getCustomerInfo() {
		if (HyUtil.isNetConect(ClientListActivity.this)) {
			PromptManager.showProgressDialog(ClientListActivity.this, "获取客户信息...");
			HttpUtils httpUtils = HttpUtils.getInstance(ClientListActivity.this);
			Map<String, String> mapParam = new HashMap<String, String>();
			// sell_id is sent only when a sellBean was passed; user, company ID and company code
			// are always sent from ConfigManager.
			if (sellBean != null) {
				mapParam.put("sell_id", String.valueOf(sellBean.getId()));
			}
			mapParam.put("user_id", ConfigManager.getStringValue(ClientListActivity.this, "userId"));
			mapParam.put("company_id", ConfigManager.getStringValue(ClientListActivity.this, "companyId"));
			mapParam.put("company_code", ConfigManager.getStringValue(ClientListActivity.this, "companycode"));
			httpUtils.geteCustomerDetailInfolist(JSON.toJSONString(mapParam), ClientListActivity.this, ClientListActivity.this);
		} else {
			// Offline with no cached list, the screen shows a toast and closes.
			String value = ConfigManager.getStringValue(ClientListActivity.this, "OLD_CUSTOMER");
			if (HyUtil.isNoEmpty(value)) {
				parseListData(value);
			} else {
				PromptManager.showToast(this, "暂无老客户");
				finish();
			}
		}
	}

}
