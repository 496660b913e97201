/*
 * Builds a tabbed list screen of sell-execution orders. setTitles supplies five tab labels and
 * setFragment supplies five SellExecuteFragment instances, built in the same order so each
 * fragment sits at the same index as its label. Every fragment gets a status string as its
 * parameter, except the first tab, which gets an empty string. onCreate sets the screen title and
 * configures the bottom buttons.
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sales.SellExecuteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：销售执行表 标题类
 */
public class SellExecuteListActivity extends BaseGroupListActivity<SellBean> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.carSell_exe_lists));
		loadingBottonView();
		hideBottomBtn(false, true, true);
	}

	@Override
	public String[] setTitles() {
		// The order here (all, to be executed, executing, executed, rejected) must stay aligned
		// with the fragment list built in setFragment.
		return new String[] { getString(R.string.all),
				getString(R.string.to_be_exe), getString(R.string.exeing),
				getString(R.string.executed), getString(R.string.reject) };
	}

	@Override
	public List<Fragment> setFragment() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		SellExecuteFragment allexe = new SellExecuteFragment();
		// The "all" tab passes an empty string where the other tabs pass a status string resource.
		allexe.setParameter("", false);
		fragments.add(allexe);
		SellExecuteFragment tobebeExe = new SellExecuteFragment();
		tobebeExe.setParameter(getString(R.string.dzx), false);
		fragments.add(tobebeExe);
		SellExecuteFragment exeing = new SellExecuteFragment();
		exeing.setParameter(getString(R.string.zxz), false);
		fragments.add(exeing);
		SellExecuteFragment Executed = new SellExecuteFragment();
		Executed.setParameter(getString(R.string.yzx), false);
		fragments.add(Executed);
		SellExecuteFragment Rejected = new SellExecuteFragment();
		Rejected.setParameter(getString(R.string.ybh), false);
		fragments.add(Rejected);
		return fragments;
	}
}
