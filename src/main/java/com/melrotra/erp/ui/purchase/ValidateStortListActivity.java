/*
 * Paged list of acceptance records for the current user, built on BaseListActivity, which owns
 * pageNo, pageSize, totalNum, list_data and the adapter. getListData requests one page, onResponse
 * appends it and advances the page, and tapping a row opens ValidateStortActivity for that record
 * with REQUEST_CODE.
 */
package com.melrotra.erp.ui.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.ValidateAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.ValidateStortEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 验收入库
 */
public class ValidateStortListActivity extends BaseListActivity<ValidateStortEntity> {

    @Override
    public void setView() {
        setTitle("验收入库");
    }

    @Override
    public void getListData() {
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        // pageNo advances in onResponse only when a page with rows arrives.
        map.put("page", pageNo + "");
        map.put("pageSize", pageSize + "");
        JSONObject object = new JSONObject(map);
        httpUtils.getValidateListInfo(object.toString(), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        if (baseBean.getResponse_status() == 200) {
            // Page 1 is a refresh, so earlier rows are cleared before appending.
            if (pageNo == 1) {
                list_data.clear();
            }
            // A missing body or the literal "[]" means no more rows; pageNo then stays, so the
            // next load asks for the same page again.
            if (!TextUtils.isEmpty(baseBean.getData()) && !baseBean.getData().equals("[]")) {
                List<ValidateStortEntity> list = JSONArray.parseArray(baseBean.getData(), ValidateStortEntity.class);
                // The total count is read from the first row, so rows are expected to carry it.
                totalNum = list.get(0).getTotalNum();
                list_data.addAll(list);
                pageNo++;
            } else {
                PromptManager.showToast(getApplicationContext(), true, "没有更多的数据了!");
            }
        } else {
            PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
        }
        // Called in every branch, and on errors below, so the base list's refresh or load
        // indicator stops.
        refreshComplete();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        refreshComplete();
    }

    @Override
    public BaseAdapter setAdapter() {
        adapter = new ValidateAdapter(this, list_data);
        return adapter;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, ValidateStortEntity bean) {
        Bundle bundle = new Bundle();
        // The key matches the one ValidateStortActivity reads from its bundle.
        bundle.putSerializable("validateStortEntity", bean);
        changeViewForResult(ValidateStortActivity.class, bundle, REQUEST_CODE);
    }

}
