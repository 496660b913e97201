/*
 * Lists one customer's return-visit plans or records, one page at a time. setView reads the list
 * type from the "bundle" extra to choose the title and adapter. getListData sends the user id,
 * customer id, page and page size as JSON to the endpoint for plans or for records. onResponse
 * merges each page into list_data. Tapping an item opens NewVisitingPlanActivity in read-only mode
 * for that entry.
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.ReturnVisitPlanAdapter;
import com.melrotra.erp.adapter.ShowVisitAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 回访计划：进入回访计划或者回访记录列表页
 * 
 * 
 */
public class ReturnVisitHistoryListActivity extends BaseListActivity<ReturnVisitManageBean> {
    /**
     * Bundle key shared with NewVisitingPlanActivity; any non-empty value there means view mode.
     */
    public static final String RETURNVISITTYPE = "RETURNTYPE";

    private int type;
    private ReturnVisitPlanAdapter mAdapter;

    @Override
    protected void setView() {
        // Requires the "bundle" extra; a missing type reads as 0, the plan list.
        type = getIntent().getBundleExtra("bundle").getInt("type");// 0:回访计划 1：回访记录
        if (type == 1) {
            setTitle("回访记录列表");
            adapter = new ShowVisitAdapter(this, list_data, 2);
        } else {
            adapter = new ShowVisitAdapter(this, list_data);
            setTitle("回访计划列表");
        }
    }

    @Override
    protected void getListData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map.put("customer_id", getIntent().getBundleExtra("bundle").getInt("customer_id"));
        map.put("page", pageNo);
        map.put("rows", pageSize);
        // Both endpoints get a fixed "type" of 2; the list type only decides which endpoint is
        // called.
        map.put("type", 2);
        if (type == 0) {
            HttpUtils.getInstance(this).getreturnplan(JSON.toJSONString(map), this, this);
        } else {
            HttpUtils.getInstance(this).getReturnRecord(JSON.toJSONString(map), this,this);
        }
    }

    @Override
    protected void onResponse(BaseBean bb) {
        // Page 1 replaces the list. A non-empty page is appended and pageNo advances, so the next
        // load asks for the following page. An empty page adds nothing and leaves pageNo as it is.
        if (pageNo == 1) {
            list_data.clear();
        }
        if (!JSONArray.parseArray(bb.getData()).isEmpty()) {
            list_data.addAll(JSONArray.parseArray(bb.getData(), ReturnVisitManageBean.class));
            pageNo++;
        } else {
            list_data.addAll(new ArrayList<ReturnVisitManageBean>());
        }
        refreshComplete();
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, ReturnVisitManageBean bean) {
        super.onItemClick(parent, view, position, bean);
        ReturnVisitManageBean clickedBean = (ReturnVisitManageBean) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // The value "type" matters only for being non-empty, which puts the opened page in view
        // mode.
        bundle.putString(ReturnVisitHistoryListActivity.RETURNVISITTYPE, "type");
        // 0跳转到回访计划信息页,1跳转到回访记录信息页
        switch (type) {
        case 0:// 如果是回访计划列表
            bundle.putInt(NewVisitingPlanActivity.TYPE, 0);
            bundle.putSerializable("ReturnVisitManageBean", clickedBean);
            // Any positive C_FLAG makes the page call setData; 52 is the value both branches send.
            bundle.putInt("C_FLAG", 52);
            changeView(NewVisitingPlanActivity.class, bundle);
            break;
        case 1:// 如果是回访记录列表
            bundle.putSerializable("ReturnVisitManageBean", clickedBean);
            bundle.putInt(NewVisitingPlanActivity.TYPE, 1);
            bundle.putInt("C_FLAG", 52);
            changeView(NewVisitingPlanActivity.class, bundle);
            break;

        default:
            break;
        }

    }
}
