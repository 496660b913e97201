/*
 * Lists factory-direct sale orders page by page for approval. getListData requests page pageNo
 * with ten rows and order_status 2, and onResponse appends the parsed rows to list_data and
 * advances pageNo. Tapping a row opens FactoryDirectSellActivity for that order and waits for its
 * result.
 */
package com.melrotra.erp.ui.car.factorydirect;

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
 * 现车出售 - 厂家直销
 */
public class FactoryDirectListActivity extends BaseListActivity<CarDoorPay>{
    private int menu_type = 0;
    @Override
    protected void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("order_status", 2);
        map.put("rows", 10);

        HttpUtils.getInstance(FactoryDirectListActivity.this).getActualsaleList(JSON.toJSONString(map), FactoryDirectListActivity.this, FactoryDirectListActivity.this);
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // A reply to page 1 replaces the list, so a refresh does not duplicate rows.
        if (pageNo == 1) list_data.clear();
        // An empty-array body leaves pageNo unchanged, so the next load asks for the same page
        // again. For example, after page 3 returns "[]", the next request still sends page 3.
        if (!baseBean.getData().equals("[]")) {
            Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
            if (parts != null) {
                // totalNum follows the total in the latest reply.
                totalNum = parts.getTotal();
                list_data.addAll(parts.getRows());
            }
            pageNo++;
        }
        // refreshComplete is called on success and on both failure paths below, so the refresh
        // indicator ends in each case.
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
    protected void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) menu_type = bundle.getInt("type");

        setTitle(R.string.manufacturerSales_approvalList);
        // The adapter is created here, before setAdapter returns it to the base class.
        adapter = new CarDoorListAdapter(FactoryDirectListActivity.this, list_data, true);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", bean);
        changeViewForResult(FactoryDirectSellActivity.class, bundle, REQUEST_CODE);
    }
}
