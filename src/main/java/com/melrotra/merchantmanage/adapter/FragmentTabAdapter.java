/*
 * Gives the same RadioGroup-driven fragment switching under this package's name, passing every
 * constructor argument straight to the shared FragmentTabAdapter superclass.
 */
package com.melrotra.merchantmanage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import java.util.List;

/**
 * RadioGroup 选项卡切换 Fragment，与 ERP 的 com.melrotra.erp.adapter.FragmentTabAdapter 相同
 */
public class FragmentTabAdapter extends com.melrotra.erp.adapter.FragmentTabAdapter {

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments,
                              int fragmentContentId, RadioGroup rgs) {
        super(fragmentActivity, fragments, fragmentContentId, rgs);
    }
}
