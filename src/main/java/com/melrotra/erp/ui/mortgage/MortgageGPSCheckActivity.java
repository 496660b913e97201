/*
 * Shows one loan order's GPS installation record for review and sends the approve or reject
 * decision. initData takes the CarDoorPay passed in the intent bundle, requestData fetches the
 * order detail with order_status 10, and onResponse parses the reply into a LoanDetail. updateUI
 * then copies that detail into the text views and the install photo grid. The bottom buttons lead
 * to operRate, which posts the decision for the same id and status. Both requests share the
 * inherited REQUEST_CODE field, which is set just before each call so onResponse and
 * onErrorResponse can tell which request answered.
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
 * 说明:按揭贷款GPS审核
 *
 */
public class MortgageGPSCheckActivity extends BaseActivity {
    private LinearLayout linear_mortgage_carbrand;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private TextView tv_mortgage_gpsphone;
    private TextView tv_mortgage_loancarprice;
    private LinearLayout linear_mortgage_catstyle;
    private LinearLayout linear_mortgage_cartype;
    private TextView tv_mortgage_loancustomer;
    private TextView tv_mortgage_gpsbrand;
    private TextView tv_mortgage_loannation;
    private TextView tv_mortgage_loanphone;
    private TextView tv_mortgage_loanaddress;
    private TextView tv_mortgage_loancarbrand;
    private TextView tv_mortgage_loancarstyle;
    private TextView tv_mortgage_loantype;
    private TextView tv_mortgage_loanvin;
    private TextView tv_mortgage_loanapplyname;
    private TextView tv_mortgage_loanapplydate;
    private TextView tv_mortgage_installationperson;
    private TextView tv_mortgage_installationdate;

    private TextView tv_mortgage_equipmentnumber;
    private TextView tv_mortgage_model;
    private TextView tv_mortgage_validityday;
    private TextView tv_mortgage_expenditure;
    private MyGridView gv_mortgage_install_photo;
    /**
     * Order handed in by the caller. Only its id is read, for both the detail request and the
     * decision, so initData must set it before either request runs.
     */
    private CarDoorPay bean;
    /**
     * Parsed order detail. It stays null until a DETAIL response arrives, and updateUI draws
     * nothing while it is null.
     */
    private LoanDetail detail;

    /**
     * Request codes written to REQUEST_CODE before each network call. The response callbacks
     * branch on them.
     */
    public final static int SUBMIT = 22;
    public final static int DETAIL = 291;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mortgage_gpscheck;
    }

    @Override
    public void initView() {
        setTitle(R.string.mortgage_GPS_approval);

        //底部弹出式选择操作按钮
        loadingBottonView();
        //初始化按钮
        hideBottomBtn(false, true, true);

        linear_mortgage_carbrand = (LinearLayout) this.findViewById(R.id.linear_mortgage_carbrand);
        llyMain = (LinearLayout) getView(R.id.gpsCheck_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_mortgage_gpsphone = (TextView) getView(R.id.tv_mortgage_gpsphone);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        linear_mortgage_catstyle = (LinearLayout) this.findViewById(R.id.linear_mortgage_catstyle);
        linear_mortgage_cartype = (LinearLayout) this.findViewById(R.id.linear_mortgage_cartype);
        tv_mortgage_loancustomer = (TextView) getView(R.id.tv_mortgage_loancustomer);
        tv_mortgage_gpsbrand = (TextView) this.findViewById(R.id.tv_mortgage_gpsbrand);
        tv_mortgage_loannation = (TextView) this.findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) this.findViewById(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) this.findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = (TextView) this.findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) this.findViewById(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) this.findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) this.findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) this.findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) this.findViewById(R.id.tv_mortgage_loanapplydate);
        tv_mortgage_installationperson = (TextView) this.findViewById(R.id.tv_mortgage_installationperson);
        tv_mortgage_installationdate = (TextView) this.findViewById(R.id.tv_mortgage_installationdate);

        tv_mortgage_equipmentnumber = (TextView) this.findViewById(R.id.tv_mortgage_equipmentnumber);
        tv_mortgage_model = (TextView) this.findViewById(R.id.tv_mortgage_model);
        tv_mortgage_gpsbrand = (TextView) this.findViewById(R.id.tv_mortgage_gpsbrand);
        tv_mortgage_validityday = (TextView) this.findViewById(R.id.tv_mortgage_validityday);
        tv_mortgage_expenditure = (TextView) this.findViewById(R.id.tv_mortgage_expenditure);
        gv_mortgage_install_photo = (MyGridView) this.findViewById(R.id.gv_mortgage_install_photo);

        // The car brand, style and type rows are always hidden on this screen, whatever the detail
        // holds.
        linear_mortgage_carbrand.setVisibility(View.GONE);
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_mortgage_cartype.setVisibility(View.GONE);
        // Without a network connection, the main layout shows the no-data view instead.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }

    }

    @Override
    public void initData() {

        // The caller must pass a bundle under "bundle". With no bundle, the screen closes at once
        // and no request is sent. Otherwise requestData reads bean.getId(), so a CarDoorPay must
        // be stored under "C_FLAG".
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        if (mbundle == null)
            finish();
        else {
            bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {
        // Set before sending, so the shared callbacks treat the answer as the detail load.
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("id", bean.getId());
        // Status 10 is also sent by operRate, so the detail and the decision refer to the same
        // review step.
        parmas.put("order_status", 10);
        // The scroll view shows a loading state until onResponse restores it or onErrorResponse
        // replaces it with a retry view.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLoanOrderDetail(JSON.toJSONString(parmas), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Branches on the code of the last request sent. Any other value is ignored.
        switch (REQUEST_CODE) {
            case SUBMIT:
                // Once a decision is accepted, control goes back through
                // BaseListActivity.returnToActivity, with arguments 4, null and true, and this
                // screen closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // The data payload is parsed as JSON into LoanDetail. If this yields null,
                // updateUI leaves every view untouched.
                detail = JSON.parseObject(baseBean.getData(), LoanDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            // Replaces the initView flags (false, true, true) with all false, now that there is a
            // detail to act on.
            hideBottomBtn(false, false, false);
            tv_mortgage_loancustomer.setText(detail.getCustomer_name());
            tv_mortgage_loannation.setText(detail.getCustomer_nation());
            tv_mortgage_loanphone.setText(detail.getCustomer_phone());
            tv_mortgage_loanaddress.setText(detail.getCustomer_address());
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());
            tv_mortgage_loantype.setText(detail.getCategory_name());
            tv_mortgage_loancarprice.setText(detail.getVin());
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_9());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_9());
            tv_mortgage_installationperson.setText(detail.getGps_install_person_name());
            tv_mortgage_installationdate.setText(detail.getGps_install_time());
            tv_mortgage_gpsbrand.setText(detail.getGps_brand());
            tv_mortgage_equipmentnumber.setText(detail.getGps_device_number());
            tv_mortgage_model.setText(detail.getGps_model());
            tv_mortgage_validityday.setText(detail.getGps_validity_date());
            tv_mortgage_expenditure.setText(detail.getGps_fee_cost());
            tv_mortgage_gpsphone.setText(detail.getPhone_number());

            // The photo grid is bound only when the URL list is non-empty. Otherwise it keeps no
            // adapter and no click handler.
            final List<String> imgs = detail.getGps_install_imgs_url();
            if (HyUtil.isNoEmpty(imgs)) {
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(imgs),
                        getWidth());
                gv_mortgage_install_photo.setAdapter(adapter);
                // Each tap rebuilds the PictureInfo list from the same URLs. It then opens
                // ImageActivity with that list under C_FLAG and the tapped index under C_FLAG2;
                // for example, tapping the third photo passes position 2.
                gv_mortgage_install_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG",
                                (Serializable) (getDatas(imgs)));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }
        }
    }

    @Override
    protected void onFnOneClick() {
        // First button: sends type 1 with an empty reject reason, without any dialog.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Second button: the dialog collects a reason. The request is sent only when the dialog
        // calls back, as type 2 with that text.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                operRate(2, str);
            }
        });
    }

    /**
     * Posts the decision for the order id. The type is 1 from the first button and 2 from the
     * reject dialog, and str is sent as reject_reason in both cases. The progress dialog is shown
     * here and is not closed in this class.
     */
    private void operRate(int type, String str) {
        // Marks the pending request, so a successful reply leads back to the list instead of being
        // parsed as a detail.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", str);
        map.put("order_status", 10);
        map.put("type", type);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).loanOrderApprove(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        // Only a failed detail load is handled here: the scroll view becomes an error view whose
        // retry button calls requestData again. A failed SUBMIT takes no action in this method.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getStrings(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                break;
        }
    }

    /**
     * Wraps each URL in a PictureInfo, keeping the order, and an empty list gives an empty result.
     * Callers pass only lists that passed HyUtil.isNoEmpty.
     */
    private List<PictureInfo> getDatas(List<String> s) {
        List<PictureInfo> driveImgDatas = new ArrayList<PictureInfo>();
        for (String str : s) {
            PictureInfo bean = new PictureInfo();
            bean.setUrl(str);
            driveImgDatas.add(bean);
        }
        return driveImgDatas;

    }


}
