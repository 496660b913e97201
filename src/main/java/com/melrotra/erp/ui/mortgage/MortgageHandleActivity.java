/*
 * Shows one loan order's mortgage details and lets the user send one of two decisions on it.
 * initData takes a CarDoorPay from the "bundle" extra, and requestData asks the server for that
 * order's detail. onResponse then fills the views through updateUI, or leaves the screen after a
 * decision is submitted. The two bottom buttons call operRate with type 1 and no reason, or type 2
 * with text typed into BigRejectDialog. REQUEST_CODE is shared state: each request sets it before
 * sending, and onResponse and onErrorResponse read it to tell which call answered.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抵押审批详情
 */
public class MortgageHandleActivity extends BaseActivity {

    /**
     * These two values are stored in REQUEST_CODE so the response callbacks can tell the detail
     * load from the decision submit; they only need to differ from each other.
     */
    public static final int DETAIL=291;
    public static final int SUBMIT =22;
    private KeyValueView kvCustomer, kvNation, kvNumber, kvPhone,
            kvFrist, kvReturnTimes, kvMonthPay,
            kvYearRate, kvInterest, kvCountinuMoney, kvBaoFee,
            kvFengFee, kvHandFee, kvGPSFee, kvSurveyFee, kvGongFee,
            kvDangFee, kvZaFee, kvFristPayTotal, kvYuPerson, kvYuTime,
            kvSurveyPerson, kvSurveyTime, kvCarPrice, kvFristPay,
            kvLoan, kvFangFee, kvDi, kvDiMoney, kvExplain;
    private EditText edtExplain;
    /**
     * Only its id is read, and the same id keys both the detail request and the decision request.
     */
    private CarDoorPay bean;
    /**
     * Stays null until a DETAIL response is parsed, and updateUI does nothing while it is null.
     */
    private LoanDetail detail;
    private ScrollView sv_base;
    private MyGridView gvdiImg;

    @Override
    public int initLayoutId() {
        return R.layout.act_handle;
    }

    @Override
    public void initView() {
        setTitle("抵押审批详情");
        loadingBottonView();
        // The bottom bar starts with these flags; updateUI passes all false once a detail has
        // loaded, so the bar's state depends on whether data has arrived.
        hideBottomBtn(false, true, true);
        sv_base = (ScrollView)getView(R.id.sv_base);
        kvCarPrice = (KeyValueView) getView(R.id.loandetail_kvCarPrice);
        kvNumber = (KeyValueView) getView(R.id.handle_kvNumber);
        kvCustomer = (KeyValueView) getView(R.id.handle_kvCustomer);
        kvNation = (KeyValueView) getView(R.id.handle_kvNation);
        kvPhone = (KeyValueView) getView(R.id.handle_kvPhone);
        kvYuPerson = (KeyValueView) getView(R.id.handle_kvYuPerson);
        kvYuTime = (KeyValueView) getView(R.id.handle_kvYuTime);
        kvSurveyPerson = (KeyValueView) getView(R.id.handle_kvSurveyPerson);
        kvSurveyTime = (KeyValueView) getView(R.id.handle_kvSurveyTime);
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
        kvFangFee = (KeyValueView) getView(R.id.loandetail_kvFangFee);
        edtExplain = (EditText) getView(R.id.handle_edtExplain);
        kvDi = (KeyValueView) getView(R.id.loandetail_kvDi);
        kvDiMoney = (KeyValueView) getView(R.id.loandetail_kvDiMoney);
        kvExplain = (KeyValueView) getView(R.id.loandetail_kvExplain);
        gvdiImg = (MyGridView)getView(R.id.gvdiImg);
    }

    @Override
    public void initData() {
        // Without the bundle the screen closes at once and no request is sent.
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        if (mbundle == null) {
            finish();
        } else {
            bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {
        // Set before the call is sent, so a response arriving later is routed to the DETAIL
        // branch.
        REQUEST_CODE=DETAIL;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", bean.getId());
        // Status 5 is sent with both this request and the one in operRate.
        parmas.put("order_status", 5);
        // The loading state over sv_base is cleared by restoreView on success, or replaced by the
        // retry view on error.
        showLoading(sv_base,getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLoanOrderDetail( JSON.toJSONString(parmas),this,this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The base class handles the response first; then this switch picks the branch using the
        // code set by the last request.
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // After a decision is saved, control goes back to the list screen with code 4 and
                // this screen finishes, so it cannot be submitted twice from here.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // If parsing yields null, updateUI leaves every field empty and the bottom bar
                // unchanged.
                detail = JSON.parseObject(baseBean.getData(),LoanDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            hideBottomBtn(false, false, false);
            kvNumber.setValue(detail.getSystem_number());
            kvCustomer.setValue(detail.getCustomer_name());
            kvNation.setValue(detail.getCustomer_nation());
            kvPhone.setValue(detail.getCustomer_phone());
            kvYuPerson.setValue(detail.getBudget_person_id_name());
            kvYuTime.setValue(detail.getBudget_time());
            kvSurveyPerson.setValue(detail.getSurvey_person_id_name());
            kvSurveyTime.setValue(detail.getSurvey_date());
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
            kvZaFee.setValue(  detail.getOther_fee());
            kvFristPayTotal.setValue(detail.getTrue_first_pay_money());
            kvFangFee.setValue(detail.getLoan_organ());
            kvDi.setValue(detail.getPawn());
            kvDiMoney.setValue(detail.getPawn_valuation());
            kvExplain.setValue(detail.getPawn_directions());
            kvExplain.setvalueLines(6);
            // The directions are copied into the edit box, and both focus flags are then cleared,
            // so the text can be read but not typed into.
            edtExplain.setText((detail.getPawn_directions()));
            edtExplain.setFocusable(false);
            edtExplain.setFocusableInTouchMode(false);
            final List<String> pawnImg = detail.getPawn_img_names_url();
            // The grid only gets an adapter and a click listener when there is at least one image
            // URL; otherwise it stays empty.
            if(HyUtil.isNoEmpty(pawnImg)){
                TakePhotoAdapter adapter = new TakePhotoAdapter(this,getDatas(pawnImg),getWidth());
                gvdiImg.setAdapter(adapter);

                gvdiImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // A new list is built on each click and passed with the tapped position,
                        // so tapping the third image sends the full list plus position 2. The cast
                        // relies on getDatas returning an ArrayList.
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(pawnImg));
                        bundle.putInt("C_FLAG2",position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }
        }
    }

    @Override
    protected void onFnOneClick() {
        // The first button submits type 1 with an empty reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        // The listener is attached after show; when the dialog hands back its text, that text
        // becomes the reason for a type 2 submit.
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                operRate(2, str);
            }
        });
    }

    /**
     * Sends the decision for the current order: the type says which button was used, and the
     * reason is empty for type 1. Setting REQUEST_CODE to SUBMIT first makes onResponse return to
     * the list instead of re-parsing a detail.
     */
    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("order_status", 5);
        map.put("type", type);
        // A progress dialog is shown while the decision uploads.
        PromptManager.showProgressDialog(this,getString(R.string.uploading));
        HttpUtils.getInstance(this).loanOrderApprove(JSON.toJSONString(map),this,this);
    }

    @Override
    protected void onErrorResponse() {
        // Only a failed DETAIL load shows a retry view; for other codes this switch does nothing.
        switch (REQUEST_CODE){
            case DETAIL:
                showEmptyView(sv_base,getString(R.string.data_err),getStrings(R.string.onceAgin),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying goes through requestData again, which resets
                                // REQUEST_CODE to DETAIL and shows the loading state again.
                                requestData();
                            }
                        });
                break;
        }
    }

    /**
     * Wraps each URL in a PictureInfo in input order, so grid positions and viewer positions refer
     * to the same image; two URLs give two entries in the same order.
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


}
