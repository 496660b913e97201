/*
 * Shows one payment-approval record in detail and lets the user approve or reject it. initView
 * reads the "bundle" extra, takes the CarDoorPay stored under C_FLAG, binds the views and requests
 * the detail by the record's id. The detail request and the approve/reject request share one
 * response callback, and REQUEST_CODE, set just before each request is sent, tells onResponse
 * which one replied. A DETAIL reply is parsed into CarDoorDetail and shown by updateUI, while a
 * SUBMIT reply returns to the list screen and finishes. Approving sends status 1; rejecting opens
 * a dialog and sends status 2 with the entered reason.
 */
package com.melrotra.erp.ui.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorDetail;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付审批详情
 */
public class NewCarPaymentActivity extends BaseActivity {
    /**
     * Values written to REQUEST_CODE so onResponse can tell a submit reply (22) from a detail
     * reply (23).
     */
    public static final int SUBMIT = 22;
    public static final int DETAIL = 23;
    private TextView tv_mortgage_loancustomer, tv_mortgage_loancarbrand,
            tv_mortgage_loantype, tv_mortgage_loancarprice, tv_mortgage_loancarstyle,
            tv_mortgage_loanphone, tv_mortgage_loanvin,
            tv_mortgage_loanhandover, tv_mortgage_loannation, tv_mortgage_loanaddress,
            tv_mortgage_loanapplydate, tv_mortgage_loanapplyname;
    private TextView tv_newcar_driveramount, tv_newcar_roadamount, tv_newcar_dangerousamount, tv_newcar_other, tv_newcar_account;
    private Bundle bundle;
    /**
     * Read from the intent; only its id is used, by both the detail request and operRate, so it
     * must not be null.
     */
    private CarDoorPay item;
    /**
     * Stays null until a DETAIL reply is parsed; updateUI does nothing while it is null.
     */
    private CarDoorDetail detail;
    private LinearLayout layout_agree, layout_disagree;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private LinearLayout linear_handover;
    private LinearLayout linear_nation;
    private LinearLayout linear_address;
    private LinearLayout linear_mortgage_catstyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcar_payment);
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.carDoor_payMent_approval);
        loadingBottonView();
        // The flags set here change to all false in updateUI, and only once a detail has arrived.
        hideBottomBtn(false, true, true);
        bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle there is no record to show, so the screen closes before any view is
        // bound or any request is sent.
        if (bundle == null) {
            finish();
        } else {
            item = (CarDoorPay) bundle.getSerializable("C_FLAG");
            tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
            llyMain = (LinearLayout) getView(R.id.payMent_llyMain);
            sv_base = (ScrollView) getView(R.id.sv_base);
            tv_mortgage_loanhandover = (TextView) getView(R.id.tv_mortgage_loanhandover);
            tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
            tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
            tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
            tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
            tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
            tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
            tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
            tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
            tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
            tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
            tv_newcar_driveramount = (TextView) findViewById(R.id.tv_newcar_driveramount);
            tv_newcar_roadamount = (TextView) findViewById(R.id.tv_newcar_roadamount);
            tv_newcar_dangerousamount = (TextView) findViewById(R.id.tv_newcar_dangerousamount);
            tv_newcar_account = (TextView) findViewById(R.id.tv_newcar_account);
            layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
            layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
            linear_handover = (LinearLayout) findViewById(R.id.linear_handover);
            linear_nation = (LinearLayout) findViewById(R.id.linear_nation);
            linear_address = (LinearLayout) findViewById(R.id.linear_address);
            linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
            linear_handover = (LinearLayout) findViewById(R.id.linear_handover);
            tv_newcar_other = (TextView) getView(R.id.tv_newcar_other);
            linear_handover.setVisibility(View.GONE);
            linear_nation.setVisibility(View.GONE);
            linear_address.setVisibility(View.GONE);
            linear_mortgage_catstyle.setVisibility(View.GONE);
            linear_handover.setVisibility(View.VISIBLE);
            layout_agree.setOnClickListener(this);
            layout_disagree.setOnClickListener(this);
            // When offline, the no-data view is placed over llyMain, but the detail request below
            // is still sent.
            if (!HyUtil.isNetConect(this)) {
                showNoDataLly(llyMain);
            }
            getLicenseDetail();
        }
    }

    private void getLicenseDetail() {
        // Set before sending; a later operRate overwrites it, so onResponse only ever routes by
        // the most recent request.
        REQUEST_CODE = DETAIL;
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        showLoading(sv_base, getString(R.string.dataLoading));
        // The params are sent as a JSON string such as {"id":...}, and the activity is passed for
        // both callback arguments.
        HttpUtils.getInstance(this).getLicenseDetail(JSON.toJSONString(params), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // The arguments 4, null and true are passed as they are; finish then closes this
                // screen.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                // Removes the loading view shown over sv_base before the fields are filled.
                restoreView(sv_base);
                // The reply's data string is parsed into the detail bean that updateUI reads.
                detail = JSON.parseObject(baseBean.getData(), CarDoorDetail.class);
                updateUI();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            hideBottomBtn(false, false, false);
            tv_mortgage_loancustomer.setText(detail.getCustomer_name());
            tv_mortgage_loancarbrand.setText(detail.getCar_brand());
            tv_mortgage_loantype.setText(detail.getCar_category());
            tv_mortgage_loanphone.setText(detail.getPhone());
            tv_mortgage_loanhandover.setText(detail.getHandle_person_name());
            tv_mortgage_loancarprice.setText(detail.getCar_vin());
            tv_newcar_driveramount.setText(detail.getDrive_total_fee());
            tv_newcar_roadamount.setText(detail.getTransport_total_fee());
            tv_newcar_dangerousamount.setText(detail.getHazardous_total_fee());
            tv_newcar_other.setText(detail.getOther_fee());
            tv_newcar_account.setText(detail.getUeto_total_fee());
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_1());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_1());
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approval sends status 1 with an empty reject reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        // The dialog is shown before its callback is set, and a rejection is sent only when the
        // dialog passes back a reason through getString.
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

            @Override
            public void getString(String s) {
                operRate(2, s);
            }
        });
    }

    /**
     * Builds the approve/reject payload; for example, rejecting with reason "x" sends
     * {"id":<id>,"status":2,"reject_reason":"x","type":1,"order_type":2}, and type and order_type
     * are always 1 and 2.
     */
    private void operRate(int tag, String reject_reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());//申请id
        map.put("status", tag);//通过1还是拒绝2
        map.put("reject_reason", reject_reason);// 拒绝原因
        map.put("type", 1);
        map.put("order_type", 2);
        // The progress dialog is opened here and is not closed anywhere in this class.
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkLicenseOrder(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // This handler does not check REQUEST_CODE, so a failed submit also shows this view; its
        // retry button calls getLicenseDetail, which resets REQUEST_CODE to DETAIL.
        showEmptyView(sv_base, getString(R.string.data_err)
                , getString(R.string.onceAgin)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLicenseDetail();
                    }
                });
    }
}
