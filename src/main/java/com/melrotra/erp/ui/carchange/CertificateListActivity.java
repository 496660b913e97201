/*
 * Paged list of the user's car certificate records, built on BaseListActivity. getListData posts
 * the userId, page and pageSize, and onResponse clears the list on page one, appends each page and
 * advances pageNo. Every reply and every network error ends the refresh. Tapping a row opens
 * CertificateDeliverActivity for a result, passing the entity under the key that activity reads.
 */
package com.melrotra.erp.ui.carchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.CertificateAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.CarCertificateEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CertificateListActivity extends BaseListActivity<CarCertificateEntity> {

	@Override
	public void getListData() {
		getCertificateData();

	}
	
	@Override
	public BaseAdapter setAdapter() {
		return adapter = new CertificateAdapter(this, list_data);
	}

	/**
	 * The request carries pageNo and pageSize from the base class, so repeated calls fetch
	 * successive pages once onResponse has advanced pageNo.
	 */
	private void getCertificateData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<>();
		map.put("userId",
				ConfigManager.getIntValue(this.getApplicationContext(), "userId")
						+ "");
		map.put("page", pageNo + "");
		map.put("pageSize", pageSize + "");
		JSONObject jsonObject = new JSONObject(map);
		httpUtils.getCarChangeInfo(jsonObject.toString(), this, this);
	}

	@Override
	public void setView() {
		setTitle("合格证交付");
	}

	@Override
	protected void onResponse(BaseBean response) {
		if (response.getResponse_status() == 200) {
			if (pageNo == 1)
				list_data.clear();
			// An empty data string ends paging: pageNo stays put and a no-more-data toast is
			// shown.
			if (!TextUtils.isEmpty(response.getData())) {
				list_data.addAll(JSONArray.parseArray(response.getData(),
						CarCertificateEntity.class));
				// The total comes from the first entity in list_data rather than from the response
				// envelope.
				totalNum = list_data.get(0).getTotalNum();// 查询总条数
				pageNo++;// 下次查询下一页
			} else {
				PromptManager.showToast(getApplicationContext(), true,
						"没有更多的数据了!"); // 没有更多数据
			}
		} else {
			PromptManager.showToast(this.getApplicationContext(),
					response.getResult_info());
		}

		refreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		refreshComplete();
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			CarCertificateEntity bean) {
		Bundle bundled = new Bundle();
		bundled.putSerializable("CarCertificateEntity", bean);
		// Opened for a result using REQUEST_CODE from the base class.
		changeViewForResult(CertificateDeliverActivity.class, bundled, REQUEST_CODE);
	}
}
