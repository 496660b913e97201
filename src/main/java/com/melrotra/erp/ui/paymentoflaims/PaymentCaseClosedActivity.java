/*
 * Shows one claim case for approval and sends an approve or reject decision for it to the server.
 * initView binds the views and sets which rows show; initData takes the CarDoorPay passed under
 * "C_FLAG" and calls requestData. The reply reaches onResponse, which parses a PayMentDetail and
 * fills the screen through updateUI. The shared REQUEST_CODE field is set before each request so
 * onResponse and onErrorResponse can tell a detail load from a decision submit, so any new request
 * must set it before sending. Both requests carry the item id and order_status 7.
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

public class PaymentCaseClosedActivity extends BaseActivity {

    /**
     * Values stored in REQUEST_CODE. They only need to differ from each other so the switch
     * statements in the response callbacks pick the right branch.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    private LinearLayout llyMain;
    /**
     * Item handed in by the caller; only its id is read, in both requests. It stays null until
     * initData sets it, so requestData and operRate must not run before that.
     */
    private CarDoorPay bean;
    /**
     * Parsed detail reply. It is null until the first successful DETAIL response, and updateUI
     * does nothing while it is null.
     */
    private PayMentDetail detail;
    private ScrollView sv_base;

    private LinearLayout layout_agree, layout_disagree;

    private TextView tv_paymentflaims_title, tv_mortgage_loannation, tv_mortgage_loannumber, tv_mortgage_loancustomer,
            tv_mortgage_loanphone, tv_payment_loancustomer, tv_payment_loannation, tv_payment_loanphone,
            tv_mortgage_loanaddress, tv_mortgage_loancarbrand, tv_mortgage_loancarstyle, tv_mortgage_loantype,
            tv_mortgage_loanvin, tv_mortgage_loanapplyname, tv_mortgage_loanapplydate, tv_paymentflaims_insurancecompany,
            tv_paymentflaims_happendplace, tv_paymentflaims_happenddate, tv_paymentflaims_threedamage,
            tv_paymentflaims_casetype, tv_paymentflaims_casecharge, tv_paymentflaims_dealway, tv_paymentflaims_money,
            tv_mortgage_loancarprice,
            tv_paymentflaims_notrepayment;

    private LinearLayout linear_customer, linear_car_owner, linear_nation, linear_phone, linear_address,
            linear_mortgage_cartype,linear_car_number;

    @Override
    public int initLayoutId() {
        return R.layout.activity_payment_caseclosed;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.payMent_littleCase_approval));
        loadingBottonView();
        // Initial bottom-button flags. updateUI switches them to all false once a detail has
        // arrived.
        hideBottomBtn(false, true, true);

        tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        llyMain = (LinearLayout) getView(R.id.caseClosed_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_mortgage_loannumber = (TextView) getView(R.id.tv_mortgage_loannumber);
        tv_paymentflaims_title = (TextView) getView(R.id.tv_paymentflaims_title);
        tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);

        tv_payment_loancustomer = (TextView) findViewById(R.id.tv_payment_loancustomer);
        tv_payment_loannation = (TextView) findViewById(R.id.tv_payment_loannation);
        tv_payment_loanphone = (TextView) findViewById(R.id.tv_payment_loanphone);

        tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);

        tv_payment_loancustomer = (TextView) findViewById(R.id.tv_payment_loancustomer);
        tv_payment_loannation = (TextView) findViewById(R.id.tv_payment_loannation);
        tv_payment_loanphone = (TextView) findViewById(R.id.tv_payment_loanphone);

        tv_paymentflaims_insurancecompany = (TextView) findViewById(R.id.tv_paymentflaims_insurancecompany);
        tv_paymentflaims_happendplace = (TextView) findViewById(R.id.tv_paymentflaims_happendplace);
        tv_paymentflaims_happenddate = (TextView) findViewById(R.id.tv_paymentflaims_happenddate);
        tv_paymentflaims_threedamage = (TextView) findViewById(R.id.tv_paymentflaims_threedamage);
        tv_paymentflaims_casetype = (TextView) findViewById(R.id.tv_paymentflaims_casetype);
        tv_paymentflaims_casecharge = (TextView) findViewById(R.id.tv_paymentflaims_casecharge);
        tv_paymentflaims_dealway = (TextView) findViewById(R.id.tv_paymentflaims_dealway);
        tv_paymentflaims_money = (TextView) findViewById(R.id.tv_paymentflaims_money);
        tv_paymentflaims_notrepayment = (TextView) findViewById(R.id.tv_paymentflaims_notrepayment);

        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);

        linear_customer = (LinearLayout) findViewById(R.id.linear_customer);
        linear_car_owner = (LinearLayout) findViewById(R.id.linear_car_owner);
        linear_nation = (LinearLayout) findViewById(R.id.linear_nation);
        linear_phone = (LinearLayout) findViewById(R.id.linear_phone);
        linear_address = (LinearLayout) findViewById(R.id.linear_address);
        linear_mortgage_cartype = (LinearLayout) findViewById(R.id.linear_mortgage_cartype);
        linear_car_number=(LinearLayout)findViewById(R.id.linear_car_number);
        // The VIN row is forced visible here, whatever the layout declares.
        getView(R.id.linear_mortgage_vin).setVisibility(View.VISIBLE);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        // Customer, owner, nation, phone, address and car-type rows are hidden, while the
        // car-number row is shown. On this screen, customer, nation and phone appear through the
        // tv_payment_* views instead.
        linear_customer.setVisibility(View.GONE);
        linear_car_owner.setVisibility(View.GONE);
        linear_nation.setVisibility(View.GONE);
        linear_phone.setVisibility(View.GONE);
        linear_address.setVisibility(View.GONE);
        linear_mortgage_cartype.setVisibility(View.GONE);
        linear_car_number.setVisibility(View.VISIBLE);

        // Both rows use the activity itself as their click listener, so the click handling
        // inherited from BaseActivity receives them.
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);

        // Connectivity is checked only once, at setup. When offline, the no-data layout is shown
        // in llyMain.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {

        // The screen needs a "bundle" extra holding a "C_FLAG" entry. If either is missing, the
        // activity finishes without a request, because requestData reads bean.getId().
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle != null) {
            if (mBundle.containsKey("C_FLAG")) {
                bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");

                requestData();
            } else {
                finish();
            }
        } else {
            finish();

        }
    }

    @Override
    public void requestData() {
        // Set before sending so the reply is routed to the DETAIL branch of both callbacks.
        REQUEST_CODE = DETAIL;

        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("id", bean.getId());
        // The same order_status value is also sent by operRate, so the detail and the decision
        // refer to the same status.
        parmas.put("order_status", 7);
        // The loading view over sv_base is cleared by restoreView on success or replaced by
        // showEmptyView on failure.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClaimsDetail(JSON.toJSONString(parmas), this, this);

    }

    @Override
    public void updateUI() {
        if (detail != null) {
            // Once data is present, all three bottom-button flags change from the state set in
            // initView.
            hideBottomBtn(false, false, false);
            tv_mortgage_loannation.setText(detail.getNation());
            tv_mortgage_loanphone.setText(detail.getPhone());
            tv_mortgage_loanaddress.setText(detail.getAddress());
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());
            tv_mortgage_loancarstyle.setText(detail.getCategory_name());
            tv_mortgage_loantype.setText(detail.getCategory_name());
            // This screen reads the _6 operator name and time fields; the treatment-measures
            // screen reads the _2 pair.
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_6());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_6());
            tv_mortgage_loannumber.setText(detail.getLicense_plate());
            // The view named for car price is filled with the VIN string.
            tv_mortgage_loancarprice.setText(detail.getVin());
            tv_payment_loancustomer.setText(detail.getCustomer_name());
            tv_payment_loannation.setText(detail.getNation());
            tv_payment_loanphone.setText(detail.getPhone());
            // Replaces the title label with a fixed literal rather than a string resource.
            tv_paymentflaims_title.setText("事故描述:");
            tv_paymentflaims_insurancecompany.setText(detail.getInsurese_company());
            tv_paymentflaims_happendplace.setText(detail.getAccident_location());
            tv_paymentflaims_happenddate.setText(detail.getAccident_time());
            tv_paymentflaims_threedamage.setText(detail.getThree_hurt());
            tv_paymentflaims_casetype.setText(detail.getAccident_description());
            tv_paymentflaims_casecharge.setText(detail.getCase_pic_name());
            tv_paymentflaims_dealway.setText(detail.getClaims_deal_result());
            tv_paymentflaims_money.setText(detail.getClaims_money());
            tv_paymentflaims_notrepayment.setText(detail.getArrears_money());
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approve path: it sends type 1 with an empty reject reason and shows no dialog.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Reject path: showing the dialog sends nothing on its own. Type 2 is sent only when the
        // dialog hands back text through IGetReject, and that text becomes reject_reason.
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

            @Override
            public void getString(String input) {
                operRate(2, input);
            }
        });
    }

    /**
     * Builds and sends the decision payload. i is the type (1 from the approve path, 2 from the
     * reject path) and reject is the reason text. A progress dialog is shown before the request
     * goes out.
     */
    private void operRate(int i, String reject) {
        // Switches routing to SUBMIT so the reply finishes the screen instead of being parsed as a
        // detail.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", reject);
        map.put("order_status", 7);
        map.put("type", i);

        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).claimsApprove(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The base class handles the reply first, before the branch chosen by REQUEST_CODE.
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                restoreView(sv_base);
                // Parses the data payload of the reply into the detail model, then renders it.
                detail = JSON.parseObject(baseBean.getData(), PayMentDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // After a successful decision, control goes to BaseListActivity.returnToActivity
                // with the arguments 4, null and true. This screen then finishes so it does not
                // stay open.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail load gets a retry view. A failed submit falls to default, so only
        // the base class handling runs.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Retrying calls requestData again, which resets REQUEST_CODE to DETAIL
                        // and shows the loading view.
                        requestData();
                    }
                });

                break;
            default:

                break;
        }
    }

}
