/*
 * Tabbed list of meeting completion approvals with three MeetingOverFragment tabs, all, pending
 * and completed, matched to titles by position. Each fragment receives its tab's display text as
 * its parameter, and only the pending tab gets true.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.ui.BaseGroupListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议完结审批列表
 */
public class MettingOverListActivity  extends BaseGroupListActivity<String> {

    private MettingExecuteAdapter mAdapter;

    @Override
    public String[] setTitles() {
        return new String[]{"全部", "待审批", "完结"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会议完结审批列表");
        // The adapter starts with an empty list and type 4.
        mAdapter = new MettingExecuteAdapter(this, new ArrayList(), 4);
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> list = new ArrayList<Fragment>();

        //全部
        MeetingOverFragment allList = new MeetingOverFragment();
        allList.setParameter("全部", false);
        list.add(allList);
        //待审批
        MeetingOverFragment dshFragment = new MeetingOverFragment();
        dshFragment.setParameter("待审批", true);
        list.add(dshFragment);
        //完结
        MeetingOverFragment yshFragment = new MeetingOverFragment();
        yshFragment.setParameter("完结", false);
        list.add(yshFragment);
        return list;
    }
}
