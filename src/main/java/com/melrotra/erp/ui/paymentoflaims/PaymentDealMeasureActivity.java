/*
 * Shows one claim case at the treatment-measures stage and sends the approver's agree or reject
 * decision. The flow runs from initView (view binding and row visibility) to initData (reading the
 * CarDoorPay under "C_FLAG"), then requestData, then onResponse, which parses a PayMentDetail and
 * fills the fields in updateUI. The REQUEST_CODE field, set before each request, tells the
 * response and error callbacks which call they are answering. The detail request and the decision
 * request both send the item id with order_status 3.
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

public class PaymentDealMeasureActivity extends BaseActivity {
    /**
     * Request codes kept in REQUEST_CODE. Their only job is to be distinct so the callback
     * switches can separate the detail load from the submit.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    /**
     * Null until a DETAIL reply is parsed. updateUI skips all work while it is null.
     */
    private PayMentDetail detail;
    /**
     * Set only in initData, from the launching bundle. requestData and operRate both read its id
     * and so depend on it being set.
     */
    private CarDoorPay bean;

    private LinearLayout layout_agree, layout_disagree;

    private TextView tv_mortgage_loanaddress, tv_mortgage_loancarbrand, tv_mortgage_loancarstyle,
            tv_mortgage_loantype, tv_mortgage_loanvin, tv_mortgage_loanapplyname, tv_mortgage_loanapplydate,
            tv_accidentinfo_insurancecompany, tv_accidentinfo_happendplace, tv_accidentinfo_happenddate,
            tv_accidentinfo_threedamage, tv_accidentinfo_ispolice, tv_accidentinfo_isinsurance,
            tv_accidentinfo_casetype, tv_accidentinfo_isassist, tv_accidentinfo_plancost,
            tv_accidentinfo_casecharge, tv_mortgage_loanphone, tv_mortgage_loannation, tv_mortgage_loancustomer,tv_mortgage_loancustomer1,
            tv_mortgage_loancarprice, tv_mortgage_loannumber;

    private LinearLayout linear_customer, linear_car_owner, linear_mortgage_catstyle;

    @Override
    public int initLayoutId() {
        return R.layout.activity_payment_dealmeasure;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.payMent_treatment_measures_approval));
        loadingBottonView();
        // Starting bottom-button flags. They are changed to all false in updateUI after the detail
        // arrives.
        hideBottomBtn(false, true, true);

        llyMain = (LinearLayout) getView(R.id.dealMeasure_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);

        tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        // Customer name is shown through the tv_mortgage_loancustomer1 view.
        // tv_mortgage_loancustomer is bound but never written.
        tv_mortgage_loancustomer1 = (TextView) findViewById(R.id.tv_mortgage_loancustomer1);
        tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);

        tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);

        tv_accidentinfo_insurancecompany = (TextView) findViewById(R.id.tv_accidentinfo_insurancecompany);
        tv_accidentinfo_happendplace = (TextView) findViewById(R.id.tv_accidentinfo_happendplace);
        tv_accidentinfo_happenddate = (TextView) findViewById(R.id.tv_accidentinfo_happenddate);
        tv_accidentinfo_threedamage = (TextView) findViewById(R.id.tv_accidentinfo_threedamage);
        tv_accidentinfo_ispolice = (TextView) findViewById(R.id.tv_accidentinfo_ispolice);
        tv_accidentinfo_isinsurance = (TextView) findViewById(R.id.tv_accidentinfo_isinsurance);
        tv_accidentinfo_casetype = (TextView) findViewById(R.id.tv_accidentinfo_casetype);
        tv_accidentinfo_isassist = (TextView) findViewById(R.id.tv_accidentinfo_isassist);
        tv_accidentinfo_plancost = (TextView) findViewById(R.id.tv_accidentinfo_plancost);
        tv_accidentinfo_casecharge = (TextView) findViewById(R.id.tv_accidentinfo_casecharge);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        tv_mortgage_loannumber = (TextView) getView(R.id.tv_mortgage_loannumber);
        // The car-number row is forced visible regardless of the layout.
        getView(R.id.linear_car_number).setVisibility(View.VISIBLE);

        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);

        linear_car_owner = (LinearLayout) findViewById(R.id.linear_car_owner);
        linear_customer = (LinearLayout) findViewById(R.id.linear_customer);
        linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
        // Car-style and customer rows are hidden and the car-owner row is shown. The owner row is
        // where tv_mortgage_loancustomer1 receives the customer name.
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_customer.setVisibility(View.GONE);
        linear_car_owner.setVisibility(View.VISIBLE);

        // The activity itself listens for both rows, so clicks go to the click handling inherited
        // from BaseActivity.
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);
        // Uses the inherited context for a one-time connectivity check. When offline, the no-data
        // layout is shown in llyMain.
        if (!HyUtil.isNetConect(context)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {
        // The "bundle" extra and its "C_FLAG" entry are both required. If either is missing, the
        // activity closes before any request, so bean is never read while null.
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
        // Routes the coming reply to the DETAIL branch of onResponse and onErrorResponse.
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("id", bean.getId());
        // order_status 3 must match the value operRate sends, so the detail shown and the decision
        // apply to the same status.
        parmas.put("order_status", 3);
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClaimsDetail(JSON.toJSONString(parmas), this, this);
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            // With data loaded, the bottom-button flags all become false.
            hideBottomBtn(false, false, false);
            tv_mortgage_loancustomer1.setText(detail.getCustomer_name());
            tv_mortgage_loannation.setText(detail.getNation());
            tv_mortgage_loanphone.setText(detail.getPhone());

            tv_mortgage_loanaddress.setText(detail.getAddress());
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());
            tv_mortgage_loancarstyle.setText(detail.getCategory_name());
            tv_mortgage_loantype.setText(detail.getCategory_name());
            // The car-price view is given the VIN value from the detail.
            tv_mortgage_loancarprice.setText(detail.getVin());
            // Operator name and time come from the _2 fields here, where the case-closed screen
            // uses the _6 fields.
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_2());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_2());
            tv_mortgage_loannumber.setText(detail.getLicense_plate());

            tv_accidentinfo_insurancecompany.setText(detail.getInsurese_company());
            tv_accidentinfo_happendplace.setText(detail.getAccident_location());
            tv_accidentinfo_happenddate.setText(detail.getAccident_time());
            tv_accidentinfo_threedamage.setText(detail.getThree_hurt());
            tv_accidentinfo_ispolice.setText(detail.getIs_need_police());
            tv_accidentinfo_isinsurance.setText(detail.getIs_need_insurse());
            tv_accidentinfo_casetype.setText(detail.getCase_type());
            tv_accidentinfo_isassist.setText(detail.getIs_need_assist());
            tv_accidentinfo_plancost.setText(detail.getPredict_cost());
            tv_accidentinfo_casecharge.setText(detail.getCase_pic_name());

        }
    }

    @Override
    protected void onFnOneClick() {
        // Agree path: it sends type 1 and an empty reject reason immediately.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Disagree path: type 2 goes out only when the dialog returns its input through
        // IGetReject. Just opening the dialog sends nothing.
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
     * Sends the decision. i is 1 or 2 depending on which bottom action called it, and reject is
     * the reason text, empty for the agree path. A progress dialog is shown before the request
     * goes out.
     */
    private void operRate(int i, String reject) {
        // Setting SUBMIT first makes the reply close the screen rather than be parsed as a detail.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", reject);
        map.put("order_status", 3);
        map.put("type", i);

        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).claimsApprove(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Base class processing runs before the branch chosen by REQUEST_CODE.
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                restoreView(sv_base);
                // Reads the reply's data field as a PayMentDetail and renders it at once.
                detail = JSON.parseObject(baseBean.getData(), PayMentDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // A successful decision calls BaseListActivity.returnToActivity with 4, null and
                // true, then finishes this activity.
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
        // Only a failed detail load gets a retry view. Submit failures reach default and get no
        // extra handling here.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The retry button re-enters requestData, which sets REQUEST_CODE back to
                        // DETAIL and shows the loading view again.
                        requestData();
                    }
                });

                break;
            default:

                break;
        }
    }

}
