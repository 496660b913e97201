/*
 * Hosts two tabbed lists for one customer and a bottom button that opens the matching create
 * screen. The customer bean and its id are read from the launch bundle in setTitles and passed
 * into both fragments. The selected tab stores a page code in the bottom button's tag. onClick
 * reads that tag to decide which screen to open, always with request code 200.
 */
package com.melrotra.erp.ui.returnvisit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.melrotra.erp.adapter.ReturnVisitManageAdapter;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @describe 回访计划与回访记录
 */
public class ReturnManagePlanActivity extends BaseGroupListActivity<ReturnVisitManageBean> {

	private ReturnVisitManageAdapter mAdapter;
	private ReturnVisitManageBean returnVisitManageBean;
	private static final int TYPE_PLAN = 2;
	private static final int TYPE_RECORD = 3;
	private int customer_id;// 客户ID
	private int type;

	@Override
	public String[] setTitles() {
		// Reading the bundle here fills returnVisitManageBean and customer_id, which setFragment
		// and onClick use; without a bundle they stay null and 0.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			returnVisitManageBean = (ReturnVisitManageBean) bundle
					.getSerializable("returnvisitBean");
			customer_id = returnVisitManageBean.getId();
		}
		return new String[] { getString(R.string.returnVisit_newPlan),
				getString(R.string.returnVisit_newRecord) };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.return_visit_manager));
		mAdapter = new ReturnVisitManageAdapter(this, new ArrayList<ReturnVisitManageBean>(), 1);
		showBottomButton(getString(R.string.returnVisit_newPlans));
	}

	@Override
	public void OnRgsExtraCheckedChanged(RadioGroup group, int checkedId, int position) {
		super.OnRgsExtraCheckedChanged(group, checkedId, position);
		switch (checkedId) {
		// Tab 0 tags the button with TYPE_PLAN (2) and tab 1 tags it with 1; onClick maps these
		// codes to the plan and record screens.
		case 0:
			showBottomButton(getString(R.string.returnVisit_newPlans));
			// 新建回访计划
			layout_applysale.setTag(TYPE_PLAN);
			break;
		case 1:
			showBottomButton(getString(R.string.returnVisit_newRecords));
			// 新建回访记录
			layout_applysale.setTag(1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.layout_return) {
			finish();
		} else {
			int changePage = 0;
			// With no tag yet, changePage stays 0 and the default branch opens the plan screen,
			// which matches the new-plan label set in onCreate.
			if(layout_applysale.getTag() !=null){
				changePage = Integer.parseInt(layout_applysale.getTag() + "");
			}
			switch (changePage) {
			case 1:// 新建回访记录
				Bundle bundle_record = new Bundle();
				bundle_record.putSerializable("addReturnRecordBean", returnVisitManageBean);
				// type 3 makes ReturnAddRecordActivity open as an editable new record for this
				// customer.
				bundle_record.putSerializable("type", TYPE_RECORD);
				changeViewForResult(ReturnAddRecordActivity.class, bundle_record, 200);
				break;
			case TYPE_PLAN:// 新建回访计划
				Bundle bundle_plan = new Bundle();
				bundle_plan.putSerializable("returnPlanBean", returnVisitManageBean);
				bundle_plan.putSerializable("type", TYPE_PLAN);
				changeViewForResult(ReturnVisitPlanDetailActivity.class, bundle_plan, 200);
				break;
			default:
				Bundle bundle = new Bundle();
				bundle.putSerializable("returnPlanBean", returnVisitManageBean);
				bundle.putSerializable("type", TYPE_PLAN);
				changeViewForResult(ReturnVisitPlanDetailActivity.class, bundle, 200);
				break;
			}
		}
	}
	

	@Override
	public List<Fragment> setFragment() {
		List<Fragment> data = new ArrayList<Fragment>();
		ReturnVisitFragment record = new ReturnVisitFragment();
		// Fragment type 1 loads and opens plans, and type 2 loads and opens records, whatever
		// label each one is given.
		record.setParameter(getString(R.string.returnVisit_record), false,
				customer_id, 1, returnVisitManageBean);
		data.add(record);
		ReturnVisitFragment plan = new ReturnVisitFragment();
		plan.setParameter(getString(R.string.returnVisit_plan), false,
				customer_id, 2, returnVisitManageBean);
		data.add(plan);
		return data;
	}

	
}
