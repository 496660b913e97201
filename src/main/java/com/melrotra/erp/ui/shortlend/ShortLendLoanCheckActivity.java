/*
 * Loan approval detail for one order. initView binds the views and hides the car rows. initData
 * takes the CarDoorPay from the bundle, and requestData loads the detail by its id. The shared
 * REQUEST_CODE field records which call is in flight, DETAIL or SUBMIT, and onResponse and
 * onErrorResponse branch on it, so each new request overwrites it. A DETAIL response is parsed
 * into ShortLendDetail and rendered by updateUI. Approve sends type 1 and reject sends type 2 with
 * a reason from a dialog. A successful submit reports back to the list and closes the screen. Taps
 * on contract rows open their images in ImageActivity.
 */
package com.melrotra.erp.ui.shortlend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.shortlend.ShortLendSignAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.bank.CustomerInfo;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.shortlend.BudgetInfo;
import com.melrotra.erp.bean.shortlend.ContractInfo;
import com.melrotra.erp.bean.shortlend.ReturnInfo;
import com.melrotra.erp.bean.shortlend.ShortLendBean;
import com.melrotra.erp.bean.shortlend.ShortLendDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 放贷审批
 */

public class ShortLendLoanCheckActivity extends BaseActivity implements IAdapterListener {

    /**
     * Applicant and vehicle fields. The four vehicle fields are bound but never filled, because
     * their rows are hidden.
     */
    private TextView tv_mortgage_loancustomer, tv_mortgage_loannation, tv_mortgage_loanphone, tv_mortgage_loanaddress,
            tv_mortgage_loanapplyname, tv_mortgage_loanapplydate, tv_mortgage_loancarbrand, tv_mortgage_loancarstyle,
            tv_mortgage_loantype, tv_mortgage_loanvin;

    /**
     * Repayment fields, mapped by position in updateUI. For example, tv_mortgage_carpice shows the
     * money amount and tv_mortgage_loanamount shows the interest rate, so go by updateUI rather
     * than by the names.
     */
    private TextView tv_mortgage_carpice, tv_mortgage_loanamount, tv_mortgage_returnnum, tv_mortgage_interest,
            tv_mortgage_amount, tv_mortgage_firstpayamount, tv_mortgage_loanmonthpay;

    private MyListView lv_shortlend_signed;

    private LinearLayout linear_mortgage_carbrand;
    private LinearLayout linear_mortgage_catstyle;
    private LinearLayout linear_mortgage_cartype;
    private LinearLayout linear_mortgage_vin;
    private LinearLayout linear_mortgage_pre_detail;

    private ScrollView sv_base;


    /**
     * Tags written to REQUEST_CODE before each call. The two values differ, so the response
     * switches can tell a detail load from a submit.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;

    /**
     * The order handed over by the list screen. Its id keys both the detail request and the
     * submit, so it must be set before requestData or operRate runs.
     */
    private CarDoorPay bean;

    /**
     * Stays null until a DETAIL response is parsed, which is why updateUI and onClick check for
     * null.
     */
    private ShortLendDetail detail;

    private ShortLendSignAdapter shortLendSignAdapter;

    private List<ShortLendBean> shortLendBeansList;

    @Override
    public int initLayoutId() {
        return R.layout.activity_shortlend_loancheck;
    }

    @Override
    public void initView() {

        setTitle("放贷审批");
        loadingBottonView();

        // The bottom buttons get this state before any data arrives. updateUI changes it only
        // after a detail has been parsed.
        hideBottomBtn(false, true, true);

        tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);

        sv_base = (ScrollView) getView(R.id.sv_base);

        tv_mortgage_carpice = (TextView) getView(R.id.tv_mortgage_carpice);
        tv_mortgage_loanamount = (TextView) getView(R.id.tv_mortgage_loanamount);
        tv_mortgage_returnnum = (TextView) getView(R.id.tv_mortgage_returnnum);
        tv_mortgage_interest = (TextView) getView(R.id.tv_mortgage_interest);
        tv_mortgage_amount = (TextView) getView(R.id.tv_mortgage_amount);
        tv_mortgage_firstpayamount = (TextView) getView(R.id.tv_mortgage_firstpayamount);
        tv_mortgage_loanmonthpay = (TextView) getView(R.id.tv_mortgage_loanmonthpay);


        linear_mortgage_carbrand = (LinearLayout) findViewById(R.id.linear_mortgage_carbrand);
        linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
        linear_mortgage_cartype = (LinearLayout) findViewById(R.id.linear_mortgage_cartype);
        linear_mortgage_vin = (LinearLayout) findViewById(R.id.linear_mortgage_vin);

        lv_shortlend_signed = (MyListView) findViewById(R.id.lv_shortlend_signed);

        linear_mortgage_pre_detail = (LinearLayout) findViewById(R.id.linear_mortgage_pre_detail);
        linear_mortgage_pre_detail.setOnClickListener(this);

        // The car rows are always hidden on this screen, and updateUI never fills them.
        linear_mortgage_carbrand.setVisibility(View.GONE);
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_mortgage_cartype.setVisibility(View.GONE);
        linear_mortgage_vin.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        Bundle mBundle = getIntent().getBundleExtra("bundle");

        // Without a bundle there is no order to load, so the screen closes. The else branch
        // matters because finish does not stop this method, and requestData would otherwise use a
        // null bean.
        if (mBundle == null) {
            finish();
        } else {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {

        // Set before sending so the reply is routed to the DETAIL branch.
        REQUEST_CODE = DETAIL;

        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", bean.getId());

        // The loading overlay on sv_base is cleared by restoreView on success or replaced by the
        // retry view on error. This call needs initView to have bound sv_base.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getOrderDetailFshort(
                JSON.toJSONString(parmas), this, this);
    }

    @Override
    protected void onResponse(BaseBean bean) {
        super.onResponse(bean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // Reports the result back to the list screen through
                // BaseListActivity.returnToActivity, then closes this screen.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // If the payload parses to null, updateUI changes nothing and the bottom buttons
                // keep the state set in initView.
                detail = JSON.parseObject(bean.getData(), ShortLendDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        //申请人信息
        if (detail != null) {
            hideBottomBtn(false, false, false);

            CustomerInfo customerInfo = detail.getBaseInfo();
            // Each section is null-checked on its own, so a detail with only some sections still
            // fills the rest.
            if (customerInfo != null) {
                tv_mortgage_loancustomer.setText(customerInfo.getCustomer_name());
                tv_mortgage_loannation.setText(customerInfo.getNation());
                tv_mortgage_loanphone.setText(customerInfo.getCustomer_phone());
                tv_mortgage_loanaddress.setText(customerInfo.getAddress());
                tv_mortgage_loanapplyname.setText(customerInfo.getOperate_person_name_1());
                tv_mortgage_loanapplydate.setText(customerInfo.getOperate_time_1());
            }

            ReturnInfo returnInfo = detail.getReturnInfo();
            if (returnInfo != null) {
                tv_mortgage_carpice.setText(returnInfo.getMoney());
                tv_mortgage_loanamount.setText(returnInfo.getInterest_rate());
                tv_mortgage_returnnum.setText(returnInfo.getPeriods());
                tv_mortgage_interest.setText(returnInfo.getInterest());
                tv_mortgage_amount.setText(returnInfo.getReturn_way());
                tv_mortgage_firstpayamount.setText(returnInfo.getFirst_return_date());
                tv_mortgage_loanmonthpay.setText(returnInfo.getTerm());
            }

            List<ContractInfo> datas = detail.getContractInfo();

            // The adapter is attached only when there are contracts, so an empty or missing list
            // leaves the list view without an adapter.
            if (HyUtil.isNoEmpty(datas)) {
                shortLendSignAdapter = new ShortLendSignAdapter(ShortLendLoanCheckActivity.this, datas);
                // Taps inside contract rows come back through onViewClick on this activity.
                shortLendSignAdapter.setListener(ShortLendLoanCheckActivity.this);
                lv_shortlend_signed.setAdapter(shortLendSignAdapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linear_mortgage_pre_detail:
                // details not loaded yet
                if (detail == null)
                    break;
                // The budget section may be null and is forwarded as is, under the same "C_FLAG"
                // key convention.
                BudgetInfo info = detail.getBudgetInfo();

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("C_FLAG", info);
                changeView(BudgetDetailActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approval is type 1 with an empty reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        BigRejectDialog bDialog = new BigRejectDialog(
                ShortLendLoanCheckActivity.this);
        bDialog.show();
        // The callback fires with the text the user entered and submits it as a type 2 rejection.
        bDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String text) {
                operRate(2, text);
            }
        });
    }

    /**
     * 提交订单操作
     *
     * @param type
     */
    private void operRate(int type, String text) {
        // Set before sending so the reply is routed to the SUBMIT branch.
        REQUEST_CODE = SUBMIT;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        // reject_reason is always sent. An approval serialises as
        // {"id":…,"reject_reason":"","type":1}.
        map.put("reject_reason", text);
        map.put("type", type);

        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkOrderFshort(JSON.toJSONString(map),
                this, this);
    }

    @Override
    protected void onErrorResponse() {
        // Only a failed detail load gets a retry view. A failed submit has no branch here.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err),
                        getStrings(R.string.onceAgin), new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // Retrying calls requestData, which resets REQUEST_CODE to DETAIL
                                // and shows the loading overlay again.
                                requestData();
                            }
                        });
                break;
        }
    }

    @Override
    public void onViewClick(int id, Object data, int pos) {
        ContractInfo temp = (ContractInfo) data;
        Bundle mBundle = null;

        // The image list is checked before the id, so a row without image URLs shows the toast for
        // any tapped child.
        if (HyUtil.isEmpty(temp.getContract_img_urls()))
            PromptManager.showToast(this, "没有图片可查看");
        else
            switch (id) {
                case R.id.img_contract:
                    mBundle = new Bundle();
                    mBundle.putSerializable("C_FLAG", (Serializable) getDatas(
                            temp.getContract_img_urls()));
                    mBundle.putInt("C_FLAG2", 0);
                    startAct(mBundle, ImageActivity.class);
                    break;
            }
    }

    /**
     * Wraps each URL in a PictureInfo in the same order. Two URLs give two entries, and an empty
     * list gives an empty result.
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        List<PictureInfo> driveImgDatas = new ArrayList<>();
        for (String o : datas) {
            PictureInfo temp = new PictureInfo();
            temp.setUrl(o);
            driveImgDatas.add(temp);
        }
        return driveImgDatas;
    }
}
