/*
 * Builds the field-work completion-approval screen as three tabs: all, awaiting approval and
 * finished, each backed by its own GeneralFieldEndCheckFragment. setTitles and setFragment return
 * their entries in the same order, so the title of tab i is also the string handed to fragment i.
 */
package com.melrotra.erp.ui.generalfield;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class GeneralFieldEndCheckListActivity extends BaseGroupListActivity<String> {
    private RoadShowApplyListAdapter mAdapter;

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all), getString(R.string.to_be_approval), getString(R.string.overed)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.outExe_overApproval_list);
        mAdapter = new RoadShowApplyListAdapter(this, new ArrayList());
    }

    @Override
    public List<Fragment> setFragment() {
        // Each fragment gets its tab's title string as its first parameter, and every tab passes
        // false as the second.
        List<Fragment> mFragmentList = new ArrayList<>();

        GeneralFieldEndCheckFragment ds = new GeneralFieldEndCheckFragment();
        ds.setParameter(getString(R.string.all), false);
        mFragmentList.add(ds);

        GeneralFieldEndCheckFragment zxz = new GeneralFieldEndCheckFragment();
        zxz.setParameter(getString(R.string.to_be_approval), false);
        mFragmentList.add(zxz);

        GeneralFieldEndCheckFragment jaz = new GeneralFieldEndCheckFragment();
        jaz.setParameter(getString(R.string.overed), false);
        mFragmentList.add(jaz);

        return mFragmentList;
    }
}
