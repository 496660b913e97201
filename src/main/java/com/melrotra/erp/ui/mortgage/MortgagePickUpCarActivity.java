/*
 * Shows a loan order's pick-up-car approval screen and lets the user approve or reject it.
 * initData takes a CarDoorPay from the intent bundle, and requestData asks for the order detail
 * with order_status 8. The parsed LoanDetail fills the text fields and two photo grids. Both the
 * detail request and the approval share the onResponse and onErrorResponse callbacks, so each call
 * first stores DETAIL or SUBMIT in REQUEST_CODE to tell the callbacks which branch to run.
 * Approving sends type 1 with an empty reason. Rejecting sends type 2 with the text entered in
 * BigRejectDialog.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提车审批
 */
public class MortgagePickUpCarActivity extends BaseActivity {

    private TextView tv_mortgage_loancustomer;
    /**
     * Stays null until a DETAIL response is parsed; updateUI fills nothing while it is null.
     */
    private LoanDetail detail;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private MyGridView gv_mortgage_invoice_photo;
    private TextView tv_mortgage_loancarprice;
    private MyGridView gv_survey_car_photo;
    /**
     * SUBMIT and DETAIL are only stored in REQUEST_CODE, to route the shared response and error
     * callbacks.
     */
    public static final int SUBMIT = 22;
    public static final int DETAIL = 291;
    private TextView tv_mortgage_loannation;
    private TextView tv_mortgage_loanphone;
    private TextView tv_mortgage_loanaddress;
    private TextView tv_mortgage_loancarbrand;
    private TextView tv_mortgage_loantype;
    private TextView tv_mortgage_loanvin;
    private TextView tv_mortgage_loanapplyname;
    private TextView tv_mortgage_loanapplydate;
    private TextView tv_mortgage_carpice;
    private TextView tv_mortgage_loanamount;
    private TextView tv_mortgage_returnnum;
    private TextView tv_mortgage_interest;
    private TextView tv_mortgage_amount;
    private TextView tv_mortgage_firstpayamount;
    private TextView tv_mortgage_loanmonthpay;
    private TextView tv_mortgage_gpsinstall;
    private TextView tv_mortgage_gpsinstalldate;
    private TextView tv_mortgage_pickupdate;
    private TextView tv_mortgage_invoiceddate;
    private TextView tv_mortgage_invoicedcompany;
    private TextView tv_mortgage_invoicedamounts;
    private TextView tv_mortgage_payee;
    /**
     * The order received under "C_FLAG"; its id is the key for both the detail request and the
     * approval request, so it must be set before either is sent.
     */
    private CarDoorPay bean;
    private LinearLayout linear_mortgage_catstyle;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mortgage_pickupcar;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mortgage_getCar_approval));
        loadingBottonView();
        // These flags differ from the all-false call in updateUI, which runs only after a detail
        // response parses to a non-null LoanDetail.
        hideBottomBtn(false, true, true);
        tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        llyMain = (LinearLayout) getView(R.id.pickUpCar_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        gv_mortgage_invoice_photo =  (MyGridView) getView(R.id.gv_mortgage_invoice_photo);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        gv_survey_car_photo  =  (MyGridView) getView(R.id.gv_survey_car_photo);

        tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
        tv_mortgage_carpice = (TextView) findViewById(R.id.tv_mortgage_carpice);
        tv_mortgage_loanamount = (TextView) findViewById(R.id.tv_mortgage_loanamount);
        tv_mortgage_returnnum = (TextView) findViewById(R.id.tv_mortgage_returnnum);
        tv_mortgage_interest = (TextView) findViewById(R.id.tv_mortgage_interest);
        tv_mortgage_amount = (TextView) findViewById(R.id.tv_mortgage_amount);
        tv_mortgage_firstpayamount = (TextView) findViewById(R.id.tv_mortgage_firstpayamount);
        tv_mortgage_loanmonthpay = (TextView) findViewById(R.id.tv_mortgage_loanmonthpay);
        tv_mortgage_gpsinstall = (TextView) findViewById(R.id.tv_mortgage_gpsinstall);
        tv_mortgage_gpsinstalldate = (TextView) findViewById(R.id.tv_mortgage_gpsinstalldate);
        tv_mortgage_pickupdate = (TextView) findViewById(R.id.tv_mortgage_pickupdate);
        tv_mortgage_invoicedamounts = (TextView) findViewById(R.id.tv_mortgage_invoicedamounts);
        tv_mortgage_invoicedcompany = (TextView) findViewById(R.id.tv_mortgage_invoicedcompany);
        tv_mortgage_invoiceddate = (TextView) findViewById(R.id.tv_mortgage_invoiceddate);
        tv_mortgage_payee = (TextView) findViewById(R.id.tv_mortgage_payee);
        linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
        // 隐藏类型展示
        linear_mortgage_catstyle.setVisibility(View.GONE);
        // Only the view is swapped here; initData does not check the network, so a detail request
        // is still sent.
        if(!HyUtil.isNetConect(MortgagePickUpCarActivity.this)){
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {
        Bundle mbundle =getIntent().getBundleExtra("bundle");
        // With no bundle the activity finishes; the else branch keeps requestData from running in
        // that case.
        if (mbundle == null) {
            finish();
        }else {
            bean = (CarDoorPay)mbundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {
        // Set before the call so that onResponse and onErrorResponse take the DETAIL branch for
        // this reply.
        REQUEST_CODE = DETAIL;
        Map<String,Object> parmas = new HashMap<>();
        parmas.put("id",bean.getId());
        // The same status 8 goes into operRate's approval request, so the two requests refer to
        // the same order stage.
        parmas.put("order_status",8);
        // The loading view over sv_base is replaced by restoreView on success or by showEmptyView
        // on failure.
        showLoading(sv_base,getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLoanOrderDetail(JSON.toJSONString(parmas),this,this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE){
            case DETAIL:
                restoreView(sv_base);
                // fastjson maps the response data onto LoanDetail; the fields that updateUI reads
                // come from this object.
                detail = JSON.parseObject(baseBean.getData(), LoanDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // After a successful approve or reject, control passes back through
                // BaseListActivity, and finish removes this screen from the back stack.
                BaseListActivity.returnToActivity(this,4,null,true);
                finish();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail!=null) {
            hideBottomBtn(false,false,false);
            tv_mortgage_loancustomer.setText(detail.getCustomer_name());
            tv_mortgage_loannation.setText(detail.getCustomer_nation());
            tv_mortgage_loanphone.setText(detail.getCustomer_phone());
            tv_mortgage_loanaddress.setText(detail.getCustomer_address());
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());
            tv_mortgage_loantype.setText(detail.getCategory_name());
            tv_mortgage_loancarprice.setText(detail.getVin());
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_7());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_7());
            tv_mortgage_carpice.setText(detail.getCar_price());
            tv_mortgage_loanamount.setText(detail.getMoney());
            tv_mortgage_returnnum.setText(detail.getReturn_periods());
            tv_mortgage_interest.setText(detail.getTotal_interest());
            tv_mortgage_amount.setText(detail.getAll_money());
            tv_mortgage_firstpayamount.setText(detail.getTrue_first_pay_money());
            tv_mortgage_loanmonthpay.setText(detail.getMonthly());
            tv_mortgage_gpsinstall.setText(detail.getGps_install_person_name());
            tv_mortgage_gpsinstalldate.setText(detail.getGps_install_time());
            tv_mortgage_pickupdate.setText(detail.getTake_car_time());
            tv_mortgage_invoiceddate.setText(detail.getInvoice_time());
            tv_mortgage_invoicedcompany.setText(detail.getInvoice_unit());
            tv_mortgage_invoicedamounts.setText(detail.getInvoice_money());
            tv_mortgage_payee.setText(detail.getInvoice_money());
            //图片展示
            final List<String> sureImg = detail.getSure_img_names_url();
            if(HyUtil.isNoEmpty(sureImg)){
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(sureImg),getWidth());
                gv_survey_car_photo.setAdapter(adapter);
                gv_survey_car_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Each tap builds a fresh PictureInfo list from the captured URLs. The
                        // cast holds because getDatas returns an ArrayList, and C_FLAG2 passes the
                        // tapped index so ImageActivity can open at that picture.
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(sureImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }
            // Invoice photos follow the same path as the photos above, using their own URL list
            // and grid.
            final List<String> invoiceImg = detail.getInvoice_img_names_url();
            if(HyUtil.isNoEmpty(invoiceImg)){
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(invoiceImg),getWidth());
                gv_mortgage_invoice_photo.setAdapter(adapter);
                gv_mortgage_invoice_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(invoiceImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }

        }
    }

    @Override
    protected void onFnOneClick() {
        // Approval carries no reason, so an empty string is sent as reject_reason.
        operRate(1,"");
    }

    @Override
    protected void onFnTwoClick() {
        // The listener is attached after show(). The text the dialog returns becomes the rejection
        // reason, and the request is sent with type 2.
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
     * type is 1 to approve and 2 to reject, and reason is the reject text, empty on approve.
     * REQUEST_CODE switches to SUBMIT first, so a successful reply leaves the screen instead of
     * reparsing a detail.
     */
    private void operRate(int type,String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String,Object> map = new HashMap<>();
        map.put("id",bean.getId());
        map.put("reject_reason",reason);
        map.put("order_status",8);
        map.put("type",type);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).loanOrderApprove(JSON.toJSONString(map),this,this);
    }

    @Override
    protected void onErrorResponse() {
        // Only a failed detail load gets a view here; for a failed SUBMIT this method does
        // nothing.
        switch (REQUEST_CODE){
            case DETAIL:
                // The retry button calls requestData, which sets REQUEST_CODE back to DETAIL and
                // shows the loading view again.
                showEmptyView(sv_base, getString(R.string.data_err), getStrings(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                break;
        }
    }

    /***
     * 将图片链接封装成对象为grildView加载准备
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        // Each URL is wrapped in its own PictureInfo, in the same order, in a new list on every
        // call. An empty input gives an empty list.
        List<PictureInfo> driveImgDatas = new ArrayList<>();

        for( String url : datas) {
            PictureInfo info = new PictureInfo();
            info.setUrl(url);
            driveImgDatas.add(info);
        }

        return driveImgDatas;
    }

}
