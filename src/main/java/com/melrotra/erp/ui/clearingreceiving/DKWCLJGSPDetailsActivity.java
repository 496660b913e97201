/*
 * Detail and decision screen for the payment completion handling result stage. It reads the
 * CarDoorPay passed under C_FLAG, fetches the full ClearDetail by id through getClearOne, then
 * fills sixteen key-value rows plus a list of handling records. The user can approve (type 1) or
 * reject with a reason (type 2), and the decision is sent through checkClear. The inherited
 * REQUEST_CODE is set before each call so that onResponse and onErrorResponse know which reply
 * they are handling. Because of this, a detail request and a submit should not be in flight at
 * once.
 */
package com.melrotra.erp.ui.clearingreceiving;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.clear.ClearAdapter;
import com.melrotra.erp.adapter.clearingreceiving.DKWCLJGSPDetailsAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.clear.ClearDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 打款完成处理结果审批
 */
public class DKWCLJGSPDetailsActivity extends BaseActivity {

    @Override
    public int initLayoutId() {
        return R.layout.activity_dkwcljgsp_details;
    }

    private ScrollView sv_base;
    /**
     * Each view shows one ClearDetail field, assigned in updateUI. The last two rows show the
     * actual handling price and fee, which this screen has and the earlier-stage screen lacks.
     */
    private KeyValueView kv_vin, kv_carnum, kv_kehu, kv_phone, kv_mingzu,
            kv_address, kv_shengqingren, kv_shengqing_time, kv_dk_name,
            kv_zhengnum, kv_dkcl_fangshi, kv_guzhi, kv_yujichulijia,
            kv_yujichulifei, kv_chulijia, kv_chulifei;
    private MyListView mylistview;
    private LinearLayout llyMain;
    private DKWCLJGSPDetailsAdapter mAdapter;
    private ClearAdapter adapter;
    private ClearDetail detail;
    private CarDoorPay bean;
    /**
     * These values are only compared against REQUEST_CODE; they just need to differ from each
     * other.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;

    @Override
    public void initView() {
        setTitle(getString(R.string.clearing_handle_result_approval));
        // The bottom bar is set with flags (false,true,true) here and switched to
        // (false,false,false) in updateUI only after details load successfully.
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
        kv_chulijia = (KeyValueView) getView(R.id.kv_chulijia);
        kv_chulifei = (KeyValueView) getView(R.id.kv_chulifei);
        mylistview = (MyListView) getView(R.id.mylistview);
        llyMain = (LinearLayout) getView(R.id.execute_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        // The header is added here, before any adapter is set in updateUI, as older ListView
        // versions require the header to be added first.
        View header = View.inflate(this, R.layout.header_dealresult, null);
        mylistview.addHeaderView(header);
    }

    @Override
    public void initData() {
        Bundle mBundle = this.getIntent().getBundleExtra("bundle");
        // Without the bundle or its C_FLAG entry, the screen closes without making any request.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            this.finish();
        }
    }

    @Override
    public void requestData() {
        // Setting DETAIL before the call routes the reply to the detail branch of onResponse. A
        // retry from the error view also passes through here.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        // The loading state placed over sv_base is cleared by restoreView when the detail reply
        // arrives.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClearOne(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SUBMIT:
                // After a successful submit, the list screen is notified through
                // BaseListActivity.returnToActivity with code 4, and this screen then closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                this.finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // If parsing yields null, updateUI closes the screen instead of showing empty
                // rows.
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
            kv_chulijia.setValue(detail.getDeal_price());
            kv_chulifei.setValue(detail.getExpected_fee());

            // The records list gets an adapter only when HyUtil.isNoEmpty accepts deal_lists;
            // otherwise mylistview is left without one.
            if (HyUtil.isNoEmpty(detail.getDeal_lists())) {
                adapter = new ClearAdapter(this, detail.getDeal_lists());
                mylistview.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approval sends type 1 with an empty reject_reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        // Rejection waits for the dialog callback, then sends type 2 with the text the user
        // entered.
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
        // This stage sends order_type 11 and now_status 8. The handling approval screen sends 8
        // and 5 instead.
        map.put("order_type", 11);
        map.put("now_status", 8);
        map.put("type", type);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkClear(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail load shows the retry view over llyMain; a failed submit is left to
        // the base class.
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
