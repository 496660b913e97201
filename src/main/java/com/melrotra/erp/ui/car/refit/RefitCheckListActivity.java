/*
 * Pages through refit requests for one of two approval stages and opens the matching detail screen
 * for a tapped row. The stage comes from the "type" int in the "bundle" extra. setView reads that
 * type and builds the adapter, getListData sends the paged query for that stage, and onItemClick
 * forwards the row id.
 */
package com.melrotra.erp.ui.car.refit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.CarListAdapter;
import com.melrotra.erp.bean.car.CarListBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public class RefitCheckListActivity extends BaseListActivity<CarListBean> {

    /**
     * 根据状态判断是哪个列表数据，1-待审批  其它-待完成审批
     */
    @Override
    protected void getListData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id",
                ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map.put("page", pageNo);
        map.put("company_id", ConfigManager.getStringValue(getApplicationContext(), "companyId"));
        // Type 1 queries the pending-approval status; every other type, such as the 4 the menu
        // sends, queries the completion stage.
        if (menu_type == 1) {
            map.put("order_status", "GZSP");
        } else {
            map.put("order_status", "GZWCSP");
        }
        map.put("rows", pageSize);
        HttpUtils.getInstance(this).getRefitList(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Without a bundle, menu_type keeps its inherited value.
            menu_type = bundle.getInt("type");
        }
        if (menu_type == 1) {
            setTitle(R.string.modify_approval_list);
        } else {
            setTitle(R.string.modify_over_approval_list);
        }
        adapter = new CarListAdapter(this, list_data, menu_type);
    }

    @Override
    protected BaseAdapter setAdapter() {
        // Returns the adapter built in setView, so it is null until setView has run.
        return adapter;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, final int position, final CarListBean bean) {
        super.onItemClick(parent, view, position, bean);
        Bundle bundle = new Bundle();
        // Both detail screens read this id back from the "bundle" extra for their load and
        // decision requests.
        bundle.putString("id", bean.getId());
        // 1-待审批，其它-待完成审批
        if (menu_type == 1) {
            changeView(RefitCheckActivity.class, bundle);
        } else {
            changeView(RefitOverCheckActivity.class, bundle);
        }
    }


}
