/*
 * Pages through the claims in one approval stage and opens the matching approval screen when a row
 * is tapped. The int stored under "list_type" in the intent bundle sets four things together: the
 * title and adapter mode in setView, the order_status filter in getListData, and the target screen
 * in onItemClick. A value outside 2 to 6, including the 0 that Bundle.getInt returns when the key
 * is missing, sets none of them. refreshComplete ends the refresh after a successful reply, an
 * error and a status-500 reply alike.
 */
package com.melrotra.erp.ui.paymentoflaims;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.cardoor.CarDoorListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.parts.Parts;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 赔案列表
 *
 */
public class PaymentFlaimsListActivity extends BaseListActivity<CarDoorPay> {

	/**
	 * Default stage when no bundle is passed. Type 2 requests order_status 3 and uses adapter mode
	 * 2.
	 */
	private int list_type = 2;

	@Override
	protected void onResponse(BaseBean baseBean) {
		// Page 1 means a fresh load, so old rows are cleared before new ones are added. A "[]"
		// reply leaves pageNo unchanged. Any other reply appends its rows and advances pageNo. For
		// example, a first call with pageNo 1 adds up to 10 rows and moves pageNo to 2.
		if (pageNo == 1) {
			list_data.clear();
		}
		if (!baseBean.getData().equals("[]")) {
			Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
			if (parts != null) {
				totalNum = parts.getTotal();
				list_data.addAll(parts.getRows());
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
		// Ten rows per page. Each stage maps to a server status: type 2 to 3, 3 to 7, 4 to 10, 5
		// to 13 and 6 to 15.
		map.put("rows", 10);
		map.put("page", pageNo);
		switch (list_type) {
		case 2:
			map.put("order_status", 3);
			break;
		case 3:
			map.put("order_status", 7);
			break;
		case 4:
			map.put("order_status", 10);
			break;
		case 5:
			map.put("order_status", 13);
			break;
		case 6:
			map.put("order_status", 15);
			break;
		}
		HttpUtils.getInstance(this).getClaimsList(JSON.toJSONString(map), this,
				this);
	}

	@Override
	public void setView() {
		// A bundle without "list_type" gives 0 here, which overrides the default of 2.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// 如果绑定了数据，获取列表类型
		if (bundle != null) {
			list_type = bundle.getInt("list_type");
		}
		// 赔付处理列表
		if (list_type == 2) {
			adapter = new CarDoorListAdapter(this, list_data, 2);
			setTitle(getString(R.string.payMent_treatment_measures_approval_list));
			// 小额结案列表
		} else if (list_type == 3) {
			adapter = new CarDoorListAdapter(this, list_data, 6);
			setTitle(getString(R.string.payMent_littleCase_approval_list));
			// 诉讼立案列表
		} else if (list_type == 4) {
			setTitle(getString(R.string.payMent_litigation_approval_list));
			adapter = new CarDoorListAdapter(this, list_data, 1);
		} else if (list_type == 5) {
			adapter = new CarDoorListAdapter(this, list_data, 12);
			setTitle(getString(R.string.payMent_result_approval));
		} else if (list_type == 6) {
			adapter = new CarDoorListAdapter(this, list_data, 14);
			setTitle(getString(R.string.payMent_approval));
		}
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
							   CarDoorPay bean) {
		// The tapped row is stored under "C_FLAG", the key PaymentFlaimsCheckActivity reads. Each
		// target screen is started for a result with REQUEST_CODE.
		Bundle bundle = new Bundle();
		bundle.putSerializable("C_FLAG", bean);
		if (list_type == 2) {
			changeViewForResult(PaymentDealMeasureActivity.class, bundle,
					REQUEST_CODE);
		} else if (list_type == 3) {
			changeViewForResult(PaymentCaseClosedActivity.class, bundle,
					REQUEST_CODE);
			// 诉讼立案
		} else if (list_type == 4) {
			changeViewForResult(PaymentFlaimsLitigationActivity.class, bundle,
					REQUEST_CODE);
		} else if (list_type == 5) {
			changeViewForResult(PaymentResultCheckActivity.class, bundle,
					REQUEST_CODE);
		} else if (list_type == 6) {
			changeViewForResult(PaymentFlaimsCheckActivity.class, bundle,
					REQUEST_CODE);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Ends the refresh so that a failed page load does not leave the list stuck in its loading
		// state.
		refreshComplete();
	}

	@Override
	protected void status500() {
		refreshComplete();
	}

}
