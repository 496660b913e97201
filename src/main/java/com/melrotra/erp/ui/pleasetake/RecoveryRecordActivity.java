/*
 * Shows the external collection records for one customer. initData requires the customer id under
 * "C_FLAG" and finishes the screen without it; otherwise requestData sends the user id, the
 * customer id and, when a PleasetakeBean was passed, its order source. The list is parsed in
 * onResponse and shown by updateUI. An empty reply closes the screen, and server or network errors
 * show an empty view whose button repeats the request.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.RecoveryRecordAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.bean.recovery.RecoverRecord;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外部催收记录
 */
public class RecoveryRecordActivity extends BaseActivity {

    private List<RecoverRecord> recoveryRecordList;

    private MyListView lv_recovery_recordlist;

    private RecoveryRecordAdapter recoveryRecordAdapter;

    private Bundle bundle;

    private PleasetakeBean baseData;

    @Override
    public int initLayoutId() {
        return R.layout.activity_recovery_record;
    }

    @Override
    public void initView() {
        setTitle(R.string.outClear_record);
        loadingBottonView();
        hideBottomBtn(false, true, true);
        lv_recovery_recordlist = (MyListView) findViewById(R.id.lv_recovery_recordlist);
    }

    @Override
    public void initData() {
        bundle = getBundle();
        // Without a customer id there is nothing to load, so the screen closes before any request
        // is sent.
        if (!bundle.containsKey("C_FLAG")) {
            finish();
        } else {
            // The bean is optional; when it is absent, order_source is left out of the request.
            baseData = (PleasetakeBean) bundle.getSerializable("pleasetakeItemBean");

            requestData();
        }

    }

    @Override
    public void requestData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        // The customer id is read with getInt, so it must have been stored as an int under
        // "C_FLAG".
        params.put("customer_id", bundle.getInt("C_FLAG"));

        if (baseData != null) {
            params.put("order_source", baseData.getOrder_source());
        }
        showLoading(lv_recovery_recordlist, getString(R.string.dataLoading));
        // This activity acts as both success and error listener, so the reply arrives in
        // onResponse, status500 or onErrorResponse.
        HttpUtils.getInstance(this).getClearRecordList(JSON.toJSONString(params), this, this);
    }

    @Override
    public void updateUI() {
        // An empty list leaves the view unchanged; the adapter is created on the first non-empty
        // load and only refreshed after that.
        if (HyUtil.isNoEmpty(recoveryRecordList)) {
            if (recoveryRecordAdapter == null) {

                recoveryRecordAdapter = new RecoveryRecordAdapter(this, recoveryRecordList);
                lv_recovery_recordlist.setAdapter(recoveryRecordAdapter);

            } else {
                recoveryRecordAdapter.upDataList(recoveryRecordList);

            }
        }
    }

    @Override
    protected void onResponse(BaseBean mBaseBean) {
        super.onResponse(mBaseBean);
        restoreView(lv_recovery_recordlist);
        // Both a blank payload and a literal "[]" count as no records and close the screen rather
        // than showing an empty list.
        if (HyUtil.isNoEmpty(mBaseBean.getData()) && !mBaseBean.getData().equals("[]")) {
            recoveryRecordList = JSON.parseArray(mBaseBean.getData(), RecoverRecord.class);
            updateUI();
        } else {
            finish();
        }
    }

    /**
     * 服务器错误
     */
    @Override
    protected void status500() {
        // The retry button runs requestData again with the same customer id and order source.
        showEmptyView(lv_recovery_recordlist, getString(R.string.data_err), getString(R.string.onceAgin),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        requestData();
                    }

                });
    }

    /**
     * 网络错误
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showEmptyView(lv_recovery_recordlist, getString(R.string.data_err), getString(R.string.onceAgin),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        requestData();
                    }

                });
    }

}
