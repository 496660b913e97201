/*
 * Paged list of dismantling orders awaiting approval, built on BaseListActivity, which supplies
 * pageNo, list_data, totalNum, menu_type and refreshComplete. setView reads the "type" from the
 * bundle into menu_type, which selects the title, the order_status sent by getListData (2 for type
 * 1, 5 otherwise) and the detail screen opened on a tap. onResponse appends each page and advances
 * pageNo, and every response path ends the refresh state.
 */
package com.melrotra.erp.ui.car.dismounting;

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
 * 拆解恢复  拆解  审批 列表
 */
public class DismountingCheckListActivity extends BaseListActivity<CarDoorPay> {
    @Override
    protected void getListData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", pageNo);
        // Ten rows per page.
        map.put("rows", 10);
        // Type 1 asks for orders in status 2; every other type, such as the 4 sent for restore
        // approval, asks for status 5.
        if (menu_type == 1) {
            map.put("order_status", 2);
        } else {
            map.put("order_status", 5);
        }
        HttpUtils.getInstance(this).getAllDisassembly(JSON.toJSONString(map), this, this);
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    protected void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle, menu_type keeps the value it already had.
        if (bundle != null) {
            menu_type = bundle.getInt("type");
        }
        // Both branches build the same adapter; only the title differs.
        if(menu_type == 1){//拆解审批
            setTitle(R.string.dismount_approvalList);
            adapter = new CarDoorListAdapter(this, list_data, true);
        } else {//拆解恢复审批
            setTitle(R.string.dismount_recovery_approvalList);
            adapter = new CarDoorListAdapter(this, list_data, true);
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Page 1 clears the list first, so a refresh replaces the rows instead of adding to them.
        if (pageNo == 1) {
            list_data.clear();
        }
        // A literal "[]" means no rows and leaves pageNo unchanged; otherwise, for example, page 1
        // returning 10 rows moves pageNo to 2 for the next request.
        if (!baseBean.getData().equals("[]")) {
            Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);
            if (null != parts) {
                // Server total stored in the base-class field alongside the appended rows.
                totalNum = parts.getTotal();
                list_data.addAll(parts.getRows());
            }
            pageNo++;
        }
        refreshComplete();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors and status 500 also end the refresh so the list leaves its loading state.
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
        super.onItemClick(parent, view, position, bean);
        Bundle bundle = new Bundle();
        // Both detail screens read the row from this same "C_FLAG" key.
        bundle.putSerializable("C_FLAG", bean);
        if (menu_type == 1) {//拆解审批详情
            changeViewForResult(DismountingCheckActivity.class, bundle, REQUEST_CODE);
        } else {//拆解恢复审批详情
            changeViewForResult(DismountingRestoreCheckActivity.class, bundle, REQUEST_CODE);
        }
    }
}
