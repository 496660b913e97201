/*
 * Hosts the clearance execution list as five tabs, each backed by its own RecoveryExecuteFragment.
 * The tabs are all, to be executed, executing, executed and rejected. setTitles and setFragment
 * list them in the same order, so the title at each index pairs with the fragment at that index.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 清欠业务-出清业务-申请执行列表
 * 
 */
public class RecoveryExecutionListActivity extends
		BaseGroupListActivity<PleasetakeBean> {

	@Override
	public String[] setTitles() {
		return new String[] { getString(R.string.all),
				getString(R.string.to_be_exe), getString(R.string.exeing),
				getString(R.string.executed), getString(R.string.reject) };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.outClear_exe_list));
	}

	@Override
	public List<Fragment> setFragment() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		RecoveryExecuteFragment fragment = new RecoveryExecuteFragment();
		// The all tab gets an empty tag, which RecoveryExecuteFragment sends unchanged as
		// check_status. The other four tabs get the dzx, zxz, yzx and ybh strings instead of their
		// tab titles.
		fragment.setParameter("", false);
		fragments.add(fragment);

		RecoveryExecuteFragment fragment1 = new RecoveryExecuteFragment();
		fragment1.setParameter(getString(R.string.dzx), false);
		fragments.add(fragment1);

		RecoveryExecuteFragment fragment2 = new RecoveryExecuteFragment();
		fragment2.setParameter(getString(R.string.zxz), false);
		fragments.add(fragment2);
		
		RecoveryExecuteFragment fragment3 = new RecoveryExecuteFragment();
		fragment3.setParameter(getString(R.string.yzx), false);
		fragments.add(fragment3);
		
		RecoveryExecuteFragment fragment4 = new RecoveryExecuteFragment();
		// Every fragment gets false as its second parameter.
		fragment4.setParameter(getString(R.string.ybh), false);
		fragments.add(fragment4);
		
		return fragments;
	}
}
