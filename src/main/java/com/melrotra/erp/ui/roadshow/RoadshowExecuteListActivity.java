/*
 * Shows roadshow executions in five status tabs and starts a new execution from the apply button.
 * setTitles and setFragment build their entries in the same order: all, to execute, executing,
 * executed, rejected. Each RoadShowExecuteFragment receives the status string for its tab.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行销执行列表 <br>
 * 每个状态的列表由一个带不同参数的fragment展示
 * @see RoadShowExecuteFragment
 */
public class RoadshowExecuteListActivity extends BaseGroupListActivity<RoadShowApplyListBean>
{
	@Override
	public String[] setTitles()
	{
		return new String[]{getString(R.string.all),
				getString(R.string.to_be_exe),
				getString(R.string.exeing),
				getString(R.string.executed),
				getString(R.string.reject)
				};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.roadShow_exe));
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId()) {
		case R.id.layout_applysale:// 申请
			// Opens RoadshowExecuteActivity for a result, with request code 200 and no extras.
			changeViewForResult(RoadshowExecuteActivity.class, null, 200);
			break;

		default:
			break;
		}
	}

	@Override
	public List<Fragment> setFragment()
	{
		List<Fragment> fragments=new ArrayList<Fragment>();
		RoadShowExecuteFragment fragment1=new RoadShowExecuteFragment();
		// An empty status parameter makes the all tab, and each later fragment gets the status
		// string matching its tab title. The false flag is the same for all five.
		fragment1.setParameter("",false);
		fragments.add(fragment1);
		RoadShowExecuteFragment fragment2=new RoadShowExecuteFragment();
		fragment2.setParameter(getString(R.string.dzx),false);
		fragments.add(fragment2);
		RoadShowExecuteFragment fragment3=new RoadShowExecuteFragment();
		fragment3.setParameter(getString(R.string.zxz),false);
		fragments.add(fragment3);
		RoadShowExecuteFragment fragment4=new RoadShowExecuteFragment();
		fragment4.setParameter(getString(R.string.yzx),false);
		fragments.add(fragment4);
		RoadShowExecuteFragment fragment5=new RoadShowExecuteFragment();
		fragment5.setParameter(getString(R.string.ybh),false);
		fragments.add(fragment5);
		return fragments;
	}
}
