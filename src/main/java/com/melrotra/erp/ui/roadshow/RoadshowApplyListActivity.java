/*
 * Tabbed list screen for roadshow applications with three tabs (all, draft, reject). Each tab is a
 * RoadShowAllFragment set up with the matching title string. The bottom button opens the apply
 * form for result code 200.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class RoadshowApplyListActivity extends
        BaseGroupListActivity<RoadShowApplyListBean>{
    @Override
    public String[] setTitles() {
        // The tab titles are listed in the same order as the fragments built in setFragment.
        return new String[]{getString(R.string.all), getString(R.string.draft),
                getString(R.string.reject)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showBottomButton(getString(R.string.apply_roadShow));
        setTitle(getString(R.string.roadShow_apply_list));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The bottom apply button starts the apply screen with no extras.
            case R.id.layout_applysale:
                changeViewForResult(RoadshowApplyActivity.class, null,
                        200);
                break;
        }
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> mList = new ArrayList<Fragment>();
        // Each fragment gets its tab's title string and false through setParameter, in the same
        // order as setTitles.
        RoadShowAllFragment roadShowFragment1 = new RoadShowAllFragment();
        roadShowFragment1.setParameter(getString(R.string.all), false);
        mList.add(roadShowFragment1);

        RoadShowAllFragment roadShowFragment2 = new RoadShowAllFragment();
        roadShowFragment2.setParameter(getString(R.string.draft), false);
        mList.add(roadShowFragment2);

        RoadShowAllFragment roadShowFragment3 = new RoadShowAllFragment();
        roadShowFragment3.setParameter(getString(R.string.reject), false);
        mList.add(roadShowFragment3);
        return mList;
    }

}
