/*
 * Builds the survey-execution list as five tabs on top of BaseGroupListActivity, pairing each
 * title from setTitles with the fragment at the same index in setFragment. Every tab is an
 * InvestigationExecuteFragment that differs only in the filter string given to setParameter: empty
 * for the first tab and a status string resource for each other tab.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.pleasetake.InvestigationExecuteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查执行列表
 */
public class SurveyExecuteListActivity extends BaseGroupListActivity<SurveyBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.survey_exe));
    }

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all),
                getString(R.string.to_be_exe),
                getString(R.string.exeing),
                getString(R.string.executed),
                getString(R.string.reject)
        };
    }

    @Override
    public List<Fragment> setFragment() {
        // Order must match setTitles (all, to_be_exe, exeing, executed, reject); a new tab needs
        // an entry in both methods at the same index.
        List<Fragment> fragments = new ArrayList<Fragment>();
        InvestigationExecuteFragment fragment = new InvestigationExecuteFragment();
        fragment.setParameter("", false);
        fragments.add(fragment);
        InvestigationExecuteFragment fragment2 = new InvestigationExecuteFragment();
        fragment2.setParameter(getString(R.string.dzx), false);
        fragments.add(fragment2);
        InvestigationExecuteFragment fragment3 = new InvestigationExecuteFragment();
        fragment3.setParameter(getString(R.string.zxz), false);
        fragments.add(fragment3);
        InvestigationExecuteFragment fragment4 = new InvestigationExecuteFragment();
        fragment4.setParameter(getString(R.string.yzx), false);
        fragments.add(fragment4);
        InvestigationExecuteFragment fragment5 = new InvestigationExecuteFragment();
        fragment5.setParameter(getString(R.string.ybh), false);
        fragments.add(fragment5);
        return fragments;
    }
}
