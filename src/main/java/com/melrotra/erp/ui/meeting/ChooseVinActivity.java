/*
 * Lets the user pick one vehicle by VIN from a paged, searchable server list and returns it to the
 * caller. initData sizes the panel, loads the IDs the caller has already chosen and requests the
 * first page; the search button, clearing the search text and pulling up each call getCarByVin
 * with the shared page and searchKey fields. onResponse replaces or extends vinDatas and turns
 * paging on only after a full page, and a tap on a row either refuses an already-chosen car or
 * returns it with RESULT_OK.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.roadshow.VinAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.roadshow.VIN;
import com.melrotra.erp.bean.roadshow.VinList;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyUseListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选车(vin)
 * */
public class ChooseVinActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private TextView tv_menuname;
	private EditText et_search;
	private LinearLayout llyMain;
	private ImageButton ib_search;
	private Bundle bundle = null;
	private MyUseListView lvData;
	private List<VIN> vinDatas = new ArrayList<VIN>();
	private VinList vinList;
	private VinAdapter adapter;
	private String searchKey;
	/**
	 * One-based page sent to the server; every new search resets it to 1 so the reply replaces the
	 * list instead of appending to it.
	 */
	private int page = 1;
	/**
	 * Row count of the last reply, compared with the requested page size of 10 to decide whether
	 * more pages may exist.
	 */
	private int size;
	private Set<Integer> chooseIds;//已选车ID

	@Override
	public int initLayoutId() {
		return R.layout.act_choosecar;
	}

	@Override
	public void initView() {
		tv_menuname = (TextView) getView(R.id.tv_menuname);
		et_search = (EditText) getView(R.id.et_search);
		llyMain = (LinearLayout) getView(R.id.llyMain);
		lvData = (MyUseListView) getView(R.id.myre_lvData);
		ib_search = (ImageButton) getViewAndClick(R.id.ib_search);

		tv_menuname.setText(getString(R.string.choose_car));
		lvData.setOnItemClickListener(this);
		lvData.setPullUpRefreshListener(new MyUseListView.OnRefreshListener() {

			@Override
			public void onRefresh(MyUseListView lv, boolean first) {
				// Pull-up fetches the next page of the current search; onResponse appends it
				// because page is above 1.
				page++;
				getCarByVin(searchKey);
			}
		});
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
				// Only an emptied field triggers a reload, which lists all cars again; typing text
				// does not search until the button is pressed.
				if (HyUtil.isEmpty(s.toString())) {
					searchKey = "";
					page = 1;
					getCarByVin(searchKey);
				}
			}
		});
	}

	@Override
	public void initData() {
		ViewGroup.LayoutParams params = llyMain.getLayoutParams();
		WindowManager wm = getWindowManager();
		// Integer division first: a 1920-pixel-high display gives 1920 / 10 = 192, then 192 * 7 =
		// 1344 pixels, about 70 percent of the screen.
		params.height = (wm.getDefaultDisplay().getHeight() / 10) * 7;

		llyMain.setLayoutParams(params);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			// Incoming "C_FLAG" carries the already-chosen car IDs; the same key carries the
			// chosen VIN back in onItemClick.
			List<Integer> vinIds = bundle.getIntegerArrayList("C_FLAG");
			if (chooseIds == null) {
				chooseIds = new HashSet<Integer>();
			}
			for (Integer i : vinIds) {
				chooseIds.add(i);
			}
		}
		getCarByVin(searchKey);
	}

	private void getCarByVin(String searchKey) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Closed again in onResponse when the reply arrives.
		PromptManager.showProgressDialog(this, "数据加载中....");
		map.put("company_code",
				ConfigManager.getStringValue(this, "companycode"));
		map.put("user_id",
				ConfigManager.getStringValue(this, "userId"));
		map.put("page", page);
		// Kept equal to the 10 checked in onResponse; changing one without the other breaks the
		// more-pages test.
		map.put("rows", 10);
		map.put("searchKey", searchKey);

		HttpUtils.getInstance(this)
				.getCarByVin(JSON.toJSONString(map), this, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VIN item = (VIN) parent.getItemAtPosition(position);
		if (chooseIds != null && chooseIds.contains(item.getId())) {
			PromptManager.showToast(this, "该展车您已选,请选择其他车辆!");
			return;
		}
		Intent mIntent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("C_FLAG", item);
		mIntent.putExtras(mBundle);
		setResult(RESULT_OK, mIntent);
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ib_search:
			searchKey = et_search.getText().toString();
			page = 1;
			getCarByVin(searchKey);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		PromptManager.closeProgressDialog();
		// When the data parses to null the list keeps its old rows, but the refresh indicator has
		// already been stopped on the next line.
		vinList = JSON.parseObject(baseBean.getData(), VinList.class);
		lvData.onRefreshComplete();
		if (vinList != null) {
			if (page == 1) {
				vinDatas.clear();
			}
			vinDatas.addAll(vinList.getRows());
			size = vinList.getRows().size();
			if (adapter == null) {
				adapter = new VinAdapter(ChooseVinActivity.this, vinDatas);
				lvData.setAdapter(adapter);
			} else {
				adapter.refresh(vinDatas);
			}
			// A page of exactly 10 rows enables pull-up; a shorter page means the end is reached,
			// so pull-up is switched off.
			if (size == 10) {
				lvData.setPullUpRefresh(true);
			} else {
				lvData.setPullUpRefresh(false);
			}
		}
	}
}
