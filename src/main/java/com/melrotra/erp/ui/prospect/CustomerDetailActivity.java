/*
 * Shows one prospect customer's details. initData reads the ids passed in the launching Bundle,
 * and requestData posts them to the server behind a progress dialog. onResponse then parses the
 * returned JSON into a ProspectCustomerDetail, and updateUI copies its fields into the views that
 * initView bound. initView has to run before updateUI, because updateUI writes straight into those
 * view fields. The detail field is the only state shared between the network reply and the UI
 * pass; it stays null until a non-empty reply is parsed, and updateUI does nothing while it is
 * null.
 */
package com.melrotra.erp.ui.prospect;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.budget.BudgetAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.budget.FeeInfo;
import com.melrotra.erp.bean.prospect.ProspectCustomerDetail;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyListView;
import com.melrotra.merchantmanage.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** * 客户详情页面 */
public class CustomerDetailActivity extends BaseActivity {
    private KeyValueView kvCustomerName, kvCustomerLinkName, kvCustomerNationality, kvCustomerLinkPhone1,
            kvCustomerLinkPhone2, kvBusinessThree, kvBusinessPassenger, kvBusinessDriver, kvDangerCallPolice;
    private TextView txtSALIStartDate, txtSALIEndDate, txtBusinessInsure1, txtBusinessInsure2, txtBusinessInsure3,
            txtBusinessInsure4, txtBusinessInsure5, txtDangerDesc;
    private KeyValueView kvDangerLinkMan, kvDangerLinkPhone, kvDangerDate, kvDangerHurt,
            kvDangerDuty, kvDangerThreeLoss, kvJiaoQiang, kvCarTax, kvMian;
    /**
     * Parsed server reply; it stays null until onResponse receives non-empty data, and updateUI's
     * guard checks exactly that.
     */
    private ProspectCustomerDetail detail;
    /**
     * Read from C_FLAG_ID, the key whose presence decides whether the screen loads at all;
     * requestData does not send it.
     */
    private int id;
    /**
     * Sent as the request's id parameter; it is read with getLong, so a Bundle without this key
     * gives 0.
     */
    private long Exploration_customer_id;
    private MyListView lvBaoxian;
    /**
     * Sent as order_source and read from C_FLAG with getInt, so it is 0 when the launcher omits
     * C_FLAG, as CustomerExecuteActivity's detail button does.
     */
    private int order_soures;

    @Override
    public
    @LayoutRes
    int initLayoutId() {
        return R.layout.act_prospect_customer_detail;
    }

    @Override
    public void initView() {
        kvCustomerName = (KeyValueView) getView(R.id.prospect_customer_detail_kvCustomerName);
        kvCustomerLinkName = (KeyValueView) getView(R.id.prospect_customer_detail_kvCustomerLinkName);
        kvCustomerNationality = (KeyValueView) getView(R.id.prospect_customer_detail_kvCustomerNationality);
        kvCustomerLinkPhone1 = (KeyValueView) getView(R.id.prospect_customer_detail_kvCustomerLinkPhone1);
        kvCustomerLinkPhone2 = (KeyValueView) getView(R.id.prospect_customer_detail_kvCustomerLinkPhone2);
        kvBusinessThree = (KeyValueView) getView(R.id.prospect_customer_detail_kvBusinessThree);
        kvBusinessPassenger = (KeyValueView) getView(R.id.prospect_customer_detail_kvBusinessPassenger);
        kvBusinessDriver = (KeyValueView) getView(R.id.prospect_customer_detail_kvBusinessDriver);
        kvDangerLinkMan = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerLinkMan);
        kvDangerLinkPhone = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerLinkPhone);
        kvDangerDate = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerDate);
        kvDangerHurt = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerHurt);
        kvDangerDuty = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerDuty);
        kvDangerThreeLoss = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerThreeLoss);
        kvDangerCallPolice = (KeyValueView) getView(R.id.prospect_customer_detail_kvDangerCallPolice);
        txtSALIStartDate = (TextView) getView(R.id.prospect_customer_detail_txtSALIStartDate);
        txtSALIEndDate = (TextView) getView(R.id.prospect_customer_detail_txtSALIEndDate);
        txtBusinessInsure1 = (TextView) getView(R.id.prospect_customer_detail_txtBusinessInsure1);
        txtBusinessInsure2 = (TextView) getView(R.id.prospect_customer_detail_txtBusinessInsure2);
        txtBusinessInsure3 = (TextView) getView(R.id.prospect_customer_detail_txtBusinessInsure3);
        txtBusinessInsure4 = (TextView) getView(R.id.prospect_customer_detail_txtBusinessInsure4);
        txtBusinessInsure5 = (TextView) getView(R.id.prospect_customer_detail_txtBusinessInsure5);
        txtDangerDesc = (TextView) getView(R.id.prospect_customer_detail_txtDangerDesc);
        // List of fee rows; it only gets an adapter when the reply carries a non-empty fee list.
        lvBaoxian = (MyListView) getView(R.id.predetail_lvBaoxian);
        kvJiaoQiang = (KeyValueView) getView(R.id.custmer_kvJiaoQiang);
        kvCarTax = (KeyValueView) getView(R.id.custmer_kvCarTax);
        kvMian = (KeyValueView) getView(R.id.custmer_kvMian);
        // kvMian is set to three value lines here, at bind time, before any value is written to
        // it.
        kvMian.setvalueLines(3);

    }

    @Override
    public void initData() {
        setTitle(R.string.customer_detail);
        loadingBottonView();
        hideBottomBtn(false, true, true);
        // Only C_FLAG_ID is checked. C_FLAG and Exploration_customer_id fall back to 0 when
        // absent, so a launch that supplies only C_FLAG_ID still sends a request with those
        // defaults. With no Bundle, or without C_FLAG_ID, the screen closes and sends no request.
        if (getBundle() != null && getBundle().containsKey("C_FLAG_ID")) {
            id = getBundle().getInt("C_FLAG_ID");
            order_soures = getBundle().getInt("C_FLAG");
            Exploration_customer_id = getBundle().getLong("Exploration_customer_id");
            requestData();
        } else {
            finish();
        }
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The dialog opened in requestData is closed before the empty check, so an empty reply
        // still dismisses it and leaves the views as initView left them.
        PromptManager.closeProgressDialog();
        if (HyUtil.isEmpty(baseBean.getData())) {
            return;
        }
        // fastjson maps the data string onto ProspectCustomerDetail, and updateUI runs right after
        // so the views reflect this new object.
        detail = JSON.parseObject(baseBean.getData(), ProspectCustomerDetail.class);
        updateUI();
    }

    @Override
    public void requestData() {
        // Shows a progress dialog with a fixed message; onResponse closes it.
        PromptManager.showProgressDialog(this, "\u8bf7\u7b49\u5019\uff0c\u6570\u636e\u52a0\u8f7d\u4e2d\u2026\u2026");
        // For example, Exploration_customer_id 57 with order_soures 0 becomes a JSON string
        // holding id 57 and order_source 0.
        Map<String, Object> params = new HashMap<>();
        params.put("id", Exploration_customer_id);
        params.put("order_source", order_soures);
        HttpUtils.getInstance(this).getProspectCustomerDetail(JSON.toJSONString(params), this, this);
    }

    @Override
    public void updateUI() {
        // Nothing is written while detail is null, so calling this before a reply leaves the views
        // unchanged.
        if (detail != null) {
            kvCustomerName.setValue(detail.getCustomer_name());
            kvCustomerLinkName.setValue(detail.getLink_man());
            kvCustomerNationality.setValue(detail.getNation());
            kvCustomerLinkPhone1.setValue(detail.getPhone1());
            kvCustomerLinkPhone2.setValue(detail.getPhone2());
            txtSALIStartDate.setText(detail.getEffective_time());
            txtSALIEndDate.setText(detail.getMaturity_time());
            kvBusinessThree.setValue(detail.getBe_4());
            kvBusinessPassenger.setValue(detail.getBx_6());
            kvBusinessDriver.setValue(detail.getCsryzrx_driver_insurance());
            // The five insurance flags toggle the selected state of their text views instead of
            // setting text.
            txtBusinessInsure1.setSelected(detail.isBusinessInsure1());
            txtBusinessInsure2.setSelected(detail.isBusinessInsure2());
            txtBusinessInsure3.setSelected(detail.isBusinessInsure3());
            txtBusinessInsure4.setSelected(detail.isBusinessInsure4());
            txtBusinessInsure5.setSelected(detail.isBusinessInsure5());
            kvDangerLinkMan.setValue(detail.getScene_link_man());
            kvDangerLinkPhone.setValue(detail.getScene_link_phone());
            kvDangerDate.setValue(detail.getAccident_time());
            kvDangerHurt.setValue(detail.isDangerHurt());
            kvDangerDuty.setValue(detail.getDangerDuty());
            kvDangerThreeLoss.setValue(detail.getThree_hurt());
            kvDangerCallPolice.setValue(detail.isDangerCallPolice());
            txtDangerDesc.setText(detail.getComplex_describe());
            kvJiaoQiang.setValue(detail.getJqx_fee());
            kvCarTax.setValue(detail.getCcs_fee());
            kvMian.setValue(detail.getNocount_fee());
            // The fee list may be null; the log reports 0 in that case instead of calling size()
            // on null.
            List<FeeInfo> feeInfos = detail.getFeeList();
            LogUtil.info(Constants.LOG_TAG, "feeInfos.size()  " + (feeInfos == null ? 0 : feeInfos.size()));
            // A null or empty list leaves lvBaoxian with whatever adapter it already had.
            if (HyUtil.isNoEmpty(feeInfos)) {
                BudgetAdapter adapter = new BudgetAdapter(this, feeInfos);
                lvBaoxian.setAdapter(adapter);
            }
        }
    }
}
