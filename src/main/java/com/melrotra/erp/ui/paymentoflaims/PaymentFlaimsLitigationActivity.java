/*
 * Shows one claim's litigation details and lets the user approve or reject it. initData takes the
 * claim passed in the launching bundle and calls requestData, which fetches the detail; onResponse
 * parses it into detail and updateUI copies its fields into the text views. The two bottom buttons
 * both go through operRate, which posts an approval (type 1) or a rejection with a reason (type
 * 2). Each request first stores DETAIL or SUBMIT in the shared REQUEST_CODE field, and onResponse
 * and onErrorResponse branch on that field to tell the replies apart.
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
 * 诉讼审批
 */
public class PaymentFlaimsLitigationActivity extends BaseActivity {

    /**
     * Request tags kept in REQUEST_CODE; any other value is ignored by both response handlers.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    private TextView tv_mortgage_loancustomer,tv_mortgage_loannumber,tv_mortgage_loancarprice,tv_mortgage_loancustomer1,tv_mortgage_loannation,tv_mortgage_loanphone,tv_mortgage_loanaddress,tv_mortgage_loancarbrand,tv_mortgage_loancarstyle,tv_mortgage_loantype,tv_mortgage_loanvin,tv_mortgage_loanapplyname,tv_mortgage_loanapplydate;
    private TextView tv_paymentflaims_insurancecompany,tv_paymentflaims_happendplace,tv_paymentflaims_happenddate,tv_paymentflaims_threedamage,tv_paymentflaims_casetype,tv_paymentflaims_casecharge,tv_paymentflaims_litigationlawyer,tv_paymentflaims_litigationmoney,tv_paymentflaims_litigationdate,tv_paymentflaims_litigationfee,tv_paymentflaims_acceptcourt;
    private ScrollView sv_base;
    private LinearLayout layout_agree,layout_disagree,linear_car_owner,linear_customer,linear_mortgage_catstyle,linear_operator,linear_car_number;
    /**
     * Claim received from the launching screen; only its id is used, in both the detail and the
     * approval request, so it must be set before either runs, which initData ensures by finishing
     * the screen when it is missing.
     */
    private CarDoorPay bean;
    /**
     * Filled only by a successful DETAIL reply; until then it is null and updateUI changes
     * nothing.
     */
    private PayMentDetail detail;
    

    private LinearLayout llyMain;
    @Override
    public int initLayoutId() {
        return R.layout.activity_paymentflaims_litigation;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.payMent_litigation_approval));
        loadingBottonView();
        // The bottom buttons start with the flags (false, true, true) and are switched to (false,
        // false, false) in updateUI only once the detail has loaded.
        hideBottomBtn(false,true,true);
        tv_mortgage_loancustomer	 = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        llyMain = (LinearLayout)getView(R.id.payMent_llyMain);

        //用来控制显示loading状态
        sv_base = (ScrollView)getView(R.id.sv_base);

        tv_mortgage_loannumber = (TextView)getView(R.id.tv_mortgage_loannumber);
        tv_mortgage_loancarprice = (TextView)getView( R.id.tv_mortgage_loancarprice);
        tv_mortgage_loancustomer1 = (TextView)getView(R.id.tv_mortgage_loancustomer1);
        tv_mortgage_loannation = (TextView)findViewById( R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView)findViewById( R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView)findViewById( R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView)findViewById( R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView)findViewById( R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView)findViewById( R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView)findViewById( R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView)findViewById( R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView)findViewById( R.id.tv_mortgage_loanapplydate);

        tv_paymentflaims_insurancecompany = (TextView)findViewById( R.id.tv_paymentflaims_insurancecompany);
        tv_paymentflaims_happendplace = (TextView)findViewById( R.id.tv_paymentflaims_happendplace);
        tv_paymentflaims_happenddate = (TextView)findViewById( R.id.tv_paymentflaims_happenddate);
        tv_paymentflaims_threedamage = (TextView)findViewById( R.id.tv_paymentflaims_threedamage);
        tv_paymentflaims_casetype = (TextView)findViewById( R.id.tv_paymentflaims_casetype);
        tv_paymentflaims_casecharge = (TextView)findViewById( R.id.tv_paymentflaims_casecharge);
        tv_paymentflaims_litigationlawyer = (TextView)findViewById( R.id.tv_paymentflaims_litigationlawyer);
        tv_paymentflaims_litigationmoney = (TextView)findViewById( R.id.tv_paymentflaims_litigationmoney);
        tv_paymentflaims_litigationdate = (TextView)findViewById( R.id.tv_paymentflaims_litigationdate);
        tv_paymentflaims_litigationfee = (TextView)findViewById( R.id.tv_paymentflaims_litigationfee);
        tv_paymentflaims_acceptcourt = (TextView)findViewById( R.id.tv_paymentflaims_acceptcourt);

        layout_agree = (LinearLayout)findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout)findViewById(R.id.layout_disagree);
        linear_car_owner = (LinearLayout)findViewById(R.id.linear_car_owner);
        linear_customer = (LinearLayout)findViewById(R.id.linear_customer);
        linear_mortgage_catstyle = (LinearLayout)findViewById(R.id.linear_mortgage_catstyle);
        linear_car_number = (LinearLayout)findViewById(R.id.linear_car_number);
        llyMain = (LinearLayout)getView(R.id.payMent_llyMain);

        // Of the row groups in the layout, this screen hides the car-style and customer rows and
        // shows the car-owner and plate-number rows.
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_customer.setVisibility(View.GONE);
        linear_car_owner.setVisibility(View.VISIBLE);
        linear_car_number.setVisibility(View.VISIBLE);


        // Connectivity is checked once during setup; this step does not retry.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }




    @Override
    public void initData() {
        // The claim is read from the Bundle stored under the extra key "bundle", then from the
        // Serializable entry "C_FLAG" in it.
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle != null&&mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay)mBundle.getSerializable("C_FLAG");
            requestData();
        }else{
            finish();
        }

    }

    @Override
    public void requestData() {
        // REQUEST_CODE is a single field, so a reply is handled according to whichever request was
        // sent last.
        REQUEST_CODE = DETAIL;
        Map<String ,Object> parmas = new HashMap<String, Object>();
        parmas.put("id", bean.getId());
        // The same order_status value 10 is sent again by operRate.
        parmas.put("order_status",10);
        // The loading state over sv_base is cleared by restoreView on success or replaced by the
        // retry view in onErrorResponse.
        showLoading(sv_base,getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClaimsDetail(JSON.toJSONString(parmas),this,this);
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            hideBottomBtn(false,false,false);
            tv_mortgage_loancustomer1.setText(detail.getCustomer_name());
            tv_mortgage_loannation.setText(detail.getNation());
            tv_mortgage_loanphone.setText(detail.getPhone());
            tv_mortgage_loanaddress.setText(detail.getAddress());
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());
            tv_mortgage_loancarstyle.setText(detail.getCategory_name());
            tv_mortgage_loantype.setText(detail.getCategory_name());
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_9());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_9());
            tv_mortgage_loancarprice.setText(detail.getVin());
            tv_mortgage_loannumber.setText(detail.getLicense_plate());
            tv_paymentflaims_insurancecompany.setText(detail.getInsurese_company());
            tv_paymentflaims_happendplace.setText(detail.getAccident_location());
            tv_paymentflaims_happenddate.setText(detail.getAccident_time());
            tv_paymentflaims_threedamage.setText(detail.getThree_hurt());
            tv_paymentflaims_casetype.setText(detail.getCase_type());
            tv_paymentflaims_casecharge.setText(detail.getCase_pic_name());
            tv_paymentflaims_litigationlawyer.setText(detail.getLawsuit_lawyer_name());
            tv_paymentflaims_litigationmoney.setText(detail.getLawsuit_money());
            tv_paymentflaims_litigationdate.setText(detail.getLawsuit_date());
            tv_paymentflaims_litigationfee.setText(detail.getLawsuit_fee());
            tv_paymentflaims_acceptcourt.setText(detail.getLawsuit_court());
        }

    }

    /**
     * Approving sends type 1 with an empty reject_reason.
     */
    @Override
    protected void onFnOneClick() {
        operRate(1,"");
    }

    @Override
    protected void onFnTwoClick() {
        // The listener is attached after show(); operRate runs only when the dialog hands back a
        // reason string, and then sends type 2.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                operRate(2,str);
            }
        });
    }

    /**
     * Builds the approval body and posts it to claimsApprove; for example, rejecting with reason
     * "X" sends id, "reject_reason":"X", "order_status":10 and "type":2 as one JSON object. The
     * progress dialog shown here is left for the response handling.
     */
    private void operRate(int state,String reason){
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id",bean.getId());
        map.put("reject_reason",reason);
        map.put("order_status",10);
        map.put("type", state);
        PromptManager.showProgressDialog(this,getString(R.string.uploading));
        HttpUtils.getInstance(this).claimsApprove(JSON.toJSONString(map),this,this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // The 4 matches the list_type that the menu screen passes for the litigation list;
                // the screen returns there with the final flag true and then closes.
                BaseListActivity.returnToActivity(this, 4,null,true);
                finish();

                break;
            case DETAIL:
                restoreView(sv_base);
                // The reply's data string is parsed into PayMentDetail before updateUI fills the
                // views.
                detail	= JSON.parseObject(baseBean.getData() ,PayMentDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail load is handled here, with an error view whose retry button calls
        // requestData again; a failed submit gets nothing beyond the superclass call.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                break;
        }
    }


}
