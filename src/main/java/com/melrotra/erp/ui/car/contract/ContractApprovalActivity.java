/*
 * Shows one upper-body contract for approval and sends the approve or reject decision. initData
 * reads the list row's CarDoorPay from the intent and requestData asks for the contract detail by
 * its id. onResponse fills the screen through updateUI, and the bottom buttons then submit through
 * operRate. Both requests share the inherited REQUEST_CODE field, which is set just before each
 * send, so every response and error is handled according to whichever request set it last.
 */
package com.melrotra.erp.ui.car.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.PurchaseMapAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.ContractDetailBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 合同审批
 */
public class ContractApprovalActivity extends BaseActivity {
    private TextView tv_contract_refitfactory;//上装商
    /**
     * Parsed contract detail; it stays null until a response with non-empty data arrives, and
     * updateUI closes the screen while it is null.
     */
    private ContractDetailBean detail;
    /**
     * Request codes written into REQUEST_CODE so that onResponse and onErrorResponse can tell a
     * detail load from a submit.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private TextView tv_single_price, tv_total_num, tv_pre_date, tv_purchase_count, tv_truck_inventory, tv_transit_inventory, tv_operate_person, tv_operate_date, tv_supplier_name,
            tv_brand_name, tv_announcement_model, tv_series_name, tv_category_name, tv_cab_type, tv_color, tv_engine_model, tv_max_horsepower, tv_gear_box, tv_wheel_dase, tv_allow_model, tv_truck_drive;
    private MyListView lv_top_param, lv_top_param_detail;
    /**
     * Row passed in from the list; only its id is used here, in both the detail request and the
     * approval request.
     */
    private CarDoorPay bean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_car_contract;
    }

    @Override
    public void initView() {
        setTitle(R.string.Truckpurchase_upApproval);
        loadingBottonView();
        // The flags switch to all false only in updateUI, after a detail has been parsed, so the
        // bottom-button state changes only once data is on screen.
        hideBottomBtn(false, true, true);
        tv_contract_refitfactory = (TextView) findViewById(R.id.tv_contract_refitfactory);
        llyMain = (LinearLayout) getView(R.id.contract_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        //单价万
        tv_single_price = (TextView) findViewById(R.id.tv_single_price);
        //采购总量
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        //预计完成时间
        tv_pre_date = (TextView) findViewById(R.id.tv_pre_date);
        //已采购数量
        tv_purchase_count = (TextView) findViewById(R.id.tv_purchase_count);
        //车厂库存
        tv_truck_inventory = (TextView) findViewById(R.id.tv_truck_inventory);
        //中转仓库存
        tv_transit_inventory = (TextView) findViewById(R.id.tv_transit_inventory);
        //操作人
        tv_operate_person = (TextView) findViewById(R.id.tv_operate_person);
        //操作时间
        tv_operate_date = (TextView) findViewById(R.id.tv_operate_date);
        //供应商
        tv_supplier_name = (TextView) findViewById(R.id.tv_supplier_name);
        //品牌
        tv_brand_name = (TextView) findViewById(R.id.tv_brand_name);
        //公告
        tv_announcement_model = (TextView) findViewById(R.id.tv_announcement_model);
        //系列
        tv_series_name = (TextView) findViewById(R.id.tv_series_name);
        //分类
        tv_category_name = (TextView) findViewById(R.id.tv_category_name);
        //驾驶室类型
        tv_cab_type = (TextView) findViewById(R.id.tv_cab_type);
        //驾驶室颜色
        tv_color = (TextView) findViewById(R.id.tv_color);
        //发动机型号
        tv_engine_model = (TextView) findViewById(R.id.tv_engine_model);
        //最大功率
        tv_max_horsepower = (TextView) findViewById(R.id.tv_max_horsepower);
        //变速箱型号
        tv_gear_box = (TextView) findViewById(R.id.tv_gear_box);
        //轴距
        tv_wheel_dase = (TextView) findViewById(R.id.tv_wheel_dase);
        tv_allow_model = (TextView) findViewById(R.id.tv_allow_model);
        //驱动形式
        tv_truck_drive = (TextView) findViewById(R.id.tv_truck_drive);
        //上装参数1
        lv_top_param = (MyListView) findViewById(R.id.lv_top_param);
        //上装参数2
        lv_top_param_detail = (MyListView) findViewById(R.id.lv_top_param_detail);
        // Without a connection the main layout is swapped for the no-data view.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }

    }

    @Override
    public void initData() {
        // The caller puts a bundle under the extra "bundle" with the CarDoorPay under "C_FLAG";
        // without it there is no id to request, so the screen closes.
        Bundle mBunle = getIntent().getBundleExtra("bundle");
        if (mBunle != null && mBunle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBunle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }

    }

    @Override
    public void requestData() {
        // Set before sending so that the reply is routed to the DETAIL branch.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        // The loading overlay is removed by restoreView in onResponse, or replaced by the retry
        // view in onErrorResponse.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getContractDeatilInfo(JSON.toJSONString(map), this, this);
    }


    @Override
    protected void onFnOneClick() {
        // Button one submits type 1 with an empty reason; the reject path submits type 2 with the
        // reason typed into the dialog.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        // The submit runs only from the dialog callback, once a reason is delivered.
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String reason) {
                operRate(2, reason);
            }
        });
    }

    /**
     * Posts the id, reason, decision type and a fixed now_check_status of 2; setting SUBMIT first
     * makes onResponse return to the list and close this screen.
     */
    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("type", type);
        map.put("now_check_status", 2);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).getContractApproval(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Dispatches on the code of the last request sent, not on anything carried in the
        // response.
        switch (REQUEST_CODE) {
            case SUBMIT:
                // Tells the list screen to come back (code 4, refresh true), then closes this one.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // With empty data, detail keeps its earlier value, which is null on the first
                // load, so updateUI then finishes.
                if (!TextUtils.isEmpty(baseBean.getData())) {
                    detail = JSON.parseObject(baseBean.getData(), ContractDetailBean.class);
                }
                // set_top_param_optional is a JSON object string; its entries are parsed into a
                // map and shown as rows in the first parameter list.
                if (detail != null && !TextUtils.isEmpty(detail.getSet_top_param_optional())) {
                    Map<String, String> mapTop = new HashMap<String, String>();
                    mapTop.putAll(JSON.parseObject(detail.getSet_top_param_optional(), Map.class));
                    PurchaseMapAdapter adapter = new PurchaseMapAdapter(this, mapTop);
                    lv_top_param.setAdapter(adapter);
                }
                // set_top_optional feeds the second list, lv_top_param_detail, in the same way.
                if (detail != null && !TextUtils.isEmpty(detail.getSet_top_optional())) {
                    Map<String, String> mapTopParam = new HashMap<String, String>();
                    mapTopParam.putAll(JSON.parseObject(detail.getSet_top_optional(), Map.class));
                    PurchaseMapAdapter mapAdapter = new PurchaseMapAdapter(this, mapTopParam);
                    lv_top_param_detail.setAdapter(mapAdapter);
                }
                // Called even when detail is null, so a missing detail closes the screen here.
                updateUI();
                break;
        }
    }


    @Override
    public void updateUI() {
        if (detail == null) {
            finish();
        } else {
            // With a detail present, the flags are set to all false, replacing the values set in
            // initView.
            hideBottomBtn(false, false, false);
            tv_contract_refitfactory.setText(detail.getRefit_factory_name());
            tv_single_price.setText(detail.getUprefit_cost());
            tv_total_num.setText(detail.getChassis_cost());
            tv_pre_date.setText(detail.getPre_finish_time());
            tv_purchase_count.setText(detail.getPurchase_count());
            tv_truck_inventory.setText(detail.getTruck_inventory());
            tv_transit_inventory.setText(detail.getTransit_inventory());
            tv_operate_person.setText(detail.getOperate_person_name_9());
            tv_operate_date.setText(detail.getOperate_time_9());
            tv_supplier_name.setText(detail.getSupplier_name());
            tv_brand_name.setText(detail.getBrand_name());
            tv_announcement_model.setText(detail.getAnnouncement_model());
            tv_series_name.setText(detail.getSeries_name());
            tv_category_name.setText(detail.getCategory_name());
            tv_cab_type.setText(detail.getCab_model());
            tv_color.setText(detail.getColor());
            tv_engine_model.setText(detail.getEngine_model());
            tv_max_horsepower.setText(detail.getMax_horsepower());
            tv_gear_box.setText(detail.getGear_box_model());
            tv_wheel_dase.setText(detail.getWheel_dase());
            tv_allow_model.setText(detail.getAllow_model());
            tv_truck_drive.setText(detail.getTruck_drive());
        }
    }


    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail load shows the retry view; a failed submit gets only the base-class
        // handling.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying calls requestData, which resets REQUEST_CODE to DETAIL before
                        // sending.
                        requestData();
                    }
                });
                break;
        }
    }
}
