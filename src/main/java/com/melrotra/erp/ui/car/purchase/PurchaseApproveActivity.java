/*
 * Shows one truck purchase order for approval and sends the approve or reject decision. initData
 * takes the CarDoorPay stored under "C_FLAG" in the intent's "bundle" extra and closes the screen
 * if it is absent. requestData then fetches the order detail by that item's id. onResponse
 * branches on the shared REQUEST_CODE field: a detail answer is parsed into PurchaseCheckBean and
 * drawn by updateUI. A submit answer returns to the list. The bottom buttons call operRate, which
 * switches REQUEST_CODE to SUBMIT before posting, so the order of requests decides how the next
 * response is handled.
 */
package com.melrotra.erp.ui.car.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.purchase.PurchaseCheckBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：采购单详情审批
 */
public class PurchaseApproveActivity extends BaseActivity {
    /**
     * REQUEST_CODE values that tell onResponse which request answered, so the two must stay
     * distinct.
     */
    public static final int SUBMIT = 22;
    public static final int DETAIL = 0x123;

    /**
     * List item handed in by the caller; only its id is read, for both the detail request and the
     * submit request.
     */
    private CarDoorPay bean;
    /**
     * Parsed detail of the order; updateUI closes the screen when this is null.
     */
    private PurchaseCheckBean detail;
    private TextView tv_purchase_name;//采购方名字
    private TextView tv_purchase_carbrand; //承载车品牌

    private TextView tv_purchase_model; //公告车型
    private TextView tv_purchase_series; //车系

    private TextView tv_purchase_cartype; //车型种类
    private TextView tv_purchase_cabtype; //驾驶室型号

    private TextView tv_purchase_carcolor; //颜色
    private TextView tv_purchase_engine; //发动机型号

    private TextView tv_purchase_horsepower; //最大功率
    private TextView tv_purchase_gearbox; //变速箱型号

    private TextView tv_purchase_allow; //准拖型号
    private TextView tv_purchase_truck; //卡车驱动

    private TextView tv_purchase_wheel; //底盘轮距
    private TextView tv_purchase_tirebrand; //轮胎品牌

    private TextView tv_purchase_tirestandard; //轮胎规格
    private TextView tv_purchase_count; //数量

    private TextView tv_purchase_truckinventory; //卡车店现有库存
    private TextView tv_purchase_transitinventory; //途中库存数量

    private TextView tv_purchase_chassiscost; //底盘成本
    private TextView tv_purchase_totalcost; //底盘总成本

    private TextView tv_purchase_operate_name;
    private TextView tv_purchase_operatetime;
    private ScrollView sv_base;
    private TextView tvMode;
    private TextView tvType;

    private LinearLayout llyPrams;
    private LinearLayout llyJacket;
    private LinearLayout appove_llyType;
    private LinearLayout llyTopChooseParmas;
    private LinearLayout llyTopParmas;

    @Override
    public int initLayoutId() {
        return R.layout.activity_car_purchaseapprove;
    }

    @Override
    public void initView() {
        setTitle(R.string.modifyPrice_purchase_approval);
        loadingBottonView();
        // The bottom buttons start in this state and are switched to all-false flags in updateUI
        // once a detail has been parsed.
        hideBottomBtn(false, true, true);
        tv_purchase_name = getView(R.id.tv_purchase_name);
        tv_purchase_carbrand = getView(R.id.tv_purchase_carbrand);
        tv_purchase_model = getView(R.id.tv_purchase_model);
        tv_purchase_series = getView(R.id.tv_purchase_series);
        tv_purchase_cartype = getView(R.id.tv_purchase_cartype);
        tv_purchase_cabtype = getView(R.id.tv_purchase_cabtype);
        tv_purchase_carcolor = getView(R.id.tv_purchase_carcolor);
        tv_purchase_engine = getView(R.id.tv_purchase_engine);
        tv_purchase_horsepower = getView(R.id.tv_purchase_horsepower);
        tv_purchase_gearbox = getView(R.id.tv_purchase_gearbox);
        tv_purchase_allow = getView(R.id.tv_purchase_allow);
        tv_purchase_truck = getView(R.id.tv_purchase_truck);
        tv_purchase_wheel = getView(R.id.tv_purchase_wheel);
        tv_purchase_tirebrand = getView(R.id.tv_purchase_tirebrand);
        tv_purchase_tirestandard = getView(R.id.tv_purchase_tirestandard);
        tv_purchase_count = getView(R.id.tv_purchase_count);
        tv_purchase_truckinventory = getView(R.id.tv_purchase_truckinventory);
        tv_purchase_transitinventory = getView(R.id.tv_purchase_transitinventory);
        tv_purchase_chassiscost = getView(R.id.tv_purchase_chassiscost);
        tv_purchase_totalcost = getView(R.id.tv_purchase_totalcost);
        tv_purchase_operate_name = getView(R.id.tv_purchase_operate_name);
        tv_purchase_operatetime = getView(R.id.tv_purchase_operatetime);
        sv_base = getView(R.id.sv_base);
        tvType = getView(R.id.appove_tvType);
        tvMode = getView(R.id.appove_tvMode);

        // The purchase-method row from the shared layout is never shown on this screen.
        getView(R.id.car_llyBuyMethod).setVisibility(View.GONE);


        //动态添加布局
        llyPrams = getView(R.id.approve_llyPrams);
        llyJacket = getView(R.id.approve_llyJacket);
        appove_llyType = getView(R.id.appove_llyType);
        llyTopChooseParmas = getView(R.id.approve_llyTopChooseParmas);
        llyTopParmas = getView(R.id.approve_llyTopParmas);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle mBundle = intent.getBundleExtra("bundle");
        // A missing bundle or key closes the activity before any request, because requestData and
        // operRate both dereference bean.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }
    }

    @Override
    public void requestData() {
        // Set before sending so the shared onResponse treats the answer as the detail; operRate
        // overwrites it with SUBMIT, and a retry from the error view sets it back.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        // The loading view over sv_base is undone by restoreView on success or replaced by
        // showEmptyView in onErrorResponse.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getPurchaseOderDeatilInfo(JSON.toJSONString(map), this, this);
    }


    //判断接口返回

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Any other REQUEST_CODE value gets only the base class handling.
        switch (REQUEST_CODE) {
            case SUBMIT:
                // After approving or rejecting, control goes back to the list activity and this
                // screen is closed so it cannot be submitted twice.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            case DETAIL:  //采购单详情
                restoreView(sv_base);
                detail = JSON.parseObject(baseBean.getData(), PurchaseCheckBean.class);
                updateUI();
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail == null) {
            finish();
        } else {
            hideBottomBtn(false, false, false);


            tv_purchase_name.setText(detail.getSupplier_name());
            tv_purchase_carbrand.setText(detail.getBrand_name());
            tv_purchase_model.setText(detail.getAnnouncement_model());
            tv_purchase_series.setText(detail.getSeries_name());

            tv_purchase_cartype.setText(detail.getCategory_name());
            tv_purchase_cabtype.setText(detail.getCab_model());
            tv_purchase_carcolor.setText(detail.getColor());

            tv_purchase_engine.setText(detail.getEngine_model());
            tv_purchase_horsepower.setText(detail.getMax_horsepower());
            tv_purchase_gearbox.setText(detail.getGear_box_model());

            tv_purchase_allow.setText(detail.getAllow_model());
            tv_purchase_truck.setText(detail.getTruck_drive());

            tv_purchase_wheel.setText(detail.getWheel_dase());
            tv_purchase_tirebrand.setText(detail.getTire_brand());

            tv_purchase_tirestandard.setText(detail.getTire_standard());
            tv_purchase_count.setText(detail.getPurchase_count());

            tv_purchase_truckinventory.setText(detail.getTruck_inventory());
            tv_purchase_transitinventory.setText(detail.getTransit_inventory());

            tv_purchase_chassiscost.setText(detail.getChassis_cost());
            tv_purchase_totalcost.setText(detail.getTotal_chassis_cost());

            tv_purchase_operate_name.setText(detail.getOperate_person_name_1());
            tv_purchase_operatetime.setText(detail.getOperate_time_1());
            tvMode.setText(detail.getPurchase_type_name());
            // Purchase type 4 hides the whole implement-type row, although its text is still
            // filled in below.
            if (detail.getPurchase_type() == 4)
                appove_llyType.setVisibility(View.GONE);
            tvType.setText(detail.getImplement_type_name());
            // Chassis options are expanded into rows only when the string is non-empty.
            if (HyUtil.isNoEmpty(detail.getSet_chassis_optional()))
                getPrams(detail.getSet_chassis_optional(), llyPrams);
            // The top-cover sections are shown and filled only when the implement type name equals
            // "卡车" exactly; otherwise llyJacket keeps the visibility the layout gives it.
            if ("卡车".equals(detail.getImplement_type_name())) {
                llyJacket.setVisibility(View.VISIBLE);
                if (HyUtil.isNoEmpty(detail.getSet_top_optional())) //顶盖选装
                    getPrams(detail.getSet_top_optional(), llyTopChooseParmas);
                if (HyUtil.isNoEmpty(detail.getSet_top_param_optional())) //顶盖参数
                    getPrams(detail.getSet_top_param_optional(), llyTopParmas);
            }

        }


    }

    @Override
    protected void onFnOneClick() {
        // Approval sends type 1 with an empty reject reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Rejecting opens a dialog, and operRate runs only when the dialog passes back the entered
        // reason through its callback.
        final BigRejectDialog dialog = new BigRejectDialog(this);
        dialog.show();
        dialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String string) {
                operRate(2, string);
            }
        });

    }

    /**
     * 1为通过，2为驳回
     */
    private void operRate(int type, String re) {
        // Posts id, reject_reason, type (1 approve, 2 reject) and a fixed now_status of 2 to
        // carOperate, and shows a progress dialog while it uploads.
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", re);
        map.put("type", type); //1通过 2驳回
        map.put("now_status", 2);//当前状态
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).carOperate(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Replaces the content with an error view whose retry button calls requestData, which
        // reloads the detail.
        showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * 解析特殊属性
     *
     * @param string
     * @param lly
     */
    private void getPrams(String string, LinearLayout lly) {
        // Rows added by an earlier call are tagged "pram_row" and removed first, so a second
        // updateUI does not duplicate them while other children of the layout stay. Walking
        // backwards keeps the remaining indexes valid after each removal.
        for (int i = lly.getChildCount() - 1; i >= 0; i--) {
            if ("pram_row".equals(lly.getChildAt(i).getTag()))
                lly.removeViewAt(i);
        }
        // Only text wrapped in braces is parsed; anything else adds no rows.
        if (string.startsWith("{") && string.endsWith("}")) {
            // Every brace is stripped and the rest split on commas, so {"a":"1","b":"2"} becomes
            // the rows a:1 and b:2 once quotes are removed. "{}" yields a single blank row,
            // because splitting an empty string gives one element.
            String prams[] = string.replace("{", "").replace("}", "").trim()
                    .split(",");
            List<String> showDatas = new ArrayList<String>();
            for (int i = 0; i < prams.length; i++) {
                showDatas.add(prams[i].replace("\"", ""));
                TextView tvContent = new TextView(this);
                tvContent.setTag("pram_row");
                tvContent.setText(prams[i].replace("\"", ""));
                tvContent.setTextSize(16);
                tvContent.setTextColor(getResources().getColor(R.color.txt_black));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each row gets a 20 px top margin; the last one also gets 20 px at the bottom to
                // separate it from what follows.
                params.setMargins(0, 20, 0, 0);
                if (i == prams.length - 1) {
                    params.setMargins(0, 20, 0, 20);
                }
                tvContent.setLayoutParams(params);
                lly.addView(tvContent);
            }
        }
    }
}
