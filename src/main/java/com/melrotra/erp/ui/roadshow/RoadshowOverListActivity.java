/*
 * Shows roadshow completion approvals in three tabs: all, pending and finished. setTitles and
 * setFragment build their entries in the same order, and each RoadShowOverFragment receives the
 * status string for its tab.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 完结申请列表
 * 
 */
public class RoadshowOverListActivity extends BaseGroupListActivity<RoadShowApplyListBean>
{
	@Override
	public String[] setTitles()
	{
		return new String[]{getString(R.string.all),
				getString(R.string.to_be_approval),
				getString(R.string.overed)
				};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.roadShow_over_approval_list));
	}

	@Override
	public List<Fragment> setFragment()
	{
		List<Fragment> fragments=new ArrayList<Fragment>();
		RoadShowOverFragment fragment1=new RoadShowOverFragment();
		// An empty parameter makes the unfiltered tab, and the other two get the status strings
		// matching their titles. The false flag is the same for all three.
		fragment1.setParameter("",false);
		fragments.add(fragment1);
		RoadShowOverFragment fragment2=new RoadShowOverFragment();
		fragment2.setParameter(getString(R.string.dsp),false);
		fragments.add(fragment2);
		RoadShowOverFragment fragment3=new RoadShowOverFragment();
		fragment3.setParameter(getString(R.string.wj),false);
		fragments.add(fragment3);
		return fragments;
	}
}
