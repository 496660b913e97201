/*
 * Lists pending items for one of two approval queues, ten rows per page, on top of
 * BaseListActivity's paging. setView reads "type" from the "bundle" extra into menu_type and picks
 * the adapter and title. getListData uses the same flag to choose the endpoint and order_status.
 * onResponse appends rows and advances pageNo, and a click opens the matching detail screen with
 * the item under "C_FLAG".
 */
package com.melrotra.erp.ui.car.purchase;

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
import com.melrotra.erp.ui.car.contract.ContractApprovalActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：代办列表（公共）
 */
public class PurchaseApproveListActivity extends BaseListActivity<CarDoorPay> {
    /**
     * 请求列表数据
     */
    @Override
    protected void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("rows", 10);
        // menu_type 1 asks for purchase orders with order_status 2; any other value, such as the 9
        // sent by the menu, asks for contracts with order_status 10.
        if (menu_type == 1) {
            map.put("order_status", 2);
            HttpUtils.getInstance(this).getAllPurchaseOrderInfo(JSON.toJSONString(map), this, this);
        } else {
            map.put("order_status", 10);
            HttpUtils.getInstance(this).getContractInfo(JSON.toJSONString(map), this, this);
        }

    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    protected void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, menu_type keeps its inherited value.
        if (bundle != null) {
            menu_type = bundle.getInt("type");
        }
        if (menu_type == 1) {
            adapter = new CarDoorListAdapter(this, list_data, true);
            setTitle(R.string.Truckpurchase_orderApprovalList);
        } else {
            adapter = new CarDoorListAdapter(this, list_data, 1, true); // 1 合同审批
            setTitle(R.string.Truckpurchase_upApprovalList);
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Page 1 means a fresh load, so earlier rows are dropped before the new ones are added.
        if (pageNo == 1) {
            list_data.clear();
        }
        // A literal "[]" means nothing more was returned, and pageNo stays put so the next load
        // asks for the same page.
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
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The refresh indicator is stopped on network errors as well as on success.
        refreshComplete();
    }

    @Override
    protected void status500() {
        super.status500();
        // Also stops the refresh indicator after a server 500 response.
        refreshComplete();
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", bean);
        // Opened for a result so the list can react when the detail screen returns after a submit.
        if (menu_type == 1)
            changeViewForResult(PurchaseApproveActivity.class, bundle, REQUEST_CODE);
        else
            changeViewForResult(ContractApprovalActivity.class, bundle, REQUEST_CODE);
    }
}
