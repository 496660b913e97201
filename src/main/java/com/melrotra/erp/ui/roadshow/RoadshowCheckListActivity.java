/*
 * Lists roadshow applications waiting for approval, one page per request, and opens the approval
 * screen for a tapped row. getListData posts the current pageNo and pageSize, onResponse appends
 * the page and advances pageNo, and setView builds the adapter that setAdapter hands back.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoadshowCheckListActivity extends BaseListActivity<RoadShowApplyListBean>
{
	@Override
	protected void onResponse(BaseBean baseBean)
	{
		// Page 1 means a fresh load, so old rows are dropped first. For example, pageNo 1 with 10
		// rows leaves 10 rows and pageNo 2, so the next call asks for page 2.
		if(pageNo==1)
			list_data.clear();
		list_data.addAll(JSONArray.parseArray(baseBean.getData(),RoadShowApplyListBean.class));
		if(HyUtil.isNoEmpty(list_data)){
			// The total count is carried on each row and read from the first; with an empty list
			// totalNum keeps its previous value.
			totalNum=list_data.get(0).getTotal();
		}
		// pageNo advances even when the page came back empty.
		pageNo++;
		refreshComplete();
	}

	@Override
	protected BaseAdapter setAdapter()
	{
		// Returns the adapter created in setView, so setView must have run for this to be
		// non-null.
		return adapter;
	}
	
	@Override
	public void getListData()
	{
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map_param = new HashMap<String, String>();
		map_param.put("company_id", ConfigManager.getStringValue(getApplicationContext(), "companyId"));
		map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map_param.put("rows",pageSize+"");
		map_param.put("order_status","XZSP");
		// Filters by the check status code that ErpUtils derives from the to-be-approved label.
		map_param.put("check_status",ErpUtils.getCheckStatusStr(getString(R.string.to_be_approval))+"");
		map_param.put("page",pageNo+"");
		JSONObject object = new JSONObject(map_param);
		httpUtils.getRoadshowList(object.toString(), this, this);
	}

	@Override
	public void setView()
	{
		setTitle(getString(R.string.roadShow_approval_list));
		adapter=new RoadShowApplyListAdapter(this,list_data, 2);
	}
	
	@Override
	protected void onItemClick(AdapterView<?> parent,View view, int position, RoadShowApplyListBean mBean)
	{
		super.onItemClick(parent, view, position, mBean);
		Bundle b=new Bundle();
		b.putSerializable("roadshow_check", mBean);
		b.putInt("id",mBean.getId());
		// RoadshowApproveActivity reads only the id and an optional title from its extras, so it
		// reloads the row by id; 16 is the request code for the result.
		changeViewForResult(RoadshowApproveActivity.class, b, 16);
	}
}
