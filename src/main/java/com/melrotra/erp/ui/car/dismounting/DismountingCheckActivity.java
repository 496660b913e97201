/*
 * Detail and decision screen for one dismantling order. initData takes the CarDoorPay under
 * "C_FLAG" from the intent bundle, and requestData loads the order by its id with order_status 2.
 * onResponse parses it into detail and updateUI fills the fields and the parts list. The bottom
 * buttons submit approve or reject through operRate, and the inherited REQUEST_CODE, set before
 * each send, decides how each response is handled.
 */
package com.melrotra.erp.ui.car.dismounting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.FittingAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.DismountingBean;
import com.melrotra.erp.bean.car.FittingBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拆解审批
 */
public class DismountingCheckActivity extends BaseActivity {
    /**
     * Request codes stored in REQUEST_CODE to route responses in onResponse.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private DismountingBean detail;
    private CarDoorPay bean;
    private BigRejectDialog bigRejectDialog;
    private TextView tv_vin,//--->底盘号
            tv_dismountinger,//拆解人
            tv_reason,//拆解原因
            tv_dismounting_time,//拆解时间
            tv_restore_time,//恢复时间
            tv_applicent, //申请人
            tv_applicent_time, //申请时间
            tv_storager,//入库人
            tv_use,//使用客户
            tv_phone;//电话
    private MyListView mlv_fittings;
    private FittingAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; updateUI clears and refills it in place and then notifies
     * the adapter, so the adapter always reads this one list.
     */
    private List<FittingBean> list_fittings = new ArrayList<FittingBean>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_dismounting_check;
    }

    @Override
    public void initView() {
        setTitle("拆解审批");
        loadingBottonView();
        // The flags switch to all false only in updateUI, once a detail has been parsed.
        hideBottomBtn(false, true, true);
        tv_use =  (TextView) findViewById(R.id.tv_use);
        llyMain = (LinearLayout) getView(R.id.check_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_dismountinger = (TextView) findViewById(R.id.tv_dismountinger);
        tv_dismounting_time = (TextView) findViewById(R.id.tv_dismounting_time);
        tv_restore_time = (TextView) findViewById(R.id.tv_restore_time);
        tv_applicent = (TextView) findViewById(R.id.tv_applicent);
        tv_applicent_time = (TextView)findViewById(R.id.tv_applicent_time);
        tv_storager= (TextView)findViewById(R.id.tv_storager);
        tv_vin = (TextView)findViewById(R.id.tv_vin);
        mlv_fittings = (MyListView) findViewById(R.id.mlv_fittings);
        mAdapter = new FittingAdapter(this, list_fittings);
        mlv_fittings.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // Without the bundle or its "C_FLAG" entry there is no id to load, so the screen closes.
        if (mBundle == null || !mBundle.containsKey("C_FLAG")) {
            finish();
        } else {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {
        // Set before sending so that the reply is handled as a detail load.
        REQUEST_CODE = DETAIL;
        showLoading(sv_base,getString(R.string.dataLoading));
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("order_status", 2);
        HttpUtils.getInstance(this).getDetail(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                // A null parse result leaves detail null, and updateUI then closes the screen.
                detail = JSON.parseObject(baseBean.getData(), DismountingBean.class);
                restoreView(sv_base);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail == null) {
            finish();
        } else {
            hideBottomBtn(false, false, false);
            tv_use.setText(detail.getUse_customer()); //使用客户
            tv_phone.setText(detail.getCustomer_phone());//电话
            // The reason and time rows are hidden, so tv_reason and tv_dismounting_time are looked
            // up but never filled here.
            getView(R.id.llyReson).setVisibility(View.GONE);
            getView(R.id.llyTime).setVisibility(View.GONE);
            tv_dismountinger.setText(detail.getDismantle_person_name());//拆解人
            tv_restore_time.setText(detail.getPlan_restore_time());//计划恢复时间
            tv_applicent.setText(detail.getOperate_person_name_1());//申请人
            tv_applicent_time.setText(detail.getOperate_time_1());//申请时间
            tv_storager.setText(detail.getStoreroom_person_name());//入库人
            tv_vin.setText(detail.getVin());//底盘号
            // Parts are replaced only when the response has at least one; a null or empty list
            // leaves the earlier rows on screen.
            if (detail.getParts() != null && detail.getParts().size() > 0) {
                list_fittings.clear();
                list_fittings.addAll(detail.getParts());
                mAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    protected void onFnOneClick() {
        // Button one sends type 1 with an empty reason; the reject dialog sends type 2 with the
        // entered reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String reason) {
                operRate(2, reason);
            }
        });
    }

    /**
     * Posts the id, reason and type with order_status and now_status both fixed at 2; the SUBMIT
     * code makes the response return to the list and close this screen.
     */
    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("order_status", 2);
        map.put("type", type);
        map.put("now_status", 2);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).operateDismount(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // No REQUEST_CODE check is made, so a failed submit also swaps the content for the retry
        // view, and retrying reloads the detail.
        showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }
}
