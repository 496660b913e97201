/*
 * Hosts the clearance application list as three tabs, all, draft and reject, each backed by its
 * own RecoveryApplyFragment. setTitles and setFragment return their entries in the same order, so
 * the tab at each index pairs with the fragment at that index. The bottom button opens
 * ChooseTargetCustomerActivity to start a new application.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 清欠业务-出清业务-申请列表
 * 
 */
public class RecoveryApplyListActivity extends
		BaseGroupListActivity<PleasetakeBean> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.outClear_apply_list));
		loadingBottonView();
		// The bottom bar is loaded first and then reduced to one button with the apply label,
		// which onClick handles through its layout id.
		hideBottomBtn(false, true, true);
		showBottomButton(getString(R.string.apply_outClear));
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_applysale://新增
			Bundle bundle = new Bundle();
			bundle.putInt("status", 0);// 0:新增
			changeViewForResult(ChooseTargetCustomerActivity.class, bundle,REQUEST_CODE);
			break;
		}
	}

	@Override
	public String[] setTitles() {
		return new String[] { getString(R.string.all),
				getString(R.string.draft), getString(R.string.reject) };
	}

	@Override
	public List<Fragment> setFragment() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		RecoveryApplyFragment fragment = new RecoveryApplyFragment();
		fragment.setParameter(getString(R.string.all), false);
		fragments.add(fragment);

		RecoveryApplyFragment fragment1 = new RecoveryApplyFragment();
		// Only the draft fragment gets true as its second parameter; the all and reject fragments
		// get false.
		fragment1.setParameter(getString(R.string.draft), true);
		fragments.add(fragment1);
		
		RecoveryApplyFragment fragment2 = new RecoveryApplyFragment();
		fragment2.setParameter(getString(R.string.reject), false);
		fragments.add(fragment2);
		return fragments;
	}
}
