/*
 * Shows a survey target customer's details as plain text fields. onCreate reads the customer id,
 * order source and order id from the intent bundle, and initView binds the views and calls
 * getCustomerInfo, which posts them through getInvestigateTargetCustomerDetail. onResponse parses
 * the DETAIL reply with fastjson into a TargetCustomerDetail, and showData copies its fields into
 * the text views. A request failure replaces the main layout with a no-data view and offers no
 * retry.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.CustomerBaseDataAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.recovery.CustomerBaseDataBean;
import com.melrotra.erp.bean.recovery.TargetCustomerDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客户基本信息
 */
public class CustomerBaseDataActivity extends BaseActivity{

    //views
    private LinearLayout tv_linear_address/*联系地址*/,llyMain;
    private RelativeLayout rly_LoadFail;
    private ScrollView svMain;
    private TextView tv_confirm,tv_customer_basedata_name, tv_customer_basedata_contacts,tv_customer_basedata_nations,
                    tv_customer_basedata_phone1,tv_customer_basedata_phone2,tv_customer_basedata_address,tv_menoy,
                    tv_qishu,tv_jinrongjigou,tv_danbao_name,tv_danbao_phone,tv_danbao_address,tv_danbaowu;
    /**
     * Filled in onCreate from the launcher's bundle and sent unchanged as request parameters.
     */
    private int customer_id,order_id,order_source;
    private List<CustomerBaseDataBean> mCustomerBaseDataList;
    private TargetCustomerDetail mTargetCustomerDetail;
    /**
     * Written into REQUEST_CODE before the request so onResponse takes the detail branch.
     */
    private final int DETAIL = 1;
    private CustomerBaseDataAdapter customerBaseDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_customer_basedata);
        Bundle b = getIntent().getBundleExtra("bundle");
        // Bundle.getInt returns 0 for a missing key, so an absent id is sent to the server as 0;
        // the order source comes from "C_FLAG" and the order id from "C_FLAG2".
        customer_id = b.getInt("customer_id");
        order_source = b.getInt("C_FLAG");
        order_id = b.getInt("C_FLAG2");
        initView();
    }
    @Override
    public void initView() {
        setTitle("客户基本信息");
        loadingBottonView();
        hideBottomBtn(false,true,true);
        svMain = (ScrollView) getView(R.id.basedata_svMain);
        rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);
        llyMain = (LinearLayout) getView(R.id.basedata_llyMain);

        // These text views are looked up with findViewById directly, while the three container
        // views above go through the base class getView.
        tv_customer_basedata_name = (TextView) findViewById(R.id.tv_customer_basedata_name);
        tv_customer_basedata_contacts = (TextView) findViewById(R.id.tv_customer_basedata_contacts);
        tv_customer_basedata_nations = (TextView) findViewById(R.id.tv_customer_basedata_nations);
        tv_customer_basedata_phone1 = (TextView) findViewById(R.id.tv_customer_basedata_phone1);
        tv_customer_basedata_phone2 = (TextView) findViewById(R.id.tv_customer_basedata_phone2);
        tv_customer_basedata_address = (TextView) findViewById(R.id.tv_customer_basedata_address);

        tv_confirm= (TextView) findViewById(R.id.tv_confirm);
        tv_menoy = (TextView) findViewById(R.id.tv_menoy);
        tv_qishu = (TextView) findViewById(R.id.tv_qishu);
        tv_jinrongjigou = (TextView) findViewById(R.id.tv_jinrongjigou);
        tv_danbao_name = (TextView) findViewById(R.id.tv_danbao_name);
        tv_danbao_phone = (TextView) findViewById(R.id.tv_danbao_phone);
        tv_danbao_address = (TextView) findViewById(R.id.tv_danbao_address);
        tv_danbaowu = (TextView) findViewById(R.id.tv_danbaowu);

        // The record button is hidden on this screen; it still gets a listener, but onClick has no
        // cases, so a tap only reaches the base class handler.
        tv_confirm.setVisibility(View.GONE);
        tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.drawable.icon_jilu), null);

        tv_confirm.setText("");
        tv_confirm.setOnClickListener(this);
        // The contact-address row is made visible here, as this screen fills
        // tv_customer_basedata_address.
        tv_linear_address = (LinearLayout) findViewById(R.id.linear_address);
        tv_linear_address.setVisibility(View.VISIBLE);

        getCustomerInfo();

    }

    private void getCustomerInfo() {
        REQUEST_CODE = DETAIL;
        HttpUtils httpUtils = HttpUtils.getInstance(this);

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", ConfigManager.getStringValue(this,"userId"));
        map.put("customer_id", customer_id);
        map.put("order_source", order_source);
        map.put("order_id", order_id);
        // The body is built with org.json's JSONObject from the same map rather than with
        // fastjson; both produce one JSON object with the four keys.
        JSONObject json = new JSONObject(map);
        /** 调用调查查询接口*/
        httpUtils.getInvestigateTargetCustomerDetail(json.toString(), this,this);

    }
    // 显示详情
    private void showData(TargetCustomerDetail mTargetCustomerDetail) {
        // A null detail leaves every text view as it was; each field is copied straight from its
        // getter with no fallback.
        if (mTargetCustomerDetail != null){
            tv_customer_basedata_name.setText(mTargetCustomerDetail.getCustomer_name());
            tv_customer_basedata_contacts.setText(mTargetCustomerDetail.getLink_man());
            tv_customer_basedata_nations.setText(mTargetCustomerDetail.getNation());
            tv_customer_basedata_phone1.setText(mTargetCustomerDetail.getPhone1());
            tv_customer_basedata_phone2.setText(mTargetCustomerDetail.getPhone2());
            tv_customer_basedata_address.setText(mTargetCustomerDetail.getAddress());
            tv_menoy.setText(mTargetCustomerDetail.getLoan_money());
            tv_qishu.setText(mTargetCustomerDetail.getPeriods());
            tv_jinrongjigou.setText(mTargetCustomerDetail.getAgency());
            tv_danbao_name.setText(mTargetCustomerDetail.getSurety_man());
            tv_danbao_phone.setText(mTargetCustomerDetail.getSurety_phone());
            tv_danbao_address.setText(mTargetCustomerDetail.getSurety_address());
            tv_danbaowu.setText(mTargetCustomerDetail.getSurety_goods());

        }
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){

        }

    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Prints the payload before the empty check, so this line runs for every
        // response.
        System.out.println("++___"+baseBean.getData());
        // REQUEST_CODE is the shared field set in getCustomerInfo, so only the DETAIL case does
        // work here.
        switch (REQUEST_CODE) {
            //客户详情
            case DETAIL:
                // An empty payload is ignored silently: no views change and no error view appears.
                if (!TextUtils.isEmpty(baseBean.getData())){
                    mTargetCustomerDetail =  JSON.parseObject(baseBean.getData(), TargetCustomerDetail.class);
                    showData(mTargetCustomerDetail);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only the failure path swaps llyMain for the no-data layout; there is no retry button
        // here.
        showNoDataLly(llyMain);
    }

}
