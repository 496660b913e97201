/*
 * Shows outside-repair completion approvals as tabbed lists on top of BaseGroupListActivity.
 * setTitles returns three tab labels and setFragment returns three RepairApprovalFragment
 * instances in the same order, each given its own filter string, so the two arrays must stay
 * aligned index by index. initView sets the title and the agree/disagree bottom labels.
 * onItemClick opens OutsideRepairEndCheckActivity with the fixed value 201 under
 * "recovery_result".
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.adapter.RecoveryExecutionListAdapter;
import com.melrotra.erp.bean.recovery.RecoveryExecutionListBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 外修完结审批
 */
public class OutsideEndCheckListActivity extends BaseGroupListActivity<RecoveryExecutionListBean> implements
        AdapterView.OnItemClickListener {

	private List<RecoveryExecutionListBean> mRecoveryExecutionList;
	private RecoveryExecutionListAdapter recoveryExecutionListAdapter;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	initView();
    }

	@Override
    public void initView() {
		setTitle(getString(R.string.outRepair_over_approval));
		loadingBottonView();
		setBottonContext(R.string.agree, R.string.disagree);
		
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Bundle bundle = new Bundle();
		// 201 is autoboxed to an Integer and stored as a Serializable, not with putInt.
		bundle.putSerializable("recovery_result", 201);
		changeView(OutsideRepairEndCheckActivity.class,bundle);
	}
	
	@Override
	public String[] setTitles() {
		// Index 0 matches the fragment with the "" filter, index 1 "DSP", and index 2 "WJ".
		return new String[]{getString(R.string.all), getString(R.string.to_be_approval), getString(R.string.over)};
	}

	@Override
	public List<Fragment> setFragment() {
		List<Fragment> fragmentList = new ArrayList<>();
		RepairApprovalFragment mRepairApprovalFragment = new RepairApprovalFragment();
		// An empty filter string is used for the tab that lists everything.
		mRepairApprovalFragment.setParameter("",false);
		fragmentList.add(mRepairApprovalFragment);
		RepairApprovalFragment mRepairApprovalFragment1 = new RepairApprovalFragment();
		mRepairApprovalFragment1.setParameter("DSP",false);
		fragmentList.add(mRepairApprovalFragment1);
		RepairApprovalFragment mRepairApprovalFragment2 = new RepairApprovalFragment();
		mRepairApprovalFragment2.setParameter("WJ",false);
		fragmentList.add(mRepairApprovalFragment2);
		return fragmentList;
	}

}
