/*
 * Shows the customer basic information layout with a title and the bottom bar; it loads no data of
 * its own.
 */
package com.melrotra.erp.ui.prospect;

import android.os.Bundle;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 客户基本信息
 */
public class SurveyCenterCustomerDataActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect_customer_detail);
        initView();
    }

    @Override
    public void initView() {
        setTitle("客户基本信息");
        loadingBottonView();
        hideBottomBtn(false, true, true);

    }
}
