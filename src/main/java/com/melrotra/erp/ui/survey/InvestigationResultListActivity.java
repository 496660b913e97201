/*
 * Hosts three InvestigationResultFragment tabs titled All, To be approved and Finished. Titles and
 * fragments are returned in the same order. Each fragment gets its own check_status filter through
 * setParameter: empty for All, "DSP" and "WJ" for the other two tabs.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

//审批-调查-见证
public class InvestigationResultListActivity extends BaseGroupListActivity<SurveyBean> {

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all), getString(R.string.to_be_approval),
                getString(R.string.over)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.survey_over_apprvoal));
        loadingBottonView();
        hideBottomBtn(false, true, true);
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> fragments = new ArrayList<>();
        InvestigationResultFragment fragment = new InvestigationResultFragment();
        // An empty filter string gives the All tab, so the request goes out without a status
        // restriction.
        fragment.setParameter("", false);
        fragments.add(fragment);
        fragment = new InvestigationResultFragment();
        // The second argument is false for all three tabs here.
        fragment.setParameter("DSP", false);
        fragments.add(fragment);
        fragment = new InvestigationResultFragment();
        fragment.setParameter("WJ", false);
        fragments.add(fragment);
        return fragments;
    }


}
