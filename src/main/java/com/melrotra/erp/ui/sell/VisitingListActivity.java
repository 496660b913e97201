package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrotra.erp.adapter.VisitAdapter;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;

/**
 * Shows a list of return-visit records through a VisitAdapter that starts on an empty list, which
 * nothing in this class fills. Any row tap opens NewVisitingPlanActivity with TYPE 1 only,
 * whatever row was tapped.
 */
public class VisitingListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView lv_visit;
	private VisitAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visiting_list);
		setTitle("查看回访记录列表");
		lv_visit = (ListView) findViewById(R.id.lv_visit);
		mAdapter = new VisitAdapter(this, new ArrayList<>());
		lv_visit.setAdapter(mAdapter);
		lv_visit.setOnItemClickListener(this);
		loadingBottonView();
		hideBottomBtn(false, true, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("TYPE", 1);
		// No data from the tapped row is passed on; TYPE 1 is the only value the target receives.
		changeView(NewVisitingPlanActivity.class, bundle);
	}

}
