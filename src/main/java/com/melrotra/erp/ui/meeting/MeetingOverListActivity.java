/*
 * Hosts three MeetingOverFragment tabs whose titles and fragment parameters come from the same
 * three string resources.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingOverListActivity extends BaseGroupListActivity<String> {
    @Override
    public String[] setTitles() {
        return new String[] { getString(R.string.all),
                getString(R.string.to_be_approval), getString(R.string.over) };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.meeting_over_list));
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> data = new ArrayList<Fragment>();
        MeetingOverFragment fragment;
        fragment = new MeetingOverFragment();
        // Each fragment receives the localized title text itself as its parameter, which
        // MeetingOverFragment converts for the query. Fragments follow the order of setTitles, so
        // each tab's title and parameter are the same string.
        fragment.setParameter(getString(R.string.all), false);
        data.add(fragment);
        fragment = new MeetingOverFragment();
        fragment.setParameter(getString(R.string.to_be_approval), false);
        data.add(fragment);
        fragment = new MeetingOverFragment();
        fragment.setParameter(getString(R.string.over), false);
        data.add(fragment);
        return data;
    }

}
