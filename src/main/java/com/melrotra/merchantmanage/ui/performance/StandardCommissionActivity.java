/*
 * Loads the user's commission-standard entries from the server into a list, and offers a top-right
 * popup for picking one of a fixed set of resource strings. onCreate attaches an empty adapter,
 * then getStandardCommission sets the shared REQUST_CODE and sends the request. onResponse
 * switches on that code to parse the reply into the adapter, and onErrorResponse swaps the list
 * for a retry view that reruns the request. The popup is built on first use, and a clicked row's
 * index is looked up in mlist.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.SearchAdapter;
import com.melrotra.merchantmanage.adapter.StandardCommissionAdapter;
import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.ui.SearchPopWindow;
import com.melrotra.merchantmanage.widgets.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我提成标准
 *
 */
public class StandardCommissionActivity extends BaseMcActivity implements AdapterView.OnItemClickListener{
	
	public static final int STANDARDCMMISSON = 1;
	/**
	 * 显示右上角信息布局
	 */
	private RelativeLayout layout_rightinfo;
	/**
	 * 右上角信息
	 */
	private TextView tv_right;
	
	
	private ListView lv_standard;
	
	private List<String> mlist;
	
	private SearchPopWindow popupWindow;
	
	private MyListView listView;
	
	private StandardCommissionAdapter mAdapter;

	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_standard_commission);
		String[] strings=getResources().getStringArray(R.array.popwind_str);
		// Arrays.asList gives a fixed-size list backed by the array. It is only read by index, and
		// the same list feeds the popup's adapter, so row positions match.
		mlist=Arrays.asList(strings);
		setTitle("我提成标准");
		layout_rightinfo=(RelativeLayout) findViewById(R.id.merchant_rl_rightinfo);
		tv_right=(TextView) findViewById(R.id.merchant_tv_right);
		layout_rightinfo.setVisibility(View.VISIBLE);
		tv_right.setVisibility(View.VISIBLE);
		lv_standard=(ListView) findViewById(R.id.lv_standard);
		// Starts empty so the list has an adapter before any data arrives; onResponse fills it
		// through upDataList.
		mAdapter=new StandardCommissionAdapter(StandardCommissionActivity.this, new ArrayList<String>());
		lv_standard.setAdapter(mAdapter);
		tv_right.setOnClickListener(this);
		getStandardCommission();
	}
	
	private void getStandardCommission(){
		// REQUST_CODE is a single field shared with the base class, so it must be set before the
		// request is sent or onResponse will switch on a stale value.
		REQUST_CODE=STANDARDCMMISSON;
		showLoading(lv_standard,"正在加载数据，请稍等");
		Map<String, String> params=new HashMap<String, String>();
		// fastjson serialises this map to {"type":"1"}, which is the request argument.
		params.put("type", "1");
		HttpUtils.getInstance(this).getStandardCommission(JSON.toJSONString(params), this, this);
	}
	
	
	
	private void showPop(){
		// Created once and reused, so later taps only show the existing popup again.
		if(popupWindow==null){
			popupWindow=new SearchPopWindow(StandardCommissionActivity.this);
			popupWindow.setAdapter(new SearchAdapter(StandardCommissionActivity.this, mlist));
			popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_popwindow_bg));
			popupWindow.setWidth(300);
			popupWindow.setOnItemClickListener(this);
		}
		popupWindow.showPopupWindow(tv_right);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.merchant_tv_right) {
			showPop();
		} else if (id == R.id.merchant_layout_back) {
			// Back is handled here, and super.onClick is not called.
			this.finish();
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUST_CODE) {
		case STANDARDCMMISSON:
			// getData is parsed as a JSON array of strings; for example ["a","b"] becomes a
			// two-entry list.
			mAdapter.upDataList(JSON.parseArray(baseBean.getData(), String.class));
			restoreView(lv_standard);
		default:
			break;
		}
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		showErrorView(lv_standard, "加载失败", "重试", new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				getStandardCommission();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		String str=mlist.get(arg2);
		tv_right.setText(str);
		popupWindow.dismiss();
	}
	

}
