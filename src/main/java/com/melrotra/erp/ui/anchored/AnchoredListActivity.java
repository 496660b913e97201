/*
 * Pages through affiliation fee requests from the server for one of two list types and opens the
 * matching review screen for a tapped row. setView reads the type from the bundle's "C_FLAG" (1
 * pending, 2 finished) and builds the adapter over list_data. getListData asks for page pageNo, 10
 * rows at a time, filtered by an order_status that depends on the type. onResponse appends the
 * rows and advances pageNo. list_data, pageNo, totalNum and adapter are shared with
 * BaseListActivity.
 */
package com.melrotra.erp.ui.anchored;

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
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂靠费用申请单 列表界面
 */
public class AnchoredListActivity extends BaseListActivity<CarDoorPay> {

    /**
     * Either 1 or 2; any other value leaves the title unset and makes row taps do nothing.
     */
    private int list_type;

    @Override
    protected void onResponse(BaseBean baseBean) {
    	// A reply for page 1 replaces the list instead of adding to it.
    	if(pageNo == 1){
    		list_data.clear();
    	}
    	// "[]" means no rows: nothing is added and pageNo stays the same, so the next load asks
    	// for the same page again.
    	if (!baseBean.getData().equals("[]")) {
            try {
                Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
                if (parts != null) {
                    // totalNum takes the server's total, and the base class can compare it with
                    // the rows loaded.
                    totalNum = parts.getTotal();
                    list_data.addAll(parts.getRows());
                }
            	// pageNo advances after every parse without an exception, even when parts is null.
            	pageNo++;
            } catch (Exception e) {
                // Parse errors are only logged; pageNo stays the same.
                MyLog.i(Constants.LOG_TAG, "数据解析错误.......");
            }
        }
        // The refresh indicator is stopped in every outcome: here, on network error and on status
        // 500.
        refreshComplete();
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    public void getListData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows", 10);
        // 2 is the default, overridden to 5 for type 2; for example, type 2 at page 3 sends
        // {"rows":10,"order_status":5,"page":3}.
        map.put("order_status", 2);
        map.put("page", pageNo);
        switch (list_type) {
            case 1: //待完担
                map.put("order_status", 2);
                break;
            case 2: //已完担
                map.put("order_status", 5);
                break;
        }
        HttpUtils.getInstance(AnchoredListActivity.this).getAttachedList(JSON.toJSONString(map), AnchoredListActivity.this, AnchoredListActivity.this);
    }

    @Override
    public void setView() {
        Bundle bundle = getBundle();
        // Without "C_FLAG" the screen closes and the adapter is never created.
        if (!bundle.containsKey("C_FLAG")) {
            finish();
        } else {
            list_type = bundle.getInt("C_FLAG");
            adapter = new CarDoorListAdapter(AnchoredListActivity.this, list_data);
            if (list_type == 1) {
                setTitle(getString(R.string.anchored_approval_list));
            } else if (list_type == 2) {
                setTitle(getString(R.string.anchored_over_approval_list));
            }
        }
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
    protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {
        Bundle bundle = new Bundle();
        // The row is passed under "C_FLAG", the key the check screen reads.
        bundle.putSerializable("C_FLAG", bean);
        if (list_type == 1) {
            changeViewForResult(AnchoredCheckActivity.class, bundle, REQUEST_CODE);
        }  else if (list_type == 2) {
            changeViewForResult(AnchoredOverCheckActivity.class, bundle, REQUEST_CODE);
        }
    }
}
