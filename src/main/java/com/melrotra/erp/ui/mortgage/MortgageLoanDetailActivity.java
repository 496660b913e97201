/*
 * Shows one loan order's customer, financing and collateral details for approval, and sends a pass
 * or reject decision for it. initData reads the CarDoorPay row from the "bundle" extra,
 * requestData fetches the detail with order_status 3, and onResponse parses it into detail and
 * fills the views through updateUI. The shared REQUEST_CODE field tells onResponse and
 * onErrorResponse which request has answered, so each request method sets it before sending. The
 * two bottom buttons lead to operRate with type 1 or 2, and a successful submit hands control back
 * to the list screen and closes this one.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.loan.HeTongAdapter;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.loan.LoanDetail;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贷款审批 详情
 *
 */
public class MortgageLoanDetailActivity extends BaseActivity implements HeTongAdapter.OnGvClickLentener {

    /**
     * Values stored in REQUEST_CODE before each request, so the shared response and error
     * callbacks can branch on which call finished.
     */
    public final static int SUBMIT = 22;
    public final static int DETAIL = 291;

    private LinearLayout llyMain;
    private ScrollView sv_base;

    private TextView tv_mortgage_loancustomer, tv_mortgage_loannation, tv_mortgage_loanphone, tv_mortgage_loanaddress,
            tv_mortgage_loancarbrand, tv_mortgage_loancarstyle, tv_mortgage_loantype, tv_mortgage_loanvin, tv_mortgage_loanapplyname,
            tv_mortgage_loanapplydate, tv_mortgage_carpice, tv_mortgage_loandownpayment, tv_mortgage_loanrepaynum, tv_mortgage_loanrate,
            tv_mortgage_loaninterest, tv_mortgage_loanmonthpay, tv_mortgage_loantotal, tv_mortgage_downpaynum, tv_mortgage_insurepre, tv_mortgage_loanhandover;

    private TextView tvPeople, tv_applytime;
    private EditText edtExplain;
    private KeyValueView kvCarPrice, kvFrist, kvFristPay, kvLoan, kvReturnTimes, kvMonthPay, kvYearRate,
            kvInterest, kvCountinuMoney, kvBaoFee, kvFengFee, kvHandFee, kvGPSFee, kvSurveyFee, kvGongFee,
            kvDangFee, kvZaFee, kvFristPayTotal, kvDi, kvDiMoney, kvExplain;
    private MyGridView gvdiImg;
    private MyListView lvImgs;

    /**
     * Last parsed detail response; it stays null until a DETAIL request succeeds, and updateUI
     * does nothing while it is null.
     */
    private LoanDetail detail;
    private LinearLayout linear_mortgage_pre_detail;

    /**
     * Row passed in by the list screen; its id keys both the detail request and the approve
     * request, so initData must set it before either is sent.
     */
    private CarDoorPay bean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mortgage_loandetail;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.bank_lending_approval));
        loadingBottonView();
        // Bottom bar starts with flags (false, true, true); updateUI calls it again with all false
        // once a detail has arrived.
        hideBottomBtn(false, true, true);

        tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        llyMain = (LinearLayout) getView(R.id.loandetail_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
        tv_mortgage_carpice = (TextView) findViewById(R.id.tv_mortgage_carpice);
        tv_mortgage_loandownpayment = (TextView) findViewById(R.id.tv_mortgage_loandownpayment);
        tv_mortgage_loanrepaynum = (TextView) findViewById(R.id.tv_mortgage_loanrepaynum);
        tv_mortgage_loanrate = (TextView) findViewById(R.id.tv_mortgage_loanrate);
        tv_mortgage_loaninterest = (TextView) findViewById(R.id.tv_mortgage_loaninterest);
        tv_mortgage_loanmonthpay = (TextView) findViewById(R.id.tv_mortgage_loanmonthpay);
        tv_mortgage_loantotal = (TextView) findViewById(R.id.tv_mortgage_loantotal);
        tv_mortgage_downpaynum = (TextView) findViewById(R.id.tv_mortgage_downpaynum);
        tv_mortgage_insurepre = (TextView) getView(R.id.tv_mortgage_insurepre);
        tv_mortgage_loanhandover = (TextView) getView(R.id.tv_mortgage_loanhandover);
        tvPeople = (TextView) getView(R.id.tvPeople);
        tv_applytime = (TextView) getView(R.id.tv_applytime);

        edtExplain = (EditText) getView(R.id.handle_edtExplain);
        kvCarPrice = (KeyValueView) getView(R.id.loandetail_kvCarPrice);
        kvFrist = (KeyValueView) getView(R.id.loandetail_kvFrist);
        kvFristPay = (KeyValueView) getView(R.id.loandetail_kvFristPay);
        kvLoan = (KeyValueView) getView(R.id.loandetail_kvLoan);
        kvReturnTimes = (KeyValueView) getView(R.id.loandetail_kvReturnTimes);
        kvMonthPay = (KeyValueView) getView(R.id.loandetail_kvMonthPay);
        kvYearRate = (KeyValueView) getView(R.id.loandetail_kvYearRate);
        kvInterest = (KeyValueView) getView(R.id.loandetail_kvInterest);
        kvCountinuMoney = (KeyValueView) getView(R.id.loandetail_kvCountinuMoney);
        kvBaoFee = (KeyValueView) getView(R.id.loandetail_kvBaoFee);
        kvFengFee = (KeyValueView) getView(R.id.loandetail_kvFengFee);
        kvHandFee = (KeyValueView) getView(R.id.loandetail_kvHandFee);
        kvGPSFee = (KeyValueView) getView(R.id.loandetail_kvGPSFee);
        kvSurveyFee = (KeyValueView) getView(R.id.loandetail_kvSurveyFee);
        kvGongFee = (KeyValueView) getView(R.id.loandetail_kvGongFee);
        kvDangFee = (KeyValueView) getView(R.id.loandetail_kvDangFee);
        kvZaFee = (KeyValueView) getView(R.id.loandetail_kvZaFee);
        kvFristPayTotal = (KeyValueView) getView(R.id.loandetail_kvFristPayTotal);
        kvDi = (KeyValueView) getView(R.id.loandetail_kvDi);
        kvDiMoney = (KeyValueView) getView(R.id.loandetail_kvDiMoney);
        kvExplain = (KeyValueView) getView(R.id.loandetail_kvExplain);
        // Lets the collateral explanation value wrap across up to 999 lines instead of being cut
        // short.
        kvExplain.setvalueLines(999);

        gvdiImg = (MyGridView) getView(R.id.gvdiImg);
        lvImgs = (MyListView) getView(R.id.lvImgs);

        // This screen shows the budget person and budget time rows, which updateUI fills, and
        // hides the car brand, car style and VIN rows.
        getView(R.id.linear_mortgage_insurepre).setVisibility(View.VISIBLE);
        getView(R.id.linear_handover).setVisibility(View.VISIBLE);
        getView(R.id.linear_mortgage_carbrand).setVisibility(View.GONE);
        getView(R.id.linear_mortgage_catstyle).setVisibility(View.GONE);
        getView(R.id.linear_mortgage_vin).setVisibility(View.GONE);

        // With no network the main layout switches to the no-data view straight away.
        if (!HyUtil.isNetConect(this))
            showNoDataLly(llyMain);
    }

    @Override
    public void initData() {
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        // Without the "bundle" extra bean would stay null and bean.getId() in requestData would
        // throw, so the screen closes instead.
        if (mbundle == null) {
            finish();
        } else {
            // "C_FLAG" is the key under which MortgageLoanListActivity puts the tapped CarDoorPay
            // row.
            bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {
        // Set first so that onResponse parses the reply as a detail and onErrorResponse offers a
        // retry.
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("id", bean.getId());
        // Status 3 is the same filter the list screen uses for list type 1, the type that opens
        // this screen.
        parmas.put("order_status", 3);
        // The loading view covers sv_base until onResponse calls restoreView or onErrorResponse
        // replaces it with the retry view.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLoanOrderDetail(JSON.toJSONString(parmas), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // A finished pass or reject returns to the list screen through returnToActivity
                // with code 4, then closes this screen.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // The data string is parsed by fastjson into LoanDetail; if that yields null,
                // updateUI leaves every view untouched.
                detail = JSON.parseObject(baseBean.getData(), LoanDetail.class);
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
            tv_mortgage_loannation.setText(detail.getCustomer_nation());
            tv_mortgage_loanphone.setText(detail.getCustomer_phone());
            tv_mortgage_loanaddress.setText(detail.getCustomer_address());
            tv_mortgage_loanaddress.setText(detail.getCustomer_address());
            tv_mortgage_insurepre.setText(detail.getBudget_person_id_name());
            tv_mortgage_loanvin.setText("预算时间");

            // The captions beside the applicant name and date fields are replaced with survey
            // labels, and those fields then show the surveyor's name and the survey date.
            tvPeople.setText("调 查 员:");
            tv_applytime.setText("调查时间:");
            tv_mortgage_loanapplyname.setText(detail.getSurvey_person_id_name());
            tv_mortgage_loanhandover.setText(detail.getBudget_time());
            tv_mortgage_loanapplydate.setText(detail.getSurvey_date());

            kvCarPrice.setValue(detail.getCar_price());
            kvFrist.setValue(detail.getFirst_pay_ratio());
            kvFristPay.setValue(detail.getFirst_pay_money());
            kvLoan.setValue(detail.getMoney());
            kvReturnTimes.setValue(detail.getReturn_periods());
            kvMonthPay.setValue(detail.getMonthly());
            kvYearRate.setValue(detail.getMonth_rate());
            kvInterest.setValue(detail.getTotal_interest());
            kvCountinuMoney.setValue(detail.getRenewal_ensure());
            kvBaoFee.setValue(detail.getEnsure_money());
            kvFengFee.setValue(detail.getRask_fee());
            kvHandFee.setValue(detail.getFormalities_fee());
            kvGPSFee.setValue(detail.getGps_fee());
            kvSurveyFee.setValue(detail.getSurvey_fee());
            kvGongFee.setValue(detail.getNotary_fee());
            kvDangFee.setValue(detail.getRecord_fee());
            kvZaFee.setValue(detail.getOther_fee());
            kvFristPayTotal.setValue(detail.getTrue_first_pay_money());
            kvDi.setValue(detail.getPawn());
            kvDiMoney.setValue(detail.getPawn_valuation());
            kvExplain.setValue(detail.getPawn_directions());
            // The editable field gets the same collateral text as kvExplain and loses focus in
            // both modes, so it only displays the text.
            edtExplain.setText(detail.getPawn_directions());
            edtExplain.setFocusable(false);//失去焦点
            edtExplain.setFocusableInTouchMode(false);//失去焦点

            // Final so the click listener below can read it; the image grid only gets an adapter
            // when the list is not empty.
            final List<String> pawnImg = detail.getPawn_img_names_url();
            if (HyUtil.isNoEmpty(pawnImg)) {
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(pawnImg), getWidth());
                gvdiImg.setAdapter(adapter);
                gvdiImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Each tap builds a fresh PictureInfo list from the same URLs and sends
                        // the tapped index, so ImageActivity opens at that picture; tapping the
                        // third image sends C_FLAG2 = 2.
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(pawnImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }

            // This activity is passed as the adapter's click listener, so taps on contract
            // pictures arrive in toBackshow.
            if (HyUtil.isNoEmpty(detail.getContract_list())) {
                HeTongAdapter adapter = new HeTongAdapter(this, detail.getContract_list(), this);
                lvImgs.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onFnOneClick() {
        // Type 1 is the pass decision and carries an empty reject reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Reject first opens the dialog; operRate runs only when the dialog hands back a string,
        // which is sent as the reject reason with type 2.
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

            @Override
            public void getString(String str) {
                operRate(2, str);
            }

        });
    }

    /**
     * 通过 or 拒绝
     */
    private void operRate(int type, String reason) {
        // Set before sending so that a success in onResponse leaves for the list screen instead of
        // parsing a detail.
        REQUEST_CODE = SUBMIT;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        // Same status 3 as the detail request, with type telling the server pass (1) or reject
        // (2).
        map.put("order_status", 3);
        map.put("type", type);

        PromptManager.showProgressDialog(this, getString(R.string.uploading));

        HttpUtils.getInstance(MortgageLoanDetailActivity.this).loanOrderApprove(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        // Only a failed detail load changes the view: sv_base shows an error view whose retry
        // button calls requestData again. A failed submit falls to default and changes nothing
        // here.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getStrings(R.string.onceAgin),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }

                        });
                break;
            default:
                break;
        }
    }

    /**
     * Wraps each URL in a PictureInfo in the same order; an empty list gives an empty result.
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        List<PictureInfo> driveImgDatas = new ArrayList<PictureInfo>();
        for (String url : datas) {
            PictureInfo info = new PictureInfo();
            info.setUrl(url);
            driveImgDatas.add(info);
        }
        return driveImgDatas;
    }

    @Override
    public void toBackshow(int postion, List<PictureInfo> datas) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", postion);
        startAct(bundle, ImageActivity.class);
    }
}
