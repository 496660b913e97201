/*
 * Lists certificate change orders page by page and opens one for review. setView reads the menu
 * type from the "bundle" extra and picks the title and adapter. getListData asks for ten rows with
 * order_status 2 for type 1, or 4 for any other type. onResponse adds each page to list_data and
 * advances pageNo. onItemClick opens the approval screen for type 1 and the completion screen for
 * any other type, passing the item under "C_FLAG".
 */
package com.melrotra.erp.ui.car.certificate;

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
 * 
 * 类描述：合格证变更审批列表
 */

public class CertificateChangeListActivity extends BaseListActivity<CarDoorPay>{

		@Override
		protected void getListData() {

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("page", pageNo);
			map.put("rows", 10);
		
			// The menu sends type 1 for change approval and type 3 for completion approval, so
			// type 3 falls into the else branch.
			if (menu_type==1) {		
				map.put("order_status",2);	
			}
			else {		
				map.put("order_status",4);	
			}
			HttpUtils.getInstance(this).getCertificateList(
					JSON.toJSONString(map), this, this);
		}

		@Override
		protected BaseAdapter setAdapter() {

			return adapter;
		}

		@Override
		protected void setView() {
			Bundle bundle = getIntent().getBundleExtra("bundle");
			if (bundle!=null) 
			{
				menu_type=bundle.getInt("type");
			}
		    if (menu_type==1) {
				setTitle(R.string.change_approvalList);
				adapter = new CarDoorListAdapter(this, list_data, true);
			}else {
				setTitle(R.string.change_over_approvalList);
				adapter = new CarDoorListAdapter(this, list_data,3, true);
			}
			
		}

		@Override
		protected void onResponse(BaseBean baseBean) {
			// Page 1 replaces the list; later pages are appended to it.
			if (pageNo==1) {
				list_data.clear();
			}
			// A literal "[]" reply adds nothing and leaves pageNo unchanged, so the next request
			// asks for the same page.
			if (!baseBean.getData().equals("[]")) {
				Parts bp= JSON.parseObject(baseBean.getData(), Parts.class);
				if(bp!=null)
				{
					totalNum=bp.getTotal();
					list_data.addAll(bp.getRows());
				}
				pageNo++;
			}
			// refreshComplete is called after success, on a Volley error and on status 500 alike.
			refreshComplete();
		}
		
		  @Override
		    public void onErrorResponse(VolleyError error) {
		        super.onErrorResponse(error);
		        refreshComplete();
		    }

		    @Override
		    protected void status500() {
		        super.status500();
		        refreshComplete();
		    }
		    
		@Override
		protected void onItemClick(AdapterView<?> parent, View view,
								   int position, CarDoorPay bean) {
			super.onItemClick(parent, view, position, bean);
			Bundle bundle = new Bundle();
			bundle.putSerializable("C_FLAG", bean);
            if (menu_type==1) {
            	// Both detail screens read the item back from "C_FLAG" and close if it is missing.
            	changeViewForResult(CertificateChangeActivity.class, bundle, REQUEST_CODE);
			}else {
				changeViewForResult(CertificateChangeResultActivity.class, bundle, REQUEST_CODE);
			}
			
		}
	}
