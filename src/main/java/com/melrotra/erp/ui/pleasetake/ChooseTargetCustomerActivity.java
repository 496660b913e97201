/*
 * Customer picker: loads customers from the server, up to 200 per page and filtered by the search
 * text, and marks those already chosen by the caller. On confirm it acts according to the incoming
 * status. Status 1 returns the chosen list as RESULT_OK, status 0 opens RecoveryApplyActivity with
 * the selection, and status 2 posts the new selection to the server and finishes on the reply.
 * REQUEST_CODE, shared with the base class, tells onResponse whether a reply is that post or a
 * list page.
 */
package com.melrotra.erp.ui.pleasetake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.RecoveryChooseTargetCustomerAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.liquidate.ClearAddCustomer;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.bean.recovery.PleasetakeSurveyCustomerBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择目标客户
 */
public class ChooseTargetCustomerActivity extends BaseListActivity<PleasetakeBean>
        implements AdapterView.OnItemClickListener {
	private EditText et_search;
	private LinearLayout llyMian;
	private ScrollView svMain;
	private MyListView lv_choosetarget_customer;
	private RecoveryChooseTargetCustomerAdapter recoveryChooseTargetAdapter;
	/**
	 * Stored in REQUEST_CODE before the add request so that onResponse finishes instead of parsing
	 * the reply as a list page.
	 */
	public static final int ADDCLEARCUSTOMER = 17;
	/**
	 * Customers preselected by the caller; their customer ids decide which loaded rows start
	 * checked.
	 */
	private List<PleasetakeBean> chooseDatas;
	/**
	 * Selects the confirm path: 0, 1 or 2. It stays 0 when there is no bundle or no status key.
	 */
	private int status;
	/**
	 * Sent as the record id in the add-customer request.
	 */
	private int id;
	private final int DETAIL = 1;
	private int list_type = 2;
	/**
	 * Once the search button sets this it stays true, so every later getListData call restarts at
	 * page 1.
	 */
	private boolean isSerch;
	private List<PleasetakeSurveyCustomerBean> mRecoveryCustomerList = new ArrayList<PleasetakeSurveyCustomerBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recovery_choosetarget);
		// chooseDatas stays null without a C_FLAG entry, and getInt gives 0 for any missing key.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			if (bundle.containsKey("C_FLAG")) {
				chooseDatas = (List<PleasetakeBean>) bundle
						.getSerializable("C_FLAG");
				for (PleasetakeBean item : chooseDatas) {
					LogUtil.info(Constants.LOG_TAG, item.getCustomer_name()
							+ "  id=" + item.getCustomer_id() + " "
							+ item.getPenalty());
				}
			}
			status = bundle.getInt("status");
			id = bundle.getInt("C_FLAG2");
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.outClear_choose_custmer));
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setBottonContext(R.string.sure, 0);
		findViewById(R.id.cb_choose_customer).setVisibility(View.GONE);
		et_search = (EditText) findViewById(R.id.et_search);
		llyMian = (LinearLayout) getView(R.id.chooseTarget_llyMian);
		svMain = (ScrollView) getView(R.id.recovery_svMain);
		setOnClickListener(R.id.ib_search);
		lv_choosetarget_customer = (MyListView) findViewById(R.id.lv_choosetarget_customer);
		lv_choosetarget_customer.setOnItemClickListener(this);

		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMian);
		}
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the search box reloads the list; non-empty text waits for the search
				// button.
				String key = et_search.getText().toString();
				if (HyUtil.isEmpty(key)) {
					getListData();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ib_search:
			InputMethodManager imm = (InputMethodManager) et_search
					.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						et_search.getApplicationWindowToken(), 0);
				// 隐藏软键盘
			}
			isSerch = true;
			getListData();
			break;
		case R.id.layout_agree:
			Bundle bundle = new Bundle();
			if (status == 1) {
				if (recoveryChooseTargetAdapter != null
						&& !HyUtil.isEmpty(recoveryChooseTargetAdapter
								.getChooseDatas())) {
					List<PleasetakeBean> chooseCustomer = recoveryChooseTargetAdapter
							.getChooseDatas();
					LogUtil.info(Constants.LOG_TAG, chooseCustomer.size() + "");
					Intent mIntent = new Intent();
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("C_FLAG",
							(Serializable) chooseCustomer);
					mIntent.putExtras(mBundle);
					setResult(Activity.RESULT_OK, mIntent);
					finish();
				} else {
					PromptManager.showErrorToast(this, "请至少选择一位客户");
				}
			} else if (status == 0) {
				if (recoveryChooseTargetAdapter != null
						&& !HyUtil.isEmpty(recoveryChooseTargetAdapter
								.getChooseDatas())) {
					// The emptiness check uses getChooseDatas, while the list forwarded is
					// getAddList; the child's result comes back through onActivityResult.
					List<PleasetakeBean> chooseCustomer = recoveryChooseTargetAdapter
							.getAddList();
					bundle.putInt("status", 0);
					bundle.putInt("C_FLAG2", 1);
					bundle.putSerializable("C_FLAG",
							(Serializable) chooseCustomer);
					changeViewForResult(RecoveryApplyActivity.class, bundle,
							REQUEST_CODE);
				} else {
					PromptManager.showErrorToast(this, "请至少选择一位客户");
				}
			} else if (status == 2) {
				// This path only needs an adapter to exist, so it posts whatever getNewmList
				// returns, even if nothing was picked.
				if (recoveryChooseTargetAdapter == null) {
					PromptManager.showErrorToast(this, "还未选择客户哟");
				} else {
					List<PleasetakeBean> chooseCustomer = recoveryChooseTargetAdapter
							.getNewmList();
					addClearCustomer(chooseCustomer);
				}
			}
			break;
		}
	}

	/**
	 * 增加清欠目标客户
	 */
	private void addClearCustomer(List<PleasetakeBean> chooseCustomer) {
		ClearAddCustomer itemAdd = new ClearAddCustomer();
		itemAdd.setUser_id(ConfigManager.getStringValue(this, "userId"));
		itemAdd.setCustomer_ids(chooseCustomer);
		itemAdd.setId(id);
		// Must be set before the request so that onResponse routes the reply to the finishing
		// branch.
		REQUEST_CODE = ADDCLEARCUSTOMER;
		showLoading(svMain, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).addClearCustomer(JSON.toJSONString(itemAdd),
				this, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes list_data directly, so the list must stay in the order the adapter
		// shows.
		PleasetakeBean bean = list_data.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("pleasetakeItemBean", bean);
		changeView(ClearCustomerBaseDataActivity.class, bundle, true);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		hideBottomBtn(false, false, true);
		restoreView(svMain);
		if (REQUEST_CODE == ADDCLEARCUSTOMER) {
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			// Page 1 replaces the list instead of appending, so a new search does not mix with
			// earlier results.
			if (pageNo == 1) {
				list_data.clear();
			}
			refreshListData(baseBean.getData());
		}
	}

	private void refreshListData(String str) {
		// Each page reply appends its rows and advances pageNo by one, for example 1 to 2, so the
		// next load asks for the following page.
		list_data.addAll(JSONArray.parseArray(str, PleasetakeBean.class));
		pageNo++;
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}

		if (HyUtil.isNoEmpty(chooseDatas) && HyUtil.isNoEmpty(list_data)) {
			// Every reload recomputes the check flag of every row from chooseDatas. With chosen
			// ids {5, 9} and rows 5, 7, 9, rows 5 and 9 become checked and row 7 unchecked,
			// overriding any flag the row had.
			Set<Integer> ids = new HashSet<Integer>();
			for (PleasetakeBean item : chooseDatas) {
				ids.add(item.getCustomer_id());
			}
			for (int i = 0; i < list_data.size(); i++) {
				PleasetakeBean pleaseItem = list_data.get(i);
				pleaseItem.setChoose(ids.contains(pleaseItem.getCustomer_id()));
				list_data.set(i, pleaseItem);
			}
		}

		for (PleasetakeBean pleaseItem : list_data) {
			if (pleaseItem.isChoose()) {
				LogUtil.info(Constants.LOG_TAG, pleaseItem.getCustomer_name()
						+ " id=" + pleaseItem.getCustomer_id());
			}
		}
		// The list is hidden when the result is empty, so a search with no match shows no rows.
		if (HyUtil.isEmpty(list_data)) {
			lv_choosetarget_customer.setVisibility(View.GONE);
		} else {
			lv_choosetarget_customer.setVisibility(View.VISIBLE);
		}
		// The adapter is created on the first reply; later replies hand it the same list_data.
		if (recoveryChooseTargetAdapter == null) {
			recoveryChooseTargetAdapter = new RecoveryChooseTargetCustomerAdapter(
					this, list_data);
			lv_choosetarget_customer
					.setAdapter(recoveryChooseTargetAdapter);
		} else {
			recoveryChooseTargetAdapter.upDataList(list_data);
		}

		refreshComplete();
	}

	@Override
	protected void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}
		// Builds the base class's adapter, which setAdapter returns; the list view itself uses
		// recoveryChooseTargetAdapter, which refreshListData creates.
		adapter = new RecoveryChooseTargetCustomerAdapter(this,
				list_data);

		
	}

	@Override
	protected void getListData() {
		// 1 marks a list request, so onResponse takes the page branch.
		REQUEST_CODE = 1;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		map.put("customer_name", et_search.getText().toString());
		if (isSerch) {
			pageNo = 1;
		}
		map.put("page", pageNo);
		map.put("rows", 200);
		showLoading(svMain, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getRecoveryChoosePersonList(
				JSON.toJSONString(map), this, this);
	}

	@Override
	protected BaseAdapter setAdapter() {
		return adapter;
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// The retry button repeats the list request with the same search text and page.
		showEmptyView(svMain, getString(R.string.data_err),
				getString(R.string.onceAgin), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getListData();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result that carries data is passed up with code 3, whatever the request or result
		// code, and this screen closes; a result without data leaves it open.
		if (data != null) {
			setResult(3, data);
			LogUtil.info(Constants.LOG_TAG,
					"ChooseTargetCustomerActivityde 的onActivityResult");
			finish();
		} else {
			LogUtil.info(Constants.LOG_TAG,
					"ChooseTargetCustomerActivityde data==null");
		}
	}

}
