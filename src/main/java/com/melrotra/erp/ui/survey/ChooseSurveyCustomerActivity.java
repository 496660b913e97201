/*
 * Lets the user pick intended customers for a survey from a server list of at most one 50-row
 * page, optionally filtered by a typed name, and marks rows that match customers the caller passed
 * in. The confirm button then acts on the launch status. Status 3 saves the checked customers
 * against the survey record id. Status 0 returns them to the caller. Any other status forwards
 * them to InvestigationApplyActivity and closes with RESULT_OK once that screen returns OK. CODE
 * records which request (CHOSSE or SAVE) was sent last, and onResponse branches on it, so each new
 * request overwrites it.
 */
package com.melrotra.erp.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SurveyTargetCustomerAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.recovery.Customer;
import com.melrotra.erp.bean.recovery.TargetCustomer;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.pleasetake.CustomerBaseDataActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 选择意向客户界面
 *
 */
public class ChooseSurveyCustomerActivity extends BaseListActivity<SurveyBean> implements AdapterView.OnItemClickListener {
	private ImageButton ib_search;
	private EditText et_search;
	private MyListView lv_choosetarget_customer;
	private LinearLayout layout_agree;
	private TextView tv_customer_name;
	private TextView tv_overdue_num;
	private TextView tv_overdue_money;
	private TextView tv_late_money;
	private Bundle bundle;
	private int position;
	/**
	 * Comes from the caller's "choose" extra and is null when absent; rows whose customer_id and
	 * order_source both match an entry here start selected.
	 */
	private List<Customer> recoveryCustomerList; // 用于存放选择客户
	private SurveyTargetCustomerAdapter mAdapter;

	private RelativeLayout rly_LoadFail;
	private ScrollView svMain;
	/**
	 * Assigned to REQUEST_CODE in getListData; it is the code compared in onActivityResult.
	 */
	private final int DETAIL = 1;

	/**
	 * Stays 2 unless the launching bundle exists, in which case setView overwrites it with
	 * "list_type" (0 if that key is missing).
	 */
	private int list_type = 2; // 意向客户列表选择

	/**
	 * Holds the rows from the latest list response; checked positions from the adapter and clicked
	 * positions both index into it, so it must match what the adapter shows.
	 */
	private List<TargetCustomer> mRecoveryCustomerList = new ArrayList<TargetCustomer>();
	public static final int CHOSSE = 789;
	public static final int SAVE = 7810;
	/**
	 * Must be set before each request, because onResponse decides from this value how to read the
	 * reply.
	 */
	protected int CODE = 100;

	private SurveyBean surveyBean;
	/**
	 * Selects the confirm behaviour: 3 saves to the server, 0 returns the selection, anything else
	 * forwards it. It stays 0 when no bundle is passed.
	 */
	private int status;

	/**
	 * Survey record id sent by saveInfo, which sends nothing when it is empty.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investigation_choose);
		bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			status = bundle.getInt("status");
			recoveryCustomerList = (List<Customer>) bundle.getSerializable("choose");
			id = bundle.getString("id");
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.outClear_choose_custmer));
		loadingBottonView();
		hideBottomBtn(false, false, true);
		setBottonContext(R.string.sure, 0);
		rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);
		svMain = (ScrollView) getView(R.id.choose_svMain);
		tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
		tv_overdue_num = (TextView) findViewById(R.id.tv_overdue_num);
		tv_overdue_money = (TextView) findViewById(R.id.tv_overdue_money);
		tv_late_money = (TextView) findViewById(R.id.tv_late_money);
		ib_search = (ImageButton) findViewById(R.id.ib_search);
		et_search = (EditText) findViewById(R.id.et_search);
		tv_customer_name.setText(getString(R.string.outClear_custmerName));// 客户单位名称
		tv_overdue_num.setText(getString(R.string.linkname));// 联系人
		tv_overdue_money.setText(getString(R.string.survey_loan_money));// 贷款金额

		tv_late_money.setText(getString(R.string.survey_loan_times));// 贷款仟分比
		layout_agree = (LinearLayout) findViewById(R.id.layout_agree);

		findViewById(R.id.cb_choose_customer).setVisibility(View.GONE);

		lv_choosetarget_customer = (MyListView) findViewById(R.id.lv_choose_customer);
		// The first load sends an empty customer_name, which requests the list without a name
		// filter.
		getData("");

		lv_choosetarget_customer.setOnItemClickListener(this);
		layout_agree.setOnClickListener(this);
		ib_search.setOnClickListener(this);
	}

	/**
	 * Always asks for page 1 with 50 rows and never pages further. CODE becomes CHOSSE before
	 * sending so the reply is parsed as the customer list.
	 */
	private void getData(String customer_name) {
		showLoading(svMain, "数据获取中.....");
		CODE = CHOSSE;

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		map.put("customer_name", customer_name);
		map.put("company_code", ConfigManager.getStringValue(this, "companycode"));
		map.put("page", 1);
		map.put("rows", 50);
		HttpUtils.getInstance(this).getInvestigateTargetCustomer(JSON.toJSONString(map), this, this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.ib_search:// 查询
			String seaCodStr = et_search.getText().toString().trim();
			// An empty search is rejected, so the unfiltered list returns only through the retry
			// button of the error view.
			if (HyUtil.isEmpty(seaCodStr)) {
				PromptManager.showErrorToast(context, "请输入客户名字");
				return;
			}
			// Closes the soft keyboard before reloading so it does not cover the refreshed list.
			InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
			// 得到InputMethodManager的实例
			if (imm.isActive()) {
				// 如果开启
				imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
				// 关闭软键盘
			}
			getData(seaCodStr);
			break;
		case R.id.layout_agree:
			// Adds the checked customers to an existing survey. With nothing checked the screen
			// just closes without setting a result.
			if (status == 3) {
				Integer[] position = mAdapter.getCheckItemPositions();
				List<TargetCustomer> customerList = new ArrayList<TargetCustomer>();
				System.out.println("position.length=" + position.length);
				for (int i = 0; i < position.length; i++) {
					customerList.add(mRecoveryCustomerList.get(position[i]));
				}
				if (customerList.size() > 0) {
					saveInfo(customerList);
				} else {
					finish();
				}
			} else if (status == 0) {
				Intent intent = new Intent();
				Integer[] position = mAdapter.getCheckItemPositions();
				// At least one customer must be checked. The list goes back under "C_FLAG" with
				// RESULT_OK.
				if (position == null || position.length < 1) {
					PromptManager.showErrorToast(this, "请至少选择一位客户");
					return;
				}
				List<TargetCustomer> customerList = new ArrayList<TargetCustomer>();
				System.out.println("position.length=" + position.length);
				for (int i = 0; i < position.length; i++) {
					customerList.add(mRecoveryCustomerList.get(position[i]));
				}
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("C_FLAG", (Serializable) customerList);
				intent.putExtras(mBundle);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// Adds "where" and "customer" to the incoming bundle and opens
				// InvestigationApplyActivity for a result under REQUEST_CODE.
				Integer[] position = mAdapter.getCheckItemPositions();
				List<TargetCustomer> customerList = new ArrayList<TargetCustomer>();
				System.out.println("position.length=" + position.length);
				for (int i = 0; i < position.length; i++) {
					customerList.add(mRecoveryCustomerList.get(position[i]));
				}
				bundle.putString("where", "ChooseSurveyCustomerActivity");
				bundle.putSerializable("customer", (Serializable) customerList);
				changeViewForResult(InvestigationApplyActivity.class, bundle, REQUEST_CODE);
			}
			break;
		default:
			break;
		}
	}

	private void saveInfo(List<TargetCustomer> customerList) {
		// Sends nothing without a survey id or without customers.
		if (HyUtil.isEmpty(id) || customerList.size() < 1) {
			return;
		}
		JSONArray jsonArray = new JSONArray();
		Map<String, String> map = new HashMap<String, String>();
		// One map is reused for every entry. Each JSONObject is built from the map's current
		// entries, and clear() empties it for the next item and for the top-level fields. For
		// example, rows with id 5 and 7 and customer ids 11 and 12 give customer_ids
		// [{"id":"5","customer_id":"11"},{"id":"7","customer_id":"12"}].
		for (TargetCustomer item : customerList) {
			map.put("id", String.valueOf(item.getId()));
			map.put("customer_id", String.valueOf(item.getCustomer_id()));
			jsonArray.put(new JSONObject(map));
			map.clear();
		}
		// SAVE makes onResponse set RESULT_OK and close this screen.
		CODE = SAVE;
		PromptManager.showProgressDialog(context, "数据提交中......");
		map.put("user_id", ConfigManager.getStringValue(context, "userId"));
		map.put("id", id);
		JSONObject json = new JSONObject(map);
		try {
			json.put("customer_ids", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.getInstance(context).saveSurveyRunCustomer(json.toString(), this, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle customerBundle = new Bundle();
		// Opens the customer's base data with customer_id, order_source as "C_FLAG" and order_id
		// as "C_FLAG2".
		customerBundle.putInt("customer_id", mRecoveryCustomerList.get(position).getCustomer_id());
		customerBundle.putInt("C_FLAG", mRecoveryCustomerList.get(position).getOrder_source());
		customerBundle.putInt("C_FLAG2", mRecoveryCustomerList.get(position).getOrder_id());
		changeView(CustomerBaseDataActivity.class, customerBundle, true);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		hideBottomBtn(false, false, true);
		restoreView(svMain);
		switch (CODE) {
		case CHOSSE:
			// The whole list is replaced by the parsed rows. A row is preselected only when both
			// customer_id and order_source match a passed-in customer, so customer 11 with source
			// 2 matches a row 11/2 but not 11/1.
			mRecoveryCustomerList = com.alibaba.fastjson.JSONArray.parseArray(baseBean.getData(), TargetCustomer.class);
			for (int i = 0; i < mRecoveryCustomerList.size(); i++) {
				TargetCustomer item = mRecoveryCustomerList.get(i);
				if (recoveryCustomerList != null) {
					for (int j = 0; j < recoveryCustomerList.size(); j++) {
						if (item.getCustomer_id() == recoveryCustomerList.get(j).getCustomer_id()
								&& item.getOrder_source() == recoveryCustomerList.get(j).getOrder_source()) {
							item.setSelect(true);
						}
					}
				}
				mRecoveryCustomerList.set(i, item);
			}
			// The adapter is created once with status; later searches only swap its data.
			if (mAdapter == null) {
				mAdapter = new SurveyTargetCustomerAdapter(this, mRecoveryCustomerList, status);
				lv_choosetarget_customer.setAdapter(mAdapter);
			} else {
				mAdapter.upDataList(mRecoveryCustomerList);
			}
			break;
		case SAVE:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			LogUtil.info(Constants.LOG_TAG, "没有这个请求");
			break;
		}

	}

	@Override
	protected void setView() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}
	}

	@Override
	protected void getListData() {
		// Loading is done by getData; this only fixes the request code used for
		// InvestigationApplyActivity.
		REQUEST_CODE = DETAIL;
	}

	@Override
	protected BaseAdapter setAdapter() {
		// Returns the base class adapter; the visible list uses mAdapter instead.
		return adapter;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.info(Constants.LOG_TAG, "选择用户界面123123");
		// Only an OK result for REQUEST_CODE passes RESULT_OK back and closes; other results leave
		// this screen open.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
			LogUtil.info(Constants.LOG_TAG, "选择用户界面");
			setResult(RESULT_OK);
			onBack();
		}
	}

	@Override
	protected void onBack() {
		super.onBack();
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		hideBottomBtn(false, true, true);
		// Retrying reloads the unfiltered list, not the last search.
		showEmptyView(svMain, "数据加载失败...", "再来一次", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getData("");
			}
		});
	}
}
