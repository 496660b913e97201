/*
 * Shows one loan order's handover data for review and posts the approve or reject decision. The
 * data covers customer fields, loan figures, the GPS installer and four photo groups. initData
 * takes the CarDoorPay from the intent bundle, requestData fetches the detail with order_status
 * 12, and onResponse parses it into a LoanDetail that updateUI spreads over the text views and
 * grids. The decision goes through operRate with the same id and status. The inherited
 * REQUEST_CODE is set just before each request, so onResponse and onErrorResponse can tell the
 * detail load from the decision.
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
 * 说明:按揭贷款移交审核
 *
 */
public class MortgageHandingoverActivity extends BaseActivity {
    private TextView tv_mortgage_loancustomer;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private TextView tv_mortgage_loancarprice;
    private TextView tv_mortgage_loannation;
    private TextView tv_mortgage_loanphone;
    private TextView tv_mortgage_loanaddress;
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

    private LinearLayout linear_mortgage_carbrand;
    private LinearLayout linear_mortgage_cartype;
    private LinearLayout linear_mortgage_catstyle;
    private LinearLayout linear_gps_install;
    private LinearLayout linear_gps_installdate;

    private TextView tv_gps_install;
    /**
     * Four photo grids, each bound in updateUI to one URL list of the detail: gvWei to the drive
     * images, gvRoad to transport, gvHua to rask and gvLing to strip.
     */
    private MyGridView gvWei;
    private MyGridView gvRoad;
    private MyGridView gvHua;
    private MyGridView gvLing;
    /**
     * Order handed in by the caller. Only its id is used, in both requests, so it must be set in
     * initData first.
     */
    private CarDoorPay bean;
    /**
     * Parsed order detail. It stays null until a DETAIL response arrives, and updateUI does
     * nothing while it is null.
     */
    private LoanDetail detail;

    /**
     * Request codes stored in REQUEST_CODE before each call so the shared callbacks can branch.
     */
    public final static int SUBMIT = 22;
    public final static int DETAIL = 291;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mortgage_handover;
    }

    @Override
    public void initView() {
        setTitle(R.string.mortgage_handing_approval);
        //底部弹出式选择操作按钮
        loadingBottonView();
        //初始化按钮
        hideBottomBtn(false, true, true);

        tv_mortgage_loancustomer = (TextView) this.findViewById(R.id.tv_mortgage_loancustomer);
        llyMain = (LinearLayout) getView(R.id.handover_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
        tv_mortgage_loannation = (TextView) this.findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) this.findViewById(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) this.findViewById(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loanvin = (TextView) this.findViewById(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = (TextView) this.findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) this.findViewById(R.id.tv_mortgage_loanapplydate);
        tv_mortgage_carpice = (TextView) this.findViewById(R.id.tv_mortgage_carpice);

        tv_mortgage_loanamount = (TextView) this.findViewById(R.id.tv_mortgage_loanamount);
        tv_mortgage_returnnum = (TextView) this.findViewById(R.id.tv_mortgage_returnnum);
        tv_mortgage_interest = (TextView) this.findViewById(R.id.tv_mortgage_interest);
        tv_mortgage_amount = (TextView) this.findViewById(R.id.tv_mortgage_amount);
        tv_mortgage_firstpayamount = (TextView) this.findViewById(R.id.tv_mortgage_firstpayamount);
        tv_mortgage_loanmonthpay = (TextView) this.findViewById(R.id.tv_mortgage_loanmonthpay);
        tv_mortgage_gpsinstall = (TextView) this.findViewById(R.id.tv_mortgage_gpsinstall);
        tv_mortgage_gpsinstalldate = (TextView) this.findViewById(R.id.tv_mortgage_gpsinstalldate);

        linear_mortgage_carbrand = (LinearLayout) this.findViewById(R.id.linear_mortgage_carbrand);
        linear_mortgage_catstyle = (LinearLayout) this.findViewById(R.id.linear_mortgage_catstyle);
        linear_mortgage_cartype = (LinearLayout) this.findViewById(R.id.linear_mortgage_cartype);
        linear_gps_installdate = (LinearLayout) this.findViewById(R.id.linear_gps_installdate);
        tv_gps_install = (TextView) this.findViewById(R.id.tv_gps_install);
        linear_gps_install = (LinearLayout) this.findViewById(R.id.linear_gps_install);
        linear_gps_installdate = (LinearLayout) this.findViewById(R.id.linear_gps_installdate);

        gvWei = (MyGridView) getView(R.id.gvWei);
        gvRoad = (MyGridView) getView(R.id.gvRoad);
        gvHua = (MyGridView) getView(R.id.gvHua);
        gvLing = (MyGridView) getView(R.id.gvLing);
        // The tv_gps_install caption gets a fixed text. The car brand, style and type rows and
        // both GPS install rows are then hidden, whatever the detail holds.
        tv_gps_install.setText("已收贷款:");
        linear_mortgage_carbrand.setVisibility(View.GONE);
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_mortgage_cartype.setVisibility(View.GONE);
        linear_gps_install.setVisibility(View.GONE);
        linear_gps_installdate.setVisibility(View.GONE);
        // Without a network connection, the main layout shows the no-data view instead.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {
        // A missing "bundle" extra closes the screen with no request sent. Otherwise a CarDoorPay
        // must be stored under "C_FLAG", because requestData reads its id.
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
        // Status 12 is also sent by operRate, so the detail and the decision refer to the same
        // handover step.
        parmas.put("order_status", 12);
        // Loading state stays until onResponse restores the scroll view or onErrorResponse swaps
        // in the retry view.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLoanOrderDetail(JSON.toJSONString(parmas), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Branches on the code of the last request sent. Other values fall through with no action.
        switch (REQUEST_CODE) {
            case SUBMIT:
                // After a decision is accepted, control returns through
                // BaseListActivity.returnToActivity, with arguments 4, null and true, and this
                // screen closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // The data payload is parsed as JSON into LoanDetail. A null result leaves the
                // views as initView set them.
                detail = JSON.parseObject(baseBean.getData(), LoanDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            // Replaces the initView flags (false, true, true) with all false once there is a
            // detail to act on.
            hideBottomBtn(false, false, false);
            tv_mortgage_loancustomer.setText(detail.getCustomer_name());
            tv_mortgage_loannation.setText(detail.getCustomer_nation());
            tv_mortgage_loanphone.setText(detail.getCustomer_phone());
            tv_mortgage_loanaddress.setText(detail.getCustomer_address());
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_11());
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_11());
            tv_mortgage_loancarprice.setText(detail.getVin());

            // Loan figures are shown exactly as returned. No formatting or calculation is done on
            // them.
            tv_mortgage_carpice.setText(detail.getCar_price());
            tv_mortgage_loanamount.setText(detail.getMoney());
            tv_mortgage_returnnum.setText(detail.getReturn_periods());
            tv_mortgage_interest.setText(detail.getTotal_interest());
            tv_mortgage_amount.setText(detail.getAll_money());
            tv_mortgage_firstpayamount.setText(detail.getTrue_first_pay_money());
            tv_mortgage_loanmonthpay.setText(detail.getMonthly());
            tv_mortgage_gpsinstall.setText(detail.getGps_install_person_name());
            tv_mortgage_gpsinstalldate.setText(detail.getGps_install_time());
            // Each photo group is bound only if its URL list is non-empty. An empty group leaves
            // its grid with no adapter or click handler, and the other groups are still bound.
            final List<String> driveImg = detail.getDrive_img_names_url();
            if (HyUtil.isNoEmpty(driveImg)) {
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(driveImg),
                        getWidth());
                gvWei.setAdapter(adapter);
                // getDatas runs again here, so the click handler holds its own list with the same
                // URLs as the adapter's list.
                toImgAct(gvWei, getDatas(driveImg));
            }
            final List<String> yunImg = detail.getTransport_img_names_url();
            if (HyUtil.isNoEmpty(yunImg)) {
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(yunImg),
                        getWidth());
                gvRoad.setAdapter(adapter);
                toImgAct(gvRoad, getDatas(yunImg));
            }
            final List<String> raskImg = detail.getRask_img_names_url();
            if (HyUtil.isNoEmpty(raskImg)) {
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(raskImg),
                        getWidth());
                gvHua.setAdapter(adapter);
                toImgAct(gvHua, getDatas(raskImg));
            }
            final List<String> stripImg = detail.getStrip_img_names_url();
            if (HyUtil.isNoEmpty(stripImg)) {
                TakePhotoAdapter adapter = new TakePhotoAdapter(this, getDatas(stripImg),
                        getWidth());
                gvLing.setAdapter(adapter);
                toImgAct(gvLing, getDatas(stripImg));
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
        // Second button: the reject dialog collects a reason. The request goes out only when the
        // dialog calls back, as type 2 with that text.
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
     * reject dialog, and str is always sent as reject_reason. The progress dialog is shown here
     * and is not closed in this class.
     */
    private void operRate(int type, String str) {
        // Marks the pending request, so a successful reply finishes the screen instead of being
        // parsed as a detail.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", str);
        map.put("order_status", 12);
        map.put("type", type);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).loanOrderApprove(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        // Only a failed detail load is handled: the scroll view turns into an error view whose
        // retry button runs requestData again. A failed SUBMIT takes no action in this method.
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
     * Wraps each URL in a PictureInfo in the same order, and an empty list gives an empty result.
     * The for-each loop needs a non-null list, which the HyUtil.isNoEmpty checks in updateUI stand
     * in front of.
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

    /**
     * Opens ImageActivity with the whole list under C_FLAG and the tapped index under C_FLAG2. The
     * list is the one captured when the grid was bound; for example, tapping the first road photo
     * passes gvRoad's list and position 0.
     */
    private void toImgAct(MyGridView view, final List<PictureInfo> datas) {
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                // The cast holds because getDatas returns an ArrayList, which implements
                // Serializable.
                bundle.putSerializable("C_FLAG",
                        (Serializable) (datas));
                bundle.putInt("C_FLAG2", position);
                startAct(bundle, ImageActivity.class);
            }
        });
    }
}
