/*
 * Hosts the field-work application lists as three tabs: all, drafts and rejected. Each tab is a
 * GeneralFiledFragment tagged with its tab title, and a bottom button labelled for a new
 * application is shown. A click on layout_applysale opens GeneralFieldApplyActivity with request
 * code 200.
 */
package com.melrotra.erp.ui.generalfield;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.RecoveryApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class GeneralFieldListActivity extends BaseGroupListActivity<RoadShowApplyListBean> {

    private List<RecoveryApplyListBean> mRecoveryApplyListList;
    private RoadShowApplyListAdapter mAdapter;

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all),getString(R.string.draft),getString(R.string.reject)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new RoadShowApplyListAdapter(this,new ArrayList<RoadShowApplyListBean>());
        showBottomButton(getString(R.string.generalField_applyOut));
        setTitle(getString(R.string.generalField_apply_list));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.layout_applysale:
                changeViewForResult(GeneralFieldApplyActivity.class, null, 200);
                break;

            default:
                break;
        }
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> mFragmentList = new ArrayList<>();

        GeneralFiledFragment ds = new GeneralFiledFragment();
        ds.setParameter(getString(R.string.all), false);
        mFragmentList.add(ds);

        GeneralFiledFragment zxz = new GeneralFiledFragment();
        // Only the draft tab passes true as the second parameter; the all and rejected tabs pass
        // false.
        zxz.setParameter(getString(R.string.draft), true);
        mFragmentList.add(zxz);

        GeneralFiledFragment jaz = new GeneralFiledFragment();
        jaz.setParameter(getString(R.string.reject), false);
        mFragmentList.add(jaz);

        return mFragmentList;
    }
}
