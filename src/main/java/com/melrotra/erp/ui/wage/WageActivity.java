/*
 * Shows the wage menu and opens the performance screen or the penalty screen when the matching row
 * is tapped.
 */
package com.melrotra.erp.ui.wage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 工资界面
 *
 */
public class WageActivity extends BaseActivity{
	
	private LinearLayout layout_performance,layout_debit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wage);
		setTitle("我的工资");
		loadingBottonView();
		hideBottomBtn(false, true, true);
		
		layout_performance=(LinearLayout)findViewById(R.id.layout_performance);
		layout_debit=(LinearLayout)findViewById(R.id.layout_debit);
		
		// Both rows send their taps to this activity's onClick.
		layout_performance.setOnClickListener(this);
		layout_debit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own clicks first, and ids not matched below do nothing here.
		super.onClick(v);
		switch(v.getId()){
		case R.id.layout_performance:
			// No extras are passed to the opened screen.
			changeView(PerformanceActivity.class, null);
			break;
		case R.id.layout_debit:
			changeView(PenaltyPointsActivity.class, null);
			break;
		}
	}

}
