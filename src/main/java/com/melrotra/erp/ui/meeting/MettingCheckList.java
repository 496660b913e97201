/*
 * Lists meetings waiting for approval, one page at a time, and opens the approval screen for a
 * tapped row. setView reads list_type and builds the adapter over the inherited list_data.
 * getListData requests page pageNo of pageSize rows, filtered to the "HYSP" order status and the
 * pending check status. onResponse appends each page and moves pageNo forward.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MettingCheckList extends BaseListActivity<MeetingBean> {

    /**
     * Keeps 2 only when no bundle is passed; a bundle without "list_type" yields 0, and then no
     * title is set.
     */
    private int list_type = 2;

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The first reply arrives with pageNo 1, so it replaces the old rows; pageNo then becomes
        // 2, and the next request asks for page 2, whose rows are appended.
        if (pageNo == 1)
            list_data.clear();
        list_data.addAll(JSONArray.parseArray(baseBean.getData(), MeetingBean.class));
        pageNo++;
        refreshComplete();
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    public void getListData() {
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("company_id", ConfigManager.getStringValue(getApplicationContext(), "companyId"));
        map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map.put("rows", String.valueOf(pageSize));
        map.put("order_status","HYSP");
        map.put("check_status",String.valueOf(ErpUtils.getCheckStatusStr("待审批")));
        map.put("page", String.valueOf(pageNo));
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingList(object.toString(), this, this);
    }

    @Override
    public void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            list_type = bundle.getInt("list_type");
        }
        adapter = new MettingExecuteAdapter(this, list_data, 2);
        if (list_type == 2)
            setTitle("会议审批列表");
    }
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, MeetingBean bean) {
        super.onItemClick(parent, view, position, bean);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("meet_id", bean.getId());
            // Passes only the meeting id, so MettingCheckActivity loads the full record itself; 16
            // is the result request code.
            changeViewForResult(MettingCheckActivity.class, bundle, 16);
        }
    }
}
