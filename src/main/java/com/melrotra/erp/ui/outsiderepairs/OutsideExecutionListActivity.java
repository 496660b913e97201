/*
 * Shows outside-repair execution records as five tabs on BaseGroupListActivity. setTitles and
 * setFragment return parallel arrays: each OutRepairFragment at index i belongs to the tab label
 * at index i. Each fragment's filter is the same localized string used as its tab title, so title
 * and filter always change together when the resources change. initView sets the heading and the
 * agree/disagree bottom labels.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.adapter.RecoveryExecutionListAdapter;
import com.melrotra.erp.bean.recovery.RecoveryExecutionListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 外修执行
 */
public class OutsideExecutionListActivity extends BaseGroupListActivity<RecoveryExecutionListBean> {

	private List<RecoveryExecutionListBean> mRecoveryExecutionList;
	private RecoveryExecutionListAdapter recoveryExecutionListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.outRepair_exe_list));
		loadingBottonView();
		setBottonContext(R.string.agree, R.string.disagree);

	}

	@Override
	public String[] setTitles() {
		// The order here fixes the order of the five fragments built in setFragment.
		return new String[]{getString(R.string.all), getString(R.string.to_be_exe),
				getString(R.string.exeing),getString(R.string.executed),getString(R.string.reject)};
	}

	@Override
	public List<Fragment> setFragment() {
		List<Fragment> mFagment = new ArrayList<>();
		OutRepairFragment mOutRepairFagment = new OutRepairFragment();
		// The filter handed to the fragment is the localized display text, so its value depends on
		// the device language.
		mOutRepairFagment.setParameter(getString(R.string.all),false);
		mFagment.add(mOutRepairFagment);
		OutRepairFragment mOutRepairFagment1 = new OutRepairFragment();
		mOutRepairFagment1.setParameter(getString(R.string.to_be_exe),false);
		mFagment.add(mOutRepairFagment1);
		OutRepairFragment mOutRepairFagment2 = new OutRepairFragment();
		mOutRepairFagment2.setParameter(getString(R.string.exeing),false);
		mFagment.add(mOutRepairFagment2);
		OutRepairFragment mOutRepairFagment3 = new OutRepairFragment();
		mOutRepairFagment3.setParameter(getString(R.string.executed),false);
		mFagment.add(mOutRepairFagment3);
		OutRepairFragment mOutRepairFagment4 = new OutRepairFragment();
		mOutRepairFagment4.setParameter(getString(R.string.reject),false);
		mFagment.add(mOutRepairFagment4);
		return mFagment;
	}
}
