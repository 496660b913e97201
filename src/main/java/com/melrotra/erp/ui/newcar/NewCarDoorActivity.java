/*
 * Shows one new-car registration record for approval and submits an approve or reject decision.
 * initView reads the list row passed under "C_FLAG", binds the views and calls getLicenseDetail.
 * The reply arrives in onResponse, which parses it into detail and fills the screen through
 * updateUI. Approve sends status 1 straight away, while reject first collects a reason from
 * BigRejectDialog and sends status 2. Both requests share the inherited REQUEST_CODE field, which
 * is set just before each call so that onResponse and onErrorResponse can tell a detail reply from
 * a submit reply. A successful submit returns to the list and closes this screen.
 */
package com.melrotra.erp.ui.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorDetail;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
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
 * Description: 新车上户 信息审批
 */
public class NewCarDoorActivity extends BaseActivity {
    /**
     * Extras from the launching intent; only "C_FLAG" is read from it.
     */
    private Bundle bundle;
    private LinearLayout door_llyMain,layout_agree,layout_disagree;
    private TextView tv_annually_loancustomer,tv_annually_loanphone,
            tv_annually_loancarbrand,
            tv_annually_loantype,
            tv_annually_loanvin,tv_annually_loanoperator,tv_annually_loanapplydate,
            tv_annually_feeamount,tv_annually_payamount,tv_annually_profit,  tv_annually_carnumber;
    private TextView tv_annually_driveregist,tv_annually_drivedeadline,tv_annuanlly_roadregist,tv_annually_roaddeadline,
            tv_annually_dangerousregist,tv_annually_dangerousdeadline;  // 驾驶证、营运、危化品 登记日期、到期日期
    private MyGridView gv_annually_drive_photo,gv_annually_road_photo,gv_annually_dangerous_photo,gv_annually_customer_photo;  // 驾驶证，营运，危化品证 图片
    /**
     * One adapter per image grid; each is created only when its URL list from detail is non-empty.
     */
    private TakePhotoAdapter driveAdapter,roadAdapter,dangerousAdapter,customerAdapter,carAdapter;
    private LinearLayout linear_annually_carnumber;
    private MyGridView gv_register,gv_carOffice;
    /**
     * Only its id is used, as the key for both the detail request and the approval submit.
     */
    private CarDoorPay item; // 上一个列表页的item
    private ScrollView sv_base;
    private TextView tv_annually_loanapplyname;
    /**
     * Parsed reply of the detail request; it stays null until that reply arrives, and updateUI
     * does nothing while it is null.
     */
    private CarDoorDetail detail;

    private TakePhotoAdapter registerAdapter;
    /**
     * Values stored in REQUEST_CODE to mark which request is in flight; onResponse and
     * onErrorResponse switch on them.
     */
    public static final int SUBMIT = 22;
    public static final int DETAIL = 23;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcar_door);
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.carDoor_info_approval);//信息审批
        loadingBottonView();
        // This is the bottom-button state while loading; updateUI calls hideBottomBtn again with
        // all false once detail is available.
        hideBottomBtn(false, true, true);
        bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle there is no item id to load, so the screen closes; the else branch
        // does all the setup.
        if (bundle == null)
            finish();
        else {
            //获取上个列表页的item
            item = (CarDoorPay) bundle.getSerializable("C_FLAG");
            tv_annually_loancustomer = (TextView) findViewById(R.id.tv_annually_loancustomer);  //客户
            tv_annually_loanphone = (TextView) findViewById(R.id.tv_annually_loanphone);  //联系电话
            tv_annually_loancarbrand = (TextView) findViewById(R.id.tv_annually_loancarbrand);   //车型（品牌）
            tv_annually_loantype = (TextView) findViewById(R.id.tv_annually_loantype);    //车型
            tv_annually_loanvin = (TextView) findViewById(R.id.tv_annually_loanvin);   //vin码
            tv_annually_loanoperator = (TextView) findViewById(R.id.tv_annually_loanoperator);   //经办人
            tv_annually_loanapplydate = (TextView) findViewById(R.id.tv_annually_loanapplydate);   //申请时间
            sv_base = (ScrollView) getView(R.id.sv_base);
            gv_carOffice = (MyGridView) getView(R.id.gv_carOffice);
            tv_annually_loanapplyname = (TextView) getView(R.id.tv_annually_loanapplyname);
            //费用合计
            tv_annually_feeamount = (TextView) findViewById(R.id.tv_annually_feeamount);
            tv_annually_payamount = (TextView) findViewById(R.id.tv_annually_payamount); //实际支付
            tv_annually_profit = (TextView) findViewById(R.id.tv_annually_profit);//毛利

            //车辆信息
            tv_annually_carnumber = (TextView) findViewById(R.id.tv_annually_carnumber);//车牌号码
            tv_annually_driveregist = (TextView) findViewById(R.id.tv_annually_driveregist);//准驾证登记日期
            tv_annually_drivedeadline = (TextView) findViewById(R.id.tv_annually_drivedeadline);
            tv_annuanlly_roadregist = (TextView) findViewById(R.id.tv_annuanlly_roadregist);
            tv_annually_roaddeadline = (TextView) findViewById(R.id.tv_annually_roaddeadline);
            tv_annually_dangerousregist = (TextView) findViewById(R.id.tv_annually_dangerousregist);
            tv_annually_dangerousdeadline = (TextView) findViewById(R.id.tv_annually_dangerousdeadline);
            gv_annually_drive_photo = (MyGridView) findViewById(R.id.gv_annually_drive_photo);
            gv_annually_road_photo = (MyGridView) findViewById(R.id.gv_annually_road_photo);
            gv_annually_dangerous_photo = (MyGridView) findViewById(R.id.gv_annually_dangerous_photo);
            gv_annually_customer_photo = (MyGridView) findViewById(R.id.gv_annually_customer_photo);
            door_llyMain = (LinearLayout) getView(R.id.door_llyMain);
            gv_register = (MyGridView) getView(R.id.gv_register);

            linear_annually_carnumber = (LinearLayout) findViewById(R.id.linear_annually_carnumber);
            // The plate-number row stays hidden even though updateUI still sets its text.
            linear_annually_carnumber.setVisibility(View.GONE);
            layout_agree = (LinearLayout)findViewById(R.id.layout_agree);
            layout_disagree = (LinearLayout)findViewById(R.id.layout_disagree);
            // Clicks are handed to this activity as listener; it does not override onClick, so the
            // inherited implementation handles them.
            layout_agree.setOnClickListener(this);
            layout_disagree.setOnClickListener(this);
                // With no connection the no-data layout is shown, but the detail request below is
                // still sent.
                if (!HyUtil.isNetConect(NewCarDoorActivity.this))
                    showNoDataLly(door_llyMain);
            getLicenseDetail();
        }
    }

    /**
     * 请求牌证信息
     */
    private void getLicenseDetail() {
        // Must be set before the request so the reply is routed to the DETAIL branch; a retry from
        // the error view also comes back through here.
        REQUEST_CODE = DETAIL;
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        // The loading overlay on sv_base is removed by restoreView in onResponse or replaced by
        // the error view in onErrorResponse.
        showLoading(sv_base,getString(R.string.dataLoading));
        HttpUtils.getInstance(NewCarDoorActivity.this).getLicenseDetail(JSON.toJSONString(params), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Called for both requests; the branch taken depends on which request set REQUEST_CODE
        // last.
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // The list screen is returned to before this one finishes, so the approved or
                // rejected order leaves this screen only on success.
                BaseListActivity.returnToActivity(NewCarDoorActivity.this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // The data payload is a JSON string mapped onto CarDoorDetail.
                detail = JSON.parseObject(baseBean.getData(), CarDoorDetail.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        // Does nothing until the detail reply has been parsed.
        if (detail != null) {
            hideBottomBtn(false, false, false);
            tv_annually_loancustomer.setText(detail.getCustomer_name());
            tv_annually_loanphone.setText(detail.getPhone());
            tv_annually_feeamount.setText(detail.getUeto_total_fee());
            tv_annually_loancarbrand.setText(detail.getCar_brand());
            tv_annually_loantype.setText(detail.getCar_category());
            tv_annually_loanvin.setText(detail.getCar_vin());
            tv_annually_loanoperator.setText(detail.getHandle_person_name());
            tv_annually_loanapplyname.setText(detail.getOperate_person_name_1());
            tv_annually_loanapplydate.setText(detail.getOperate_time_1());

            tv_annually_payamount.setText(detail.getTrue_pay_total_fee());
            tv_annually_profit.setText(detail.getMaori_total_fee());

            //车辆信息
            tv_annually_carnumber.setText(detail.getLisence_plate());
            tv_annually_driveregist.setText(detail.getDrive_registered_date());
            tv_annually_drivedeadline.setText(detail.getDrive_maturity_date());
            tv_annuanlly_roadregist.setText(detail.getTransport_registered_date());
            tv_annually_roaddeadline.setText(detail.getTransport_maturity_date());
            tv_annually_dangerousregist.setText(detail.getHazardous_registered_date());
            tv_annually_dangerousdeadline.setText(detail.getHazardous_maturity_date());
            // Each image section below follows the same pattern: a non-empty URL list is wrapped
            // into PictureInfo items for a TakePhotoAdapter, and a tap opens ImageActivity with
            // the whole list under "C_FLAG" and the tapped index under "C_FLAG2". Tapping the
            // third thumbnail, for example, sends position 2.
            final List<String> driveImg = detail.getDrive_license_img();
            if (HyUtil.isNoEmpty(driveImg)) {
                driveAdapter = new TakePhotoAdapter(NewCarDoorActivity.this, getDatas(driveImg), getWidth());
                gv_annually_drive_photo.setAdapter(driveAdapter);//驾驶证图片
                gv_annually_drive_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // A fresh PictureInfo list is built from the captured URLs on each tap
                        // rather than reusing the adapter's list.
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(driveImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }

            final List<String> transportImg = detail.getTransport_license_img();
            if (HyUtil.isNoEmpty(transportImg)) {
                roadAdapter = new TakePhotoAdapter(NewCarDoorActivity.this, getDatas(transportImg), getWidth());
                gv_annually_road_photo.setAdapter(roadAdapter);
                gv_annually_road_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(transportImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }

            final List<String> hazardousImg = detail.getHazardous_license_img();
            if (HyUtil.isNoEmpty(hazardousImg)) {
                dangerousAdapter = new TakePhotoAdapter(NewCarDoorActivity.this, getDatas(hazardousImg), getWidth());
                gv_annually_dangerous_photo.setAdapter(dangerousAdapter);
                gv_annually_dangerous_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(hazardousImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            } else {
                // Only the hazardous section hides its grid and title row when empty; the other
                // grids stay in place without an adapter.
                gv_annually_dangerous_photo.setVisibility(View.GONE);
                getView(R.id.title_llyWei).setVisibility(View.GONE);
            }

            final List<String> linImg = detail.getLingtiao_img_names();
            if (HyUtil.isNoEmpty(linImg)) {
                customerAdapter = new TakePhotoAdapter(NewCarDoorActivity.this, getDatas(linImg), getWidth());
                gv_annually_customer_photo.setAdapter(customerAdapter);
                gv_annually_customer_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(linImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }

            final List<String> carImg = detail.getChe_img_names();
            if (HyUtil.isNoEmpty(carImg)) {
                carAdapter = new TakePhotoAdapter(NewCarDoorActivity.this, getDatas(carImg), getWidth());
                gv_carOffice.setAdapter(carAdapter);
                gv_carOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(carImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }

            final List<String> registerImg = detail.getRegister_img_name();
            if (HyUtil.isNoEmpty(registerImg)) {
                registerAdapter = new TakePhotoAdapter(NewCarDoorActivity.this, getDatas(registerImg), getWidth());
                gv_register.setAdapter(registerAdapter);
                gv_register.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("C_FLAG", (Serializable) getDatas(registerImg));
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            }
        }
    }

    /**
     * Wraps each URL in a PictureInfo in the same order, so three URLs give three items whose
     * positions match the grid positions. Callers only pass lists that passed HyUtil.isNoEmpty.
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


    /**
     * 同意
     */
    @Override
    protected void onFnOneClick() {
        // Approval carries an empty reject reason.
        operRate(1, "");
    }

    /**
     * 拒绝
     */
    @Override
    protected void onFnTwoClick() {
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        // The listener is set after show(); the decision is submitted only when the dialog hands
        // back a reason string.
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                operRate(2, str);// 2 拒绝
            }
        });
    }


    /**
     * 提交审批结果
     * @param tag 1 同意, 2 拒绝
     * @param reason 拒绝理由
     */
    private void operRate(int tag, String reason) {
        // Routes the reply to the SUBMIT branch, which leaves the screen on success.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        // Same id as the detail request; type and order_type are fixed for every submit from this
        // screen.
        map.put("id", item.getId());
        map.put("status", tag);//1 表示同意,2表示拒绝
        map.put("reject_reason", reason);//拒绝理由
        map.put("type", 1);//审批类型
        map.put("order_type", 5);//订单类型
        // A progress dialog, not the sv_base overlay, covers the submit.
        PromptManager.showProgressDialog(NewCarDoorActivity.this, getString(R.string.uploading));
        HttpUtils.getInstance(NewCarDoorActivity.this).checkLicenseOrder(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Shown for both failures; after a failed submit nothing else changes here, so the user
        // stays on this screen.
        showNoDataLly(door_llyMain);
        switch (REQUEST_CODE) {
            case SUBMIT:

                break;
            default:
                // A failed detail load swaps in an error view whose button calls getLicenseDetail
                // again, which resets REQUEST_CODE to DETAIL.
                showEmptyView(sv_base, getString(R.string.data_err),getString(R.string.onceAgin),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLicenseDetail();
                    }
                });
                break;
        }
    }

}
