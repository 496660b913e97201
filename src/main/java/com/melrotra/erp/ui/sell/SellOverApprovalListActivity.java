/*
 * Builds a three-tab approval list for sell orders. setTitles gives the labels all, to be approved
 * and finished, and setFragment returns one SellOverFragment per label in the same order. Each
 * fragment receives a status string through setParameter, and the "all" tab receives an empty one.
 * onCreate only sets the screen title.
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sales.SellOverFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：销售订制单审批单 列表
 */
public class SellOverApprovalListActivity extends
        BaseGroupListActivity<SellBean> {

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all),
                getString(R.string.to_be_approval), getString(R.string.overed)};

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.carSell_over_approval_list));
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        // Fragment order must match the label order in setTitles, one fragment per title.
        SellOverFragment allex = new SellOverFragment();
        allex.setParameter("", false);
        fragments.add(allex);
        SellOverFragment apr = new SellOverFragment();
        apr.setParameter(getString(R.string.dsp), false);
        fragments.add(apr);
        SellOverFragment overed = new SellOverFragment();
        overed.setParameter(getString(R.string.wj), false);
        fragments.add(overed);
        return fragments;
    }

}
