/*
 * Detail and decision screen for the payment completion handling approval stage. It takes the
 * CarDoorPay passed under C_FLAG, loads the ClearDetail by id through getClearOne, and fills
 * fourteen key-value rows. It then sends an approval (type 1) or a reasoned rejection (type 2)
 * through checkClear with order_type 8 and now_status 5. The inherited REQUEST_CODE is set to
 * DETAIL or SUBMIT before each request, and both response handlers branch on it. A reply is
 * therefore matched to whichever request was started last.
 */
package com.melrotra.erp.ui.clearingreceiving;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.clear.ClearDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * 打款完成处理审批
 */
public class DKWCLSPDetailsActivity extends BaseActivity {

    @Override
    public int initLayoutId() {
        return R.layout.activity_dkwclsp_details;
    }

    private ScrollView sv_base;
    /**
     * Each view shows one ClearDetail field in updateUI. Unlike the result stage, there are no
     * actual price or fee rows and no records list.
     */
    private KeyValueView kv_vin, kv_carnum, kv_kehu, kv_phone, kv_mingzu,
            kv_address, kv_shengqingren, kv_shengqing_time, kv_dk_name,
            kv_zhengnum, kv_dkcl_fangshi, kv_guzhi, kv_yujichulijia,
            kv_yujichulifei;
    private LinearLayout llyMain;
    private ClearDetail detail;
    private CarDoorPay bean;
    /**
     * Only compared against REQUEST_CODE, so the two values just need to differ.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;

    @Override
    public void initView() {
        setTitle(getString(R.string.clearing_handle_approval));
        // The bottom bar starts with flags (false,true,true) and is switched to
        // (false,false,false) only once updateUI has a non-null detail.
        loadingBottonView();
        hideBottomBtn(false,true,true);
        kv_vin = (KeyValueView) getView(R.id.kv_vin);
        kv_carnum = (KeyValueView) getView(R.id.kv_carnum);
        kv_kehu = (KeyValueView) getView(R.id.kv_kehu);
        kv_phone = (KeyValueView) getView(R.id.kv_phone);
        kv_mingzu = (KeyValueView) getView(R.id.kv_mingzu);
        kv_address = (KeyValueView) getView(R.id.kv_address);
        kv_shengqingren = (KeyValueView) getView(R.id.kv_shengqingren);
        kv_shengqing_time = (KeyValueView) getView(R.id.kv_shengqing_time);
        kv_dk_name = (KeyValueView) getView(R.id.kv_dk_name);
        kv_zhengnum = (KeyValueView) getView(R.id.kv_zhengnum);
        kv_dkcl_fangshi = (KeyValueView) getView(R.id.kv_dkcl_fangshi);
        kv_guzhi = (KeyValueView) getView(R.id.kv_guzhi);
        kv_yujichulijia = (KeyValueView) getView(R.id.kv_yujichulijia);
        kv_yujichulifei = (KeyValueView) getView(R.id.kv_yujichulifei);
        // The retry view for a failed load is shown inside this container.
        llyMain = (LinearLayout) getView(R.id.appove_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
    }

    @Override
    public void initData() {
        Bundle mBundle = this.getIntent().getBundleExtra("bundle");

        // A missing bundle or C_FLAG entry closes the screen before any request, so bean is
        // non-null whenever requestData runs from here.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            this.finish();
        }
    }

    @Override
    public void requestData() {
        // DETAIL must be set before the call, because onResponse reads REQUEST_CODE when the reply
        // arrives.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClearOne(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // A successful submit notifies the list screen through
                // BaseListActivity.returnToActivity with code 4, then closes this screen.
                BaseListActivity.returnToActivity(this, 4, null, true);
                this.finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // A null parse result makes updateUI close the screen.
                detail = JSON.parseObject(baseBean.getData(), ClearDetail.class);
                updateUI();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail == null) {
            this.finish();
        } else {
            hideBottomBtn(false,false, false);
            kv_vin.setValue(detail.getVin());
            kv_carnum.setValue(detail.getLicence_plate());
            kv_kehu.setValue(detail.getCustomer_name());
            kv_phone.setValue(detail.getCustomer_phone());
            kv_mingzu.setValue(detail.getNation());
            kv_address.setValue(detail.getAddress());
            kv_shengqingren.setValue(detail.getOperate_person_name_1());
            kv_shengqing_time.setValue(detail.getOperate_time_1());
            kv_dk_name.setValue(detail.getPawn_name());
            kv_zhengnum.setValue(detail.getPawn_lisence_number());
            kv_dkcl_fangshi.setValue(detail.getDeal_way());
            kv_guzhi.setValue(detail.getValuation());
            kv_yujichulijia.setValue(detail.getHope_price());
            kv_yujichulifei.setValue(detail.getHope_free());
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approve sends type 1 and an empty reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        // The reject request is sent only from the dialog callback, carrying the user's text as
        // reject_reason with type 2.
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

            @Override
            public void getString(String str) {
                operRate(2, str);
            }
        });
    }

    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        // Fixed stage codes: order_type 8 and now_status 5. For example, rejecting order id 7
        // sends id 7, type 2, order_type 8, now_status 5 and the reason.
        map.put("order_type", 8);
        map.put("now_status", 5);
        map.put("type", type);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkClear(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a detail failure offers a retry; its button calls requestData again, which resets
        // REQUEST_CODE to DETAIL.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    public void onClick(View v) {
                        requestData();
                    }
                });
                break;
            default:
                break;
        }
    }


}
