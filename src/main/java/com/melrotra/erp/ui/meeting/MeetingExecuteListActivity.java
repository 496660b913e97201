/*
 * Hosts five MeetingExecuteFragment tabs, one per execution status, under the meeting execution
 * list title.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议执行列表
 */
public class MeetingExecuteListActivity extends BaseGroupListActivity<String> {

    @Override
    public String[] setTitles() {
        return new String[] { getString(R.string.all),
                getString(R.string.to_be_exe), getString(R.string.exeing),
                getString(R.string.executed), getString(R.string.reject) };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.meeting_exe_list));
    }

    @Override
    public List<Fragment> setFragment() {
        // Fragments are built in the same order as the titles in setTitles. Each gets a status
        // code that MeetingExecuteFragment sends straight through as check_status. The first gets
        // an empty string and sits under the all title.
        List<Fragment> data = new ArrayList<Fragment>();
        MeetingExecuteFragment fragment;
        fragment = new MeetingExecuteFragment();
        fragment.setParameter("", false);
        data.add(fragment);
        fragment = new MeetingExecuteFragment();
        fragment.setParameter("DZX", false);
        data.add(fragment);
        fragment = new MeetingExecuteFragment();
        fragment.setParameter("ZXZ", false);
        data.add(fragment);
        fragment = new MeetingExecuteFragment();
        fragment.setParameter("YZX", false);
        data.add(fragment);
        fragment = new MeetingExecuteFragment();
        fragment.setParameter("YBH", false);
        data.add(fragment);
        return data;
    }

}
