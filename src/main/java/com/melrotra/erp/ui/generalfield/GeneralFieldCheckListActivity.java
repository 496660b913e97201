/*
 * Shows a paged list of outing requests that are waiting for approval. getListData posts the
 * company, user, page number, page size and status filters. onResponse adds each page to list_data
 * and updates the total count. Tapping an item opens GeneralFieldApplyActivity in approval mode
 * with that item.
 */
package com.melrotra.erp.ui.generalfield;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.generalfield.LegworkListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.generalfield.GeneralLegworkListItem1;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GeneralFieldCheckListActivity extends BaseListActivity<GeneralLegworkListItem1> {
    /**
     * The default 2 sets the approval title; any other value from the bundle leaves the title
     * unchanged.
     */
    private int list_type = 2;

    @Override
    protected void onResponse(BaseBean bean) {
        // Page 1 replaces the list and later pages append to it. totalNum comes from the first
        // item's total, and pageNo advances after every reply.
        if (pageNo == 1) list_data.clear();
        list_data.addAll(JSONArray.parseArray(bean.getData(), GeneralLegworkListItem1.class));
        if (HyUtil.isNoEmpty(list_data)) totalNum = list_data.get(0).getTotal();
        pageNo++;
        refreshComplete();
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    public void getListData() {
        HttpUtils utils = HttpUtils.getInstance(this);
        Map<String, String> params = new HashMap<>();
        params.put("company_id", ConfigManager.getStringValue(this, "companyId"));
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("rows", String.valueOf(pageSize));
        params.put("order_status", "TYWCSP");
        // The check_status filter comes from ErpUtils for the "待审批" label and is sent as a string.
        params.put("check_status", String.valueOf(ErpUtils.getCheckStatusStr("待审批")));
        params.put("page", String.valueOf(pageNo));
        JSONObject jsonObject = new JSONObject(params);
        utils.getLegworkList(jsonObject.toString(), this, this);
    }

    @Override
    public void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without list_type also skips
            // the title.
            list_type = bundle.getInt("list_type");
        }
        // setAdapter returns this field, so it stays null until setView has run.
        adapter = new LegworkListAdapter(this, list_data, 1);
        ((LegworkListAdapter) adapter).setType(1);
        if (list_type == 2) {
            setTitle("外出审批");
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, GeneralLegworkListItem1 bean) {
        super.onItemClick(parent, view, position, bean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("generalfield_bean", bean);
        // Check code 100 opens the apply screen in approval mode, where its buttons approve or
        // reject this item.
        bundle.putInt("generalfield_check", 100);
        changeViewForResult(GeneralFieldApplyActivity.class, bundle, REQUEST_CODE);
    }
}
