/*
 * Lists survey applications in three tabs: All, Drafts and Rejected, each an
 * InvestigationApplyFragment. The bottom button starts a new application. A click on
 * layout_applysale opens ChooseSurveyCustomerActivity with status 1, using the inherited
 * REQUEST_CODE as the request code.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

//调查申请的列表，草稿箱和驳回的数据在此显示
public class SurveyApllyListActivity extends BaseGroupListActivity<SurveyBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView is called here by hand, after the base setup in super.onCreate has run.
        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.survey_apply_list));
        loadingBottonView();
        hideBottomBtn(false, true, true);
        showBottomButton(getString(R.string.apply_survey));
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only layout_applysale is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_applysale:
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                changeViewForResult(ChooseSurveyCustomerActivity.class, bundle, REQUEST_CODE);
                break;
        }
    }

    @Override
    public String[] setTitles() {
        return new String[]{getString(R.string.all), getString(R.string.draft), getString(R
                .string
                .reject)};
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> fragments = new ArrayList<>();
        InvestigationApplyFragment fragment = new InvestigationApplyFragment();
        fragment.setParameter("", false);
        fragments.add(fragment);
        fragment = new InvestigationApplyFragment();
        // The draft tab is the only one given true as the second argument. Its filter and the
        // rejected tab's filter come from string resources, not literals.
        fragment.setParameter(getString(R.string.cg), true);
        fragments.add(fragment);
        fragment = new InvestigationApplyFragment();
        fragment.setParameter(getString(R.string.ybh), false);
        fragments.add(fragment);
        return fragments;
    }

}
