/*
 * Shows one annual-inspection payment record and lets the user approve it, or reject it with a
 * reason. initView reads a CarDoorPay from the intent's "bundle" extra, binds the views and calls
 * getLicenseDetail. The reply to that request is parsed into a CarDoorDetail and drawn by
 * updateUI. The inherited REQUEST_CODE field is shared state: each request method sets it before
 * sending, and onResponse switches on it to tell the detail reply from the approve/reject reply. A
 * successful submission hands control back through BaseListActivity.returnToActivity and closes
 * this screen.
 */
package com.melrotra.erp.ui.annually;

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
 * 年检审核
 *
 */
public class AnnuallyPaymentActivity extends BaseActivity {

    private ScrollView sv_base;
    /**
     * Record passed in under the key "C_FLAG". Its id is sent by both getLicenseDetail and
     * operRate, so both rely on initView having set it.
     */
    private CarDoorPay item;
    /**
     * Stays null until the DETAIL reply is parsed; updateUI does nothing while it is null.
     */
    private CarDoorDetail detail;
    private TextView tv_annually_loancustomer, tv_annually_loanphone, tv_annually_feeamount, tv_annually_profit,
            tv_annually_loancarbrand, tv_annually_loantype, tv_annually_loantype1, tv_annually_loanvin,
            tv_annually_loanoperator, tv_annually_loanapplyname, tv_annually_loanapplydate,
            tv_annually_payamount, tv_other, drivesCount, roadCount, weiCount, shangCount;

    private LinearLayout layout_agree, layout_disagree, linear_annually_certificates, linear_annually_certificates_detail;

    private LinearLayout llyMain;

    private LinearLayout llyFeeInfo;


    /**
     * Values stored in REQUEST_CODE so onResponse can route the submission reply and the detail
     * reply to different branches.
     */
    public static final int SUBMIT = 22;
    public static final int DETAIL = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annually_infocheck);
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.carYear_check_outMoneyInfo);
        loadingBottonView();
        // Without the bundle there is no record id to load, so the activity finishes instead of
        // binding views or sending a request.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            finish();
        } else {
            hideBottomBtn(false, true, true);
            item = (CarDoorPay) bundle.getSerializable("C_FLAG");
            tv_annually_loancustomer = (TextView) findViewById(R.id.tv_annually_loancustomer);
            llyMain = (LinearLayout) getView(R.id.infoCheck_llyMain);
            sv_base = (ScrollView) getView(R.id.sv_base);

            llyFeeInfo = (LinearLayout) getView(R.id.infocheck_llyFeeInfo);

            getView(R.id.infocheck_llyInfo).setVisibility(View.VISIBLE);
            tv_annually_loanphone = (TextView) findViewById(R.id.tv_annually_loanphone);
            tv_annually_loancarbrand = (TextView) findViewById(R.id.tv_annually_loancarbrand);
            tv_annually_loantype = (TextView) findViewById(R.id.tv_annually_loantype);
            tv_annually_loanvin = (TextView) findViewById(R.id.tv_annually_loanvin);
            tv_annually_loanoperator = (TextView) findViewById(R.id.tv_annually_loanoperator);
            tv_annually_loanapplydate = (TextView) findViewById(R.id.tv_annually_loanapplydate);

            tv_annually_loantype1 = (TextView) getView(R.id.tv_annually_loantype1);
            tv_annually_loanapplyname = (TextView) getView(R.id.tv_annually_loanapplyname);

            drivesCount = (TextView) getView(R.id.tv_drivesCount);
            roadCount = (TextView) getView(R.id.tv_roadCount);
            weiCount = (TextView) getView(R.id.tv_weiCount);
            shangCount = (TextView) getView(R.id.tv_shangCount);
            tv_other = (TextView) getView(R.id.tv_other);
            tv_annually_feeamount = (TextView) findViewById(R.id.tv_annually_feeamount);
            tv_annually_payamount = (TextView) findViewById(R.id.tv_annually_payamount);
            tv_annually_profit = (TextView) findViewById(R.id.tv_annually_profit);

            layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
            layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);

            linear_annually_certificates = (LinearLayout) findViewById(R.id.linear_annually_certificates);
            linear_annually_certificates_detail = (LinearLayout) findViewById(R.id.linear_annually_certificates_detail);

            // Both certificate sections are hidden on this screen whatever the loaded data holds.
            linear_annually_certificates.setVisibility(View.GONE);
            linear_annually_certificates_detail.setVisibility(View.GONE);

            layout_agree.setOnClickListener(this);
            layout_disagree.setOnClickListener(this);

            // When offline the no-data layout is shown over llyMain, but the detail request below
            // is still sent.
            if (!HyUtil.isNetConect(this))
                showNoDataLly(llyMain);

            getLicenseDetail();
        }
    }

    private void getLicenseDetail() {
        // Set before sending so that onResponse handles the reply in the DETAIL branch.
        REQUEST_CODE = AnnuallyPaymentActivity.DETAIL;

        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        // The loading view covers sv_base until the DETAIL branch of onResponse calls restoreView
        // on it.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLicenseDetail(JSON.toJSONString(params), this, this);
    }

    @Override
    protected void onResponse(BaseBean resopnse) {
        super.onResponse(resopnse);
        switch (REQUEST_CODE) {

            case SUBMIT:
                // A successful approve or reject hands control back to the list screen and then
                // closes this one.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;

            case DETAIL:
                restoreView(sv_base);
                // The response data string is parsed as JSON into CarDoorDetail; if parsing yields
                // null, updateUI leaves every view as it was.
                detail = JSON.parseObject(resopnse.getData(), CarDoorDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail != null) {

            // Bottom buttons change from the setting used in initView (false, true, true) to all
            // false once a detail exists.
            hideBottomBtn(false, false, false);

            llyFeeInfo.setVisibility(View.GONE);

            tv_annually_loancustomer.setText(detail.getCustomer_name());
            // Phone and fee amount are cleared rather than filled from the detail.
            tv_annually_loanphone.setText("");
            tv_annually_feeamount.setText("");
            // Amount, two tab characters, then the currency word; for example, a fee of "350" is
            // shown as "350", two tabs, and the R.string.yuan text.
            tv_annually_payamount.setText(detail.getTrue_pay_total_fee() + "\t\t" + getString(R.string.yuan));
            tv_annually_profit.setText(detail.getMaori_total_fee() + "\t\t" + getString(R.string.yuan));

            tv_other.setText(detail.getOther_fee());
            tv_annually_loancarbrand.setText(detail.getCar_brand());
            tv_annually_loantype.setText(detail.getCar_category());
            tv_annually_loantype1.setText(detail.getLisence_plate());
            tv_annually_loanvin.setText(detail.getCar_vin());
            tv_annually_loanoperator.setText(detail.getHandle_person_name());
            tv_annually_loanapplyname.setText(detail.getOperate_person_name_1());
            tv_annually_loanapplydate.setText(detail.getOperate_time_1());

            drivesCount.setText(detail.getDrive_total_fee());
            roadCount.setText(detail.getTransport_total_fee());
            weiCount.setText(detail.getHazardous_total_fee());
            shangCount.setText(detail.getUeto_total_fee());
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approve path: status 1 with an empty reject reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Reject path: status 2 is only sent once the dialog hands back its text through the
        // IGetReject callback, and that text becomes the reject reason.
        BigRejectDialog dialog = new BigRejectDialog(this);
        dialog.show();
        dialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String result) {
                operRate(2, result);
            }
        });
    }

    /**
     * Sends the approve/reject decision for item. REQUEST_CODE is set first so that the reply goes
     * to the SUBMIT branch, and tag becomes the "status" value.
     */
    private void operRate(int tag, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("status", tag);
        map.put("reject_reason", reason);
        map.put("type", 2);
        map.put("order_type",2);
        // A progress dialog is shown while the submission is in flight.
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkLicenseOrder(JSON.toJSONString(map), this, this);
    }


    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // On any failed request the no-data layout replaces the main content.
        showNoDataLly(llyMain);
    }
}
