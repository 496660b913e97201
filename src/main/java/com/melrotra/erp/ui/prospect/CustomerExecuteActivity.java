/*
 * Shows the contact fields of a prospect customer before execution and routes to three follow-up
 * screens. initData takes a ProspectExecute and a ProspectCustomerFront from the launching Bundle
 * under C_FLAG and C_FLAG2, closes the screen if either key is missing, and then calls updateUI to
 * fill the five contact rows from the customer object. onViewClick forwards the same two objects
 * to the picture and report screens. It passes the customer's ids to CustomerDetailActivity, which
 * loads the full record over the network.
 */
package com.melrotra.erp.ui.prospect;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrotra.erp.bean.prospect.ProspectCustomerFront;
import com.melrotra.erp.bean.prospect.ProspectExecute;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.view.KeyValueView;

/** * 执行前客户详情 */
public class CustomerExecuteActivity extends BaseActivity {
    private KeyValueView kvName, kvLinkName, kvLinkPhone1, kvLinkPhone2, kvNation;
    private Button btnWatchDetail;
    private TextView txtSitePicture, txtIdPicture, txtSiteReport;
    /**
     * Execution record; it is not displayed here, only passed on to the picture and report screens
     * and used as the condition for filling the views.
     */
    private ProspectExecute detail;
    /**
     * Source of every value shown and of the ids sent to the detail screen.
     */
    private ProspectCustomerFront customer;

    @Override
    public
    @LayoutRes
    int initLayoutId() {
        return R.layout.act_prospect_customer_execute;
    }

    @Override
    public void initView() {
        kvName = (KeyValueView) getView(R.id.prospect_customer_execute_kvName);
        kvLinkName = (KeyValueView) getView(R.id.prospect_customer_execute_kvLinkName);
        kvLinkPhone1 = (KeyValueView) getView(R.id.prospect_customer_execute_kvLinkPhone1);
        kvLinkPhone2 = (KeyValueView) getView(R.id.prospect_customer_execute_kvLinkPhone2);
        kvNation = (KeyValueView) getView(R.id.prospect_customer_execute_kvNation);
        // These four views are the ones handled in onViewClick.
        btnWatchDetail = (Button) getViewAndClick(R.id.prospect_customer_execute_btnWatchDetail);
        txtSitePicture = (TextView) getViewAndClick(R.id.prospect_customer_execute_txtSitePicture);
        txtIdPicture = (TextView) getViewAndClick(R.id.prospect_customer_execute_txtIdPicture);
        txtSiteReport = (TextView) getViewAndClick(R.id.prospect_customer_execute_txtSiteReport);
    }

    @Override
    public void initData() {
        setTitle(R.string.outSurvey_customer);
        loadingBottonView();
        hideBottomBtn(false, true, true);
        // Both keys must be present; otherwise the screen closes before updateUI, so the click
        // handlers only run after both keys were found.
        if (getBundle() != null && getBundle().containsKey("C_FLAG")
                && getBundle().containsKey("C_FLAG2")) {
            detail = (ProspectExecute) getBundle().getSerializable("C_FLAG");
            customer = (ProspectCustomerFront) getBundle().getSerializable("C_FLAG2");
            updateUI();
        } else {
            finish();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.prospect_customer_execute_btnWatchDetail:
                //查看客户详情
                Bundle bundle = new Bundle();
                // CustomerDetailActivity finishes at once unless C_FLAG_ID is present, while its
                // request uses Exploration_customer_id. No C_FLAG is put, so that screen sends
                // order_source 0.
                bundle.putInt("C_FLAG_ID", customer.getCustomer_id());
                LogUtil.info(Constants.LOG_TAG, "customer.getExploration_customer_id() " + customer.getExploration_customer_id());
                bundle.putLong("Exploration_customer_id", customer.getExploration_customer_id());
                startAct(bundle, CustomerDetailActivity.class);
                break;
            case R.id.prospect_customer_execute_txtSitePicture:
                //现场照片
                bundle = new Bundle();
                bundle.putSerializable("C_FLAG", detail);
                bundle.putSerializable("C_FLAG2", customer);
                // C_FLAG3 tells ExecutePictureActivity which entry opened it: 1 here for site
                // photos, 2 below for the ID picture.
                bundle.putInt("C_FLAG3", 1);
                startAct(bundle, ExecutePictureActivity.class);
                break;
            case R.id.prospect_customer_execute_txtIdPicture:
                //身份证图片
                bundle = new Bundle();
                bundle.putSerializable("C_FLAG", detail);
                bundle.putSerializable("C_FLAG2", customer);
                bundle.putInt("C_FLAG3", 2);
                startAct(bundle, ExecutePictureActivity.class);
                break;
            case R.id.prospect_customer_execute_txtSiteReport:
                //现场报告
                bundle = new Bundle();
                bundle.putSerializable("C_FLAG", detail);
                bundle.putSerializable("C_FLAG2", customer);
                // The report screen gets the same two objects but no C_FLAG3.
                startAct(bundle, ExecuteReportActivity.class);
                break;
        }
    }

    @Override
    public void updateUI() {
        // The guard checks detail, while all five values come from customer.
        if (detail != null) {
            kvName.setValue(customer.getCustomer_name());
            kvLinkName.setValue(customer.getLink_man());
            kvLinkPhone1.setValue(customer.getPhone1());
            kvLinkPhone2.setValue(customer.getPhone2());
            kvNation.setValue(customer.getNation());
        }
    }
}
