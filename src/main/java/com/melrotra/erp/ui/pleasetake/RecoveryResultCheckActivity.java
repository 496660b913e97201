/*
 * Shows the collection-end approvals as three tabs: all, to be approved and finished. setTitles
 * and setFragment must return their entries in the same order, because the tab at each index pairs
 * the title with the fragment at that index.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.RecoveryApplyListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class RecoveryResultCheckActivity extends BaseGroupListActivity<RecoveryApplyListBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.outClear_over_list));
        loadingBottonView();
        hideBottomBtn(false, true, true);
    }

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all), getString(R.string.to_be_approval), getString(R.string.overed)};
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> fragments = new ArrayList<>();
        RecoveryResultCheckFragment f = new RecoveryResultCheckFragment();
        // An empty first argument is used for the "all" tab; the second argument is true only for
        // the to-be-approved tab.
        f.setParameter("", false);
        fragments.add(f);
        f = new RecoveryResultCheckFragment();
        f.setParameter(getString(R.string.dsp), true);
        fragments.add(f);
        f = new RecoveryResultCheckFragment();
        f.setParameter(getString(R.string.wj), false);
        fragments.add(f);
        return fragments;
    }
}
