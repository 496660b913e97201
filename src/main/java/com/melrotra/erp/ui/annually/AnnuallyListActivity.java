/*
 * Pages through annual-review orders of one of two approval kinds and opens the matching detail
 * screen for a tapped order. setView reads list_type from the bundle and sets the title.
 * getListData requests 10 rows of the current page, using the order status passed in under C_FLAG.
 * onResponse appends the parsed orders and advances pageNo. list_type 1 opens
 * AnnuallyPaymentActivity and 2 opens AnnuallyInfoCheckActivity, both for result.
 */
package com.melrotra.erp.ui.annually;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.cardoor.CarDoorListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * [年审列表] <br>
 * 1.年审-付款审批 <br>
 * 2.年审-信息审批<br>
 */
public class AnnuallyListActivity extends BaseListActivity<CarDoorPay> {

	/**
	 * Defaults to 2 and is overwritten in setView when a bundle exists; a bundle without list_type
	 * gives 0, which sets no title and opens nothing on tap.
	 */
	private int list_type=2;
	private Bundle bundle;
	
	@Override
	protected void onResponse(BaseBean baseBean) {
		//getlist
		if (pageNo == 1) {
			list_data.clear();
		}
		// A reply of an empty JSON array leaves pageNo unchanged, so the next load asks for the
		// same page again. Page 1 clears the list first, so a refresh replaces rows instead of
		// appending them.
		if (!baseBean.getData().equals("[]")) {
			LogUtil.info(Constants.LOG_TAG, baseBean.getData());
			list_data.addAll(JSON.parseArray(baseBean.getData(),CarDoorPay.class));
			if (HyUtil.isNoEmpty(list_data)) {
				// Each row carries the total count, and the first row's value is used.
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
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("company_code", ConfigManager.getStringValue(this, "companyId"));
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		map.put("rows", 10);
		// The menu passes 2 for the payment list and 5 for the information list.
		map.put("order_status",bundle.getInt("C_FLAG"));	//订单状态
		map.put("license_type",2);
		map.put("page", pageNo);
		HttpUtils.getInstance(this).getLicenseList(JSON.toJSONString(map),this, this);
	}

	@Override
	public void setView() {
		bundle=getIntent().getBundleExtra("bundle");
		if(bundle!=null){
			list_type=bundle.getInt("list_type");
		}
		adapter = new CarDoorListAdapter(this, list_data);
		if(list_type==1){
			setTitle(R.string.carYear_check_list);
		}else if(list_type==2){
			setTitle(R.string.carYear_info_approval_list);
		}
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarDoorPay item) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("C_FLAG", item);
		if(list_type==1){
			changeViewForResult(AnnuallyPaymentActivity.class, bundle,REQUEST_CODE);
		}else if(list_type==2){
			changeViewForResult(AnnuallyInfoCheckActivity.class,bundle,REQUEST_CODE);
		}
	}

}
