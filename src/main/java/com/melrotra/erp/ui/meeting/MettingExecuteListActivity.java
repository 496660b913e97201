/*
 * Tabbed list of meetings to execute: five MeetingExecuteFragment tabs, each given a status code
 * filter, with an empty code for the "all" tab. Titles and fragments are matched by position.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.ui.BaseGroupListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议执行列表
 */
public class MettingExecuteListActivity extends BaseGroupListActivity<String> {

    @Override
    public String[] setTitles() {
        return new String[]{"全部", "待执行", "执行中", "已执行", "已驳回"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会议执行列表");
    }

    @Override
    public List<Fragment> setFragment() {
        // Fragment order must match setTitles: all, waiting, in progress, executed, rejected.
        List<Fragment> list = new ArrayList<Fragment>();

        //全部
        MeetingExecuteFragment allList = new MeetingExecuteFragment();
        // The empty status is the all tab; the other tabs use the same codes as the execute
        // screen's status branches.
        allList.setParameter("", false);
        list.add(allList);
        //待执行
        MeetingExecuteFragment ddshFragment = new MeetingExecuteFragment();
        ddshFragment.setParameter("DZX", false);
        list.add(ddshFragment);
        //执行中
        MeetingExecuteFragment dshFragment = new MeetingExecuteFragment();
        dshFragment.setParameter("ZXZ", false);
        list.add(dshFragment);
        //已执行
        MeetingExecuteFragment yzxFragment = new MeetingExecuteFragment();
        yzxFragment.setParameter("YZX", false);
        list.add(yzxFragment);
        //已驳回
        MeetingExecuteFragment ybhFragment = new MeetingExecuteFragment();
        ybhFragment.setParameter("YBH", false);
        list.add(ybhFragment);

        return list;
    }
}
