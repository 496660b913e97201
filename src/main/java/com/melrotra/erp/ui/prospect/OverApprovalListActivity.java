/*
 * Shows survey completion approvals as three tabs (all, pending and completed), with approve and
 * reject bottom buttons. Each tab is an ApplyFragment given the same type code KCWJSP and its own
 * tab label.
 */
package com.melrotra.erp.ui.prospect;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.recovery.RecoveryExecutionListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 实勘完结审批
 */
public class OverApprovalListActivity extends BaseGroupListActivity<RecoveryExecutionListBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView is called here, after the base class has finished its setup.
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.outSurvey_over_approval_list);
        loadingBottonView();
        setBottonContext("批准", "驳回");
    }

    @Override
    public String[] setTitles() {
        // The order must match the fragment list from setFragment, which builds the tabs in this
        // same order.
        return new String[]{"全部", "待审批", "完结"};
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> list_fragment = new ArrayList<>();
        String type = "KCWJSP";
        ApplyFragment fragment = new ApplyFragment();
        fragment.setParameter("全部", false, type);
        list_fragment.add(fragment);
        fragment = new ApplyFragment();
        fragment.setParameter("待审批", false, type);
        list_fragment.add(fragment);
        fragment = new ApplyFragment();
        fragment.setParameter("完结", false, type);
        list_fragment.add(fragment);
        return list_fragment;
    }
}
