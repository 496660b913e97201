/*
 * Shows marketing applications in three tabs: all, draft and rejected. Each tab is a SellFragment
 * given its own status string. The bottom button opens ApplyActivity for a result.
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sales.ApplyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销申请列表
 * 
 * 
 */
public class SellApplyListActivity extends BaseGroupListActivity<SellBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.carSell_apply_lists));
        loadingBottonView();
        hideBottomBtn(false, true, true);
        showBottomButton(getString(R.string.orderCar_apply));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.layout_applysale:
            // Opens the apply page with no bundle and request code 200.
            changeViewForResult(ApplyActivity.class, null, 200);
            break;
        }
    }

    @Override
    public String[] setTitles() {
        // Title order must match setFragment: index 0 is all, 1 is draft, 2 is rejected.
        return new String[] { getString(R.string.all), getString(R.string.draft), getString(R.string.reject) };
    }

    @Override
    public List<Fragment> setFragment() {
        List<Fragment> fs = new ArrayList<>();
        SellFragment fragment = new SellFragment();
        // An empty status string is used for the "all" tab; the next two fragments get "CG" and
        // "YBH", in title order.
        fragment.setParameter("", false);
        fs.add(fragment);
        fragment = new SellFragment();
        fragment.setParameter("CG", false);
        fs.add(fragment);
        fragment = new SellFragment();
        fragment.setParameter("YBH", false);
        fs.add(fragment);
        return fs;
    }

}
