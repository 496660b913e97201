/*
 * Lists the return-visit plans for one customer, page by page. setView reads the customer id from
 * the launching intent and builds the adapter on list_data. getListData posts the user id, that
 * customer id, type "1", rows and page, and the reply arrives in onResponse. There the first page
 * replaces list_data, later pages append to it, and pageNo advances. Tapping a row opens
 * NewVisitingPlanActivity with the chosen plan, TYPE 0 and RETURNTYPE "old".
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.adapter.ShowVisitAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类描述：查看回访计划列表
 */
public class ShowVisitPlanActivity extends
        BaseListActivity<ReturnVisitManageBean> implements AdapterView.OnItemClickListener {

    /**
     * Stays 0 when the bundle has no C_FLAG key, and in that case it is sent as "0".
     */
    private int custmer_id;

    private PullToRefreshListView lv_returnvisit;

    /**
     * 回访计划bean
     */
    private ReturnVisitManageBean returnVisitManageBean = new ReturnVisitManageBean();

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Page 1 clears the list first. Each reply then adds its rows and moves pageNo on by one,
        // even when the parse yields null.
        if (pageNo == 1) {
            list_data.clear();
        }
        List<ReturnVisitManageBean> page = JSONArray.parseArray(baseBean.getData(),
                ReturnVisitManageBean.class);
        if (page != null)
            list_data.addAll(page);
        pageNo++;
        refreshComplete();
    }

    @Override
    protected BaseAdapter setAdapter() {
        // Returns the ShowVisitAdapter that setView assigns.
        return adapter;
    }

    @Override
    public void getListData() {
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id",
                ConfigManager.getStringValue(getApplicationContext(), "userId"));
        // The int id is concatenated into a string because the map holds only strings.
        map.put("customer_id", "" + custmer_id);
        map.put("type", "1");
        map.put("rows", String.valueOf(pageSize));
        map.put("page", String.valueOf(pageNo));
        JSONObject jsonParams = new JSONObject(map);
        httpUtils.getreturnplan(jsonParams.toString(), this, this);
    }

    @Override
    public void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Expects the launching intent to carry a Bundle extra named "bundle"; C_FLAG within it is
        // optional.
        if (bundle.containsKey("C_FLAG")) {
            custmer_id = bundle.getInt("C_FLAG");
        }
        adapter = new ShowVisitAdapter(this, list_data, 0);
        setTitle("查看回访计划列表");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Bundle bundle = new Bundle();
        this.returnVisitManageBean = (ReturnVisitManageBean) parent
                .getItemAtPosition(position);
        bundle.putSerializable("ReturnVisitManageBean", returnVisitManageBean);
        bundle.putInt("TYPE", 0);
        // 原回访计划
        bundle.putString("RETURNTYPE", "old");
        bundle.putInt("C_FLAG", 52);
        changeView(NewVisitingPlanActivity.class, bundle);
    }

}
