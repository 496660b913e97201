/*
 * Shows a paged list of vehicle license records, filtered by a license type and an order status
 * read from the launching intent's "bundle" extra. setView reads both values and builds the title.
 * getListData requests the current page. onResponse clears the list on page 1, appends later pages
 * and advances pageNo. Tapping a row opens a screen chosen by status.
 */
package com.melrotra.erp.ui.licensemanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.LicenseListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**license证信息*/
public class LicenseInfoListActivity extends BaseListActivity<CarLicenseEntity> implements
		AdapterView.OnItemClickListener {

	private static final int DRIVINGLICENSE = 1;//行驶证
	private static final int ROADTRANSPORTLICENSE = 2;//道路运输证
	private static final int WEIHUALICENSE = 3;//危化证
	private static final int TWOMAINTAINLICENSE = 4;//二级维护证
	/**
	 * These status codes are compared only with status, never with mType, so sharing values with
	 * the type codes (2 and 4) causes no clash.
	 */
	private static final int LICENSECHECK = 2;//办证审核
	private static final int LICENSEINFOUPLOAD = 4;//信息上传
	private static final int LICENSEINFOCHECK = 5;//信息审核
	private int mType;//证件类型
	private int status;//状态

	@Override
	protected void getListData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<>();
		// Every parameter is turned into a string and sent as one JSON object body.
		map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId")+"");
		map.put("page", pageNo+"");
		map.put("pageSize", pageSize+"");
		map.put("orderStatus", status+"");
		map.put("licenseType", mType+"");
		JSONObject object = new JSONObject(map);
		httpUtils.getLicenseInfoList(object.toString(), this, this);
	}

	@Override
	protected BaseAdapter setAdapter() {
		adapter = new LicenseListAdapter(this, list_data);
		return adapter;
	}

	@Override
	protected void setView() {
		// The intent must carry the "bundle" extra, or these calls throw a NullPointerException.
		mType = getIntent().getBundleExtra("bundle").getInt("type");
		status = getIntent().getBundleExtra("bundle").getInt("status");
		switch (mType) {
		case DRIVINGLICENSE://行驶证
			setTitle("行驶证");
			break;
		case ROADTRANSPORTLICENSE://道路运输证
			setTitle("道路运输证");
			break;
		case WEIHUALICENSE://危化证
			setTitle("危化证");
			break;
		case TWOMAINTAINLICENSE://二级维护证
			setTitle("二级维护证");
			break;

		default:
			break;
		}
	}

	@Override
	protected void setTitle(String name) {
		// For example, type 1 with status 4 gives "行驶证信息上传"; any other status leaves the name
		// unchanged.
		switch (status) {
		case LICENSECHECK:
			name += "审批";
			break;
		case LICENSEINFOUPLOAD:
			name += "信息上传";
			break;
		case LICENSEINFOCHECK:
			name += "信息审批";
			break;
		default:
			break;
		}
		super.setTitle(name);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		if (baseBean.getResponse_status()==200) {
			if (pageNo==1) {
				list_data.clear();
			}
    		if (!TextUtils.isEmpty(baseBean.getData())) {
    			list_data.addAll(JSONArray.parseArray(baseBean.getData(), CarLicenseEntity.class));
    			// The total is read from the first record of the list, which after page 1 always
    			// comes from page 1.
    			totalNum = list_data.get(0).getTotalNum();
    			// pageNo advances only when data arrived, so an empty reply leaves the next
    			// request on the same page.
    			pageNo++;
    		} else {
    			PromptManager.showToast(getApplicationContext(), true, "没有更多的数据了!");
    		}
    	} else {
    		PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
    	}
		refreshComplete();
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// refreshComplete runs on both the success and error paths, so the refresh indicator stops
		// either way.
		refreshComplete();
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
							   CarLicenseEntity bean) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("CarLicenseEntity", bean);
		bundle.putInt("status", status);//状态 
		// Statuses other than 2, 4 and 5 open no screen.
		switch (status) {
		case LICENSECHECK://审批
			changeViewForResult(ContributionsCheckActivity.class, bundle, REQUEST_CODE);
			break;
		case LICENSEINFOUPLOAD://信息上传
			changeViewForResult(LicenseInfoUploadActivity.class, bundle, REQUEST_CODE);
			break;
		case LICENSEINFOCHECK://信息审核
			changeViewForResult(LicenseInfoCheckActivity.class, bundle, REQUEST_CODE);
			break;
		default:
			break;
		}
	}
}
