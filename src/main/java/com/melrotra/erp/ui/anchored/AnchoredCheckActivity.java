/*
 * Shows one affiliation fee request for review and lets the user approve or reject it. initData
 * takes the CarDoorPay passed under "C_FLAG" in the "bundle" extra. requestData fetches that
 * request's detail by id, and onResponse parses the reply into a PurchaseApprovalDetail that
 * updateUI copies into the text views. Approve (onFnOneClick) and reject (onFnTwoClick through a
 * reason dialog) each post to the server. REQUEST_CODE, shared with the base class, records which
 * kind of request was sent last, so onResponse and onErrorResponse know how to treat the reply.
 */
package com.melrotra.erp.ui.anchored;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.purchase.PurchaseApprovalDetail;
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
 * 挂靠费用申请单 审核界面
 */
public class AnchoredCheckActivity extends BaseActivity {
    /**
     * Values stored in REQUEST_CODE so that a reply can be told apart: DETAIL for the detail
     * fetch, SUBMIT for approve or reject.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    /**
     * The list item passed in; its id keys the detail, approve and reject requests, and its
     * order_source is sent on approve.
     */
    private CarDoorPay bean;

    private ScrollView sv_base;
    private LinearLayout linear_mortgage_catstyle, llyMain;
    private PurchaseApprovalDetail detail;//挂靠申请单具体内容
    private TextView tv_mortgage_loancustomer;
    private TextView tv_mortgage_loannation;
    private TextView tv_mortgage_loancarprice;
    private TextView tv_mortgage_loanphone;
    private TextView tv_mortgage_loanaddress;
    private TextView tv_mortgage_loancarbrand;
    private TextView tv_mortgage_loancarstyle;
    private TextView tv_mortgage_loantype;
    private TextView tv_mortgage_loanvin;
    private TextView tv_mortgage_loanapplyname;
    private TextView tv_mortgage_loanapplydate;
    private TextView tv_anchored_freight_type;//运费类型
    private TextView tv_anchored_startdate;//挂靠生效时间
    private TextView tv_anchored_year;//挂靠年限
    private TextView tv_anchored_num;//挂靠车数
    private TextView tv_anchored_fee;//车均挂靠费用
    private TextView tv_anchored_amount;//挂靠总费用
    private TextView tv_anchored_bond;//预收挂靠保证金
    private TextView tv_anchored_deposit;//预收挂靠定金

    @Override
    public int initLayoutId() {
        return R.layout.activity_anchored_check;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.anchored_approval));
        loadingBottonView();
        // Bottom buttons keep this state until a detail has been shown; updateUI then calls
        // hideBottomBtn with all three flags false.
        hideBottomBtn(false, true, true);

        linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
        tv_mortgage_loancustomer = (TextView) getView(R.id.tv_mortgage_loancustomer);
        tv_mortgage_loannation = (TextView) getView(R.id.tv_mortgage_loannation);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        tv_mortgage_loanphone = (TextView) getView(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) getView(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) getView(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) getView(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) getView(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) getView(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) getView(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) getView(R.id.tv_mortgage_loanapplydate);
        linear_mortgage_catstyle = (LinearLayout) getView(R.id.linear_mortgage_catstyle);
        llyMain = (LinearLayout) getView(R.id.check_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_anchored_freight_type = (TextView) getView(R.id.tv_anchored_freight_type);
        tv_anchored_startdate = (TextView) getView(R.id.tv_anchored_startdate);
        tv_anchored_year = (TextView) getView(R.id.tv_anchored_year);
        tv_anchored_num = (TextView) getView(R.id.tv_anchored_num);
        tv_anchored_fee = (TextView) getView(R.id.tv_anchored_fee);
        tv_anchored_amount = (TextView) getView(R.id.tv_anchored_amount);
        tv_anchored_bond = (TextView) getView(R.id.tv_anchored_bond);
        tv_anchored_deposit = (TextView) getView(R.id.tv_anchored_deposit);

        // The car-style row is hidden, and updateUI never fills tv_mortgage_loancarstyle.
        linear_mortgage_catstyle.setVisibility(View.GONE);
        // Without a network connection the no-data view is shown on llyMain and setup stops here;
        // this method starts no retry.
        if (!HyUtil.isNetConect(AnchoredCheckActivity.this)) {
            showNoDataLly(llyMain);
            return;
        }
    }

    @Override
    public void initData() {
        // The caller must put a Bundle under "bundle" with the item under "C_FLAG"; without it the
        // screen closes, since every request needs bean's id.
        Bundle mBundle = this.getIntent().getBundleExtra("bundle");
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }
    }

    @Override
    public void requestData() {
        // Set before sending so the reply is routed to the DETAIL branch of onResponse or
        // onErrorResponse.
        REQUEST_CODE = DETAIL;
        Map<String, Object> pramas = new HashMap<String, Object>();
        pramas.put("id", bean.getId());
        // The loading view over sv_base is later replaced by restoreView on success or by
        // showEmptyView on failure.
        showLoading(sv_base, getString(R.string.dataLoading));
        // The body is the JSON of the map, such as {"id":…}, and this activity receives the
        // success and error callbacks.
        HttpUtils.getInstance(AnchoredCheckActivity.this).getAttacheckDetail(JSON.toJSONString(pramas), AnchoredCheckActivity.this, AnchoredCheckActivity.this);
    }

    @Override
    public void updateUI() {
        // A null detail, meaning the parse gave no object, closes the screen rather than showing
        // empty fields.
        if (detail == null) {
            finish();
        } else {
            hideBottomBtn(false, false, false);
            tv_mortgage_loancustomer.setText(detail.getUser_name());
            tv_mortgage_loannation.setText(detail.getNation());
            tv_mortgage_loanphone.setText(detail.getPhone1());
            tv_mortgage_loanaddress.setText(detail.getAddress());
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());
            tv_mortgage_loantype.setText(detail.getCategory_name());
            tv_mortgage_loancarprice.setText(detail.getVin());
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_1());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_1());
            tv_anchored_freight_type.setText(detail.getFreight_type());
            tv_anchored_startdate.setText(detail.getStart_time());
            tv_anchored_year.setText(detail.getAffiliated_years());
            tv_anchored_num.setText(detail.getAffiliated_number());
            tv_anchored_fee.setText(detail.getAffiliated_fee());
            tv_anchored_amount.setText(detail.getAffiliated_total_fee());
            tv_anchored_bond.setText(detail.getMargin());
            tv_anchored_deposit.setText(detail.getEarnest());
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Base handling runs before the request-specific branch.
        super.onResponse(baseBean);
        // Only the code of the most recent request is kept, so the branch taken follows whichever
        // request was sent last.
        switch (REQUEST_CODE) {
            case SUBMIT:
                // Reached after approve or reject succeeds; the screen then closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // The data field holds the detail as a JSON string.
                detail = JSON.parseObject(baseBean.getData(), PurchaseApprovalDetail.class);
                updateUI();
                break;
        }
    }

    /**
     * 通过
     */
    @Override
    protected void onFnOneClick() {
        // Approval is sent at once, with no confirmation step.
        operRate();
    }

    /**
     * 驳回
     */
    @Override
    protected void onFnTwoClick() {
        // The dialog hands the typed reason back through IGetReject, which passes it to reject.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                reject(str);
            }
        });
    }

    /**
     * The reject body sends id, check_status, order_status and now_status, all set to 2, plus the
     * reason under reject_reason_2. It differs from the approve body only in sending the reason
     * instead of order_source, and it goes to a different endpoint.
     */
    private void reject(String reson) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("check_status", 2);
        map.put("order_status", 2);
        map.put("reject_reason_2", reson);
        map.put("now_status", 2);
        PromptManager.showProgressDialog(AnchoredCheckActivity.this, getString(R.string.dataLoading));
        HttpUtils.getInstance(AnchoredCheckActivity.this).getAttacheckReject(JSON.toJSONString(map), AnchoredCheckActivity.this, AnchoredCheckActivity.this);
    }

    //通过挂靠申请
    private void operRate() {
        // Marks the request as a submit, so a successful reply returns and closes the screen.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("check_status", 2);
        map.put("order_status", 2);
        map.put("order_source", bean.getOrder_source());
        map.put("now_status", 2);
        // The progress dialog uses the uploading text, whereas reject uses the data-loading text.
        PromptManager.showProgressDialog(AnchoredCheckActivity.this, getString(R.string.uploading));
        HttpUtils.getInstance(AnchoredCheckActivity.this).getAttacheckAgree(JSON.toJSONString(map), AnchoredCheckActivity.this, AnchoredCheckActivity.this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail fetch gets a retry view; a failed submit gets just the base-class
        // handling.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying calls requestData, which sets REQUEST_CODE back to DETAIL.
                        requestData();
                    }
                });
                break;
        }
    }
}
