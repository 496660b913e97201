/*
 * Hosts the field-work execution lists as five tabs: all, to be executed, executing, executed and
 * rejected. Each tab is a GeneralFieldExecuteFragment whose tag is the same string as its tab
 * title. A click on layout_applysale opens the roadshow execution screen with request code 200.
 */
package com.melrotra.erp.ui.generalfield;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadshowExecuteActivity;

import java.util.ArrayList;
import java.util.List;

public class GeneralFieldExecuteListActivity extends BaseGroupListActivity<RoadShowApplyListBean> {
    private RoadShowApplyListAdapter mAdapter;

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all),getString(R.string.to_be_exe),getString(R.string.exeing),getString(R.string.executed),getString(R.string.reject)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new RoadShowApplyListAdapter(this, new ArrayList<RoadShowApplyListBean>());
        setTitle(R.string.outExe_exe);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_applysale:
                changeViewForResult(RoadshowExecuteActivity.class, null, 200);
                break;

            default:
                break;
        }

    }

    @Override
    public List<Fragment> setFragment() {
        // Fragments are added in the same order in which setTitles returns the titles, and each
        // gets that title as its tag. The fragment turns the tag into the check status it
        // requests, so renaming a title string changes which status a tab loads.
        List<Fragment> mFragmentList = new ArrayList<>();

        GeneralFieldExecuteFragment ds = new GeneralFieldExecuteFragment();
        ds.setParameter(getString(R.string.all), false);
        mFragmentList.add(ds);

        GeneralFieldExecuteFragment zxz = new GeneralFieldExecuteFragment();
        zxz.setParameter(getString(R.string.to_be_exe), false);
        mFragmentList.add(zxz);

        GeneralFieldExecuteFragment jaz = new GeneralFieldExecuteFragment();
        jaz.setParameter(getString(R.string.exeing), false);
        mFragmentList.add(jaz);

        GeneralFieldExecuteFragment yjj = new GeneralFieldExecuteFragment();
        yjj.setParameter(getString(R.string.executed), false);
        mFragmentList.add(yjj);

        GeneralFieldExecuteFragment tg = new GeneralFieldExecuteFragment();
        tg.setParameter(getString(R.string.reject), false);
        mFragmentList.add(tg);

        return mFragmentList;
    }
}
