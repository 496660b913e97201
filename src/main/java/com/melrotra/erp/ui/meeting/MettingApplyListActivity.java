/*
 * Lists meeting applications in three MeetingApplyFragment tabs and offers a bottom button that
 * opens ApplyActivity to start a new application.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MettingApplyListActivity extends
        BaseGroupListActivity<MeetingBean> {

    @Override
    public String[] setTitles() {
        return new String[] { getStrings(R.string.all),
                getStrings(R.string.draft), getStrings(R.string.reject) };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.meeting_apply_list));
        // Shows the bottom button labelled with the apply-meeting text.
        showBottomButton(getString(R.string.apply_meeting));
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so base-class click handling is kept. Only layout_applysale is
        // handled here, which starts ApplyActivity with request code 200 and no extras.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_applysale:
                changeViewForResult(ApplyActivity.class, null,
                        200);
                break;

            default:
                break;
        }
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> data = new ArrayList<Fragment>();
        MeetingApplyFragment fragment;
        fragment = new MeetingApplyFragment();
        // As in MeetingOverListActivity, each fragment receives the same localized string as its
        // tab title, in the order of setTitles.
        fragment.setParameter(getString(R.string.all), false);
        data.add(fragment);
        fragment = new MeetingApplyFragment();
        fragment.setParameter(getString(R.string.draft), false);
        data.add(fragment);
        fragment = new MeetingApplyFragment();
        fragment.setParameter(getString(R.string.reject), false);
        data.add(fragment);
        return data;
    }

}
