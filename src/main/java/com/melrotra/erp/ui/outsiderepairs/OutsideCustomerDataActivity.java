/*
 * Shows a read-only customer and vehicle profile for one record. initView binds ten KeyValueView
 * rows plus the scroll and load-failure views; initData takes the record id stored under "C_FLAG"
 * in the incoming bundle, and getDetail posts the user id and that id as JSON through HttpUtils
 * with this activity receiving the callbacks. onResponse parses the returned data into
 * CustomerInfo and updateUI writes each field into its row, while onErrorResponse swaps the scroll
 * view for a retry view that reissues the same request.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.outrepair.CustomerInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户资料
 */
public class OutsideCustomerDataActivity extends BaseActivity {

    private RelativeLayout rly_LoadFail;// 加载出错布局
    private ScrollView slMain;

    // 基础信息
    private KeyValueView kvCustomerName, kvContacts, kvGroup, kvPhoneOne,
            kvPhoneTwo, kvVin, kvCarNumber, kvCarBrand, kvCarType, kvCarCategory;

    /**
     * Set only in onResponse when data is present; updateUI reads it and so must not run before a
     * successful response.
     */
    private CustomerInfo info;
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_customer);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(R.string.survey_customerBaseInfo);
        loadingBottonView();
        hideBottomBtn(false, true, true);
        kvCustomerName = (KeyValueView) getView(R.id.outstide_kvCustomerName);
        kvContacts = (KeyValueView) getView(R.id.outstide_kvContacts);
        kvGroup = (KeyValueView) getView(R.id.outstide_kvGroup);
        kvPhoneOne = (KeyValueView) getView(R.id.outstide_kvPhoneOne);
        kvPhoneTwo = (KeyValueView) getView(R.id.outstide_kvPhoneTwo);
        kvVin = (KeyValueView) getView(R.id.outstide_kvVin);
        kvCarNumber = (KeyValueView) getView(R.id.outstide_kvCarNumber);
        kvCarBrand = (KeyValueView) getView(R.id.outstide_kvCarBrand);
        kvCarType = (KeyValueView) getView(R.id.outstide_kvCarType);
        kvCarCategory = (KeyValueView) getView(R.id.outstide_kvCarCategory);
        slMain = (ScrollView) getView(R.id.customer_slMain);
        rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);

    }

    @Override
    public void initData() {
        // Without the "C_FLAG" key no request is made; the toast is the only feedback and the rows
        // stay unfilled.
        mBundle = getBundle();
        if (!mBundle.containsKey("C_FLAG")) {
            PromptManager.showErrorToast(this, "获取相关信息失败");
        } else {
            getDetail(mBundle);
        }
    }

    private void getDetail(Bundle bundle) {
        // The id is read from the mBundle field rather than the parameter; both calls here pass
        // mBundle, so they are the same object.
        if (bundle != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", ConfigManager.getStringValue(this, "userId"));
            // Bundle.getInt yields 0 when the value is not an int, so such a bundle sends id 0.
            map.put("id", mBundle.getInt("C_FLAG"));
            // Puts slMain into its loading state; onResponse undoes it with restoreView before
            // branching.
            showLoading(slMain, getString(R.string.dataLoading));
            HttpUtils.getInstance(this).getcustomerdetail(JSON.toJSONString(map), this, this);
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Restores the view first so both the empty and the filled branch leave the loading state.
        restoreView(slMain);
        // An empty payload leaves info unchanged and skips updateUI, so the rows keep their
        // previous content.
        if (HyUtil.isEmpty(baseBean.getData())) {
            PromptManager.showErrorToast(this, "相关信息为空");
        } else {
            // The field names returned by CustomerInfo must match the server's JSON keys for
            // fastjson to fill them.
            info = JSON.parseObject(baseBean.getData(), CustomerInfo.class);
            updateUI();
        }
    }

    public void updateUI() {
        showText(kvCustomerName, info.getCustomer_name());
        showText(kvContacts, info.getLinkman());
        showText(kvGroup, info.getNation());
        showText(kvPhoneOne, info.getPhone1());
        showText(kvPhoneTwo, info.getPhone2());
        showText(kvVin, info.getVin());
        showText(kvCarNumber, info.getLicense_plate());
        showText(kvCarBrand, info.getBrand_name());
        showText(kvCarType, info.getType_name());
        showText(kvCarCategory, info.getCategory_name());

    }

    /**
     * Makes the row visible and applies the light gray value color on every call, so rows are
     * shown only once data has arrived.
     */
    private void showText(KeyValueView kv, String value) {
        kv.setVisibility(View.VISIBLE);
        kv.setvalueColor(getResources().getColor(R.color.txt_gray_light));
        kv.setValue(value);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // The retry click calls getDetail with the same bundle, restarting the loading, response
        // and update cycle.
        showEmptyView(slMain, getString(R.string.data_err),
                getString(R.string.onceAgin), new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        getDetail(mBundle);
                    }
                });
    }
}
