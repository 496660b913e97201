/*
 * Lets the user search customers by name, tick several of them and return the ticked ones to the
 * caller, or open the details of one customer. requestData sends the company code, an optional
 * name, the page and the page size. onResponse rebuilds datas, and updateUI pushes it into
 * CustomerAdapter. Row clicks on that adapter toggle a customer's checked state through
 * onViewClick. Confirming, by the bottom button or layout_agree, packs the checked customers as an
 * ArrayList under CUSTOMERS inside the C_BUNDLE extra and finishes with RESULT_OK.
 */
package com.melrotra.erp.ui.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.prospect.CustomerAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.prospect.ProspectCustomer;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.merchantmanage.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择目标客户
 * 
 */
public class ChooseCustomerActivity extends BaseActivity 
		implements AdapterView.OnItemClickListener, IAdapterListener {
	/**
	 * Key for the chosen customers; ApplyListActivity forwards the bundle holding it to
	 * ApplyActivity.
	 */
	public static final String CUSTOMERS = "CUSTOMERS";

	private EditText editSearch;
	private TextView txtFlag1;
	private TextView txtFlag2;
	private TextView txtFlag3;
	private TextView txtFlag4;

	private ListView lvData;
	private CustomerAdapter adapter;
	/**
	 * Null until the first reply; shared by the adapter, both confirm handlers and item clicks.
	 */
	private List<ProspectCustomer> datas;
	private LinearLayout llyMain;
	/**
	 * Only ever set to 1 in this class, so each reply replaces datas instead of appending to it.
	 */
	private int page=1;
	private ScrollView sv_base;

	@LayoutRes
	@Override
	public int initLayoutId() {
		return R.layout.act_prospect_customer_choose;
	}

	@Override
	public void initView() {
		editSearch = (EditText) getView(R.id.prospect_customer_choose_editSearch);
		setOnClickListener(R.id.prospect_customer_choose_btnSearch);
		setOnClickListener(R.id.layout_agree);
		txtFlag1 = (TextView) getView(R.id.prospect_customer_choose_i_txtFlag1);
		txtFlag2 = (TextView) getView(R.id.prospect_customer_choose_i_txtFlag2);
		txtFlag3 = (TextView) getView(R.id.prospect_customer_choose_i_txtFlag3);
		txtFlag4 = (TextView) getView(R.id.prospect_customer_choose_i_txtFlag4);
		llyMain = (LinearLayout) getView(R.id.choose_llyMain);
		

		// The checkbox beside the column titles is hidden; ticking happens on each row.
		findViewById(R.id.prospect_customer_choose_i_imgCheckBox).setVisibility(View.INVISIBLE);

		lvData = (ListView) getView(R.id.lv_choose_customer);
		sv_base= (ScrollView) getView(R.id.sv_base);
		lvData.setOnItemClickListener(this);
		editSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// 搜索框清空时重新加载全部客户
				String key = editSearch.getText().toString();
				// Only an emptied box triggers a reload, with an empty key so no name filter is
				// sent; typed text waits for the search button.
				if(HyUtil.isEmpty(key)){
					requestData("",1);
				} 
			}
		});
	}

	@Override
	public void initData() {
		setTitle("选择目标客户");
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setBottonContext("确认", "");

		txtFlag1.setText("客户名称");
		txtFlag2.setText("联系人");
		txtFlag3.setText("民族");
		txtFlag4.setText("出险地点");

		// With no network the no-data layout is shown, but the request is still sent.
		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		} 
		requestData();
	}

	@Override
	public void requestData() {
		// A null key adds no customer_name, so every customer of the company is requested.
		requestData(null,page);
	}
	
	/**
	 * 将条件搜索设置为参数
	 * @param key
	 */
	private void requestData(String key,int page) {
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("company_code", ConfigManager.getStringValue(this, "companycode"));
		// Only a key that HyUtil.isNoEmpty accepts filters by name.
		if (HyUtil.isNoEmpty(key)) {
			maps.put("customer_name", key);
		}
		maps.put("page", page + "");
		// pageSize固定为10
		maps.put("pageSize", 10 + "");
		// The JSONObject is built from a String map, so every value, page included, goes out as a
		// string.
		JSONObject object = new JSONObject(maps);
		httpUtils.getProspectCustomerList(object.toString(), this, this);
	}

	@Override
	public void updateUI() {
		hideBottomBtn(false, false, true);
		// The adapter is created on the first reply and given this as its listener; later calls
		// only refresh it with the same list.
		if (adapter == null) {
			adapter = new CustomerAdapter(context, datas);
			adapter.setListener(this);
			lvData.setAdapter(adapter);
		} else {
			adapter.refresh(datas);
		}
	}

	@Override
	protected void onFnOneClick() {
		super.onFnOneClick();
		// Same selection steps as the layout_agree case in onViewClick; both return a result only
		// when at least one row is ticked.
		if (HyUtil.isEmpty(datas)) {
				PromptManager.showToast(context, "没有可选择的目标客户");
				return;
		}
			// ArrayList is used because putSerializable needs a Serializable, which the List type
			// does not promise.
			ArrayList<ProspectCustomer> items = new ArrayList<ProspectCustomer>();
			int count = 0;
			for (ProspectCustomer item : datas) {
				if (item.isChecked()) {
					count++;
					items.add(item);
				}
			}
			// For example, with 3 of 10 rows ticked, count is 3 and the result carries those 3
			// customers.
			if (count > 0) {
				Bundle bundle = new Bundle();
				bundle.putSerializable(CUSTOMERS, items);
				Intent intent = new Intent();
				intent.putExtra("C_BUNDLE", bundle);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				PromptManager.showToast(context, "请选择目标客户");
			}
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.prospect_customer_choose_btnSearch:
			page=1;//点击搜索是页码置为1
			InputMethodManager imm =(InputMethodManager)editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE); 
			if (imm.isActive()) {     
				imm.hideSoftInputFromWindow(editSearch.getApplicationWindowToken(),0);
            }
			// Searches from page 1 with the typed text.
			requestData(editSearch.getText().toString(),page);
			break;
		case R.id.layout_agree:
			LogUtil.info(Constants.LOG_TAG,"点击了layout_agree");
 			if (HyUtil.isEmpty(datas)) {
				PromptManager.showToast(context, "没有可选择的目标客户");
				return;
			}
				ArrayList<ProspectCustomer> items = new ArrayList<ProspectCustomer>();
				int count = 0;
				for (ProspectCustomer item : datas) {
					if (item.isChecked()) {
						count++;
						items.add(item);
					}
				}
				if (count > 0) {
					Bundle bundle = new Bundle();
					bundle.putSerializable(CUSTOMERS, items);
					Intent intent = new Intent();
					intent.putExtra("C_BUNDLE", bundle);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					PromptManager.showToast(context, "请选择目标客户");
				}
			break;
		case R.id.layout_disagree:
			break;
		default:
			LogUtil.info(Constants.LOG_TAG, "点击了default");
			break;
		}
	}
	
	@Override
	public void onViewClick(int resId, Object view, int position) {
		ProspectCustomer item = (ProspectCustomer) view;
		// Flips the row's checked flag and redraws; the selection lives in the ProspectCustomer
		// objects themselves.
		item.toggle();
		updateUI();
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Removes the loading view that requestData showed.
		restoreView(sv_base);
		if (datas == null) {
			datas = new ArrayList<ProspectCustomer>();
		}
		if (page == 1) {
			datas.clear();
		}
		// Data is parsed only when it contains both brackets; otherwise datas keeps what is left,
		// which is an empty list after the page-1 clear.
		if (HyUtil.isNoEmpty(baseBean.getData()) && baseBean.getData().contains("[") && baseBean.getData().contains("]")) {
			datas.addAll(JSONArray.parseArray(baseBean.getData(), ProspectCustomer.class));	
		}
		updateUI();
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// On failure the no-data layout replaces the main content.
		showNoDataLly(llyMain);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProspectCustomer item = (ProspectCustomer) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		// wait_id is sent twice, as int C_FLAG_ID and as long Exploration_customer_id, and
		// order_source is sent as C_FLAG.
		bundle.putInt("C_FLAG_ID", item.getWait_id());
		bundle.putLong("Exploration_customer_id", item.getWait_id());
		bundle.putInt("C_FLAG", item.getOrder_source());
		startAct(bundle, CustomerDetailActivity.class);
	}
}
