/*
 * Hosts the field-survey execution list as five tabs, each backed by its own ApplyFragment.
 * setTitles and setFragment return parallel lists in the same order: all, to be executed,
 * executing, executed, rejected.
 */
package com.melrotra.erp.ui.prospect;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.recovery.RecoveryExecutionListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/** * 待执行列表Activity */
public class ExecuteListActivity extends BaseGroupListActivity<RecoveryExecutionListBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs right after the base onCreate, setting the title and loading the bottom
        // view.
        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.outSurvey_exe_list));
        loadingBottonView();
    }

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all), getString(R.string.to_be_exe), getString(R.string.exeing), getString(R.string.executed), getString(R.string.reject)};
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // All five fragments share this flag and the false argument. Only the title passed to
        // setParameter differs, and it matches the tab title at the same position in setTitles.
        String flag = "WQKCZX";
        ApplyFragment fragment = new ApplyFragment();
        fragment.setParameter(getString(R.string.all), false, flag);
        fragments.add(fragment);

        fragment = new ApplyFragment();
        fragment.setParameter(getString(R.string.to_be_exe), false, flag);
        fragments.add(fragment);

        fragment = new ApplyFragment();
        fragment.setParameter(getString(R.string.exeing), false, flag);
        fragments.add(fragment);

        fragment = new ApplyFragment();
        fragment.setParameter(getString(R.string.executed), false, flag);
        fragments.add(fragment);

        fragment = new ApplyFragment();
        fragment.setParameter(getString(R.string.reject), false, flag);
        fragments.add(fragment);

        return fragments;
    }
}
