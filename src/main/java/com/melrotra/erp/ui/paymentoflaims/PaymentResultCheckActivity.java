/*
 * Loads one claim's details for approval, shows them read-only and sends an approve or reject
 * decision. initData takes a CarDoorPay from the intent bundle under "C_FLAG", and requestData
 * posts its id to getClaimsDetail. onResponse parses the reply into PayMentDetail, and updateUI
 * copies it into the text views. The two bottom buttons submit a decision through operRate: type 1
 * approves at once, and type 2 first asks for a reason in BigRejectDialog. Both requests write the
 * shared REQUEST_CODE field before sending, and onResponse and onErrorResponse switch on it to
 * tell which reply has arrived.
 */
package com.melrotra.erp.ui.paymentoflaims;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.payment.PayMentDetail;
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
 * 理赔需求审批
 */
public class PaymentResultCheckActivity extends BaseActivity {

    /**
     * SUBMIT and DETAIL are the only values this class writes into REQUEST_CODE; they label the
     * decision submission and the detail load so the shared callbacks can branch.
     */
    public static final int SUBMIT = 22;
    public static final int DETAIL = 291;
    /**
     * Only its id is used, in both the detail request and the decision request.
     */
    private CarDoorPay bean;
    /**
     * Stays null until a detail reply is parsed; updateUI does nothing while it is null.
     */
    private PayMentDetail detail;
    private TextView tv_annually_loancustomer;
    private TextView tv_annually_loanphone;
    private TextView tv_annually_loancarbrand;
    private TextView tv_annually_loantype;
    private TextView tv_annually_loanvin;
    private TextView tv_annually_loanoperator;
    private TextView tv_annually_loanapplydate;
    private TextView tv_mortgage_loancustomer1;
    private TextView tv_mortgage_loannation;
    private TextView tv_mortgage_loanphone;
    private TextView tv_mortgage_loanaddress;
    private TextView tv_mortgage_loancarbrand;
    private TextView tv_mortgage_loantype;
    private TextView tv_mortgage_loancarprice;
    private TextView tv_mortgage_loanapplyname;
    private TextView tv_mortgage_loanapplydate;
    private TextView tv_paymentflaims_insurancecompany;
    private TextView tv_mortgage_loannumber;
    private LinearLayout linear_car_owner;
    private LinearLayout linear_customer;
    private LinearLayout linear_mortgage_catstyle;
    private TextView tv_paymentflaims_happendplace;
    private TextView tv_paymentflaims_happenddate;
    private TextView tv_paymentflaims_threedamage;
    private TextView tv_paymentflaims_casetype;
    private TextView tv_paymentflaims_casecharge;
    private TextView tv_paymentflaims_dealway;
    private TextView tv_paymentflaims_dealresult;
    private TextView tv_paymentflaims_dealmoney;
    private TextView tv_paymentflaims_litigationresult;
    private TextView tv_paymentflaims_executelawyer;
    private TextView tv_paymentflaims_dealcourt;
    private TextView tv_paymentflaims_executedate;
    private TextView tv_paymentflaims_litigationfee;
    private TextView tv_paymentflaims_loanreceivable;
    private TextView tv_owncar_fee;
    private TextView tv_owncar_own_fee;
    private TextView tv_owncar_apply_money;
    private LinearLayout layout_agree;
    private LinearLayout layout_disagree;
    private LinearLayout llyMain;// scrollview包的布局，用于无数据的时候隐藏
    private ScrollView sv_base;
    private TextView dealresult_tvTimeTitle;
    private TextView tv_suSong;
    private TextView tv_three_fee;
    private TextView tv_three_ownfee;
    private TextView tv_three_applymoney;

    @Override
    public int initLayoutId() {
        return R.layout.activity_paymentflaims_resultcheck;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.payMent_result_approval));
        // The bottom buttons start as hideBottomBtn(false, true, true) and are switched to (false,
        // false, false) only in updateUI, so their final state depends on a detail load that
        // succeeds.
        loadingBottonView();
        hideBottomBtn(false, true, true);

        tv_annually_loancustomer = (TextView) findViewById(R.id.tv_annually_loancustomer);
        tv_annually_loanphone = (TextView) findViewById(R.id.tv_annually_loanphone);
        tv_annually_loancarbrand = (TextView) findViewById(R.id.tv_annually_loancarbrand);
        tv_annually_loantype = (TextView) findViewById(R.id.tv_annually_loantype);
        tv_annually_loanvin = (TextView) findViewById(R.id.tv_annually_loanvin);
        tv_annually_loanoperator = (TextView) findViewById(R.id.tv_annually_loanoperator);
        tv_annually_loanapplydate = (TextView) findViewById(R.id.tv_annually_loanapplydate);
        llyMain = (LinearLayout) getView(R.id.result_llyMain);
        // Forces the litigation block visible; its amount and time label are filled in updateUI.
        getView(R.id.linear_susong).setVisibility(View.VISIBLE);
        sv_base = (ScrollView) getView(R.id.sv_base);
        dealresult_tvTimeTitle = (TextView) getView(R.id.dealresult_tvTimeTitle);
        tv_suSong = (TextView) getView(R.id.tv_suSong);
        tv_three_fee = (TextView) getView(R.id.tv_three_fee);
        tv_mortgage_loannumber = (TextView) getView(R.id.tv_mortgage_loannumber);
        // Forces the licence plate row visible; tv_mortgage_loannumber gets the plate in updateUI.
        getView(R.id.linear_car_number).setVisibility(View.VISIBLE);
        tv_three_ownfee = (TextView) getView(R.id.tv_three_ownfee);
        tv_three_applymoney = (TextView) getView(R.id.tv_three_applymoney);
        tv_mortgage_loancustomer1 = (TextView) getView(R.id.tv_mortgage_loancustomer1);
        tv_mortgage_loanphone = (TextView) getView(R.id.tv_mortgage_loanphone);
        tv_mortgage_loannation = (TextView) getView(R.id.tv_mortgage_loannation);
        tv_mortgage_loanaddress = (TextView) getView(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) getView(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loantype = (TextView) getView(R.id.tv_mortgage_loantype);
        tv_mortgage_loanapplyname = (TextView) getView(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        tv_mortgage_loanapplydate = (TextView) getView(R.id.tv_mortgage_loanapplydate);
        tv_paymentflaims_insurancecompany = (TextView) findViewById(R.id.tv_paymentflaims_insurancecompany);
        tv_paymentflaims_happendplace = (TextView) findViewById(R.id.tv_paymentflaims_happendplace);
        tv_paymentflaims_happenddate = (TextView) findViewById(R.id.tv_paymentflaims_happenddate);
        tv_paymentflaims_threedamage = (TextView) findViewById(R.id.tv_paymentflaims_threedamage);
        tv_paymentflaims_casetype = (TextView) findViewById(R.id.tv_paymentflaims_casetype);
        tv_paymentflaims_casecharge = (TextView) findViewById(R.id.tv_paymentflaims_casecharge);
        tv_paymentflaims_dealway = (TextView) findViewById(R.id.tv_paymentflaims_dealway);
        tv_paymentflaims_dealresult = (TextView) findViewById(R.id.tv_paymentflaims_dealresult);
        tv_paymentflaims_dealmoney = (TextView) findViewById(R.id.tv_paymentflaims_dealmoney);
        tv_paymentflaims_litigationresult = (TextView) findViewById(R.id.tv_paymentflaims_litigationresult);
        tv_paymentflaims_executelawyer = (TextView) findViewById(R.id.tv_paymentflaims_executelawyer);
        tv_paymentflaims_dealcourt = (TextView) findViewById(R.id.tv_paymentflaims_dealcourt);
        tv_paymentflaims_executedate = (TextView) findViewById(R.id.tv_paymentflaims_executedate);
        tv_paymentflaims_litigationfee = (TextView) findViewById(R.id.tv_paymentflaims_litigationfee);
        tv_paymentflaims_loanreceivable = (TextView) findViewById(R.id.tv_paymentflaims_loanreceivable);
        tv_owncar_fee = (TextView) findViewById(R.id.tv_owncar_fee);
        tv_owncar_own_fee = (TextView) findViewById(R.id.tv_owncar_own_fee);
        tv_owncar_apply_money = (TextView) findViewById(R.id.tv_owncar_apply_money);
        linear_car_owner = (LinearLayout) findViewById(R.id.linear_car_owner);
        linear_customer = (LinearLayout) findViewById(R.id.linear_customer);
        linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
        // Of the three alternative header blocks, only linear_car_owner is shown, which is the
        // block whose fields updateUI fills.
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_customer.setVisibility(View.GONE);
        linear_car_owner.setVisibility(View.VISIBLE);
        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);

        // Only checks connectivity while building views; the detail request itself is issued from
        // requestData.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {
        // With no bundle or no "C_FLAG" entry the screen closes without a request, so bean is set
        // before requestData or operRate reads its id.
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            this.bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }

    }

    @Override
    public void requestData() {
        // REQUEST_CODE must be written before the call, because the callbacks read it when the
        // reply arrives: with 291 (DETAIL) a reply is parsed and shown, and with 22 (SUBMIT) it
        // closes the screen.
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", bean.getId());
        // The same fixed order_status 13 is sent by operRate; the two requests should stay in
        // step.
        parmas.put("order_status", 13);
        // Covers sv_base with a loading state until onResponse calls restoreView or
        // onErrorResponse shows the retry view.
        showLoading(sv_base, getString(R.string.dataLoading));
        // The parameters go out as one fastjson string, and this activity is passed both as the
        // context and as the callback target.
        HttpUtils.getInstance(this).getClaimsDetail(JSON.toJSONString(parmas), this, this);
    }

    @Override
    public void updateUI() {
        // Guards against a call before any detail has been parsed, or against a reply whose data
        // parsed to null.
        if (detail == null) {
            return;
        }
        // Reached only with data, so the bottom buttons are set to (false, false, false) only
        // after a successful load.
        hideBottomBtn(false, false, false);
        tv_mortgage_loancustomer1.setText(detail.getCustomer_name());
        tv_mortgage_loannation.setText(detail.getNation());
        tv_mortgage_loanphone.setText(detail.getPhone());
        tv_mortgage_loanaddress.setText(detail.getAddress());
        tv_mortgage_loancarbrand.setText(detail.getBrand_name());
        tv_mortgage_loantype.setText(detail.getCategory_name());
        // The VIN is written into tv_mortgage_loancarprice.
        tv_mortgage_loancarprice.setText(detail.getVin());
        tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_12());
        tv_mortgage_loanapplydate.setText(detail.getOperate_time_12());
        tv_paymentflaims_insurancecompany.setText(detail.getInsurese_company());
        tv_paymentflaims_happendplace.setText(detail.getAccident_location());
        tv_paymentflaims_happenddate.setText(detail.getAccident_time());
        tv_paymentflaims_threedamage.setText(detail.getThree_hurt());
        tv_paymentflaims_casetype.setText(detail.getCase_type());
        tv_paymentflaims_casecharge.setText(detail.getCase_pic_name());
        tv_paymentflaims_dealway.setText(detail.getBig_deal_way());
        tv_mortgage_loannumber.setText(detail.getLicense_plate());
        tv_paymentflaims_dealresult.setText(detail.getConsult_deal_result());
        tv_paymentflaims_dealmoney.setText(detail.getConsult_money());
        tv_paymentflaims_litigationresult.setText(detail.getLawsuit_result());
        tv_paymentflaims_executelawyer.setText(detail.getLawsuit_lawyer_name());
        tv_paymentflaims_dealcourt.setText(detail.getLawsuit_court());
        tv_paymentflaims_executedate.setText(detail.getLawsuit_date());
        tv_paymentflaims_litigationfee.setText(detail.getLawsuit_fee());
        tv_paymentflaims_loanreceivable.setText(detail.getReplace_income_money());
        //诉讼信息
        tv_suSong.setText(detail.getLawsuit_money());
        // The shared deal-result layout's time label is overwritten with a litigation time caption
        // for this screen.
        dealresult_tvTimeTitle.setText("诉讼时间:");
        //车损信息
        tv_owncar_fee.setText(detail.getCar_create_money());
        tv_owncar_own_fee.setText(detail.getCar_own_money());
        tv_owncar_apply_money.setText(detail.getCar_apply_money());
        //三者信息
        tv_three_fee.setText(detail.getThree_create_money());
        tv_three_ownfee.setText(detail.getThree_own_money());
        tv_three_applymoney.setText(detail.getThree_apply_money());
    }

    @Override
    protected void onFnOneClick() {
        // Approval sends type 1 with an empty reject_reason.
        operRate(1, "");

    }

    @Override
    protected void onFnTwoClick() {
        // Rejection sends nothing until the dialog calls back through getString, so closing the
        // dialog without a reason leaves the order unchanged.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                // The text from the dialog becomes reject_reason, sent with type 2.
                operRate(2, str);
            }
        });
    }

    /**
     * Builds and posts a decision: id from bean, the typed reason, order_status 13 and type 1 or
     * 2. Setting REQUEST_CODE to SUBMIT first makes the reply close the screen instead of being
     * parsed as detail data.
     */
    private void operRate(int type, String desc) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("reject_reason", desc);
        map.put("order_status", 13);
        map.put("type", type);
        // A progress dialog is shown before the upload, and the request is sent straight after it.
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).claimsApprove(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The base handling runs first; the branch below then acts on the request marked by
        // REQUEST_CODE.
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                // Removes the loading overlay before the fields are filled.
                restoreView(sv_base);
                // getData is parsed by fastjson into PayMentDetail; if it yields null, updateUI
                // returns without touching the views.
                detail = JSON.parseObject(baseBean.getData(), PayMentDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // After a decision, control passes to BaseListActivity.returnToActivity with code
                // 4, and finish() closes this screen.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        switch (REQUEST_CODE) {
            // Only a failed detail load gets the error view with a retry button; a failed
            // submission has no branch here, so only the base handling runs.
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin),
                        new View
                                .OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Retrying calls requestData again, which resets REQUEST_CODE to
                                // DETAIL and shows the loading state again.
                                requestData();
                            }
                        });
                break;
        }
    }

}
