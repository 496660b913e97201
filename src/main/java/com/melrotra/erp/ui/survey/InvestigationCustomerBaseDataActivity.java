/*
 * Shows a customer's base data read-only. onCreate reads the customer id, order source and an
 * order id from the "bundle" extra, and initView binds the text views, hides the bottom buttons
 * and calls getData. The customer detail reply is parsed in onResponse, and showData copies its
 * fields into the views. The page closes when no customer id was passed or the detail cannot be
 * parsed.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.recovery.CustomerInfoDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class InvestigationCustomerBaseDataActivity extends BaseActivity {
    /**
     * Defaults to 0 when the bundle or key is absent; getData treats that as no customer and
     * closes the page.
     */
    private int coustmerId;
    /**
     * Only one of budget_order_id and order_id is filled from the bundle; the other stays 0, but
     * both are still sent.
     */
    private int order_source, budget_order_id, order_id;
    private TextView tv_customer_basedata_address, tv_customer_basedata_contacts, tv_customer_basedata_name,
            tv_customer_basedata_phone1, tv_customer_basedata_phone2, tv_customer_basedata_nations,
            tv_load_money, tv_load_qishu, tv_financial_institutions, tv_guarantor_name,
            tv_guarantor_phone, tv_guarantor_address, tv_note;
    private LinearLayout linear_address;
    private CustomerInfoDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_customerdata);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            coustmerId = bundle.getInt("customerId", 0);
            order_source = bundle.getInt("C_FLAG");
            // A positive budget_order_id wins; order_id is read only when budget_order_id is
            // missing or not positive.
            if (bundle.containsKey("budget_order_id") && bundle.getInt("budget_order_id") > 0) {
                budget_order_id = bundle.getInt("budget_order_id", 0);
            } else if (bundle.containsKey("order_id")) {
                order_id = bundle.getInt("order_id", 0);
            }
        }

        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.survey_customerBaseInfo));
        loadingBottonView();
        hideBottomBtn(false, true, true);
        tv_customer_basedata_name = (TextView) findViewById(R.id.tv_customer_basedata_name);
        tv_customer_basedata_contacts = (TextView) findViewById(R.id.tv_customer_basedata_contacts);
        tv_customer_basedata_nations = (TextView) findViewById(R.id.tv_customer_basedata_nations);
        tv_customer_basedata_phone1 = (TextView) findViewById(R.id.tv_customer_basedata_phone1);
        tv_customer_basedata_phone2 = (TextView) findViewById(R.id.tv_customer_basedata_phone2);
        tv_customer_basedata_address = (TextView) findViewById(R.id.tv_customer_basedata_address);
        linear_address = (LinearLayout) findViewById(R.id.linear_address);
        linear_address.setVisibility(View.VISIBLE);
        tv_load_money = (TextView) findViewById(R.id.tv_load_money);
        tv_load_qishu = (TextView) findViewById(R.id.tv_load_qishu);
        tv_financial_institutions = (TextView) findViewById(R.id.tv_financial_institutions);
        tv_guarantor_name = (TextView) findViewById(R.id.tv_guarantor_name);
        tv_guarantor_phone = (TextView) findViewById(R.id.tv_guarantor_phone);
        tv_guarantor_address = (TextView) findViewById(R.id.tv_guarantor_address);
        tv_note = (TextView) findViewById(R.id.tv_note);


        getData();
    }

    private void showData() {
        // A null detail means the response data could not be parsed into a customer, so the page
        // closes instead of showing blank fields.
        if (null == detail) {
            finish();
            return;
        }
        tv_customer_basedata_name.setText(detail.getCustomer_name());
        tv_customer_basedata_contacts.setText(detail.getLink_man());
        tv_customer_basedata_nations.setText(detail.getNation());
        tv_customer_basedata_phone1.setText(detail.getPhone1());
        tv_customer_basedata_phone2.setText(detail.getPhone2());
        tv_customer_basedata_address.setText(detail.getAddress());
        // The loan amount is shown with the currency unit string appended.
        tv_load_money.setText(detail.getLoan_money() + getString(R.string.yuan));
        tv_load_qishu.setText(detail.getPeriods());
        tv_financial_institutions.setText(detail.getAgency());
        tv_guarantor_name.setText(detail.getSurety_man());
        tv_guarantor_phone.setText(detail.getSurety_phone());
        tv_guarantor_address.setText(detail.getSurety_address());
        // The note field shows the surety goods text.
        tv_note.setText(detail.getSurety_goods());

    }

    /**
     * 拿客户基础资料
     */
    private void getData() {
        // Any id below 1, including the default 0, means there is nothing to load.
        if (coustmerId < 1) {
            finish();
            return;
        }
        PromptManager.showProgressDialog(context, "数据加载中.......");
        Map<String, Object> paremes = new HashMap<>();
        // The user id comes from stored config; order ids that were not passed go out as 0.
        paremes.put("user_id", ConfigManager.getStringValue(this, "userId"));
        paremes.put("customer_id", coustmerId);
        paremes.put("order_source", order_source);
        paremes.put("budget_order_id", budget_order_id);
        paremes.put("order_id", order_id);
        HttpUtils.getInstance(context).getCustomerDetail(JSON.toJSONString(paremes), this, this);
    }


    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Empty response data is ignored, which leaves the views unfilled and the page open.
        if (HyUtil.isNoEmpty(baseBean.getData())) {
            detail = JSON.parseObject(baseBean.getData(), CustomerInfoDetail.class);
            showData();
        }

    }
}
